/*
 * Callback for a tapped list item: its adapter position and view.
 */
package com.dorsarex.learnenglishquickly.interfaces;

import android.view.View;

public interface MyClickListener {
    void onItemClick(int position, View v);
}
