/*
 * Lets the user pick the app's display language from two grids, a short popular list and the full
 * list, and sells purchases that unlock more languages and remove ads. onCreate binds views, then
 * initList builds the language lists from parallel resource arrays and sets up a BillingProcessor,
 * then initRecyclerView reads the purchase flags from default preferences and builds the purchase
 * popup and both adapters. A successful purchase writes its flags to preferences and calls
 * initRecyclerView again, so the grids and popup reflect it. Choosing a language goes through
 * setLanguage, which switches the locale, stores it and ends with config.finishAll.
 */
package com.dorsarex.learnenglishquickly;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorsarex.learnenglishquickly.adapter.AdapterLanguages;
import com.dorsarex.learnenglishquickly.component.TypefaceTextView;
import com.dorsarex.learnenglishquickly.interfaces.MyClickListener;
import com.dorsarex.learnenglishquickly.model.DataLanguage;
import com.dorsarex.learnenglishquickly.utility.AGDataManager;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.util.ArrayList;
import java.util.List;

public class LanguageSelectionActivity extends AGBaseActivity {

    @BindView(R.id.acls_rvLanguagePopular)
    RecyclerView acls_rvLanguagePopular;

    @BindView(R.id.acls_rvLanguageAll)
    RecyclerView acls_rvLanguageAll;

    @BindView(R.id.als_tvAllLanguage)
    TypefaceTextView als_tvAllLanguage;

    private RecyclerView.LayoutManager mLayoutManagerAll;
    private RecyclerView.Adapter mAdapterAll;

    private RecyclerView.LayoutManager mLayoutManagerPopular;
    private RecyclerView.Adapter mAdapterPopular;

    /**
     * The popular list holds some of the same DataLanguage objects as the full list, so both
     * adapters share those instances.
     */
    List<DataLanguage> listPopularLanguage;
    List<DataLanguage> listAllLanguage;
    private PopupWindow popup;

    private static final String LOG_TAG = "LanguageSelection";

