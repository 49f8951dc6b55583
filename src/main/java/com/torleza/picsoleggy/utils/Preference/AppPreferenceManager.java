/*
 * Gives named, typed access to the app's shared preferences: flags and counts are stored directly,
 * while the login, rate, SSL and version responses are saved as Gson JSON strings under fixed keys
 * and parsed back on each read. Both constructors delegate to the single AppPreference returned by
 * AppPreference.getAppPreferences, so every instance reads and writes the same preference file.
 */
package com.torleza.picsoleggy.utils.Preference;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.torleza.picsoleggy.Model.RateCal.allTestsProfilePOP.AllTestsProfilePOPProfile;
import com.torleza.picsoleggy.Model.SSLResponseModel;
import com.torleza.picsoleggy.Model.response.GetVersionResponseModel;
import com.torleza.picsoleggy.Model.response.Login_reponse_model;

/**
 * Preference manager get or set to preference
 */
public class AppPreferenceManager {
    /**
     * Preferecne Tag Constants
     */
    public String isLogin = "isLogin";
    /**
     * Each key names one stored entry; changing a value here leaves data saved under the old key
     * unread.
     */
    public String loginResponse = "loginResponse";
    public String are_terms_and_conditions_accepted = "are_terms_and_conditions_accepted";
    public String ratecal = "ratecal";
    public String SSL = "SSL";
    public String Version = "Version";

    public AppPreference appPreference;
    private String synProductCount = "synProductCount";

    public AppPreferenceManager(Activity activity) {
        appPreference = AppPreference.getAppPreferences(activity);
    }

    public AppPreferenceManager(Context context) {
        appPreference = AppPreference.getAppPreferences(context);
    }

    /**
     * Clears all preferences but keeps the terms and conditions acceptance
     */
    public void clearAllPreferences() {
        // Reads the acceptance first because clearPreferences removes every key; writing it back
        // afterwards lets it survive the wipe, and a user who never accepted stays at false.
        boolean termsAccepted = appPreference.getBoolean(are_terms_and_conditions_accepted, false);
        appPreference.clearPreferences();
        appPreference.putBoolean(are_terms_and_conditions_accepted, termsAccepted);
    }

    public boolean getIsLogin() {
        return appPreference.getBoolean(isLogin, false);
    }

    public Login_reponse_model getLoginResponseModel() {
        // A missing key yields the empty string, and Gson.fromJson on empty input returns null, so
        // callers get null when nothing was saved, as the notification service checks for.
        String js = appPreference.getString(loginResponse, "");
        Gson gson = new Gson();
        Login_reponse_model item = gson.fromJson(js, Login_reponse_model.class);
        return item;
    }

    public int getSynProductCount() {
        // Returns 0 when the count was never set or after clearAllPreferences.
        return appPreference.getInt(synProductCount, 0);
    }

    public AllTestsProfilePOPProfile getTestsProfilePOPProfile() {
        String ip = appPreference.getString(ratecal, "");
        Gson g = new Gson();
        AllTestsProfilePOPProfile response = g.fromJson(ip, AllTestsProfilePOPProfile.class);
        return response;
    }

    /**
     * Follows the same rule as getLoginResponseModel: no saved JSON means a null result.
     */
    public SSLResponseModel getsslResponseModel() {
        String ip = appPreference.getString(SSL, "");
        Gson g = new Gson();
        SSLResponseModel response = g.fromJson(ip, SSLResponseModel.class);
        return response;
    }

    public GetVersionResponseModel getversionResponseModel() {
        String ip = appPreference.getString(Version, "");
        Gson g = new Gson();
        GetVersionResponseModel response = g.fromJson(ip, GetVersionResponseModel.class);
        return response;
    }

    public void setGetVersionResponseModel(GetVersionResponseModel getversionResponseModels) {
        Gson gson = new Gson();
        // Gson.toJson(null) produces the text "null", which reads back as null, so passing null in
        // effect clears the stored model.
        String json = gson.toJson(getversionResponseModels);
        appPreference.putString(Version, json);
    }

    public void setIsLogin(boolean isLoginBool) {
        appPreference.putBoolean(isLogin, isLoginBool);
    }

    public void setLoginResponseModel(Login_reponse_model loginReponseModel) {
        Gson gson = new Gson();
        String json = gson.toJson(loginReponseModel);
        appPreference.putString(loginResponse, json);
    }

    public void setSynProductCount(int count) {
        appPreference.putInt(synProductCount, count);
    }

    public void setTestsProfilePOPProfile(AllTestsProfilePOPProfile allTestsProfilePOPProfile) {
        Gson gson = new Gson();
        String json = gson.toJson(allTestsProfilePOPProfile);
        appPreference.putString(ratecal, json);
    }

    public void setsslResponseModel(SSLResponseModel sslResponseModels) {
        Gson gson = new Gson();
        String json = gson.toJson(sslResponseModels);
        appPreference.putString(SSL, json);
    }
}
