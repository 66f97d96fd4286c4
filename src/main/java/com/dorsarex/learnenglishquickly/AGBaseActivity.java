/*
 * Gives every screen shared state. Instance fields copy AalterGyan's static preferences and lists
 * when the activity object is built. onCreate then makes the config helper and an editor for the
 * "settings" file, so both stay null before it runs.
 */
package com.dorsarex.learnenglishquickly;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.dorsarex.learnenglishquickly.core.Preferences;

/**
 * Base of the app's screens: the user's preferences, the settings editor and the lists that
 * AalterGyan loads at start.
 */
public class AGBaseActivity extends Activity {
    public static final String SETTINGS = "settings";

    /**
     * These copies are taken once per instance, so a later reassignment of the AalterGyan fields
     * is not seen here.
     */
    protected Preferences preferencesUser = AalterGyan.preferences;
    protected String[] listCountry = AalterGyan.listCountry;
    protected String[] listState = AalterGyan.listState;
    protected String[] listLanguageStateWise = AalterGyan.listLanguageStateWise;
    protected AGConfig config;
    protected SharedPreferences.Editor editSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = new AGConfig(this);
        editSettings = getSharedPreferences(SETTINGS, MODE_PRIVATE).edit();
    }
}
