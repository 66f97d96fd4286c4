/*
 * Stores the chosen app language under AGUtility.LANGUAGE_LOCALE in its own private preferences
 * file named after the class.
 */
package com.dorsarex.learnenglishquickly.utility;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorsarex.learnenglishquickly.AGUtility;

/**
 * Keeps the app's own data in its preferences file.
 */
public class AGDataManager {
    public static final String NAME = "AGDataManager";

    private final SharedPreferences preferences;

    public AGDataManager(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void storeAppLanguage(String locale) {
        // apply writes in the background; tests read back a code such as "zh_tw".
        preferences.edit().putString(AGUtility.LANGUAGE_LOCALE, locale).apply();
    }
}
