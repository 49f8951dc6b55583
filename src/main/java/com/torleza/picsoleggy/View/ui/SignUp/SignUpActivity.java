/*
 * Registers a lab in three stages: phone check, OTP verification, then the registration form. Send
 * OTP first passes the number to the server check in AsyncTaskToValiadteMobile. A "TRUE" reply
 * leads to GetToken, then gettoken, then the OTP request, and getOtpResponse reacts to its result.
 * The OTP is typed or filled from an SMS the user allows, and Verify checks it; a RES001 reply
 * hides the verify panel and shows the form. Submit validates the form, encodes the two checkboxes
 * as check_value and posts everything as multipart with at most one image, then opens
 * LoginActivity on success. The widgets, bitmapArray, progressDialog, requestQueue and gpsTracker
 * are shared by all stages, so onCreate must create them before any listener can fire.
 */
package com.torleza.picsoleggy.View.ui.SignUp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.torleza.picsoleggy.Model.PostTokennModel;
import com.torleza.picsoleggy.Model.RequestOTPModel;
import com.torleza.picsoleggy.Model.TokenResponseeModel;
import com.torleza.picsoleggy.Model.response.CommonPOSTResponseModel;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.View.ui.Login.LoginActivity;
import com.torleza.picsoleggy.controller.GetTokenController;
import com.torleza.picsoleggy.controller.SignUpGetOTPController;
import com.torleza.picsoleggy.utils.AppConstants;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.ConnectionDetector;
import com.torleza.picsoleggy.utils.Constants;
import com.torleza.picsoleggy.utils.GPSTracker;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.SmsReceiver;
import com.torleza.picsoleggy.utils.ToastFile;
import com.torleza.picsoleggy.utils.URLs;
import com.torleza.picsoleggy.utils.Validator;
import com.torleza.picsoleggy.utils.dialog.CustomDialogClass;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The GoogleApiClient callbacks implemented here have empty bodies, so connection events change
 * nothing in this screen.
 */
public class SignUpActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks {
    public EditText edt_labName, edt_inchargeName, edt_address, edt_city, edt_email, edt_number, edt_landline, edt_website, edt_remarks, edt_pincode;
    public LinearLayout view;
    public CheckBox check_hardcopy, check_centrifugation;
    public ConnectionDetector connectionDetector;
    public ProgressDialog progressDialog;
    private RequestQueue requestQueue;
    private GPSTracker gpsTracker;
    /**
     * country, pincode, adress and city are filled only by getAddress. They stay null until a
     * geocoder result with a postal code arrives, and getAddress still writes them into the form.
     */
    private String country;
    private String pincode;
    private String adress;
    private String  city;
    /**
     * Overwritten by every storeCapturedPhoto call, so it holds only the last file written.
     */
    private String path;
    /**
     * Request codes routed in onActivityResult: 1 is the place picker, 2 is the image chooser and
     * 200 is SMS consent. They must stay distinct or results would reach the wrong branch.
     */
    private int PICK_IMAGE_REQUEST = 2;
    /**
     * Set by the submit listener just before the upload task starts, and sent as the LeggyDiscount
     * part.
     */
    private String check_value;
    public LinearLayout lnrImages;
    public ImageView Location,Location1;
    private static final String TAG = SignUpActivity.class.getSimpleName();
    private static final int REQ_USER_CONSENT = 200;
    private SmsReceiver smsReceiver;
    public RelativeLayout loc_ll;
    public Toolbar mToolbar;
    public ImageView detect;
    public Place place;
    public LinearLayout timer_ll, ll_verify, ll_register, ll_verifyUser, ll_upload;
    public TextView tv_timer, wrong_number, tv_number;
    public final int PLACE_PICKER_REQUEST = 1;
    public Button btn_sendotp, btn_verify, btn_reset, btn_submit;
    /**
     * Raw list of selected Bitmaps, capped at one by the ll_upload listener. The UI thread changes
     * it, while the upload task reads it on a background thread.
     */
    public final ArrayList bitmapArray = new ArrayList();
    /**
     * Filled in step with bitmapArray when an image is picked, but it is not cleared on reset,
     * removal or a successful upload.
     */
    public final ArrayList UriArray = new ArrayList();
    public EditText edt_otp;

