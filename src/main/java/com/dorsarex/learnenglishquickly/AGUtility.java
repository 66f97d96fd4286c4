/*
 * Holds app-wide constants and a little shared state: string keys, scoring and unlock thresholds,
 * ad unit IDs, and three parallel arrays that describe the learning categories by position.
 * Everything is static, so any class reads the same values without an instance. The non-final
 * fields act as global mutable state that lasts only as long as the process. The one method,
 * isNetworkAvailable, asks the system connectivity service afresh on each call and keeps no
 * result.
 */
package com.dorsarex.learnenglishquickly;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AGUtility {

    public static final String FIRST_USAGE = "firstRun";
    public static final String IS_SOUND_ON = "isSoundOn";
    public static final String IS_PHRASE_SOUND_ON = "isPhraseSoundOn";
    public static final String CATEGORY_POSITION = "CategoryPosition";
    public static final String CATEGORY_MESSAGE = "Category";
    public static final String EMAIL = "contact@company.example";
    public static final String ALL_CATEGORY_STRING = "AllCategoryString";
    public static final String CURRENT_LEVEL_OBJ = "currentLevelObject";
    public static final String IS_LOCKED = "isNextLevelUnlocked";
    public static final String LEVEL_FILENAME = "levelInfoList";
    public static final String SELECTED_CATEGORY = "selectedCategoryList";
    public static final String TRIED_TO_PURCHASE = "triedToPurchase";
    /**
     * Unlike its neighbours this has no public modifier, so only classes in this package can read
     * it.
     */
    static final int ITEM_REQUEST_CODE = 10001;
    public static final String ITEM_SKU = "com.dorsarex.learnenglishquickly";

    public static final String LANGUAGE_LOCALE = "languageLocale";
    public static final String LEVEL_CHOSEN = "LEVEL_CHOSEN";
    public static final String QUIZ_CLASS = "selected_quiz_class";
    public static final String CLASS_CHOSEN = "CLASS_CHOSEN";
    public static final String QUIZ_CLASS_FILENAME = "quizClassInfoList";

    public static final String PHRASE_TIME_INTERVAL = "phraseContinuousTimeInterval";

    public static final String ALL_CATEGORY = "All Categories";
    public static final int LEVEL_QUES_COUNT = 20;
    /**
     * The star thresholds rise strictly, 200 < 280 < 340; a score of 300, for example, passes the
     * one- and two-star marks but not the three-star one.
     */
    public static final double LEVEL_1STAR_SCORE = 200;
    public static final double LEVEL_2STAR_SCORE = 280;
    public static final double LEVEL_3STAR_SCORE = 340;
    public static final int CLASS_UNLOCK_STAR_COUNT = 36;
    public static final int FLASHCARD_AD_COUNTER = 40;
    /**
     * Not final, unlike its neighbours, so any class can overwrite it at run time; 0.1 is only the
     * value it holds after the class loads.
     */
    public static double AD_PERCENTAGE_THRESHOLD = 0.1;
    public static final String ADVERTISEMENT_PERCENTAGE_KEY = "advertisement_percentage";
    public static final int FIRST_CATEGORY_STAR_COUNT = 54;
    public static final int CATEGORY_STAR_COUNT = 48;

    // Category
    public static String LANGUAGE = "Language";
    /**
     * These category names are non-final, but titles copies their values once when the class
     * initialises. Reassigning one later, say LANGUAGE, therefore leaves titles[0] holding the old
     * string.
     */
    public static String EMERGENCY = "Emergency";
    public static String GREETINGS = "Greetings";
    public static String EXPRESSIONS = "Expressions";
    public static String TRAVEL = "Travel";
    public static String CALENDAR = "Calendar";
    public static String NUMBERS = "Numbers";
    public static String SHOPPING = "Shopping";
    public static String WORK_OFFICE = "Work/Office";
    public static String FOOD = "Food";
    public static String KITCHEN = "Kitchen";
    public static String FRUITS = "Fruits";
    public static String VEGETABLES = "Vegetables";
    public static String SPICES = "Spices";
    public static String GROCERY= "Grocery";
    public static String COLOURS = "Colours";
    public static String HOUSEHOLD = "Household";
    public static String ROMANCE = "Romance";
    public static String BODY = "Body";
    public static String TIME = "Time";
    public static String HEALTH = "Health";
    public static String FEELINGS = "Feelings";
    public static String FRIENDSHIP = "Friendship";
    public static String GENERAL = "General";
    public static String CONVERSATION = "Conversation";
    public static String RELATIONS = "Relations";
    public static String DIRECTIONS = "Directions";
    public static String DRIVING = "Driving";
    public static String WEATHER = "Weather";
    public static String ACCOMMODATION = "Accommodation";
    public static String ANIMALS = "Animals";
    public static String SPORTS = "Sports";
    public static String STUDY = "Study";

    // keep the below ID order as per the order of titles array
    public static boolean[] isCategoryAvailable = {true,true,true
            ,false,false,false,false,false,false,false,false,false,false
            ,false,false,false,false,false,false,false,false,false,false
            ,false,false,false,false,false,false,false,false,false,false};

    // Remember to set isCategoryAvailable true if you're adding new category name to titles here
    public static Integer[] imageIDs = {
            R.drawable.language,
            R.drawable.emergency,
            R.drawable.greetings,
            R.drawable.expressions,
            R.drawable.travel,
            R.drawable.calendar,
            R.drawable.numbers,
            R.drawable.shopping,
            R.drawable.work,
            R.drawable.food,
            R.drawable.kitchen,
            R.drawable.fruits,
            R.drawable.vegetables,
            R.drawable.spices,
            R.drawable.grocery,
            R.drawable.colours,
            R.drawable.household,
            R.drawable.romance,
            R.drawable.body,
            R.drawable.time,
            R.drawable.health,
            R.drawable.feelings,
            R.drawable.friendship,
            R.drawable.general,
            R.drawable.conversation,
            R.drawable.relations,
            R.drawable.directions,
            R.drawable.driving,
            R.drawable.weather,
            R.drawable.accommodation,
            R.drawable.animals,
            R.drawable.sports,
            R.drawable.study

    };

    /**
     * titles, imageIDs and isCategoryAvailable are meant to line up by index, and each holds 33
     * entries, so position i in all three describes one category; index 2, for example, is
     * Greetings, R.drawable.greetings and true. Only indices 0 to 2 start as available. Adding or
     * reordering a category means changing all three arrays at the same position, or names,
     * pictures and availability fall out of step.
     */
    public static String[] titles = {
            LANGUAGE,
            EMERGENCY,
            GREETINGS,
            EXPRESSIONS,
            TRAVEL,
            CALENDAR,
            NUMBERS,
            SHOPPING,
            WORK_OFFICE,
            FOOD,
            KITCHEN,
            FRUITS,
            VEGETABLES,
            SPICES,
            GROCERY,
            COLOURS,
            HOUSEHOLD,
            ROMANCE,
            BODY,
            TIME,
            HEALTH,
            FEELINGS,
            FRIENDSHIP,
            GENERAL,
            CONVERSATION,
            RELATIONS,
            DIRECTIONS,
            DRIVING,
            WEATHER,
            ACCOMMODATION,
            ANIMALS,
            SPORTS,
            STUDY

    };

    /**
     * Both flags start false and, being static and non-final, hold one value for the whole
     * process; nothing here saves them, so they reset when the process ends.
     */
    public static boolean hasLanguageChanged;
    public static boolean isAllCategoriesAvailable;


    public static final int SPLASH_DURATION = 2000;

    public static final String FLASHCARD_INTERSTITIAL_AD_UNIT_ID = "YOUR_FLASHCARD_INTERSTITIAL_AD_UNIT_ID";
    public static final String CATEGORY_AD_UNIT_ID = "YOUR_CATEGORY_AD_UNIT_ID";
    public static final String FAVORITES_INTERSTITIAL_AD_UNIT_ID = "YOUR_FAVORITES_INTERSTITIAL_AD_UNIT_ID";
    public static final String QUIZ_INTERSTITIAL_AD_UNIT_ID = "YOUR_QUIZ_INTERSTITIAL_AD_UNIT_ID";
    public static final String ALPHABET_AD_UNIT_ID = "YOUR_ALPHABET_AD_UNIT_ID";

    /**
     * Mutable like the flags above, so a read returns whatever value some class last assigned, 25
     * until then.
     */
    public static int TEXT_VIEW_HEIGHT = 25;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager con_manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // comes first and yields false. Otherwise the result follows isConnected, which is false
        // for a network that is present but still connecting or disconnected.
        NetworkInfo activeNetworkInfo = con_manager.getActiveNetworkInfo();
        return activeNetworkInfo != null
                && activeNetworkInfo.isConnected();

    }

}