    ImageButton hindiLanguageButton;
    RelativeLayout rl_main;
    RelativeLayout rl_lang;
    RelativeLayout rl_ad;
    RelativeLayout rl_combo;
    ImageView iv_lang_buy;
    ImageView iv_ad_buy;
    ImageView iv_combo_buy;
    private View layout;
    /**
     * These flags mirror preference booleans; initRecyclerView overwrites them from preferences
     * every time it runs, so the preferences decide their values.
     */
    private boolean Lan_In_app=false;
    private boolean Add_In_app=false;
    private boolean Combo_In_app=false;
    SharedPreferences prefs;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_language_selection);
        // Binding must come before initList, which writes to als_tvAllLanguage, and initList must
        // run before initRecyclerView because the adapters take the lists it fills.
        ButterKnife.bind(this);
        initList();
        initRecyclerView();

    }
    public static final String IS_APP_PURCHASED = "isAppPurchased";

    private BillingProcessor bp;

    private void initList() {
        // Writes the login marker every time this screen is created; apply saves it
        // asynchronously.
        SharedPreferences preferences = getSharedPreferences("IS_LOGIN",MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("Login","yes");
        editor.apply();
        // One handler serves all three buy buttons of the popup; each product id checked in
        // onProductPurchased sets its own group of flags.
        bp = new BillingProcessor(this, "YOUR_LICENSE_KEY", new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(@NonNull String productId, @Nullable TransactionDetails details) {
                if (productId.equals("com.dorsarex.learnenglishquicklylanguage")) {
                    prefs = PreferenceManager.getDefaultSharedPreferences(LanguageSelectionActivity.this);
                    if (prefs != null) {
                        // commit writes synchronously, so initRecyclerView, which reads the flag
                        // back from preferences, already sees it; the field assignment is then
                        // overwritten with the same value.
                        prefs.edit().putBoolean("isLanAppPurchased", true).commit();
                        Lan_In_app=true;
                        initRecyclerView();
                    }
                }
                if (productId.equals("com.dorsarex.learnenglishquickly")) {
                    prefs = PreferenceManager.getDefaultSharedPreferences(LanguageSelectionActivity.this);
                    if (prefs != null) {
                         prefs.edit().putBoolean(IS_APP_PURCHASED, true).commit();
                        // This product also unlocks every entry of the static
                        // AGUtility.isCategoryAvailable array and sets isAllCategoriesAvailable,
                        // static state seen by any code that reads AGUtility.
                        for (int i = 0; i < AGUtility.isCategoryAvailable.length; i++) {
                            AGUtility.isCategoryAvailable[i] = true;
                        }
                        AGUtility.isAllCategoriesAvailable = true;
                        Add_In_app=true;
                        initRecyclerView();

                    }
                }
                // The combined product sets all three preference flags and unlocks all categories,
                // so afterwards every buy button in the popup is disabled.
                if(productId.equals("com.dorsarex.removeadandlanguage"))
                {
                    prefs = PreferenceManager.getDefaultSharedPreferences(LanguageSelectionActivity.this);
                    if (prefs != null) {
                        prefs.edit().putBoolean("isComboAppPurchased", true).commit();
                        prefs.edit().putBoolean("isLanAppPurchased", true).commit();
                        prefs.edit().putBoolean(IS_APP_PURCHASED, true).commit();
                        for (int i = 0; i < AGUtility.isCategoryAvailable.length; i++) {
                            AGUtility.isCategoryAvailable[i] = true;
                        }
                        AGUtility.isAllCategoriesAvailable = true;
                        Add_In_app=true;
                        Lan_In_app=true;
                        Combo_In_app=true;

                        initRecyclerView();
                    }
                }
            }


            @Override
            public void onPurchaseHistoryRestored() {
                // Restoring history only logs owned products and subscriptions; it sets no flags.
                for(String sku : bp.listOwnedProducts())
                    Log.d(LOG_TAG, "Owned Managed Product: " + sku);
                for(String sku : bp.listOwnedSubscriptions())
                    Log.d(LOG_TAG, "Owned Subscription: " + sku);
            }
            @Override
            public void onBillingError(int errorCode, @Nullable Throwable error) {
                // Only the numeric code is shown; the Throwable is not used.
                showToast("Error in Billing. Code: " + Integer.toString(errorCode));
            }
            @Override
            public void onBillingInitialized() {
                /*
                 * Called when BillingProcessor was initialized and it's ready to purchase
                 */

            }
        });
        // The arrays are read in parallel: entry i of language_names, image_languages and
        // language_code describe one language, so language_code must be at least as long as
        // language_names; getResourceId gives -1 for a missing image.
        String[] listOfLanguages = getResources().getStringArray(R.array.language_names);
        TypedArray imgLanguage = getResources().obtainTypedArray(R.array.image_languages);
        String[] languageCodes = getResources().getStringArray(R.array.language_code);
        listOfLocales = getResources().getStringArray(R.array.localization_languages);

        // keep only the locale part before the '^' separator
        for (int i = 0; i < listOfLocales.length; i++) {
            // Every entry must contain '^'; otherwise indexOf returns -1 and substring throws.
            listOfLocales[i] = listOfLocales[i].substring(0, listOfLocales[i].indexOf("^"));
        }

        listPopularLanguage = new ArrayList<>();
        listAllLanguage = new ArrayList<>();

        String strTemp = preferencesUser.getStateOfBirth();

        String mystate = "";
        // The stored state is matched case-insensitively against listState, stopping at the first
        // match; a match at index i picks listLanguageStateWise[i - 1], so a match at index 3
        // selects entry 2, and a match at index 0 leaves mystate empty.
        if (config.isValidString(strTemp)) {
            for (int i = 0; i < listState.length; i++) {
                if (listState[i].equalsIgnoreCase(strTemp)) {
                    if (i != 0)
                        mystate = listLanguageStateWise[i - 1];
                    break;
                }
            }
        }

        for (int i = 0; i < listOfLanguages.length; i++) {
            String name = listOfLanguages[i];
            DataLanguage data = new DataLanguage();
            data.setImageId(imgLanguage.getResourceId(i, -1));
            data.setLanguageName(name);
            data.setLanguageCode(languageCodes[i]);
            listAllLanguage.add(data);
            // English and Hindi always join the popular list; because of the else-if, the state
            // language is added at most once, even when it is one of them.
            if (("English").equalsIgnoreCase(name) || ("Hindi").equalsIgnoreCase(name)) {
                listPopularLanguage.add(data);
            } else if (config.isValidString(mystate) && mystate.equalsIgnoreCase(name)) {
                listPopularLanguage.add(data);
            }
        }
        // The TypedArray is recycled only after the loop because getResourceId needs it open.
        imgLanguage.recycle();

        // The label is formatted with the total number of languages.
        String lblAllLanguage = getResources().getString(R.string.lbl_all_language, listOfLanguages.length);
        als_tvAllLanguage.setText(lblAllLanguage);

    }

    String[] listOfLocales;

    private void initRecyclerView() {
        // Flags are reloaded here rather than taken from the fields, so this method gives the same
        // result whether called from onCreate or after a purchase.
        prefs = PreferenceManager.getDefaultSharedPreferences(LanguageSelectionActivity.this);
        Add_In_app=prefs.getBoolean(IS_APP_PURCHASED,false);
        Lan_In_app=prefs.getBoolean("isLanAppPurchased",false);
        Combo_In_app=prefs.getBoolean("isComboAppPurchased",false);
        
        // The popup is rebuilt on every call so its buy buttons match the flags just read; it only
        // appears when a locked popular language is tapped.
        showpopup(LanguageSelectionActivity.this);

        // ALL RECYCLE VIEW OF THE LANGUAGE/////////////////////////////////////////
        mLayoutManagerAll = new GridLayoutManager(getApplicationContext(), 3);
        acls_rvLanguageAll.setHasFixedSize(true);
        acls_rvLanguageAll.setLayoutManager(mLayoutManagerAll);
        // Each run creates new adapters and listeners that replace the old ones; both adapters
        // receive Lan_In_app.
        mAdapterAll = new AdapterLanguages(LanguageSelectionActivity.this, listAllLanguage, Lan_In_app);
        acls_rvLanguageAll.setAdapter(mAdapterAll);
        acls_rvLanguageAll.setNestedScrollingEnabled(false);
        ((AdapterLanguages) mAdapterAll).setOnItemClickListener(new MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Log.i("LOG_TAG", " Clicked on Item " + position);
                // Clicks in the full list go straight to setLanguage; this listener makes no
                // purchase check.
                setLanguage(listAllLanguage.get(position));
            }
        });
        // POPULAR RECYCLE VIEW OF THE LANGUAGE///////////////////////////////
        mLayoutManagerPopular = new GridLayoutManager(getApplicationContext(), 3);
        acls_rvLanguagePopular.setHasFixedSize(true);
        acls_rvLanguagePopular.setLayoutManager(mLayoutManagerPopular);
        mAdapterPopular = new AdapterLanguages(LanguageSelectionActivity.this, listPopularLanguage, Lan_In_app);
        acls_rvLanguagePopular.setAdapter(mAdapterPopular);
        acls_rvLanguagePopular.setNestedScrollingEnabled(false);
        ((AdapterLanguages) mAdapterPopular).setOnItemClickListener(new MyClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                String languageName = listPopularLanguage.get(position).getLanguageName();
                // With the language purchase any popular entry is selectable; without it only
                // English and Hindi are, and any other entry, such as the state language, opens
                // the purchase popup instead.
                if(Lan_In_app){
                    setLanguage(listPopularLanguage.get(position));
                }
                else

                if(("English").equalsIgnoreCase(languageName)||("Hindi").equalsIgnoreCase(languageName))
                {
                    setLanguage(listPopularLanguage.get(position));
                }
                else {
                    popup.showAtLocation(layout, Gravity.CENTER_VERTICAL, 0, 0);
                }
                Log.i("LOG_TAG", " Clicked on Item " + position);
            }
        });

    }

    /**
     * Keeps the last matched locale between calls, so setLanguage reuses the earlier value when no
     * code matches.
     */
    String localeSelectedFromList = "";

    private void setLanguage(DataLanguage category) {
        String languageName = category.getLanguageName();
        String languageCode = category.getLanguageCode();

        // Exact, case-sensitive match against the trimmed locale list; the loop has no break, so
        // with duplicate entries the last match wins.
        for (int i = 0; i < listOfLocales.length; i++) {
            if (languageCode.equals(listOfLocales[i])) {
                localeSelectedFromList = listOfLocales[i];
            }
        }

        java.util.Locale locale;
        locale = new java.util.Locale(localeSelectedFromList);
        // new Locale would take each of these whole strings as the language code, so the two
        // Chinese variants are mapped to the standard constants instead.
        if (localeSelectedFromList.equalsIgnoreCase("zh_cn")) {
            locale = java.util.Locale.SIMPLIFIED_CHINESE;
        } else if (localeSelectedFromList.equalsIgnoreCase("zh_tw")) {
            locale = java.util.Locale.TRADITIONAL_CHINESE;
        }

        // Sets the JVM default and updates the base context's resources, so strings loaded
        // afterwards use the new locale.
        java.util.Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());

        // The locale is stored three ways, through AGDataManager, through AGHelper and in default
        // preferences under languageLocale, and the display name goes to editSettings as
        // prefLanguage; all are written before finishAll runs.
        new AGDataManager(this).storeAppLanguage(localeSelectedFromList);

        AGHelper.setString(LanguageSelectionActivity.this, "languageLocale", localeSelectedFromList);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("languageLocale", localeSelectedFromList);
        editor.commit();

        editSettings.putString("prefLanguage", languageName);
        editSettings.apply();

        config.finishAll(AGHomeActivity.class);
    }


    /**
     * Inflates the purchase popup into layout and popup. The language and ad buy buttons are
     * disabled once their product is owned, and the combo button is disabled when either flag is
     * set.
     */
    public void showpopup(Activity context) {
        RelativeLayout viewGroup = findViewById(R.id.popupfree);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        layout = layoutInflater.inflate(R.layout.lang_poupwindow, viewGroup, false);
        popup = new PopupWindow(this);
        // A background drawable is needed for setOutsideTouchable to dismiss the popup on outside
        // taps on older platform versions.
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        popup.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        popup.setContentView(layout);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.update();
        
        rl_main=layout.findViewById(R.id.rl_main);
        rl_lang=layout.findViewById(R.id.rl_lang);
        rl_ad=layout.findViewById(R.id.rl_ad);
        rl_combo=layout.findViewById(R.id.rl_combo);
        iv_lang_buy=layout.findViewById(R.id.iv_lang_buy);
        iv_ad_buy=layout.findViewById(R.id.iv_ad_buy);
        iv_combo_buy=layout.findViewById(R.id.iv_combo_buy);

        if(Lan_In_app){
            iv_lang_buy.setImageResource(R.drawable.img_disable_buy);
            iv_combo_buy.setImageResource(R.drawable.img_disable_buy);
        iv_lang_buy.setEnabled(false);
        iv_combo_buy.setEnabled(false);
        }
        if(Add_In_app){
            iv_ad_buy.setImageResource(R.drawable.img_disable_buy);
            iv_combo_buy.setImageResource(R.drawable.img_disable_buy);

            iv_ad_buy.setEnabled(false);
            iv_combo_buy.setEnabled(false);
        }
        // Tapping the full-screen root dismisses the popup.
        rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();

            }
        });
        
        rl_lang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
    
            }
        });
        rl_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        rl_combo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        
        
        iv_lang_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each buy button dismisses the popup before starting the purchase of its product;
                // success arrives in onProductPurchased.
                popup.dismiss();
                bp.purchase(LanguageSelectionActivity.this, "com.dorsarex.learnenglishquicklylanguage");

            }
        });
        iv_ad_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                bp.purchase(LanguageSelectionActivity.this, "com.dorsarex.learnenglishquickly");

            }
        });
        iv_combo_buy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popup.dismiss();
                bp.purchase(LanguageSelectionActivity.this, "com.dorsarex.removeadandlanguage");

            }
        });


    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The billing library gets the result first; only results it does not handle reach super.
        if (!bp.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // bp is released before super.onDestroy; the null check covers a destroy before initList
        // created it.
        if (bp != null)
            bp.release();

        super.onDestroy();
    }

    /**
     * Builds a Hindi entry with no image and code "HI", outside the lists; setLanguage changes
     * localeSelectedFromList only if "HI" exactly matches a trimmed locale entry.
     */
    public void hindiClick() {
        DataLanguage dataLanguage = new DataLanguage();
        dataLanguage.setImageId(-1);
        dataLanguage.setLanguageName("Hindi");
        dataLanguage.setLanguageCode("HI");
        setLanguage(dataLanguage);
    }
}
