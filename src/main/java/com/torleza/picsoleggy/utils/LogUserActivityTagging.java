/*
 * Reports one user-activity event to the server as a side effect of construction. It derives a
 * device identifier and updates a small state record in the private "TrackUserActivity"
 * SharedPreferences: install, OS or version change, login state and the user's mobile. It then
 * builds a TrackUserActivityRequestModel mostly from that stored record. It sends the request
 * through LogUserController when ConnectionDetector reports a connection, and otherwise only shows
 * a no-connection toast. The preference update is applied before the request is built, so the
 * request reads the values just written.
 */
package com.torleza.picsoleggy.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.torleza.picsoleggy.Model.TrackUserActivityRequestModel;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.controller.LogUserController;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;

public class LogUserActivityTagging {

    public LogUserActivityTagging(Activity mContext, String ModType, String Remark) {

        try {

            String IMIE = "";
            TelephonyManager telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);

            // Below Android 10 without READ_PHONE_STATE the constructor returns at once, so
            // neither the stored record nor the server sees this event.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
                return;

            // From Android 10 on, the ANDROID_ID setting is used; older versions prefer the
            // telephony device id and fall back to ANDROID_ID when it is null.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                IMIE = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            } else {
                if (telephonyManager.getDeviceId() != null) {
                    IMIE = telephonyManager.getDeviceId();
                } else {
                    IMIE = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                }
            }

            // The reported version is fixed in code, so VERSION UPDATED is recorded only when this
            // constant differs from the stored one.
            String VERSION = String.valueOf(8006);
            String OS = "ANDROID " + android.os.Build.VERSION.RELEASE;
            String TrackUserActivity = "TrackUserActivity";
            SharedPreferences trackUserActivitySP = mContext.getSharedPreferences(TrackUserActivity, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = trackUserActivitySP.edit();
            // On the very first run the record starts as INSTALL with IsLogin N; after that, only
            // detected changes overwrite ModType.
            Boolean firstInstall = trackUserActivitySP.getBoolean("firstInstall", true);
            //track as Install
            if (firstInstall) {
                edit.putBoolean("firstInstall", false);
                edit.putString("ModType", "INSTALL");
                edit.putString("IsLogin", "N");
                edit.putString("OS", OS);
                edit.putString("VERSION", VERSION);
            } else {
                //on update
                //check if OS has been updated
                if (!OS.equalsIgnoreCase(trackUserActivitySP.getString("OS", ""))) {
                    edit.putString("OS", OS);
                    edit.putString("ModType", "OS UPDATED");
                }

                //check if VERSION has been updated
                if (!VERSION.equalsIgnoreCase(trackUserActivitySP.getString("VERSION", ""))) {
                    edit.putString("VERSION", VERSION);
                    edit.putString("ModType", "VERSION UPDATED");
                }
            }


            AppPreferenceManager mAppPreferenceManager = new AppPreferenceManager(mContext);

            if (mAppPreferenceManager.getLoginResponseModel() != null && !CommanUtils.isNull(mAppPreferenceManager.getLoginResponseModel().getMOBILE())) {
                edit.putString("UserID", mAppPreferenceManager.getLoginResponseModel().getMOBILE());
            } else {
                edit.putString("UserID", "");
            }

            // LOGIN and LOGOUT, matched ignoring case, override any install or update ModType and
            // set the stored login flag.
            if (!CommanUtils.isNull(ModType) && ModType.equalsIgnoreCase("LOGIN")) {
                edit.putString("ModType", "LOGIN");
                edit.putString("IsLogin", "Y");
            } else if (!CommanUtils.isNull(ModType) && ModType.equalsIgnoreCase("LOGOUT")) {
                edit.putString("ModType", "LOGOUT");
                edit.putString("IsLogin", "N");
            }

            // Only lead and download types are sent directly; others use the stored ModType
            if (!CommanUtils.isNull(ModType) && ModType.equalsIgnoreCase(AppConstants.ModeTypeLead)) {
                ModType = AppConstants.ModeTypeLead;
            } else if (!CommanUtils.isNull(ModType) && ModType.equalsIgnoreCase(AppConstants.ModeTypeDownload)) {
                ModType = AppConstants.ModeTypeDownload;
            } else {
                // Any other ModType is cleared here; lead and download types are never written to
                // preferences.
                ModType = "";
            }

            if (CommanUtils.isNull(Remark)) {
                Remark = "";
            }

            // apply() updates the in-memory preferences immediately, so the reads below see the
            // new values while the disk write finishes in the background.
            edit.apply();

            TrackUserActivityRequestModel mTrackUserActivityRequestModel = new TrackUserActivityRequestModel();
            mTrackUserActivityRequestModel.setAppId(12);
            mTrackUserActivityRequestModel.setIMIENo(IMIE);
            mTrackUserActivityRequestModel.setIslogin(trackUserActivitySP.getString("IsLogin", ""));
            mTrackUserActivityRequestModel.setModType((!CommanUtils.isNull(ModType) && ModType.equalsIgnoreCase(AppConstants.ModeTypeLead)) ? AppConstants.ModeTypeLead : (!CommanUtils.isNull(ModType) && ModType.equalsIgnoreCase(AppConstants.ModeTypeDownload)) ? AppConstants.ModeTypeDownload : trackUserActivitySP.getString("ModType", ""));
            mTrackUserActivityRequestModel.setOS(trackUserActivitySP.getString("OS", ""));
            mTrackUserActivityRequestModel.setVersion(trackUserActivitySP.getString("VERSION", ""));
            mTrackUserActivityRequestModel.setUserID(trackUserActivitySP.getString("UserID", ""));
            mTrackUserActivityRequestModel.setToken("");
            mTrackUserActivityRequestModel.setIpAdd(CommanUtils.getIPAddress(true));
            // Each coordinate makes its own getCurrentLatLong call.
            mTrackUserActivityRequestModel.setLat(CommanUtils.getCurrentLatLong(mContext).getmLatitude());
            mTrackUserActivityRequestModel.setLongi(CommanUtils.getCurrentLatLong(mContext).getmLongitude());
            mTrackUserActivityRequestModel.setMacAdd(CommanUtils.getMACAddress());
            mTrackUserActivityRequestModel.setRemark(Remark);

            ConnectionDetector mConnectionDetector = new ConnectionDetector(mContext);
            // Without a connection the event is not queued and only a short toast is shown,
            // although the preference changes above are already kept.
            if (mConnectionDetector.isConnectingToInternet()) {
                try {
                    LogUserController mLogUserController = new LogUserController(mContext, mTrackUserActivityRequestModel);
                    mLogUserController.CallAPI();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                Global.ShowToast(mContext, mContext.getString(R.string.internet_connection), 1);
            }

        } catch (Exception e) {
            // Any failure while reading preferences or building the model is printed and
            // swallowed, so construction never throws.
            e.printStackTrace();
        }

    }
}
