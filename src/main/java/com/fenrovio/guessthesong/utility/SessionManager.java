/*
 * Stores per-category game progress in the default SharedPreferences. For each of Nepali, Hindi
 * and English it keeps a coin balance split into gold, silver and bronze, a current level and a
 * hint-shown flag, plus app-wide first-run, login and selected-category flags. Nearly every
 * per-category method first reads the selected category and then picks that category's keys, so
 * setSelectedCategory decides which counters later calls read and write. Coins convert at 100
 * bronze per silver and 50 silver per gold, and a category with no saved values starts at 30
 * bronze.
 */
package com.fenrovio.guessthesong.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

public class SessionManager {

    /**
     * Category codes stored under SELECTED_CATEGORY. Any other value matches no switch case, so
     * per-category getters return defaults and setters write nothing.
     */
    public static final int NEPALI = 0;
    public static final int HINDI = 1;
    public static final int ENGLISH = 2;
    /**
     * Preference keys; each category has its own key set, so progress in one category never
     * changes another.
     */
    private String FACEBOOK_USER_LOGGED_IN = "facebook_user_logged_in";
    private String FIRST_Play = "first_play";
    private String NEPALI_LEVEL_PLAYING = "nepali_level_playing";
    private String NEPALI_GOLD = "nepali_gold";
    private String NEPALI_SILVER = "nepali_silver";
    private String NEPALI_BRONZE = "nepali_bronze";

    private String HINDI_LEVEL_PLAYING = "hindi_level_playing";
    private String HINDI_GOLD = "hindi_gold";
    private String HINDI_SILVER = "hindi_silver";
    private String HINDI_BRONZE = "hindi_bronze";

    private String ENGLISH_LEVEL_PLAYING = "english_level_playing";
    private String ENGLISH_GOLD = "english_gold";
    private String ENGLISH_SILVER = "english_silver";
    private String ENGLISH_BRONZE = "english_bronze";
    private String NEPALI_SHOWING_HINT = "nepali_showing_hint";
    private String HINDI_SHOWING_HINT = "hindi_showing_hint";
    private String ENGLISH_SHOWING_HINT = "english_showing_hint";

    private String SELECTED_CATEGORY = "selected_category";
    private SharedPreferences spf;
    /**
     * One editor is reused for every write, and each put is followed by apply, which saves
     * asynchronously.
     */
    private SharedPreferences.Editor editor;

    public SessionManager(Context context) {
        spf = PreferenceManager.getDefaultSharedPreferences(context);
        editor = spf.edit();
    }

    /**
     * Returns {gold, silver, bronze} for the selected category; bronze defaults to 30, so a fresh
     * category reads {0, 0, 30}.
     */
    public int[] getScoreCard() {

        int[] scores = new int[3];

        int cat = getSelectedCategory();

        switch (cat) {

            case NEPALI:
                scores[0] = spf.getInt(NEPALI_GOLD, 0);
                scores[1] = spf.getInt(NEPALI_SILVER, 0);
                scores[2] = spf.getInt(NEPALI_BRONZE, 30);
                break;
            case HINDI:
                scores[0] = spf.getInt(HINDI_GOLD, 0);
                scores[1] = spf.getInt(HINDI_SILVER, 0);
                scores[2] = spf.getInt(HINDI_BRONZE, 30);
                break;
            case ENGLISH:
                scores[0] = spf.getInt(ENGLISH_GOLD, 0);
                scores[1] = spf.getInt(ENGLISH_SILVER, 0);
                scores[2] = spf.getInt(ENGLISH_BRONZE, 30);
                break;
        }

        return scores;
    }

    public int getTotalCoins() {





        int[] scores = getScoreCard();
        // Flattens to bronze units: each gold counts 50*100 = 5000 and each silver 100. With {1,
        // 2, 30} the total is 5000 + 200 + 30 = 5230.
        return scores[2] + (scores[1] * 100) + (scores[0] * 50 * 100);
    }

