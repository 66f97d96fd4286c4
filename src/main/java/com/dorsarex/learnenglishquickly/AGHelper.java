/*
 * Writes one string into the app's default shared preferences; apply stores it in the background.
 */
package com.dorsarex.learnenglishquickly;

import android.content.Context;
import android.preference.PreferenceManager;

public class AGHelper {

    public static void setString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
