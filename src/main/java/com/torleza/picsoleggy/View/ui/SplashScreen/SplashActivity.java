/*
 * Launch screen that plays the logo animations, prepares the SSL key values and then decides where
 * the app goes next. onCreate runs init, which reuses the stored SSL response or requests a new
 * one through SSLController (answered in getSSLresponse), signs into Firebase and reads
 * notification extras. It then schedules checkPermissions after AppConstants.SPLASH_TIME_OUT. Once
 * every requested permission is granted, getversionhistory asks GetVersionController for the
 * server version, answered in getVersionResponse, which shows an update dialog or forwards to
 * HomeNavigation or LoginActivity. Shared state passes through Constants, Global and
 * AppPreferenceManager.
 */
package com.torleza.picsoleggy.View.ui.SplashScreen;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.torleza.picsoleggy.Model.SSLRequestModel;
import com.torleza.picsoleggy.Model.SSLResponseModel;
import com.torleza.picsoleggy.Model.response.GetVersionResponseModel;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.View.HomeNavigation;
import com.torleza.picsoleggy.View.ui.Login.LoginActivity;
import com.torleza.picsoleggy.controller.GetVersionController;
import com.torleza.picsoleggy.controller.SSLController;
import com.torleza.picsoleggy.utils.AppConstants;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.ConnectionDetector;
import com.torleza.picsoleggy.utils.Constants;
import com.torleza.picsoleggy.utils.DateUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.LogUserActivityTagging;
import com.torleza.picsoleggy.utils.Logger;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;
import com.torleza.picsoleggy.utils.ToastFile;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class SplashActivity extends AppCompatActivity {


    public Animation fade_in, animMove;

    public ImageView thyrocarelogo;
    public ImageView leggylogo;
    private AppPreferenceManager appPreferenceManager;
    /**
     * Final so that onDestroy can cancel the same handler's pending delayed permission check.
     */
    private final Handler splashHandler = new Handler();
    /**
     * Set from the launching intent in init; only when true are NotificationScreenID and
     * ChattingWithUserID forwarded by CallActivity.
     */
    public boolean IsFromNotification = false;
    private Activity activity;
    /**
     * Stays empty unless a notification intent carries a ChattingWithUserID extra; an empty value
     * is not forwarded.
     */
    public String ChattingWithUserID = "";
    private ConnectionDetector cd;

    private GetVersionController getVersionController;
    /**
     * Server version with its dots removed, compared against the hard-coded 8006 that init also
     * writes into Global.Version.
     */
    private int APICurrentVersion;

    public View view;
    /**
     * Keeps its default of 0 when the notification intent has no Screen_category extra, and 0 is
     * then what gets forwarded.
     */
    public int Screen_category;

    /**
     * Starts the next screen and finishes this one, so pressing back from it does not return to
     * the splash.
     */
    private void CallActivity(Class<? extends Activity> activityClass) {
        try {
            Intent i = new Intent(activity, activityClass);
            if (IsFromNotification) {
                i.putExtra("NotificationScreenID", Screen_category);
                if (!CommanUtils.isNull(ChattingWithUserID))
                    i.putExtra("ChattingWithUserID", ChattingWithUserID);
            }
            startActivity(i);
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Copies the domain and the parsed public key from each entry flagged isForcefullyAllow with a
     * non-empty domain and key into Constants. Later qualifying entries overwrite earlier ones, so
     * the last match in the list wins. A failure parsing one key is caught per entry, so the loop
     * moves on to the next one.
     */
    private void Logic() {
        try {

            // Skips the whole scan when there is no stored response, no key list, or an empty
            // list.
            if (appPreferenceManager.getsslResponseModel() != null && appPreferenceManager.getsslResponseModel().getLstKeys() != null && appPreferenceManager.getsslResponseModel().getLstKeys().size() > 0) {
                for (int i = 0; i < appPreferenceManager.getsslResponseModel().getLstKeys().size(); i++) {
                    if (appPreferenceManager.getsslResponseModel().getLstKeys().get(i).isForcefullyAllow() && !CommanUtils.isNull(appPreferenceManager.getsslResponseModel().getLstKeys().get(i).getDomain()) && !CommanUtils.isNull(appPreferenceManager.getsslResponseModel().getLstKeys().get(i).getSSL_Key())) {
                        try {
                            Constants.SSLKey = appPreferenceManager.getsslResponseModel().getLstKeys().get(i).getDomain();
                            Constants.SSLToken = Global.getPublickKey(appPreferenceManager.getsslResponseModel().getLstKeys().get(i).getSSL_Key());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The sign-in result is only logged; nothing on the splash path waits for it.
     */
    private void LoginInFirebaseAndProceed() {
        try {
            String email = getString(R.string.firebase_email);
            String password = getString(R.string.firebase_password);
            FirebaseAuth mAuth = FirebaseAuth.getInstance();
            mAuth.signInWithEmailAndPassword(email, password)
                    .addOnCompleteListener(task -> Logger.debug(task.isSuccessful() ? "firebase auth success" + "  (Auth UID) :" + mAuth.getCurrentUser().getUid() : "firebase auth failed"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void Permission() {
        try {
            // Delays the permission check so the animations can play. The runnable is removed in
            // onDestroy if the activity goes away first.
            splashHandler.postDelayed(this::checkPermissions, AppConstants.SPLASH_TIME_OUT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Uses the stored login ID in upper case, or an empty string when there is no login model or
     * ID. It then publishes an Offline status for that user.
     */
    private void RegisterUserforChatModule() {
        try {
            String loginID = appPreferenceManager.getLoginResponseModel() != null && !CommanUtils.isNull(appPreferenceManager.getLoginResponseModel().getID()) ? appPreferenceManager.getLoginResponseModel().getID().trim().toUpperCase() : "";
            Constants.LoginUserID = loginID.trim().toUpperCase();
            updateStatus("Offline");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void SetImage(ImageView imageView) {
        try {
            Glide.with(this).load(getImage("splash"))
                    .into(imageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records today's date under SharedPreferences "SSL". getDays reads it back to decide whether
     * the SSL keys must be fetched again.
     */
    private void Storecurrenttime() {
        try {
            SharedPreferences.Editor editor = activity.getSharedPreferences("SSL", MODE_PRIVATE).edit();
            editor.putString("date", getCurrentDate());
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats with the default locale in dd-MM-yyyy, the same pattern returnDate parses.
     */
    public static String getCurrentDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        return sdf.format(new Date());
    }

    /**
     * Returns true, meaning fetch again, when no date is stored or the stored day is before today.
     * A date fetched earlier the same day compares equal, so it gives false. A stored string that
     * fails to parse also gives false.
     */
    private boolean getDays() {
        SharedPreferences prefs = activity.getSharedPreferences("SSL", MODE_PRIVATE);
        if (!CommanUtils.isNull(prefs.getString("date", ""))) {
            // Both sides are parsed from dd-MM-yyyy strings, so the time of day is dropped and
            // only whole days are compared.
            Date storedDate = returnDate(prefs.getString("date", ""));
            Date today = returnDate(getCurrentDate());
            if (storedDate != null) {
                return storedDate.before(today);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    private void getversionhistory() {
        // When offline, an indefinite snackbar offers Retry, which calls this method again; there
        // is no automatic retry.
        if (cd.isConnectingToInternet()) {
            // GetVersionMasterData
            getVersionController.CallGetVersionController();
        } else {
            Snackbar.make(view, ToastFile.Snackbar, Snackbar.LENGTH_INDEFINITE)
                    .setAction("Retry", v -> getversionhistory())
                    .setActionTextColor(getResources().getColor(android.R.color.holo_red_light))
                    .show();
        }
    }

    /*
     *
     * init views, SSL keys and notification extras;*/
    private void init() {
        // activity must be set first because getDays and the permission checks read it.
        activity = this;
        cd = new ConnectionDetector(this);


        leggylogo = findViewById(R.id.leggylogo);

        try {
            // getImage returns a resource ID looked up by name at runtime, so a missing drawable
            // does not fail at compile time.
            SetImage(findViewById(R.id.img_splah));

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        thyrocarelogo = findViewById(R.id.thyrocarelogo);
        view = findViewById(android.R.id.content);
        // Reset on every splash launch.
        AppConstants.isTohideAppUpdateonHomeScreen = false;
        animMove = AnimationUtils.loadAnimation(this, R.anim.move);
        fade_in = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        thyrocarelogo.startAnimation(animMove);
        leggylogo.startAnimation(fade_in);
        // Must be created before the SSL decision below, which reads the stored SSL response
        // through it.
        appPreferenceManager = new AppPreferenceManager(this);

        // A fetch also happens on a same-day launch if no response was ever saved. Otherwise the
        // saved keys are applied directly through Logic.
        if (getDays()) {
            GETSSLToken();
        } else {
            if (appPreferenceManager.getsslResponseModel() == null) {
                GETSSLToken();
            } else {
                Logic();
            }
        }

        LoginInFirebaseAndProceed();

        // Defaults to false, so ordinary launches skip both extras below.
        IsFromNotification =getIntent().getBooleanExtra("IsFromNotification",false);
        if (IsFromNotification && getIntent().hasExtra("Screen_category"))
            Screen_category=getIntent().getIntExtra("Screen_category",0);

        if (IsFromNotification && getIntent().hasExtra("ChattingWithUserID")) ChattingWithUserID=getIntent().getStringExtra("ChattingWithUserID");

        getVersionController = new GetVersionController(this);
        Global.OS = "ANDROID " + Build.VERSION.RELEASE;
        // Same constant that getVersionResponse compares the server version against.
        Global.Version = String.valueOf(8006);

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        // init must run before Permission because the delayed check uses activity and cd, which
        // init assigns.
        init();
        Permission();
    }

    private void checkPermissions() {
        // Both SDK branches check and request the same six permissions with request code 1001,
        // which onRequestPermissionsResult matches. If all are already granted, it goes straight
        // to the header setup and the version call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET}, 1001);
            else {
                CommanUtils.getHeaderValue(this);
                getversionhistory();

            }
        } else {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED)
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.INTERNET}, 1001);
            else {
                CommanUtils.getHeaderValue(this);
                getversionhistory();
            }
        }
    }


    /**
     * Returns null when the string cannot be parsed, which getDays treats as no refresh needed.
     */
    public static Date returnDate(String s) {
        Date date = null;
        DateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

        try {
            // Parsing the String
            date = df.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any single denial shows the permission-required error and stops, so the version check
        // never runs. An empty result array, which Android delivers when the request is
        // interrupted, shows the failure message instead.
        if (requestCode == 1001) {
            if (grantResults.length > 0) {
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        CommanUtils.ShowError(activity, ToastFile.PermissionRequired, ToastFile.ProvidePermission, true);
                        return;
                    }
                }
                CommanUtils.getHeaderValue(this);
                getversionhistory();
            } else {
                CommanUtils.ShowError(activity, ToastFile.PermissionRequired, ToastFile.PermissionFailed, true);
            }
        }
    }

    private void trackUserActivity() {
        try {
            new LogUserActivityTagging(activity, "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes status, name and user ID under the NODE_Users_Status child for the upper-cased login
     * ID. updateChildren merges these keys without replacing other fields.
     */
    private void updateStatus(String status) {
        DatabaseReference reference = FirebaseDatabase.getInstance("https://routetracking-db.example").getReference().child("NODE_Users_Status").child(Constants.LoginUserID.toUpperCase().trim());

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("status", status);
        // Dots are stripped from the lab name before it is stored.
        hashMap.put("name", appPreferenceManager.getLoginResponseModel().getLABNAME().trim().replace(".", ""));
        hashMap.put("userID", Constants.LoginUserID.toUpperCase().trim());

        // Only the Offline status also records lastSeen and clears the typing fields.
        if (status.equalsIgnoreCase("Offline")) {
            try {
                hashMap.put("lastSeen", DateUtils.GetCurrentDateTime("dd-MM-yyyy hh:mm a"));
                hashMap.put("typing", false);
                hashMap.put("typing_Receiver_ID", "");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        reference.updateChildren(hashMap);
    }


    /**
     * The response is delivered back through getSSLresponse.
     */
    public void GETSSLToken() {
        try {
            SSLRequestModel sslRequestModel = new SSLRequestModel();
            sslRequestModel.setAppId("12");
            SSLController sslController = new SSLController(SplashActivity.this);
            sslController.CallAPI(sslRequestModel);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public int getImage(String imageName) {

        // Resolves the drawable by name; getIdentifier returns 0 when no resource has that name.
        int drawableResourceId = this.getResources().getIdentifier(imageName, "drawable", this.getPackageName());

        return drawableResourceId;
    }



    /**
     * Only a response whose ID equals AppConstants.RES0000 is stored. Storing it also saves
     * today's date and applies the keys at once. Any other response leaves the previously saved
     * model and date as they were.
     */
    public void getSSLresponse(SSLResponseModel sslResponseModel) {
        try {
            if (!CommanUtils.isNull(sslResponseModel.getRespId()) && sslResponseModel.getRespId().equalsIgnoreCase(AppConstants.RES0000)) {
                Storecurrenttime();
                appPreferenceManager.setsslResponseModel(sslResponseModel);
                Logic();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*
     *
     * to intimate the user for new update and check for the forceupdate on splash;*/
    public void getVersionResponse(GetVersionResponseModel mResponse) {
        // Runs on every version response, before any check of its content.
        trackUserActivity();
        try {
            // With an empty response ID, or a successful response with an empty VERSION, nothing
            // happens and the splash stays on screen.
            if (!CommanUtils.isNull(mResponse.getRESPONSEID())) {
                if (mResponse.getRESPONSEID().equalsIgnoreCase(getString(R.string.suc_res))) {
                    if (!CommanUtils.isNull(mResponse.getVERSION())) {
                        APICurrentVersion = Integer.parseInt("" + mResponse.getVERSION().replace(".", ""));
                        if (8006 < APICurrentVersion) {

                            DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:

                                        if (!CommanUtils.isNull(mResponse.getSTRURL())) {
                                            // Accepting the update clears the login and all stored
                                            // preferences before the URL opens. With an empty URL,
                                            // the dialog closes and nothing navigates.
                                            appPreferenceManager.setIsLogin(false);
                                            appPreferenceManager.clearAllPreferences();

                                            Intent i = new Intent(Intent.ACTION_VIEW);
                                            i.setData(Uri.parse(mResponse.getSTRURL()));
                                            startActivity(i);
                                            finish();
                                        }
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        dialog.dismiss();
                                        // Declining closes every activity in this task, so the app
                                        // cannot be used without the update.
                                        finishAffinity();
                                        break;

                                }
                            };

                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            // Skips showing the dialog on an activity that is already finishing,
                            // which would otherwise fail to attach a window.
                            if (!isFinishing())
                                builder.setMessage("New update is available. Kindly update").setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener).show();
                        } else {
                            Class classname;

                            if (appPreferenceManager.getIsLogin()) {
                                String email = getString(R.string.firebase_email);
                                String password = getString(R.string.firebase_password);
                                FirebaseAuth mAuth = FirebaseAuth.getInstance();
                                // Its return value is not used.
                                FirebaseInstanceId.getInstance().getToken();
                                mAuth.signInWithEmailAndPassword(email, password)
                                        .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                                            @Override
                                            public void onComplete(Task<AuthResult> task) {
                                                if (task.isSuccessful()) {
                                                    // Runs only after a successful sign-in, so the chat
                                                    // user ID and Offline status are written
                                                    // asynchronously, possibly after the splash has
                                                    // already finished.
                                                    RegisterUserforChatModule();
                                                }
                                            }
                                        });

                                classname = HomeNavigation.class;
                            } else {
                                classname = LoginActivity.class;
                            }
                            // Navigation happens immediately and does not wait for the Firebase
                            // sign-in above.
                            CallActivity(classname);
                        }
                    }
                } else {
                    // A non-success response ID shows the server's RESPONSE text; the string
                    // concatenation turns a null into the text "null" rather than throwing.
                    CommanUtils.ShowError(activity, ToastFile.Invalid, mResponse.getRESPONSE() + "", false);
                }
            }
        } catch (Exception ex) {
            Global.ShowToast(activity, "Error.! Please try after some time", Toast.LENGTH_LONG);
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving during the splash delay drops the pending permission check and what follows it.
        splashHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
