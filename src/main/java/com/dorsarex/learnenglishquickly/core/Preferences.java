/*
 * Wraps the private "user" preferences file and reads the stored state of birth from it.
 */
package com.dorsarex.learnenglishquickly.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's own details, kept in the app's preferences.
 */
public class Preferences {
    public static final String NAME = "user";
    public static final String STATE_OF_BIRTH = "stateOfBirth";

    private final SharedPreferences preferences;

    public Preferences(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getStateOfBirth() {
        // Gives "" when nothing was stored.
        return preferences.getString(STATE_OF_BIRTH, "");
    }
}
