/*
 * Robolectric checks of the language selection screen. They cover the two grids built from the
 * state of birth, choosing a language, the purchase popup for paid languages, a bought pack
 * unlocking them, and the billing error toast. Preferences are always written before the activity
 * is set up.
 */
package com.dorsarex.learnenglishquickly;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorsarex.learnenglishquickly.core.Preferences;
import com.dorsarex.learnenglishquickly.utility.AGDataManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LanguageSelectionActivityTest {
    private Context app;

    @Before
    public void storeStateOfBirth() {
        // commit writes synchronously, so the value is stored before any activity reads it;
        // @Before runs ahead of every test.
        app = RuntimeEnvironment.getApplication();
        // Tamil Nadu stands past the length of country_names in state_names.
        app.getSharedPreferences(Preferences.NAME, Context.MODE_PRIVATE).edit()
                .putString(Preferences.STATE_OF_BIRTH, "Tamil Nadu").commit();
    }

    @Test
    public void gridsHoldAllLanguagesAndPopularOnesOfStateOfBirth() {
        LanguageSelectionActivity activity = Robolectric.setupActivity(LanguageSelectionActivity.class);
        // The header shows the item count of the all-languages grid.
        assertEquals("All languages (9)", ((TextView) activity.findViewById(R.id.als_tvAllLanguage)).getText().toString());
        assertEquals(9, names(activity, R.id.acls_rvLanguageAll).size());
        // The popular grid holds the two free languages followed by the language of the stored
        // state.
        assertEquals(Arrays.asList("English", "Hindi", "Tamil"), names(activity, R.id.acls_rvLanguagePopular));
    }

    @Test
    public void choosingALanguageSetsLocaleStoresItAndOpensHomeAlone() {
        LanguageSelectionActivity activity = Robolectric.setupActivity(LanguageSelectionActivity.class);
        // Position 8 of the all-languages grid is Chinese Traditional, as the assertions below
        // show.
        item(activity, R.id.acls_rvLanguageAll, 8).performClick();

        assertEquals(Locale.TRADITIONAL_CHINESE, Locale.getDefault());
        // One choice is written to three places: the AGDataManager file, the default preferences
        // under "languageLocale", and the display name in the settings file.
        assertEquals("zh_tw", app.getSharedPreferences(AGDataManager.NAME, Context.MODE_PRIVATE)
                .getString(AGUtility.LANGUAGE_LOCALE, null));
        assertEquals("zh_tw", PreferenceManager.getDefaultSharedPreferences(app).getString("languageLocale", null));
        assertEquals("Chinese Traditional", app.getSharedPreferences(AGBaseActivity.SETTINGS, Context.MODE_PRIVATE)
                .getString("prefLanguage", null));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(AGHomeActivity.class.getName(), home.getComponent().getClassName());
        // The clear-task flag and the finishing match AGConfig.finishAll.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void paidPopularLanguageOpensPopupWhoseButtonsCloseItAndBuyNothing() {
        LanguageSelectionActivity activity = Robolectric.setupActivity(LanguageSelectionActivity.class);
        // Position 2 of the popular grid is Tamil, a paid language. With no pack bought, it opens
        // a popup instead of any screen.
        item(activity, R.id.acls_rvLanguagePopular, 2).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A click on rl_lang leaves the popup open, while rl_main closes it.
        popup.getContentView().findViewById(R.id.rl_lang).performClick();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.rl_main).performClick();
        assertFalse(popup.isShowing());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // Each buy button closes the popup, and none of them sets a purchase flag.
        for (int button : new int[]{R.id.iv_lang_buy, R.id.iv_ad_buy, R.id.iv_combo_buy}) {
            item(activity, R.id.acls_rvLanguagePopular, 2).performClick();
            assertTrue(popup.isShowing());
            popup.getContentView().findViewById(button).performClick();
            assertFalse(popup.isShowing());
        }
        assertFalse(prefs.getBoolean("isLanAppPurchased", false));
        assertFalse(prefs.getBoolean(LanguageSelectionActivity.IS_APP_PURCHASED, false));
        assertFalse(prefs.getBoolean("isComboAppPurchased", false));

        // English is free, so it opens home directly even without a purchase.
        item(activity, R.id.acls_rvLanguagePopular, 0).performClick();
        assertEquals(AGHomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void boughtLanguagePackDisablesItsButtonsAndOpensPaidLanguages() {
        // Written before setup so the activity starts with the pack bought.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("isLanAppPurchased", true).commit();
        LanguageSelectionActivity activity = Robolectric.setupActivity(LanguageSelectionActivity.class);
        // The pack and combo buy buttons are disabled, while iv_ad_buy stays enabled.
        assertFalse(activity.iv_lang_buy.isEnabled());
        assertFalse(activity.iv_combo_buy.isEnabled());
        assertTrue(activity.iv_ad_buy.isEnabled());

        item(activity, R.id.acls_rvLanguagePopular, 2).performClick();
        // Tamil now sets the "ta" locale and opens home without a popup.
        assertEquals(new Locale("ta"), Locale.getDefault());
        assertEquals(AGHomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedPurchaseResultShowsBillingErrorToast() {
        LanguageSelectionActivity activity = Robolectric.setupActivity(LanguageSelectionActivity.class);
        // RESULT_CANCELED with RESPONSE_CODE 1 must give the billing error toast naming that code.
        activity.onActivityResult(32459, Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1));
        // Idling runs anything posted, so the toast is shown before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Error in Billing. Code: 1", ShadowToast.getTextOfLatestToast());
    }

    private static View item(Activity activity, int grid, int position) {
        RecyclerView view = (RecyclerView) activity.findViewById(grid);
        // findViewHolderForAdapterPosition returns null for a position not laid out, so these
        // tests rely on every grid item being on screen.
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> names(Activity activity, int grid) {
        RecyclerView view = (RecyclerView) activity.findViewById(grid);
        List<String> names = new ArrayList<>();
        // Reads each bound item's label, so the list follows adapter order.
        for (int i = 0; i < view.getAdapter().getItemCount(); i++) {
            names.add(((TextView) item(activity, grid, i).findViewById(R.id.il_tvLanguage)).getText().toString());
        }
        return names;
    }
}