    /**
     * Adds coins to the selected category's balance and re-normalises the result into gold, silver
     * and bronze.
     */
    public void updateScoreBoard(int coins) {


        int cat = getSelectedCategory();

        Log.i("SelectedCategory", String.valueOf(cat));

        int gold = 0;
        int silver = 0;
        int bronze = 30;

        //set previous value
        switch (cat) {

            case NEPALI:
                gold = spf.getInt(NEPALI_GOLD, 0);
                silver = spf.getInt(NEPALI_SILVER, 0);
                bronze = spf.getInt(NEPALI_BRONZE, 30);
                Log.i("Category::Nepali", gold + ":" + silver + ":" + bronze);
                break;
            case HINDI:
                gold = spf.getInt(HINDI_GOLD, 0);
                silver = spf.getInt(HINDI_SILVER, 0);
                bronze = spf.getInt(HINDI_BRONZE, 30);
                Log.i("Category::Hindi", gold + ":" + silver + ":" + bronze);
                break;
            case ENGLISH:
                gold = spf.getInt(ENGLISH_GOLD, 0);
                silver = spf.getInt(ENGLISH_SILVER, 0);
                bronze = spf.getInt(ENGLISH_BRONZE, 30);
                Log.i("Category::English", gold + ":" + silver + ":" + bronze);
                break;
        }

        // Converts the stored split back to bronze units, using the same weights as getTotalCoins,
        // before adding.
        int totalCoins = (gold * 50 * 100) + silver * 100 + bronze;
        totalCoins += coins;
        // Worked example: 30 bronze plus 9980 coins gives 10010, so bronze becomes 10 and silver
        // 100, which then splits into gold 2 and silver 0.
        bronze = totalCoins % 100; //setting remainder

        silver = totalCoins / 100;


        // Both branches set gold to silver / 50, and below 50 that is 0, so gold is always rebuilt
        // from the total rather than kept from before.
        if (silver >= 50) {
            gold = silver / 50;
            silver = silver % 50;
        } else {
            gold = silver / 50;
        }

        Log.i("Gold : ", gold + "");
        Log.i("Silver : ", silver + "");
        Log.i("Bronze : ", bronze + "");


        int num = 49 / 50;

        Log.i("Result::", num + "");

        // Writes all three parts back under the selected category's keys; an unrecognised category
        // computes a result but stores nothing.
        switch (cat) {

            case NEPALI:
                editor.putInt(NEPALI_GOLD, gold).apply();
                editor.putInt(NEPALI_SILVER, silver).apply();
                editor.putInt(NEPALI_BRONZE, bronze).apply();

                break;
            case HINDI:
                editor.putInt(HINDI_GOLD, gold).apply();
                editor.putInt(HINDI_SILVER, silver).apply();
                editor.putInt(HINDI_BRONZE, bronze).apply();

                break;
            case ENGLISH:
                editor.putInt(ENGLISH_GOLD, gold).apply();
                editor.putInt(ENGLISH_SILVER, silver).apply();
                editor.putInt(ENGLISH_BRONZE, bronze).apply();

                break;
        }
    }

    /**
     * True until setFirstComplete stores false; the flag is shared by all categories.
     */
    public boolean isFirstRun() {
        return spf.getBoolean(FIRST_Play, true);
    }

    public void setFirstComplete() {
        editor.putBoolean(FIRST_Play, false).apply();
    }

    /**
     * Stores the level under the selected category's key, so switching category first changes
     * which level gets written.
     */
    public void updatePlayingLevel(int pl) {

        int cat = getSelectedCategory();

        switch (cat) {

            case NEPALI:
                editor.putInt(NEPALI_LEVEL_PLAYING, pl).apply();
                break;
            case HINDI:
                editor.putInt(HINDI_LEVEL_PLAYING, pl).apply();
                break;
            case ENGLISH:
                editor.putInt(ENGLISH_LEVEL_PLAYING, pl).apply();
                break;
        }


    }

