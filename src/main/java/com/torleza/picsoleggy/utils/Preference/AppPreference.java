package com.torleza.picsoleggy.utils.Preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.torleza.picsoleggy.R;

/**
 * This class is used to store and retrieve
 * of boolean,integer,string variables to prefences .
 */

public class AppPreference {

    public static final String TAG = "AppPreference";
    /**
     * To check wether the app is installed first time .
     */

    public static final String IS_FIRST_INSTALLED = "IsFirstTimeInstalled";
    /**
     * static class reference
     */

    public static AppPreference appPreferences;
    public SharedPreferences sharedPreferences;
    public Context applicationContext;
    public Gson gson;

    /**
     * Constructor
     */

    public AppPreference(Context context) {
        this.applicationContext = context.getApplicationContext();
        Resources resources = applicationContext.getResources();
        // The preference file is named after the app_name string resource.
        gson = new Gson();
        String APP_PREF = resources.getString(R.string.app_name);
        // The instance keeps the application context, so an Activity passed in is not held.
        sharedPreferences = this.applicationContext.getSharedPreferences(APP_PREF, Context.MODE_PRIVATE);
    }

    /**
     * Get Instance
     *
     * @param context
     * @return
     */
    public static AppPreference getAppPreferences(Context context) {
        // The check is not synchronized, so two threads calling this at once may each build an
        // instance; both use the same file.
        if (appPreferences == null) {
            appPreferences = new AppPreference(context);
        }
        return appPreferences;
    }

    /**
     * To clear all the preference .
     */

    public void clearPreferences() {
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.clear();
        // commit() blocks until the file is written, so the callers that follow see the cleared
        // state.
        mEditor.commit();
    }

    /**
     * Boolean Preference getter.
     *
     * @param key          The name of the preference to retrieve
     * @param defaultValue The Value to return if the preference does not exist
     * @return The boolean value from preference
     */

    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    /**
     * Integer Preference getter.
     *
     * @param key          The name of the preference to retrieve
     * @param defaultValue The Value to return if the preference does not exist
     * @return The integer value from preference
     */
    public int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    /**
     * String Preference getter.
     *
     * @param key          The name of the preference to retrieve
     * @param defaultValue The Value to return if the preference does not exist
     * @return The string value from preference
     */

    public String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    /**
     * Boolean Preference setter.
     *
     * @param key   The name of the preference to set the value
     * @param value The Value to set the preference
     */

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putBoolean(key, value);
        mEditor.commit();
    }

    /**
     * Integer Preference setter.
     *
     * @param key   The name of the preference to set the value
     * @param value The Value to set the preference
     */

    public void putInt(String key, int value) {
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putInt(key, value);
        mEditor.commit();
    }

    /**
     * String Preference setter.
     *
     * @param key   The name of the preference to set the value
     * @param value The Value to set the preference
     */

    public void putString(String key, String value) {
        SharedPreferences.Editor mEditor = sharedPreferences.edit();
        mEditor.putString(key, value);
        // Every setter commits on its own, so writes to several keys are not atomic.
        mEditor.commit();
    }

}
