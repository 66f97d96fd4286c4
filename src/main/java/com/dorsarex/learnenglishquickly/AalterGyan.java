/*
 * Application subclass that starts crash reporting, loads shared resources into static fields once
 * per process, and keeps the single app instance and the current user profile for other classes to
 * reach. Android calls attachBaseContext before onCreate, so multidex is installed before any of
 * this setup runs.
 */
package com.dorsarex.learnenglishquickly;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.support.multidex.MultiDex;
import android.view.View;

import com.dorsarex.learnenglishquickly.core.Preferences;
import com.dorsarex.learnenglishquickly.model.database.DbUserProfile;
import com.dorsarex.learnenglishquickly.network.ConnectivityReceiver;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

/**
 * ACRA reads this configuration when ACRA.init runs in onCreate; in TOAST mode a crash shows
 * crash_toast_text to the user.
 */
@ReportsCrashes(
        formKey = "",
        mailTo = "contact@company.example",
        mode = ReportingInteractionMode.TOAST,
        resToastText = R.string.crash_toast_text,
        resDialogTitle = R.string.crash_title,
        resNotifTitle = R.string.crash_title,
        resNotifText = R.string.crash_title)
public class AalterGyan extends Application{
    public static Typeface fontSegoe;
    private DatabaseReference mDatabase;
    private FirebaseAuth mAuth;
    private FirebaseUser currentUser;
    private static DbUserProfile user;

    private static AalterGyan mInstance;

    public static String[] listCountry;
    public static String[] listLanguage;
    public static String[] listState;
    public static String[] listLanguageStateWise;
    public static Preferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialised first so that a failure in the loading steps below can still be reported.
        ACRA.init(this);

        // getInstance returns null until this line has run.
        mInstance = this;

        preferences = new Preferences(getApplicationContext());

        // get list from resource
        listCountry = getResources().getStringArray(R.array.country_names);
        listState = getResources().getStringArray(R.array.state_names);
        listLanguage = getResources().getStringArray(R.array.language_names);
        listLanguageStateWise = getResources().getStringArray(R.array.language_names_country_wise);
        fontSegoe = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_segoe_print));

        mDatabase = FirebaseDatabase.getInstance().getReference();
        mAuth = FirebaseAuth.getInstance();
        // Captures the signed-in user at startup only; a later sign-in or sign-out does not update
        // this field.
        currentUser = mAuth.getCurrentUser();
    }

    public static synchronized AalterGyan getInstance() {
        return mInstance;
    }

    public DbUserProfile getUserProfile() {
        return user;
    }

    public void setUser(DbUserProfile user) {
        // user is static, so this writes one process-wide profile that every caller of
        // getUserProfile sees; it is null until the first call.
        this.user = user;
    }


    // Store Activity/Fragment reference in order to access it inside Application Class
    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        // The receiver holds a single static listener, so each call replaces the previous one
        // rather than adding to it.
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }

    public void fav_click(View button)
    {

    }


    public enum TrackerName {
        APP_TRACKER,
        GLOBAL_TRACKER,
    }


    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

}
