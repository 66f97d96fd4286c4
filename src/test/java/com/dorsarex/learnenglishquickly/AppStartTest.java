/*
 * Robolectric checks of process start: the application object's static setup, the splash screen's
 * choice of next screen, and the chain from a connectivity broadcast to the listener set on
 * AalterGyan.
 */
package com.dorsarex.learnenglishquickly;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dorsarex.learnenglishquickly.model.database.DbUserProfile;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartSetsUpReportingListsFontAndInstance() {
        // The runner builds the manifest's application class, so the cast and the singleton check
        // both rely on AalterGyan being that class.
        AalterGyan app = (AalterGyan) RuntimeEnvironment.getApplication();
        assertSame(app, AalterGyan.getInstance());
        assertEquals(ReportingInteractionMode.TOAST, ACRA.getConfig().mode());
        assertNotNull(AalterGyan.preferences);
        assertEquals(2, AalterGyan.listCountry.length);
        assertEquals(9, AalterGyan.listLanguage.length);
        // The state-wise language list must hold one entry fewer than the state list.
        assertEquals(AalterGyan.listState.length - 1, AalterGyan.listLanguageStateWise.length);
        assertNotNull(AalterGyan.fontSegoe);

        DbUserProfile user = new DbUserProfile();
        // setUser must hand back the very same object, not a copy.
        app.setUser(user);
        assertSame(user, AalterGyan.getInstance().getUserProfile());
    }

    @Test
    public void splashOpensLanguageScreenFirstThenHomeOnceLanguageScreenWasShown() {
        // Robolectric starts each test with empty preferences, so the first splash sees no Login
        // value. Once the language screen has been created, the second splash goes home.
        assertEquals(LanguageSelectionActivity.class.getName(), screenAfterSplash());
        Robolectric.setupActivity(LanguageSelectionActivity.class);
        assertEquals(AGHomeActivity.class.getName(), screenAfterSplash());
    }

    private String screenAfterSplash() {
        AGSplashActivity splash = Robolectric.setupActivity(AGSplashActivity.class);
        // Advances the main looper by the splash delay so the posted Runnable runs and finishes
        // the splash.
        ShadowLooper.idleMainLooper(AGUtility.SPLASH_DURATION, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void connectivityChangeTellsListenerWhetherNetworkIsConnected() {
        Context app = RuntimeEnvironment.getApplication();
        List<Boolean> seen = new ArrayList<>();
        // The method reference collects every reported boolean in order.
        AalterGyan.getInstance().setConnectivityListener(seen::add);
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));

        connectivity.setActiveNetworkInfo(network(NetworkInfo.State.CONNECTED));
        // Idling after each broadcast lets the receiver run before the next network state is set;
        // without it the deliveries could all see the last state.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        connectivity.setActiveNetworkInfo(network(NetworkInfo.State.CONNECTING));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        connectivity.setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();

        // Only CONNECTED reports true; CONNECTING and no active network both report false.
        assertEquals(Arrays.asList(true, false, false), seen);
    }

    private static NetworkInfo network(NetworkInfo.State state) {
        // The detailed state is paired with the coarse one so the built NetworkInfo is consistent.
        NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.CONNECTING;
        return ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state);
    }
}