    /**
     * Returns 0 for a category whose level was never stored or for an unrecognised category.
     */
    public int getPlayingLevel() {

        int cat = getSelectedCategory();

        int i = 0;

        switch (cat) {
            case NEPALI:
                i = spf.getInt(NEPALI_LEVEL_PLAYING, 0);
                break;
            case HINDI:
                i = spf.getInt(HINDI_LEVEL_PLAYING, 0);
                break;
            case ENGLISH:
                i = spf.getInt(ENGLISH_LEVEL_PLAYING, 0);
                break;
        }


        return i;
    }

    /**
     * Reads the selected category's hint flag, which stays false until showHint has run for it;
     * hideHint and showHint toggle the same key.
     */
    public Boolean wasHintShown() {

        int cat = getSelectedCategory();

        Boolean present = false;

        switch (cat) {

            case NEPALI:
                present = spf.getBoolean(NEPALI_SHOWING_HINT, false);
                break;

            case HINDI:
                present = spf.getBoolean(HINDI_SHOWING_HINT, false);
                break;

            case ENGLISH:
                present = spf.getBoolean(ENGLISH_SHOWING_HINT, false);
                break;
        }

        return present;
    }

    public void hideHint() {

        int cat = getSelectedCategory();

        switch (cat) {

            case NEPALI:
                editor.putBoolean(NEPALI_SHOWING_HINT, false).apply();
                break;

            case HINDI:
                editor.putBoolean(HINDI_SHOWING_HINT, false).apply();
                break;

            case ENGLISH:
                editor.putBoolean(ENGLISH_SHOWING_HINT, false).apply();

                break;

        }
    }

    public void showHint() {


        int cat = getSelectedCategory();

        switch (cat) {

            case NEPALI:
                editor.putBoolean(NEPALI_SHOWING_HINT, true).apply();

                break;

            case HINDI:
                editor.putBoolean(HINDI_SHOWING_HINT, true).apply();
                break;

            case ENGLISH:
                editor.putBoolean(ENGLISH_SHOWING_HINT, true).apply();
                break;
        }
    }

    public void setSelectedCategory(int category) {
        editor.putInt(SELECTED_CATEGORY, category).apply();
    }


    /**
     * Defaults to NEPALI, so before any selection every per-category method acts on the Nepali
     * keys.
     */
    public int getSelectedCategory() {

        return spf.getInt(SELECTED_CATEGORY, NEPALI);

    }

    /**
     * Returns the empty string for a value outside the three codes.
     */
    public String getSelectedCategoryName() {

        String catName = "";

        int cat = getSelectedCategory();

        switch (cat) {

            case NEPALI:
                catName = "Nepali";
                break;
            case HINDI:
                catName = "Hindi";
                break;
            case ENGLISH:
                catName = "English";
                break;
        }

        return catName;
    }

    /**
     * Uses the same 5000/100/1 weights as getTotalCoins and converts at 0.00002 dollars per coin,
     * so 1 gold, 0 silver, 0 bronze is 5000 coins, about 0.1. Unlike the other methods, it takes
     * the split as arguments rather than reading the selected category.
     */
    public double getTotalEarning(int gold, int silver, int bronze) {

        int totalCoins = (gold * 50 * 100) + silver * 100 + bronze;

        double dollar = 0.00002 * totalCoins;

        Log.i("coins", gold + ":" + silver + ":" + bronze);
        Log.i("totalCoins", String.valueOf(totalCoins));
        Log.i("Dollar", String.valueOf(dollar));

        return dollar;
    }

    /**
     * Only ever sets the flag to true; no method here clears it.
     */
    public void setUserLoggedIn() {
        editor.putBoolean(FACEBOOK_USER_LOGGED_IN, true).apply();
    }

    public Boolean isFacebookUserLoggedIn() {
        return spf.getBoolean(FACEBOOK_USER_LOGGED_IN, false);
    }
}
