/*
 * Shows the splash layout, then after AGUtility.SPLASH_DURATION milliseconds opens the home screen
 * or the language screen, depending on the IS_LOGIN preference.
 */
package com.dorsarex.learnenglishquickly;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class AGSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The no-argument Handler posts to this thread's looper, the main one here, so the choice
        // runs on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // LanguageSelectionActivity writes Login = yes once the user has been there.
                boolean loggedIn = "yes".equals(getSharedPreferences("IS_LOGIN", MODE_PRIVATE).getString("Login", ""));
                // A missing Login value reads as "", so a first start goes to language selection;
                // finish keeps the splash off the back stack.
                startActivity(new Intent(AGSplashActivity.this,
                        loggedIn ? AGHomeActivity.class : LanguageSelectionActivity.class));
                finish();
            }
        }, AGUtility.SPLASH_DURATION);
    }
}
