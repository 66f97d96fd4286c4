/*
 * Sets the Segoe font that AalterGyan holds statically whenever the view is built from a layout,
 * since only the attribute-set constructor exists.
 */
package com.dorsarex.learnenglishquickly.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.dorsarex.learnenglishquickly.AalterGyan;

/**
 * A TextView in the app's Segoe Print font.
 */
public class TypefaceTextView extends TextView {

    public TypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(AalterGyan.fontSegoe);
    }
}