    /**
     * Joins the lines with no separator, so a body of "a\nb" becomes "ab". It closes the stream
     * once the end is reached, and a read error passes up to the caller's catch.
     */
    private String convertInputStreamToString(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String string = "";
        String line;
        while ((line = bufferedReader.readLine()) != null) {
            string = string + line;
        }
        inputStream.close();
        return string;
    }

    /**
     * Posts the registration form and an optional image as one multipart request on a worker
     * thread, and returns the raw response body or an empty string.
     */
    public class AsyncTaskPost_uploadfile extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Skipping the dialog while the activity is finishing avoids showing a window on a
            // screen that is closing.
            if (!isFinishing()) {
                progressDialog.show();
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            String url = null;
            try {
                // The base address comes from Global.DecryptURL, with the API prefix and the
                // PostRegistration path added. If decryption throws, url stays null, and any
                // failure in the request block below ends in the empty result.
                url = Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D70AB0EC81FCA1B978EDE431EC8FC14E79") + URLs.INSTANCE.getPICKSO_API() + "Registration/PostRegistration";
            } catch (Exception e) {
                e.printStackTrace();
            }
            MultipartEntityBuilder entity = MultipartEntityBuilder.create();
            HttpResponse httpResponse = null;
            HttpPost httpPost;
            HttpClient httpClient;
            try {
                httpClient = new DefaultHttpClient();
                httpPost = new HttpPost(url);
                // Browser-compatible mode writes the part headers in the simpler form that typical
                // form-upload servers accept.
                entity.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
                Global.sout("MOBILE: " + edt_number.getText().toString());
                Global.sout("LABNAME: " + edt_labName.getText().toString());
                Global.sout("INCHARGE: " + edt_inchargeName.getText().toString());
                Global.sout("EMAIL: " + edt_email.getText().toString());
                Global.sout("LATTITUDE: " + gpsTracker.getLatitude());
                Global.sout("LONGITUDE: " + gpsTracker.getLongitude());
                Global.sout("ADDRESS: " + edt_address.getText().toString());
                Global.sout("CITY: " + edt_city.getText().toString());
                Global.sout("PINCODE: " + edt_pincode.getText().toString());
                Global.sout("LANDLINENUMBER: " + edt_landline.getText().toString());
                Global.sout("WEBSITE: " + edt_website.getText().toString());
                Global.sout("REMARKS: " + edt_remarks.getText().toString());
                Global.sout("LeggyDiscount: " + check_value);
                // Each value is joined to "" to make a String. The field names (LATTITUDE,
                // LeggyDiscount) are what the server receives, so they must not be renamed.
                entity.addPart("MOBILE", new StringBody("" + edt_number.getText().toString()));
                entity.addPart("LABNAME", new StringBody("" + edt_labName.getText().toString()));
                entity.addPart("INCHARGE", new StringBody("" + edt_inchargeName.getText().toString()));
                entity.addPart("EMAIL", new StringBody("" + edt_email.getText().toString()));
                // Coordinates come from gpsTracker at upload time, not from any place picked
                // earlier.
                entity.addPart("LATTITUDE", new StringBody("" + gpsTracker.getLatitude()));
                entity.addPart("LONGITUDE", new StringBody("" + gpsTracker.getLongitude()));
                entity.addPart("ADDRESS", new StringBody("" + edt_address.getText().toString()));
                entity.addPart("CITY", new StringBody("" + edt_city.getText().toString()));
                entity.addPart("PINCODE", new StringBody("" + edt_pincode.getText().toString()));
                entity.addPart("LANDLINENUMBER", new StringBody("" + edt_landline.getText().toString()));
                entity.addPart("WEBSITE", new StringBody("" + edt_website.getText().toString()));
                entity.addPart("REMARKS", new StringBody("" + edt_remarks.getText().toString()));
                entity.addPart("LeggyDiscount", new StringBody("" + check_value));
                // Each bitmap is written to a cache JPEG named by its index, then attached as a
                // file part. A failure on one image is logged, and the rest of the request still
                // goes out.
                if (bitmapArray.size() > 0) {
                    for (int i = 0; i < bitmapArray.size(); i++) {
                        try {
                            if (storeCapturedPhoto((Bitmap) bitmapArray.get(i), i) != null) {
                                entity.addBinaryBody("", storeCapturedPhoto((Bitmap) bitmapArray.get(i), i));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                httpPost.setEntity(entity.build());
                // Blocking network call, allowed here because doInBackground runs off the UI
                // thread.
                httpResponse = httpClient.execute(httpPost);
                InputStream inputStream = null;
                String result = "";
                inputStream = httpResponse.getEntity().getContent();
                if (inputStream != null) {
                    result = convertInputStreamToString(inputStream);
                }
                return result;
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached only after an exception. onPostExecute turns the empty string into the
            // generic error toast.
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            GlobalClass.hideProgress(SignUpActivity.this, progressDialog);
            // Success is found by a substring match on the body, so any reply containing "Entry
            // Done successfully" counts. The image row and list are cleared before LoginActivity
            // opens.
            if (result.contains("Entry Done successfully")) {
                lnrImages.removeAllViews();
                bitmapArray.clear();
                Global.ShowToast(SignUpActivity.this, "Entry Done Successfully", 1);
                startActivity(new Intent(SignUpActivity.this, LoginActivity.class));
            } else {
                // The server's own text is shown when there is one. Only an empty body, including
                // every exception path, gets "Something went Wrong!".
                Global.ShowToast(SignUpActivity.this, result.isEmpty() ? "Something went Wrong!" : result, 1);
            }
        }
    }

    /**
     * Requests an OTP-purpose token with fixed app id "12" and version "8006". gettoken takes the
     * resulting TokenResponseeModel and carries on to send the OTP. This is also the resend path
     * from the timer link, which skips the ValidateME check.
     */
    final void GetToken() {
        PostTokennModel postTokennModel = new PostTokennModel();
        postTokennModel.setAppId("12");
        postTokennModel.setPurpose("OTP");
        postTokennModel.setVersion(String.valueOf(8006));
        GetTokenController getTokenController = new GetTokenController(SignUpActivity.this, postTokennModel, 1);
        getTokenController.CallAPI();
    }

    /**
     * The toolbar back arrow goes to the same confirm dialog as the system back button.
     */
    private void Navigation() {
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle("Sign Up");
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        mToolbar.setNavigationOnClickListener(v -> cancel());
    }

    /**
     * Initializes Places once per process with the key from AppConstants. A failure is only
     * logged, so the autocomplete intents built later depend on this having worked.
     */
    private void PlacePickerMethod() {
        if (!Places.isInitialized()) {
            try {
                Places.initialize(SignUpActivity.this, AppConstants.PLACES_API_KEY + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checks fields in order and stops at the first failure, which marks that field. A lab name
     * "A" fails the length rule, and " Lab" fails the leading-space rule. Email, address and
     * pincode are checked by Validator, which reports its own errors. Landline and website are not
     * checked. Remarks may be empty but must not start with a space.
     */
    private boolean Validate() {
        if (edt_labName.getText().toString().equals("")) {
            Global.setError(edt_labName, "Enter Valid Lab Name");
            return false;
        } else if (edt_labName.getText().toString().length() < 2) {
            Global.setError(edt_labName, "Enter Valid Lab Name");
            return false;
        } else if (edt_labName.getText().toString().startsWith(" ")) {
            Global.setError(edt_labName, Constants.SpaceError);
            return false;
        } else if (edt_inchargeName.getText().toString().equals("")) {
            Global.setError(edt_inchargeName, "Enter Valid In-charge Name");
            return false;
        } else if (edt_inchargeName.getText().toString().startsWith(" ")) {
            Global.setError(edt_inchargeName, Constants.SpaceError);
            return false;
        } else if (!Validator.isValidEmail(edt_email.getText().toString())) {
            Global.setError(edt_email, "Enter valid Email-id");
            return false;
        } else if (!Validator.AddressValidation(SignUpActivity.this, edt_address)) {
            return false;
        } else if (edt_city.getText().toString().equals("")) {
            Global.setError(edt_city, "Enter Valid City");
            return false;
        } else if (edt_city.getText().toString().startsWith(" ")) {
            Global.setError(edt_city, Constants.SpaceError);
            return false;
        } else if (!Validator.pincodeValidation(SignUpActivity.this, edt_pincode)) {
            return false;
        } else if (edt_remarks.getText().toString().startsWith(" ")) {
            Global.setError(edt_remarks, Constants.SpaceError);
            return false;
        }
        return true;
    }

    /**
     * Sends the number and the OTP as path segments in a GET request. The progress dialog shown
     * here is hidden by verifyOtpLoaded or by verifyOtpError.
     */
    private void Verify() {
        progressDialog.show();
        String url = "";
        try {
            url = Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F3132E0735661DC32384A9391212DAF1B60055F4CE8604E8383A20BB81883A5400A3") + edt_number.getText().toString() + "/" + edt_otp.getText().toString() + "/ValidateOTP";
        } catch (Exception e) {
            e.printStackTrace();
        }
        Global.sout("Verify OTP URL:- " + url);
        StringRequest postReq = new StringRequest(Request.Method.GET, url, verifyOtpLoaded, verifyOtpError);
        requestQueue.add(postReq);
        CommanUtils.volleyRetryPolicy(postReq);
    }

    /**
     * Only RES_ID "RES001" (any case) moves the user on: the verify panel is hidden and the
     * registration form appears. A null or empty body just hides the progress, and a JSON parse
     * error is logged with no message shown.
     */
    private final Response.Listener<String> verifyOtpLoaded = response -> {
        GlobalClass.hideProgress(SignUpActivity.this,progressDialog);
        if (response != null && !response.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.optString("RESPONSE", "defaultValue");
                String code = jsonObject.optString("RES_ID", "defaultValue");
                if (code.equalsIgnoreCase("RES001")) {
                    ll_verifyUser.setVisibility(View.GONE);
                    ll_register.setVisibility(View.VISIBLE);
                } else
                    Global.ShowToast(SignUpActivity.this, "Invalid OTP", 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /*******************************************Click Listener on Mobile Number*****************************/
    public class AsyncTaskToValiadteMobile extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected String doInBackground(Void... params) {
            String url = null;
            try {
                url = Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D7EDC33297490A718FB21874ECB34A657A") + "clientEntry/ValidateME";
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("type", "SGC");
                jsonObject.put("mobile", edt_number.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                HttpClient httpClient = new DefaultHttpClient();
                HttpPost httpPost = new HttpPost(url);
                String json = jsonObject.toString();
                StringEntity se = new StringEntity(json);
                httpPost.setEntity(se);
                httpPost.setHeader("Accept", "application/json");
                httpPost.setHeader("Content-type", "application/json");
                HttpResponse httpResponse = httpClient.execute(httpPost);
                InputStream inputStream = httpResponse.getEntity().getContent();
                String result = "";
                if (inputStream != null) {
                    result = convertInputStreamToString(inputStream);
                    return result;
                } else {
                    return "";
                }

            } catch (Exception e) {
                // Any network or IO failure is reduced to an empty body, which onPostExecute
                // treats as a rejection.
                return "";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            GlobalClass.hideProgress(SignUpActivity.this, progressDialog);
            // Any reply containing "TRUE" counts as approval and starts the token request.
            // Otherwise the number is cleared and the reply is shown with quotes removed, so "abc"
            // in quotes displays as abc.
            if (result.contains("TRUE")) {
                GetToken();
            } else {
                Global.setEditText(edt_number, "");
                CommanUtils.ShowError(SignUpActivity.this, ToastFile.Invalid, result.replace("\"", ""), false);
                GlobalClass.hideProgress(SignUpActivity.this, progressDialog);
            }
        }
    }

    /**
     * "Yes" closes the screen and drops all entered data, while "NO" only closes the dialog.
     */
    private void cancel() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Cancel Registration");
        builder.setMessage("Are you sure you want to cancel registration?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();

            }
        });

        builder.setNegativeButton("NO", (dialog, which) -> dialog.cancel());
        builder.show();
    }

    /*******************************************Location Method*********************************************/
    private void getAddress(Double latitude, Double longitude) {
        Geocoder geocoder;
        List<Address> addresses = null;
        geocoder = new Geocoder(this);
        try {
            addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                if (addresses.get(0).getPostalCode() != null) {
                    pincode = addresses.get(0).getPostalCode();
                    adress = addresses.get(0).getAddressLine(0);
                    country = addresses.get(0).getCountryName().toUpperCase();
                    city = addresses.get(0).getLocality();
                }
            } else {
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(SignUpActivity.this);
                startActivityForResult(intent, PLACE_PICKER_REQUEST);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.setVisibility(View.VISIBLE);
        Global.setEditText(edt_pincode, pincode);
        Global.setEditText(edt_address, adress);
        Global.setEditText(edt_city, city);
        loc_ll.setVisibility(View.GONE);
    }


    /*******************************************  OTP Method **************************************************/


    private boolean valid_mobile() {
        return Validator.mobileNoValidation(SignUpActivity.this, edt_number);
    }


    /**
     * On RES_ID equal to AppConstants.RES0000, starts the 30-second resend timer and stores the
     * number in AppConstants.Number. It also locks the number field and the send button, so the
     * verified number cannot change afterwards. Any other code clears the number and shows the
     * server's RESPONSE text. The catch covers getDrawable failing to find the disabled-button
     * resource.
     */
    public void getOtpResponse(CommonPOSTResponseModel commonModel) {
        try {
            if (!CommanUtils.isNull(commonModel.getRES_ID()) && commonModel.getRES_ID().equalsIgnoreCase(AppConstants.RES0000)) {
                Global.ShowToast(SignUpActivity.this, "OTP sent..", 1);
                setCountDownTimer();
                AppConstants.Number = edt_number.getText().toString();
                Global.setTextview(tv_number, edt_number.getText().toString());
                timer_ll.setVisibility(View.VISIBLE);
                btn_sendotp.setBackground(getResources().getDrawable(R.drawable.default_buttons_disabled));
                edt_number.setEnabled(false);
                btn_sendotp.setEnabled(false);
                ll_verify.setVisibility(View.VISIBLE);
            } else {
                Global.setEditText(edt_number, "");
                CommanUtils.ShowError(this, ToastFile.Invalid, commonModel.getRESPONSE() + "", false);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the SENDOTPALL request from the token and its request id. Connectivity is checked
     * again because the token round trip took time and the network may have dropped.
     */
    public void gettoken(TokenResponseeModel tokenResponseeModel) {
        RequestOTPModel requestOTPModel = new RequestOTPModel();
        requestOTPModel.setApi_key(CommanUtils.OTP_API_KEY);
        requestOTPModel.setMobile(edt_number.getText().toString());
        requestOTPModel.setType("SENDOTPALL");
        requestOTPModel.setAccessToken(tokenResponseeModel.getToken());
        requestOTPModel.setReqId(tokenResponseeModel.getRequestId());

        if (connectionDetector.isConnectingToInternet()) {
            new SignUpGetOTPController(this).CallGetOTPAPI(requestOTPModel);
        } else {
            Global.ShowToast(SignUpActivity.this, getString(R.string.internet_connection), 1);
        }

    }

    /**
     * Counts down 30000 ms in 1000 ms ticks. At 25400 ms left, minutes is 0 and seconds is 25 - 0,
     * giving "Please Wait- 0:25". Seconds are not zero-padded, so 5 seconds shows "0:5". When the
     * timer ends, tapping the link asks for a new token, and a successful resend starts a fresh
     * timer through getOtpResponse.
     */
    private void setCountDownTimer() {
        new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_timer.setVisibility(View.VISIBLE);
                tv_timer.setEnabled(false);
                String text = String.format("Please Wait- %d:%d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                Global.setTextview(tv_timer, text);
            }

            @Override
            public void onFinish() {
                Global.setSpanedTextview(tv_timer, "<u> Didn’t receive OTP? </u>");
                tv_timer.setTextColor(Color.RED);
                tv_timer.setEnabled(true);
                tv_timer.setOnClickListener(v -> {
                    GetToken();
                    tv_timer.setTextColor(Color.BLACK);
                });
            }
        }.start();
    }

    /**
     * Must run after setContentView and before initlistener, since the listeners use these
     * references.
     */
    private void initui() {
        edt_labName = findViewById(R.id.edt_labName);
        edt_inchargeName = findViewById(R.id.edt_inchargeName);
        edt_email = findViewById(R.id.edt_email);
        edt_address = findViewById(R.id.edt_address);
        edt_city = findViewById(R.id.edt_city);
        detect = findViewById(R.id.detect);
        Location = findViewById(R.id.Location);
        Location1 = findViewById(R.id.Location1);

        view = findViewById(R.id.view);
        check_hardcopy = findViewById(R.id.check_hardcopy);
        check_centrifugation = findViewById(R.id.check_centrifugation);
        edt_landline = findViewById(R.id.edt_landline);
        edt_website = findViewById(R.id.edt_website);
        edt_remarks = findViewById(R.id.edt_remarks);
        edt_pincode = findViewById(R.id.edt_pincode);
        edt_number = findViewById(R.id.edt_number);
        loc_ll = findViewById(R.id.loc_ll);
        edt_otp = findViewById(R.id.edt_otp);
        btn_sendotp = findViewById(R.id.btn_sendotp);
        btn_verify = findViewById(R.id.btn_verify);
        btn_reset = findViewById(R.id.btn_reset);
        btn_submit = findViewById(R.id.btn_submit);
        tv_timer = findViewById(R.id.tv_timer);
        wrong_number = findViewById(R.id.wrong_number);
        tv_number = findViewById(R.id.tv_number);
        Global.setSpanedTextview(wrong_number, "<u> Reset number </u>");
        timer_ll = findViewById(R.id.timer_ll);
        ll_verify = findViewById(R.id.ll_verify);
        ll_verifyUser = findViewById(R.id.ll_verifyUser);
        ll_register = findViewById(R.id.ll_register);
        ll_upload = findViewById(R.id.ll_upload);
        lnrImages = findViewById(R.id.lnrImages);

    }

    private void initlistener() {

        // loc_ll, Location and Location1 each open the same fullscreen autocomplete asking for ID,
        // NAME, LAT_LNG and ADDRESS. The chosen place returns under PLACE_PICKER_REQUEST.
        loc_ll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
                Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(SignUpActivity.this);
                startActivityForResult(intent, PLACE_PICKER_REQUEST);
            }
        });

        // Clears the form fields and the selected image. The verified mobile number, OTP and
        // checkbox states are left as they are.
        btn_reset.setOnClickListener(v -> {
            Global.setEditText(edt_labName, "");
            Global.setEditText(edt_inchargeName, "");
            Global.setEditText(edt_email, "");
            Global.setEditText(edt_city, "");
            Global.setEditText(edt_website, "");
            Global.setEditText(edt_remarks, "");
            Global.setEditText(edt_landline, "");
            Global.setEditText(edt_pincode, "");
            Global.setEditText(edt_address, "");
            lnrImages.removeAllViews();
            bitmapArray.clear();
        });

        // A checkbox counts when it is either checked or selected.
        btn_submit.setOnClickListener(view -> {
                 if (Validate()) {
                    // 4 = both options, 2 = hard copy only, 3 = centrifugation only, 1 = none
                    if ((check_centrifugation.isChecked() || check_centrifugation.isSelected()) && (check_hardcopy.isChecked() || check_hardcopy.isSelected())) {
                        check_value = String.valueOf(4);
                    } else if (check_hardcopy.isChecked() || check_hardcopy.isSelected()) {
                        check_value = String.valueOf(2);
                    } else if (check_centrifugation.isChecked() || check_centrifugation.isSelected()) {
                        check_value = String.valueOf(3);
                    } else {
                        check_value = String.valueOf(1);
                    }

                    if (connectionDetector.isConnectingToInternet()) {
                        // The thread-pool executor lets the upload run alongside any task still
                        // queued on the serial executor.
                        new AsyncTaskPost_uploadfile().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        Global.ShowToast(SignUpActivity.this, getString(R.string.internet_connection), 1);
                    }
                }
        });

        // Only one document is allowed. The chosen image returns under PICK_IMAGE_REQUEST and is
        // added to bitmapArray in onActivityResult.
        ll_upload.setOnClickListener(view -> {
            if (bitmapArray.size() >= 1) {
                Global.ShowToast(SignUpActivity.this, "Max 1 document only", 1);
            } else {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE_REQUEST);
            }
        });

        Location.setOnClickListener(view -> {
            List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
            Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(SignUpActivity.this);
            startActivityForResult(intent, PLACE_PICKER_REQUEST);
        });

        Location1.setOnClickListener(view -> {
            List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
            Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(SignUpActivity.this);
            startActivityForResult(intent, PLACE_PICKER_REQUEST);
        });

        // Uses the current GPS fix, and getAddress may fall back to the place picker if nothing is
        // found.
        detect.setOnClickListener(v -> getAddress(gpsTracker.getLatitude(), gpsTracker.getLongitude()));


        /**********************************************Validate Number******************************************/

        btn_verify.setOnClickListener(v -> {
            // The OTP must be at least 4 characters long, so "123" is rejected before any request
            // is made.
            if (edt_otp.getText().toString().isEmpty() || edt_otp.getText().length() < 4) {
                Global.ShowToast(SignUpActivity.this, "Enter Valid OTP", 1);
            } else if (connectionDetector.isConnectingToInternet()) {
                Verify();
            } else
                Global.ShowToast(SignUpActivity.this, getString(R.string.internet_connection), 1);
        });

        // Restarts this activity from scratch, which is the only way to unlock the number field
        // once an OTP has been sent.
        wrong_number.setOnClickListener(v -> {
           finish();
           startActivity(new Intent(SignUpActivity.this, SignUpActivity.class));
        });

        // Order of checks: local format check, then connectivity, then the server-side ValidateME
        // check.
        btn_sendotp.setOnClickListener(v -> {
            if (valid_mobile()) {
                if (connectionDetector.isConnectingToInternet()) {
                    new AsyncTaskToValiadteMobile().execute();
                } else {
                    Global.ShowToast(SignUpActivity.this, getString(R.string.internet_connection), 1);
                }
            }
        });

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Any Volley error hides the progress dialog and shows a generic toast, and the OTP field
     * keeps its value so the user can retry.
     */
    private final Response.ErrorListener verifyOtpError = error -> {
        GlobalClass.hideProgress(SignUpActivity.this,progressDialog);
        Toast.makeText(SignUpActivity.this, "Something went Wrong!", Toast.LENGTH_SHORT).show();
    };

    /**
     * The SMS receiver, request queue, connection detector, progress dialog and GPS tracker are
     * created before the UI and listeners, which use them. Because the whole body sits in one try,
     * an exception leaves the screen only partly set up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_sign_up);
            smsReceiver = SmsReceiver.register(this, REQ_USER_CONSENT);
            requestQueue = CommanUtils.setVolleyReq(this);
            connectionDetector = new ConnectionDetector(this);
            progressDialog = CommanUtils.progress(this, false);
            gpsTracker = new GPSTracker(SignUpActivity.this);
            PlacePickerMethod();
            Navigation();
            initui();
            initlistener();
            startSmsUserConsent();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**************************************************Store Image in Folder********************************************/

    private File storeCapturedPhoto(Bitmap capturedphoto, int index) {
        File sdDir = new File(getCacheDir(), "Uploads/Images");
        if (!sdDir.isDirectory()) {
            sdDir.mkdirs();
        }
        path = sdDir + "/_document" + index + ".jpg";
        try {
            FileOutputStream out = new FileOutputStream(path);
            capturedphoto.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new File(path);
    }

    /**
     * Handles three request codes: an image pick appends a bitmap, a place pick runs getAddress,
     * and SMS consent fills the OTP. After any of them, the thumbnail row is rebuilt from
     * bitmapArray when the list is non-empty.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                // Inserting at the current size appends, keeping bitmapArray and UriArray in the
                // same order.
                bitmapArray.add(bitmapArray.size(), bitmap);
                UriArray.add(UriArray.size(), uri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == PLACE_PICKER_REQUEST && resultCode == RESULT_OK) {
            place = Autocomplete.getPlaceFromIntent(data);
            // The place's coordinates go through reverse geocoding, so the form gets the
            // geocoder's address rather than the place's ADDRESS field.
            getAddress(place.getLatLng().latitude, place.getLatLng().longitude);
        }else if (requestCode == REQ_USER_CONSENT && resultCode == RESULT_OK && data != null) {
            // The message the user allowed is shown as a toast, then searched for the OTP.
            String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
            Global.ShowToast(SignUpActivity.this,message,1);
            getOtpFromMessage(message);
        }
        if (bitmapArray.size() > 0) {
            lnrImages.removeAllViews();
            lnrImages.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < bitmapArray.size(); i++) {
                final int position = i;
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                @SuppressLint("InflateParams") View imageItem = inflater.inflate(R.layout.item_images, null);
                ImageView iv_show = imageItem.findViewById(R.id.selectedImage);

                final TextView remove_image = imageItem.findViewById(R.id.remove_image);
                // Tapping a thumbnail opens CustomDialogClass with the bitmap at the index
                // captured when the row was built.
                iv_show.setOnClickListener(view -> {
                    CustomDialogClass cdd = new CustomDialogClass(SignUpActivity.this, (Bitmap) bitmapArray.get(position));
                    cdd.show();
                });

                // Removes the bitmap and its view at the same captured index.
                remove_image.setOnClickListener(view -> {
                    bitmapArray.remove(position);
                    lnrImages.removeViewAt(position);
                });

                iv_show.setImageBitmap((Bitmap) bitmapArray.get(i));
                lnrImages.addView(imageItem, i, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

        }
    }

    @Override
    public void onBackPressed() {
       cancel();
    }

    /**
     * Unregisters the receiver registered in onCreate.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(smsReceiver);
        super.onDestroy();
    }

    /**
     * A null sender lets the consent prompt accept an SMS from any number. Success and failure are
     * both ignored. An approved message returns through the REQ_USER_CONSENT branch of
     * onActivityResult.
     */
    private void startSmsUserConsent() {
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        client.startSmsUserConsent(null).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });

    }

    /**
     * Takes the first run of four digits anywhere in the text, so "Code 5821 for login" fills
     * "5821" and a longer digit run gives its first four digits. If no match is found, the OTP
     * field is left unchanged.
     */
    private void getOtpFromMessage(String message) {
        Pattern otpPattern = Pattern.compile("(|^)\\d{4}");
        Matcher matcher = otpPattern.matcher(message);
        if (matcher.find()) {
            Global.setEditText(edt_otp, matcher.group(0));
        }
    }
}
