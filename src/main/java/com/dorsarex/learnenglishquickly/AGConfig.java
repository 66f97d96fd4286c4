/*
 * Small helper bound to one activity: a non-empty string check and a jump to one screen that
 * clears the whole back stack.
 */
package com.dorsarex.learnenglishquickly;

import android.app.Activity;
import android.content.Intent;

/**
 * Checks and navigation shared by the screens.
 */
public class AGConfig {
    private final Activity activity;

    public AGConfig(Activity activity) {
        this.activity = activity;
    }

    public boolean isValidString(String text) {
        // A string of spaces passes; only null and "" fail.
        return text != null && !text.isEmpty();
    }

    // Closes every screen of the app's task and opens cls alone.
    public void finishAll(Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
