/*
 * Drives a phone-number login in two steps: the user enters a mobile number to request an OTP,
 * then enters the code, which is sent back for verification. A tap on GET OTP first fetches an
 * access token (GetToken), and gettoken uses it to request the OTP. getOTPResponse then switches
 * the screen into code-entry mode and starts a 30-second resend timer, while SUBMIT sends number
 * and code, whose reply reaches VerifyOTPResponse. The SMS User Consent API can fill the code
 * field from an incoming message. On success the login model is saved, notification and chat
 * status are registered, and the app moves to HomeNavigation.
 */
package com.torleza.picsoleggy.View.ui.Login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.torleza.picsoleggy.Model.FirebaseModel;
import com.torleza.picsoleggy.Model.GetOTPRequestModel;
import com.torleza.picsoleggy.Model.GetOTPResponseModel;
import com.torleza.picsoleggy.Model.OTPVerifyRequestModel;
import com.torleza.picsoleggy.Model.PostTokennModel;
import com.torleza.picsoleggy.Model.TokenResponseeModel;
import com.torleza.picsoleggy.Model.response.Login_reponse_model;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.View.HomeNavigation;
import com.torleza.picsoleggy.View.ui.SignUp.SignUpActivity;
import com.torleza.picsoleggy.controller.GenerateOTPController;
import com.torleza.picsoleggy.controller.GetTokenController;
import com.torleza.picsoleggy.controller.NotificationTokenController;
import com.torleza.picsoleggy.controller.VerifyOTPController;
import com.torleza.picsoleggy.utils.AppConstants;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.ConnectionDetector;
import com.torleza.picsoleggy.utils.Constants;
import com.torleza.picsoleggy.utils.DateUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.LogUserActivityTagging;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;
import com.torleza.picsoleggy.utils.SmsReceiver;
import com.torleza.picsoleggy.utils.ToastFile;
import com.torleza.picsoleggy.utils.Validator;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends AppCompatActivity {

    /**
     * Set to this instance in initUI; the listeners, controllers and error dialogs all take it as
     * their context.
     */
    private LoginActivity activity;
    private SmsReceiver smsReceiver;
    private EditText edt_mblnum, edt_otp;
    private Button btn_sendotp;
    private LinearLayout timer_ll, otp;
    private TextView tv_timer, txt_signup, wrong_number;
    private CountDownTimer countDownTimer;
    private AppPreferenceManager appPreferenceManager;
    private ConnectionDetector connectionDetector;
    private Login_reponse_model login_reponse_model;
    private String TAG = LoginActivity.class.getSimpleName();
 public FirebaseModel firebaseModel;
    /**
     * Request code for the SMS consent prompt; onActivityResult reads a message only when the
     * result carries this same code.
     */
    private static final int REQ_USER_CONSENT = 200;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The order matters: setListeners uses the views that initUI finds, so swapping these
        // calls would attach listeners to null fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initUI();
        setListeners();
        startSmsUserConsent();
    }

    private void startSmsUserConsent() {
        // Consent is asked for once per screen creation, with no sender filter, so any incoming
        // SMS can trigger the prompt.
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        //We can add sender phone number or leave it blank
        // I'm adding null here
        client.startSmsUserConsent(null).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {

            }
        })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                    }
                });

        // The receiver hands the consent prompt on; its result comes back in onActivityResult.
        smsReceiver = SmsReceiver.register(this, REQ_USER_CONSENT);
    }

    @Override
    protected void onDestroy() {
        // The receiver registered in startSmsUserConsent is released here, and the timer is
        // cancelled so no tick tries to update views after the activity is gone.
        unregisterReceiver(smsReceiver);
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    private void trackUserActivity() {
        try {
            // Failures are caught so that tagging can never stop the navigation that
            // VerifyOTPResponse performs after it.
            new LogUserActivityTagging(activity, "LOGIN", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_USER_CONSENT) {
            // A declined prompt (not RESULT_OK) or missing data leaves the OTP field untouched,
            // and the user types the code by hand.
            if ((resultCode == RESULT_OK) && (data != null)) {
                //That gives all message to us.
                // We need to get the code from inside with regex
                try {
                    String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                    getOtpFromMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    private void getOtpFromMessage(String message) {
        try {
            // This will match any 4 digit number in the message
            Pattern pattern = Pattern.compile("(|^)\\d{4}");

            // find() takes the first run of four digits anywhere in the text; for "Your OTP is
            // 123456" it yields "1234". A message with no four-digit run changes nothing.
            Matcher matcher = pattern.matcher(message);
            if (matcher.find()) {
                // Only fills the field; nothing here presses SUBMIT, so verification still waits
                // for the user.
                Global.setEditText(edt_otp, matcher.group(0));  // get the match group
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initUI() {
        try {
            activity = LoginActivity.this;
            connectionDetector = new ConnectionDetector(activity);
            appPreferenceManager = new AppPreferenceManager(activity);
            edt_mblnum = findViewById(R.id.edt_mblnum);
            edt_otp = findViewById(R.id.edt_otp);
            btn_sendotp = findViewById(R.id.btn_sendotp);
            tv_timer = findViewById(R.id.tv_timer);
            txt_signup = findViewById(R.id.txt_signup);
            wrong_number = findViewById(R.id.wrong_number);
            wrong_number.setPaintFlags(wrong_number.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            timer_ll = findViewById(R.id.timer_ll);
            otp = findViewById(R.id.otp);
            Global.setSpanedTextview(txt_signup, "<u>  Sign Up </u>");
            // INVISIBLE keeps the OTP row's space in the layout until getOTPResponse shows it
            // after a successful send.
            otp.setVisibility(View.INVISIBLE);
            String anroidVersion = Build.VERSION.RELEASE;
            SharedPreferences preferences = getSharedPreferences("TrackUserActivity", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setCountDownTimer() {
        // Counts down 30,000 ms in 1,000 ms steps; a new timer is built on each successful OTP
        // send.
        countDownTimer = new CountDownTimer(30000, 1000) {
            DecimalFormat f = new DecimalFormat("00");

            @SuppressLint("DefaultLocale")
            public void onTick(long millisUntilFinished) {

                try {
                    tv_timer.setVisibility(View.VISIBLE);
                    // The resend link stays disabled while counting, so its click handler cannot
                    // request another OTP before the 30 seconds are up.
                    tv_timer.setEnabled(false);

                    // Splits the remaining time into minutes and leftover seconds: 25,000 ms gives
                    // "Please Wait- 0:25", and 5,000 ms gives "0:5", because %d adds no padding.
                    String hms = String.format("Please Wait- %d:%d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

                    Global.setTextview(tv_timer, "" + hms);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFinish() {
                Global.setTextview(tv_timer, "Didn't receive OTP?");
                // Re-enabling the label turns it into a resend control; its click listener in
                // setListeners clears the OTP and runs GetToken again.
                tv_timer.setEnabled(true);
                tv_timer.setPaintFlags(wrong_number.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                tv_timer.setTextColor(Color.RED);
            }
        }.start();
    }

    private void setListeners() {
        txt_signup.setOnClickListener(view -> CallActivity(SignUpActivity.class));
        // Opens a fresh LoginActivity with an empty number and the GET OTP state; this instance is
        // not finished and stays below it.
        wrong_number.setOnClickListener(v -> CallActivity(LoginActivity.class));
        tv_timer.setOnClickListener(view -> {
            // The old code is cleared before a resend so a stale OTP is not submitted with the new
            // request.
            Global.setEditText(edt_otp, "");
            if (validate()) {
                if (connectionDetector.isConnectingToInternet()) {
                    GetToken();
                } else {
                    CommanUtils.ShowError(activity, ToastFile.Invalid, ToastFile.internetConnection, false);
                }

            }
        });
        btn_sendotp.setOnClickListener(v -> {
            // The button's label doubles as the screen state. getOTPResponse sets it to "SUBMIT"
            // or "GET OTP", and the case-insensitive check also matches the "get OTP" written
            // here.
            String text = btn_sendotp.getText().toString();
            if (!CommanUtils.isNull(text)) {
                if (text.equalsIgnoreCase("get OTP")) {
                    if (validate()) {
                        if (connectionDetector.isConnectingToInternet()) {
                            GetToken();

                        } else {
                            CommanUtils.ShowError(activity, ToastFile.Invalid, ToastFile.internetConnection, false);
                        }
                    }

                } else if (text.equalsIgnoreCase("SUBMIT")) {
                    if (connectionDetector.isConnectingToInternet()) {

                        // Rejects only an empty field or a single space; any other text, of any
                        // length, goes to the server.
                        if (edt_otp.getText().toString().equals("") || edt_otp.getText().toString().equals(" ")) {

                            CommanUtils.ShowError(activity, ToastFile.Invalid, ToastFile.ValidOTP, false);
                        } else {

                            verifyOTPAPI();
                        }
                    } else {
                        CommanUtils.ShowError(activity, ToastFile.Invalid, ToastFile.internetConnection, false);
                    }
                }
            }
        });
    }

    private boolean validate() {
        if (!Validator.mobileNoValidation(activity, edt_mblnum)) {
            return false;
        }
        return true;
    }

    private void verifyOTPAPI() {
        try {
            OTPVerifyRequestModel otpVerifyRequestModel = new OTPVerifyRequestModel();
            // Sends the number still in the field; getOTPResponse disabled that field after the
            // send, so it matches the number the OTP was sent to.
            otpVerifyRequestModel.setMobile(edt_mblnum.getText().toString());
            otpVerifyRequestModel.setOTP(edt_otp.getText().toString());
            new VerifyOTPController(activity, otpVerifyRequestModel).CallAPI();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void CallUpdateNotificationTokenApi() {
        try {
            // Reads the model back from appPreferenceManager, so VerifyOTPResponse has to store it
            // before calling this method.
            if (!CommanUtils.isNull(appPreferenceManager.getLoginResponseModel().getID())) {
                        firebaseModel = new FirebaseModel();
                        firebaseModel.setAppName("Leggy-c");
        firebaseModel.setClient_Id(appPreferenceManager.getLoginResponseModel().getID());
        firebaseModel.setEnterBy(appPreferenceManager.getLoginResponseModel().getID());

        // The device token is taken at login time, along with the fixed app name and topic set
        // here.
        firebaseModel.setToken(FirebaseInstanceId.getInstance().getToken());

        firebaseModel.setTopic("LeggyC_AllDevices");

                NotificationTokenController notificationTokenController =     new NotificationTokenController(activity);
                notificationTokenController.CallAPI(firebaseModel);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void RegisterUserforChatModule() {
        try {
            String userId = "";
            // If no model or ID is stored, userId stays empty, and the empty string becomes the
            // global ID.
            if (appPreferenceManager.getLoginResponseModel() != null && !CommanUtils.isNull(appPreferenceManager.getLoginResponseModel().getID())) {
                userId = appPreferenceManager.getLoginResponseModel().getID().trim().toUpperCase();
            }
            // Constants.LoginUserID is shared state; updateStatus builds its database path and
            // userID value from it, so it must be set first.
            Constants.LoginUserID = userId.trim().toUpperCase();

            updateStatus("Offline");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateStatus(String status) {
        try {
            FirebaseDatabase database = FirebaseDatabase.getInstance("https://YOUR-FIREBASE-PROJECT.firebaseio.com");
            // Each user has one child under NODE_Users_Status, keyed by the trimmed, upper-cased
            // login ID.
            DatabaseReference myRef = database.getReference().child("NODE_Users_Status").child(Constants.LoginUserID.toUpperCase().trim());

            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("status", status);
            // Dots are removed from the lab name, so "A.B. Lab" is stored as "AB Lab".
            hashMap.put("name", appPreferenceManager.getLoginResponseModel().getLABNAME().trim().replace(".", ""));
            hashMap.put("userID", Constants.LoginUserID.toUpperCase().trim());
            if (!CommanUtils.isNull(status)) {
                // Only the "Offline" status also records lastSeen and resets the typing fields;
                // any other status writes just status, name and userID.
                if (status.equalsIgnoreCase("Offline")) {

                    try {
                        hashMap.put("lastSeen", DateUtils.GetCurrentDateTime("dd-MM-yyyy hh:mm a"));
                        hashMap.put("typing", false);
                        hashMap.put("typing_Receiver_ID", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            // updateChildren merges these keys into the node and leaves any other existing fields
            // in place.
            myRef.updateChildren(hashMap);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();

    }

    private void GetToken() {
        try {
            PostTokennModel postTokennModel = new PostTokennModel();

            // The app id, purpose, version and the controller's third argument are fixed values
            // sent with every token request, both first sends and resends.
            postTokennModel.setAppId("12");
            postTokennModel.setPurpose("OTP");
            postTokennModel.setVersion(String.valueOf(8006));
            new GetTokenController(activity, postTokennModel, 2).CallAPI();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void CallActivity(Class<? extends Activity> cls) {
        // A plain start with no flags, so the current screen stays in the back stack under the new
        // one.
        Intent loginActivityIntent = new Intent(LoginActivity.this, cls);
        startActivity(loginActivityIntent);
    }

    @Override
    public void onBackPressed() {
        // Closes every activity in this task below the login screen as well, so back exits instead
        // of returning to earlier screens.
        ActivityCompat.finishAffinity(this);
        super.onBackPressed();
    }

    public void VerifyOTPResponse(Login_reponse_model object) {
        try {
            login_reponse_model = object;

            // A reply without a RESPONSEID is ignored silently; neither an error nor navigation
            // follows.
            if (!(CommanUtils.isNull(login_reponse_model.getRESPONSEID()))) {
                // RES0000 is the only success code; any other ID shows the server's RESPONSE text
                // as an error and leaves the user on this screen.
                if ((login_reponse_model.getRESPONSEID().equalsIgnoreCase(AppConstants.RES0000))) {
                    if (!CommanUtils.isNull(login_reponse_model.getRESPONSE()))
                        Global.ShowToast(LoginActivity.this, login_reponse_model.getRESPONSE(), 1);

                    // Stored before the three calls below, because the notification-token and
                    // chat-status steps read the login model from preferences.
                    appPreferenceManager.setLoginResponseModel(login_reponse_model);
                    appPreferenceManager.setIsLogin(true);
                    CallUpdateNotificationTokenApi();
                    RegisterUserforChatModule();
                    trackUserActivity();


                    Intent intent = new Intent(LoginActivity.this, HomeNavigation.class);
                    // Passes on a notification's target screen so HomeNavigation can open it; the
                    // default of 0 is used only when the extra is absent.
                    if (getIntent().hasExtra("NotificationScreenID")) {
                        intent.putExtra("NotificationScreenID", getIntent().getIntExtra("NotificationScreenID", 0));
                    }
                    startActivity(intent);
                    // Finishing removes the login screen, so back from home does not return to it.
                    finish();
                } else {
                    CommanUtils.ShowError(activity, ToastFile.Invalid, "" + login_reponse_model.getRESPONSE(), false);
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void getOTPResponse(GetOTPResponseModel object) {
        try {


            // The inner check repeats this one, so success and failure both rest on RESPONSEID
            // alone; RESPONSE is shown only when the ID is missing.
            if (!CommanUtils.isNull(object.getRESPONSEID())) {


                if (!CommanUtils.isNull(object.getRESPONSEID())) {

                    if (object.getRESPONSEID().equalsIgnoreCase(AppConstants.RES0000)) {

                        // On success the screen moves into code entry: the timer starts, the
                        // number is locked, the button becomes SUBMIT and the OTP row appears.
                        Global.ShowToast(activity, "Sending OTP...", 1);
                        setCountDownTimer();
                        timer_ll.setVisibility(View.VISIBLE);
                        edt_mblnum.setEnabled(false);
                        Global.setButtonText(btn_sendotp, "SUBMIT");
                        otp.setVisibility(View.VISIBLE);

                    } else {
                        CommanUtils.ShowError(activity, ToastFile.Invalid, "" + object.getRESPONSE(), false);
                        // On failure the number is cleared and the screen returns to its first
                        // state, so the user must retype the number before asking again.
                        Global.setEditText(edt_mblnum, "");
                        edt_mblnum.setEnabled(true);
                        timer_ll.setVisibility(View.GONE);
                        otp.setVisibility(View.GONE);
                        Global.setButtonText(btn_sendotp, "GET OTP");
                    }

                }


            } else if (!CommanUtils.isNull(object.getRESPONSE())) { //error
                CommanUtils.ShowError(activity, ToastFile.Invalid, "" + object.getRESPONSE(), false);
            }
        } catch (Exception ex) {
            // If any step above throws, the server's message is still shown when present, so a
            // failed call does not pass without notice.
            if (!CommanUtils.isNull(object.getRESPONSE())) { //error
                CommanUtils.ShowError(activity, ToastFile.Invalid, "" + object.getRESPONSE(), false);
            }
            ex.printStackTrace();
        }
    }

    public void gettoken(TokenResponseeModel tokenResponseeModel) {
        try {

            // When CommanUtils.isNull reports the token as null, no OTP request is made and the
            // user gets no message.
            if (!CommanUtils.isNull(tokenResponseeModel.getToken())) {

                GetOTPRequestModel getotprequestModel = new GetOTPRequestModel();


                getotprequestModel.setAccessToken(tokenResponseeModel.getToken());
                // Reads the number from the field again at callback time, after validate() passed
                // when the request was started.
                getotprequestModel.setMobile(edt_mblnum.getText().toString());


                new GenerateOTPController(LoginActivity.this, getotprequestModel).CallAPI();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
