/*
 * Runs the lead-entry form: it binds the form views, loads the purpose list and the test/profile
 * names for the remarks autocomplete, checks the input and sends a lead. onCreateView calls init,
 * GetLeadPurpose, initlistner and LoadTests in that order, so every view field is bound before any
 * listener or adapter touches it. On submit, an "Order" or "Orders" purpose goes through
 * LeadGenerationController with the optional prescription image and the lead_id renewed in each
 * onResume, and any other purpose goes through PostLeadsController with a LeadRequestModel. The
 * public get… methods take server responses, fill spinners or show result dialogs, and
 * getUploadresponse and getpostresponse reset the form through clearAllFields on success.
 */
package com.torleza.picsoleggy.View.ui.LeadGeneration;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.torleza.picsoleggy.Model.LeadChannelRespModel;
import com.torleza.picsoleggy.Model.LeadDataResponseModel;
import com.torleza.picsoleggy.Model.LeadPurposeResponseModel;
import com.torleza.picsoleggy.Model.LeadRequestModel;
import com.torleza.picsoleggy.Model.RateCal.allTestsProfilePOP.AllTestsProfilePOPProfile;
import com.torleza.picsoleggy.Model.response.LeadResponseModel;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.View.HomeNavigation;
import com.torleza.picsoleggy.controller.LeadGenerationController;
import com.torleza.picsoleggy.controller.LeadPurposeController;
import com.torleza.picsoleggy.controller.PostLeadsController;
import com.torleza.picsoleggy.controller.RateCalculatorController;
import com.torleza.picsoleggy.utils.AppConstants;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.ConnectionDetector;
import com.torleza.picsoleggy.utils.Constants;
import com.torleza.picsoleggy.utils.FileUtil;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.ImagePicker;
import com.torleza.picsoleggy.utils.LogUserActivityTagging;
import com.torleza.picsoleggy.utils.PermissionCheck;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;
import com.torleza.picsoleggy.utils.ToastFile;
import com.torleza.picsoleggy.utils.Validator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class LeadFragment extends Fragment {
    /**
     * Request code for the gallery pick, matched in onActivityResult; the camera path uses the
     * literal 239 in both cameraIntent and onActivityResult, so the two codes must stay different.
     */
    private static final int PICK_IMAGE_ID = 234;
    /**
     * Backs the purpose spinner; getLeadPurpose puts the "Select*" placeholder at index 0, and
     * both Validate and the purpose listener treat position 0 as no choice.
     */
    private ArrayList<String> leadpurpsearay = new ArrayList<>();
    /**
     * Raw list of POP, PROFILE and TESTS names that LoadTests rebuilds, deduplicates and hands to
     * the remarks autocomplete adapter.
     */
    public ArrayList setvalues;
    private int height = 0;
    public TextView tv_reset,tv_spr_purpose;
    /**
     * Screen width in pixels, set in onCreateView; the success dialog in getUploadresponse is
     * sized to this width minus 150.
     */
    private int width = 0;
    public Spinner spr_leadpurpose,spr_channel,spr_from;
    public EditText edt_name,edt_mail;
    public MultiAutoCompleteTextView edt_remarks;
    public EditText edt_address;
    public EditText edt_pincode;
    public EditText edt_mobile;
    /**
     * Compressed prescription image from the camera or gallery; it goes to
     * LeadGenerationController for order leads and is null when nothing was picked or after Reset
     * or Discard.
     */
    private File imagefile;
    public Button btn_submit;
    public static final int RequestPermissionCode = 1;
    public LinearLayout ll_purpose,ll_channel;
    private ImageView img_tick, img_upload_img;
    private RelativeLayout rel_upload_img;
    /**
     * Last purpose response stored by getLeadPurpose; the purpose listener reads its list to show
     * the note belonging to the chosen purpose.
     */
    public LeadPurposeResponseModel leadModel;
    /**
     * Booking id from GlobalClass.generateBookingID, renewed in every onResume, so each return to
     * the fragment, and each close of the success dialog (which calls onResume), gives the next
     * order lead a new id.
     */
    private String lead_id;
    public View root;
    public LinearLayout ll_upload;
    public LeadDataResponseModel leadDataResponseModel;
    private LeadDataResponseModel uploadResponseModel;
    private AllTestsProfilePOPProfile allTestsProfilePOPProfile;
    /**
     * Passed together with imagefile to LeadGenerationController for order leads; clearAllFields
     * sets it back to null.
     */
    private File f_AudioSavePathInDevice;
    public AppPreferenceManager appPreferenceManager;
    private MediaRecorder mediaRecorder;
    private String AudioSavePathInDevice = null;
    public FragmentActivity mActivity;
    public ConnectionDetector connectionDetector;
    private Dialog CustomDialogforSuccess;
    /**
     * Picks the share text in whatsappUrl and in the mail and SMS listeners of the success dialog,
     * each of which builds its text only when this value contains "TEST".
     */
    private String type = "TEST";
    /**
     * Target file for a camera capture, created anew by cameraIntent and decoded again in
     * onActivityResult for request 239.
     */
    private File photoFile;
    private boolean isStart = false;
    public GlobalClass globalClass;
    public TextInputLayout txtlayout_remarks;


    /**
     * Builds the share link opened from the success dialog: the number gets the "91" prefix and
     * becomes the phone parameter, and the text lists lead id, name and mobile on separate lines.
     * The Uri builder encodes both query values, and the result then passes through
     * GlobalClass.buildWhatsappUrl before being returned as a string.
     */
    public static String whatsappUrl(String name, String mobileNumber, String email, String address, String leadId, String type,String remark) {
        // Example: mobileNumber "9876543210" becomes "919876543210".
        String num="91"+ mobileNumber;
        String message = null;
        if (type.contains("TEST")) {
            message = "Test details\n" +
                    "Lead ID :- " + leadId + "\n" +
                    "Name :- " + name + "\n" +
                    "Mobile :- " + mobileNumber;
        }
        Uri uri = Uri.parse("https://api.whatsapp.com/send")
                .buildUpon()
                .appendQueryParameter("phone", num)
                .appendQueryParameter("text", message)
                .build();
        return GlobalClass.buildWhatsappUrl(uri).toString();
    }

    /**
     * Sends the purpose request only when a connection is present; otherwise it shows only a
     * toast, and the purpose spinner keeps whatever adapter it already had.
     */
    private void GetLeadPurpose() {
        if (connectionDetector.isConnectingToInternet()) {
            new LeadPurposeController(this).GetLeadPurpose();
        } else {
            Global.ShowToast(mActivity, "Please check your internet connection", Toast.LENGTH_LONG);
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, showing one toast and
     * returning false; true lets the submit listener build and send the lead. Email and address
     * are optional and are checked only when they hold non-space text, while purpose, name, mobile
     * and pincode are required.
     */
    private boolean Validate() {
        // Position 0 is the "Select*" placeholder added in getLeadPurpose and -1 means no purposes
        // were loaded, so this rejects a lead with no real purpose chosen.
        if (spr_leadpurpose.getSelectedItemPosition() <= 0) {
            Global.ShowToast(mActivity, "Kindly select purpose", Toast.LENGTH_LONG);
            return false;

        } else if (edt_name.getText().toString().equals("")) {
            Global.ShowToast(mActivity, "Enter Valid Name", Toast.LENGTH_LONG);
            return false;

        } else if (edt_name.getText().toString().startsWith(" ")) {
            Global.ShowToast(mActivity, "Name Cannot start with Space", Toast.LENGTH_LONG);
            return false;

        } else if (edt_name.getText().length() < 2) {
            Global.ShowToast(mActivity, "Name Minimum length should be 2", Toast.LENGTH_LONG);
            return false;

        } else if (edt_mobile.getText().length() != 10) {
            Global.ShowToast(mActivity, "Enter Valid Mobile Number", Toast.LENGTH_LONG);
            return false;

        } else if (edt_mobile.getText().toString().startsWith("0") || edt_mobile.getText().toString().startsWith("1") ||
                edt_mobile.getText().toString().startsWith("2") || edt_mobile.getText().toString().startsWith("3") ||
                edt_mobile.getText().toString().startsWith("4") || edt_mobile.getText().toString().startsWith("5")) {
            // Reached only for a 10-character number, so a mobile passes only when its first digit
            // is 6, 7, 8 or 9; for example "9876543210" passes, "5876543210" fails here and
            // "987654321" failed the length check above.
            Global.ShowToast(mActivity, "Mobile number Cannot start with 0,1,2,3,4,5", Toast.LENGTH_LONG);
            return false;

        }
        else if (edt_mail.getText().toString().trim().length() > 0 && !Validator.isValidEmail(edt_mail.getText().toString())) {
            Global.ShowToast(mActivity, "Enter valid Email-id", Toast.LENGTH_LONG);
            return false;
        }
        else if (edt_address.getText().toString().trim().length() > 0 && edt_address.getText().length() < 15){
             // A non-blank address must reach 15 characters, counted on the untrimmed text; an
             // empty or all-space address skips this check.
             Global.ShowToast(mActivity, "Enter Valid Address", Toast.LENGTH_LONG);
             return false;

         }
        else if (edt_pincode.getText().toString().equals("")) {
            Global.ShowToast(mActivity, "Kindly Enter Pincode", Toast.LENGTH_LONG);
            return false;

        } else if (edt_pincode.getText().toString().trim().length() <= 0) {
            // A whitespace-only pincode counts as none
            Global.ShowToast(mActivity, "Kindly Enter Pincode", Toast.LENGTH_LONG);
            return false;
        }
      else if (edt_pincode.getText().toString().equals("")) {
            Global.ShowToast(mActivity, "Enter Valid Pincode", Toast.LENGTH_LONG);
            return false;
        }
        else if (edt_pincode.getText().toString().startsWith("0")) {
            Global.ShowToast(mActivity, "Pincode cannot start with 0", Toast.LENGTH_LONG);
            return false;

        }
        else if (edt_pincode.getText().toString().startsWith("9")) {
            Global.ShowToast(mActivity, "Pincode Cannot start with 9", Toast.LENGTH_LONG);
            return false;

        }
        else if (edt_pincode.getText().length() != 6) {
            // Example: "400001" passes the 0, 9 and length checks; "040001" and "900001" fail on
            // their first digit, and "40001" fails here on length.
            Global.ShowToast(mActivity, "Enter Valid Pincode", Toast.LENGTH_LONG);
            return false;

        } else if (edt_remarks.getText().toString().startsWith(" ")) {
            // Remarks may be empty; only a leading space is rejected.
            Global.ShowToast(mActivity, Constants.SpaceError, Toast.LENGTH_LONG);
            return false;

        }
        else {
            return true;
        }
    }

    /**
     * Requests the full test/profile list when a connection is present; the fragment is handed to
     * RateCalculatorController, and getRates is the method in this class that takes a response of
     * that type, stores it and runs LoadTests again.
     */
    private void allTestsProfilePOP() {
        if (connectionDetector.isConnectingToInternet()) {
            RateCalculatorController rateCalculatorController = new RateCalculatorController(getContext(), this);
            rateCalculatorController.CallRateCal();

        } else {
            Global.ShowToast(mActivity, "Please check your internet connection", Toast.LENGTH_LONG);
        }

    }

    /**
     * Opens the camera so that it writes straight into a fresh file shared through a FileProvider;
     * the result arrives in onActivityResult with request code 239.
     */
    private void cameraIntent() {
        try {

            try {
                if (photoFile != null) {
                    photoFile = null;
                }
                photoFile = CommanUtils.createImageFile(mActivity);
            } catch (IOException e) {
                // Rethrown unchecked so the outer catch logs it and no camera intent starts
                // without a target file.
                throw new RuntimeException(e);
            }
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The authority is the package name plus ".imageprovider"; FileProvider.getUriForFile
            // throws if the app declares no provider with that authority, and the outer catch
            // absorbs that, so no camera opens.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".imageprovider", photoFile));
            startActivityForResult(takePictureIntent, 239);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Resets the form: all texts emptied, the three spinners back to their placeholders, the
     * purpose note and upload section hidden, the tick hidden and the image and audio references
     * dropped. Used by the Reset link and after successful responses; an exception part way
     * through is only logged, leaving the later steps undone.
     */
    private void clearAllFields() {

        try {
            // Focus goes to the name field first so the user starts again at the top of the form.
            edt_name.requestFocus();
            Global.setEditText(edt_name, "");
            Global.setEditText(edt_mobile, "");
            Global.setEditText(edt_mail, "");
            Global.setEditText(edt_address, "");
            Global.setEditText(edt_pincode, "");
            Global.setEditText(edt_remarks, "");
            img_tick.setVisibility(View.INVISIBLE);
            if (imagefile != null) {
                if (imagefile.exists()) imagefile = null;
                imagefile = null;
            }
            if (f_AudioSavePathInDevice != null) {
                if (f_AudioSavePathInDevice.exists()) f_AudioSavePathInDevice = null;
                f_AudioSavePathInDevice = null;
            }
            // Position 0 is the placeholder in each spinner, so after a reset Validate rejects a
            // submit until a purpose is chosen again.
            spr_leadpurpose.setSelection(0);
            spr_from.setSelection(0);
            spr_channel.setSelection(0);
            tv_spr_purpose.setVisibility(View.GONE);
            tv_spr_purpose.setText("");
            ll_upload.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the upload, Reset, Submit and purpose listeners; it must run after init, because every
     * view it touches is bound there.
     */
    private void initlistner() {
        rel_upload_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera permission is checked before the chooser opens, for camera and
                // gallery alike; without it a request with code 200 is made and the user has to
                // tap again once it is granted.
                if (PermissionCheck.checkCameraPermission(getActivity())) {
                    selectImage();
                } else {
                    PermissionCheck.requestCameraPermission(getActivity(), 200);
                }
            }
        });
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearAllFields();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Validate()) {

                    // Values are trimmed only here, after Validate has checked the raw text; the
                    // name is sent in upper case.
                    String name = edt_name.getText().toString().toUpperCase().trim();
                    String mobile = edt_mobile.getText().toString().trim();
                    String email = edt_mail.getText().toString().trim();
                    String address = edt_address.getText().toString().trim();
                    String pincode = edt_pincode.getText().toString().trim();
                    // Trimming first removes the trailing space that the comma tokenizer leaves
                    // after the last chosen name, so GlobalClass.removeLastCharacter works on text
                    // ending in the comma.
                    String remarks = GlobalClass.removeLastCharacter(edt_remarks.getText().toString().trim());
                    LeadRequestModel leadRequestModel = new LeadRequestModel();
                    try {
                        // The request model is filled only while the purpose section is visible,
                        // which is after getLeadPurpose received a non-null response; a failure
                        // while filling is logged and the model is sent as far as it got.
                        if (ll_purpose.getVisibility() == View.VISIBLE){
                            leadRequestModel.setName(name);
                            leadRequestModel.setMobile(mobile);
                            leadRequestModel.setAddress(address);
                            leadRequestModel.setPincode(pincode);
                            leadRequestModel.setRemarks(remarks);
                            leadRequestModel.setEmail(email);
                            leadRequestModel.setPurpose(spr_leadpurpose.getSelectedItem().toString());
                            // Fixed app name and the logged-in user's mobile from
                            // AppPreferenceManager record who entered the lead.
                            leadRequestModel.setAppName("LeggyC");
                            leadRequestModel.setEntryBy(appPreferenceManager.getLoginResponseModel().getMOBILE());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (connectionDetector.isConnectingToInternet()) {
                        // The purpose text decides the route: "Order" or "Orders" in any letter
                        // case goes to LeadGenerationController with the form values, image, audio
                        // file and lead_id, while any other purpose posts the LeadRequestModel.
                        // The purpose listener uses the same names to show the upload section, so
                        // the image can only be attached on the order route.
                        if (spr_leadpurpose.getSelectedItem().toString().equalsIgnoreCase("Orders") || spr_leadpurpose.getSelectedItem().toString().equalsIgnoreCase("Order")) {
                            LeadGenerationController leadGenerationController = new LeadGenerationController(LeadFragment.this, name, mobile, email, address, pincode, remarks, type, imagefile, f_AudioSavePathInDevice, lead_id);
                            // THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks
                            // instead of waiting in the default serial queue.
                            leadGenerationController.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        } else {
                            PostLeadsController postLeadsController = new PostLeadsController(LeadFragment.this);
                            postLeadsController.CallAPI(leadRequestModel);
                        }
                    } else {
                        Global.ShowToast(mActivity, "Please check your internet connection", Toast.LENGTH_LONG);
                    }
                }
            }
        });
        // Shows the server-given note for the chosen purpose and shows the upload section only for
        // order purposes; position 0 hides both.
        spr_leadpurpose.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Nothing changes until a purpose response with a non-empty list has been stored
                // in leadModel.
                if (leadModel != null && Global.checkArryList(leadModel.getPurposeList())) {
                    if (spr_leadpurpose.getSelectedItemPosition() == 0) {
                        ll_upload.setVisibility(View.GONE);
                        tv_spr_purpose.setVisibility(View.GONE);
                    } else {
                        // Matching is by case-insensitive text, so the last list entry whose data
                        // equals the selection sets the note; if no entry matches, the note keeps
                        // its previous state.
                        for (int i = 0; i < leadModel.getPurposeList().size(); i++) {
                            if (spr_leadpurpose.getSelectedItem().toString().equalsIgnoreCase(leadModel.getPurposeList().get(i).getData())) {
                                if (!CommanUtils.isNull(leadModel.getPurposeList().get(i).getRemarks())) {
                                    tv_spr_purpose.setVisibility(View.VISIBLE);
                                    tv_spr_purpose.setText(leadModel.getPurposeList().get(i).getRemarks());
                                } else {
                                    tv_spr_purpose.setVisibility(View.GONE);
                                }
                            }
                        }
                        if (spr_leadpurpose.getSelectedItem().toString().equalsIgnoreCase("Order") || spr_leadpurpose.getSelectedItem().toString().equalsIgnoreCase("Orders")) {
                            ll_upload.setVisibility(View.VISIBLE);
                        } else {
                            ll_upload.setVisibility(View.GONE);

                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds the upload chooser from the current image state: with an existing image a discard
     * option comes first, with none only camera, gallery and cancel are offered. The click handler
     * matches the chosen item by its text, so the labels here and there must stay equal.
     */
    private void selectImage() {

        final CharSequence[] items;
        if (imagefile != null) {
            if (imagefile.exists()) {
                items = new CharSequence[]{"Discard Previous Image", Constants.TakePhoto, Constants.ChoosefromGallery, Constants.CANCEL};
            } else {
                items = new CharSequence[0];
            }
        } else {
            items = new CharSequence[]{Constants.TakePhoto, Constants.ChoosefromGallery, Constants.CANCEL};
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Upload Prescription !");

        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Discard drops the reference and hides the tick, so a later order submit sends no
                // image.
                if (items[item].equals("Discard Previous Image")) {
                    if (imagefile != null) {
                        if (imagefile.exists()) imagefile = null;
                        imagefile = null;
                        img_tick.setVisibility(View.INVISIBLE);
                    }
                } else if (items[item].equals(Constants.TakePhoto)) {
                    cameraIntent();
                } else if (items[item].equals(Constants.ChoosefromGallery)) {
                    // The picker's result returns to onActivityResult under PICK_IMAGE_ID.
                    Intent pickPhoto = ImagePicker.getPickImageIntent(getActivity());
                    startActivityForResult(pickPhoto, PICK_IMAGE_ID);
                } else if (items[item].equals(Constants.CANCEL)) {
                    dialog.dismiss();

                }
            }
        });
        builder.show();
    }


    /**
     * Fills the remarks autocomplete from the test/profile data cached in AppPreferenceManager;
     * with no cache it calls allTestsProfilePOP, and getRates later stores the response and calls
     * this method again. A fresh setvalues list is built on every call, so repeated calls do not
     * pile up names; an exception is only logged.
     */
    public void LoadTests() {
        try {

            setvalues = new ArrayList();
            if (appPreferenceManager.getTestsProfilePOPProfile() != null) {
                allTestsProfilePOPProfile = appPreferenceManager.getTestsProfilePOPProfile();
                if (allTestsProfilePOPProfile != null && allTestsProfilePOPProfile.getB2B_MASTERS() != null) {
                    // The POP, PROFILE and TESTS names are appended here, on the calling thread,
                    // into the list the remarks adapter is given below.
                    (new Runnable() {
                        @Override
                        public void run() {

                            // Each array is guarded by Global.checkList before its loop, and
                            // entries whose name CommanUtils.isNull reports are skipped.
                            if (Global.checkList(allTestsProfilePOPProfile.getB2B_MASTERS().POP)) {
                                for (int i = 0; i < allTestsProfilePOPProfile.getB2B_MASTERS().POP.length; i++) {
                                    if (!CommanUtils.isNull(allTestsProfilePOPProfile.getB2B_MASTERS().POP[i].getName()))
                                        setvalues.add(allTestsProfilePOPProfile.getB2B_MASTERS().POP[i].getName());
                                }
                            }
                            if (Global.checkList(allTestsProfilePOPProfile.getB2B_MASTERS().PROFILE)) {
                                for (int i = 0; i < allTestsProfilePOPProfile.getB2B_MASTERS().PROFILE.length; i++) {
                                    if (!CommanUtils.isNull(allTestsProfilePOPProfile.getB2B_MASTERS().PROFILE[i].getName()))
                                        setvalues.add(allTestsProfilePOPProfile.getB2B_MASTERS().PROFILE[i].getName());
                                }
                            }

                            if (Global.checkList(allTestsProfilePOPProfile.getB2B_MASTERS().TESTS)) {

                                for (int i = 0; i < allTestsProfilePOPProfile.getB2B_MASTERS().TESTS.length; i++) {
                                    if (!CommanUtils.isNull(allTestsProfilePOPProfile.getB2B_MASTERS().TESTS[i].getName()))
                                        setvalues.add(allTestsProfilePOPProfile.getB2B_MASTERS().TESTS[i].getName());
                                }
                            }
                        }
                    }).run();

                }
            } else {
                allTestsProfilePOP();
            }
            // setvalues is filled by then, so the dedup sees every name.
            Set uniqueNames = new HashSet(setvalues);
            // Example: POP ["CBC"] and PROFILE ["LFT", "CBC"] give ["CBC", "LFT", "CBC"], which
            // the set reduces to two names; a HashSet keeps no insertion order, so the order of
            // the suggestions is not fixed.
            setvalues.clear();
            setvalues.addAll(uniqueNames);

            ArrayAdapter adapter = new ArrayAdapter(mActivity, android.R.layout.simple_list_item_1, setvalues);
            edt_remarks.setAdapter(adapter);
            // CommaTokenizer lets several names be chosen in one field, each completed name
            // followed by a comma and a space.
            edt_remarks.setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the channel and from spinners, each starting with its own placeholder at position 0.
     * Only a response whose id is "RES00001" replaces the adapters, any other id leaves them as
     * they were, and a null response hides the channel section.
     */
    public void getLeadChannel(LeadChannelRespModel leadChannelRespModel) {
        ArrayList<String> channellist = new ArrayList<>();
        ArrayList<String> fromlist = new ArrayList<>();
        channellist.add("Select Channel*");
        fromlist.add("Select From*");
        if (leadChannelRespModel != null) {
            if (!CommanUtils.isNull(leadChannelRespModel.getRespId()) && leadChannelRespModel.getRespId().equalsIgnoreCase("RES00001")) {
                if (Global.checkArryList(leadChannelRespModel.getChannelList())) {
                    for (int i = 0; i < leadChannelRespModel.getChannelList().size(); i++) {
                        if (!CommanUtils.isNull(leadChannelRespModel.getChannelList().get(i).getData()))
                            channellist.add(leadChannelRespModel.getChannelList().get(i).getData());
                    }
                }
                if (Global.checkArryList(leadChannelRespModel.getFromList())) {
                    for (int i = 0; i < leadChannelRespModel.getFromList().size(); i++) {
                        if (!CommanUtils.isNull(leadChannelRespModel.getFromList().get(i).getData()))
                            fromlist.add(leadChannelRespModel.getFromList().get(i).getData());
                    }
                }
                // Adapters are set even when the server lists were empty, leaving just the
                // placeholder to choose.
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mActivity, R.layout.spinner_layout, channellist);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spr_channel.setAdapter(dataAdapter);

                ArrayAdapter<String> fromadap = new ArrayAdapter<String>(mActivity, R.layout.spinner_layout, fromlist);
                fromadap.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spr_from.setAdapter(fromadap);

            }
        } else {
            ll_channel.setVisibility(View.GONE);

        }
    }

    /**
     * A null response hides the purpose section and changes the remarks hint; otherwise the
     * response is kept in leadModel and the section shown. Only the id "RES00001" rebuilds the
     * spinner, with the list cleared and "Select*" at index 0; any other id toasts the server's
     * message and leaves the spinner as it was.
     */
    public void getLeadPurpose(LeadPurposeResponseModel leadPurposeResponseModel) {
        if (leadPurposeResponseModel == null) {
            ll_purpose.setVisibility(View.GONE);
            txtlayout_remarks.setHint("Tests/Profiles/Scans (Optional)");
        } else {
            leadModel = leadPurposeResponseModel;
            ll_purpose.setVisibility(View.VISIBLE);
            if (!CommanUtils.isNull(leadPurposeResponseModel.getRespId()) && leadPurposeResponseModel.getRespId().equalsIgnoreCase("RES00001")) {
                if (Global.checkArryList(leadPurposeResponseModel.getPurposeList())) {
                    // The list is cleared first, so a response arriving again (view recreated)
                    // adds no second placeholder or duplicate entries.
                    leadpurpsearay.clear();
                    leadpurpsearay.add(0,"Select*");
                    for (int i = 0; i < leadPurposeResponseModel.getPurposeList().size(); i++) {
                        if (!CommanUtils.isNull(leadPurposeResponseModel.getPurposeList().get(i).getData()))
                            leadpurpsearay.add(leadPurposeResponseModel.getPurposeList().get(i).getData());
                    }
                }
                // If the list check above fails, the adapter is built from leadpurpsearay as it
                // already stood, which can be empty.
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mActivity, R.layout.spinner_layout, leadpurpsearay);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spr_leadpurpose.setAdapter(dataAdapter);
            } else {
                Global.ShowToast(mActivity, leadPurposeResponseModel.getResponse(), Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * Caches the test/profile list only when RES_ID equals AppConstants.RES0000, then rebuilds the
     * autocomplete, which now takes the cached branch of LoadTests; a null argument throws and is
     * only logged.
     */
    public void getRates(AllTestsProfilePOPProfile testsProfilePOPProfile) {
        try {
            if (!CommanUtils.isNull(testsProfilePOPProfile.getRES_ID()) && testsProfilePOPProfile.getRES_ID().equalsIgnoreCase(AppConstants.RES0000)) {
                appPreferenceManager.setTestsProfilePOPProfile(testsProfilePOPProfile);
                LoadTests();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a raw JSON reply into LeadDataResponseModel and handles three outcomes: on success it
     * logs the activity, clears the form and shows a success dialog with share actions; a mobile
     * already used too often gets a fixed explanation; anything else shows the server's message or
     * a generic error.
     */
    public void getUploadresponse(String response) {

        // The form values are copied before clearAllFields below empties the fields; the dialog
        // text and the share listeners use these copies.
        String name = edt_name.getText().toString().toUpperCase().trim();
        String mobile = edt_mobile.getText().toString().trim();
        String email = edt_mail.getText().toString().trim();
        String address = edt_address.getText().toString().trim();
        String remarks = edt_remarks.getText().toString().trim();

        Gson gson = new GsonBuilder().create();
        uploadResponseModel = gson.fromJson(response, LeadDataResponseModel.class);
        // Success is a RES_ID equal to AppConstants.RES0000; REF_ORDERID from the reply becomes
        // the lead id shown and shared.
        if (!CommanUtils.isNull(uploadResponseModel.getRES_ID()) && uploadResponseModel.getRES_ID().equals(AppConstants.RES0000)) {
            new LogUserActivityTagging(mActivity, AppConstants.ModeTypeLead, uploadResponseModel.getREF_ORDERID());

            clearAllFields();
            CustomDialogforSuccess = new Dialog(mActivity);
            CustomDialogforSuccess.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            CustomDialogforSuccess.requestWindowFeature(Window.FEATURE_NO_TITLE);
            CustomDialogforSuccess.setContentView(R.layout.refer_a_patient_success_dialog);
            CustomDialogforSuccess.setCancelable(false);
            TextView tv_name = CustomDialogforSuccess.findViewById(R.id.tv_name);
            TextView tv_mobile = CustomDialogforSuccess.findViewById(R.id.tv_mobile);
            TextView tv_bookingID = CustomDialogforSuccess.findViewById(R.id.booking_ID);
            ImageView btnclose = CustomDialogforSuccess.findViewById(R.id.btnclose);
            ImageView img_whatsapp = CustomDialogforSuccess.findViewById(R.id.img_whatsapp);
            ImageView img_mail = CustomDialogforSuccess.findViewById(R.id.img_mail);
            ImageView img_sms = CustomDialogforSuccess.findViewById(R.id.img_sms);
            LinearLayout ll_main = CustomDialogforSuccess.findViewById(R.id.ll_main);
            TextView tv_note = CustomDialogforSuccess.findViewById(R.id.note);
            // Example: on a screen 1080 pixels wide the dialog content is 930 pixels wide, with
            // the height set to fit its content.
            ll_main.setLayoutParams(new FrameLayout.LayoutParams(width - 150, FrameLayout.LayoutParams.WRAP_CONTENT));

            btnclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialogforSuccess.dismiss();
                    // Calling onResume directly renews lead_id, so the next order lead from this
                    // form gets a new id.
                    onResume();
                }
            });
            Global.setTextview(tv_bookingID, uploadResponseModel.getREF_ORDERID());
            Global.setTextview(tv_name, name);
            Global.setTextview(tv_mobile, mobile);
            Global.setTextview(tv_note, name + " will be contacted for availing service.");
            img_whatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The app check comes first, so the view intent starts only when the app is
                    // installed; otherwise a toast explains why nothing opened.
                    if (GlobalClass.isWhatsApp(mActivity)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(whatsappUrl(name, mobile, email, address, uploadResponseModel.getREF_ORDERID(), type,remarks)));
                        startActivity(intent);
                    } else {
                        Global.ShowToast(mActivity, "WhatsApp not Installed", Toast.LENGTH_LONG);
                    }

                }
            });
            img_mail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent Email = new Intent(Intent.ACTION_SEND);
                    // EXTRA_EMAIL takes an array of addresses; here it holds only the lead's
                    // email, which is empty when the optional field was left blank.
                    Email.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
                    if (type.contains("TEST")) {
                        Email.putExtra(Intent.EXTRA_SUBJECT, "Test details");
                        Email.putExtra(Intent.EXTRA_TEXT, "Lead ID :- " + uploadResponseModel.getREF_ORDERID() + "\n" +
                                "Name :- " + name + "\n" +
                                "Mobile :- " + mobile);
                    }
                    // The rfc822 type steers the chooser towards mail apps; if starting the
                    // chooser throws, the catch shows a toast instead.
                    Email.setType("message/rfc822");
                    try {
                        startActivity(Intent.createChooser(Email, "Choose an Email client to which you want to share details:"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Global.ShowToast(mActivity, "There is no email client installed", Toast.LENGTH_LONG);
                    }
                }
            });
            img_sms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The smsto URI addresses the message to the lead's number, and the body
                    // travels in the "sms_body" extra.
                    String uri = "smsto:" + mobile;
                    Intent smsIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(uri));
                    if (type.contains("TEST")) {
                        String smsBody = "Test details\n" +
                                "Lead ID :- " + uploadResponseModel.getREF_ORDERID() + "\n" +
                                "Name :- " + name + "\n" +
                                "Mobile :- " + mobile;
                        smsIntent.putExtra("sms_body", smsBody);
                    }

                    startActivity(smsIntent);

                }
            });
            CustomDialogforSuccess.show();
        } else if (uploadResponseModel.getRESPONSE() != null && uploadResponseModel.getRESPONSE().contains("MOBILE NUMBER. IS ALREADY HAS BEEN USED")) {
            // This exact server text marks a number that was already used too often; the user sees
            // a fixed explanation instead of the raw text, and the form is not cleared so the
            // number can be changed.
            final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setMessage("This mobile number is already referred for more than 10 times in last 90 days.Kindly enter another mobile number.")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.dismiss();
                        }
                    });
            final AlertDialog alert = builder.create();
            // No dialog is shown once the activity is finishing.
            if (mActivity.isFinishing()) {
                return;
            }
            alert.show();
        } else {
            final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            // The server's message when present, otherwise the generic error text from ToastFile.
            builder.setMessage(!CommanUtils.isNull(uploadResponseModel.getRESPONSE()) ? uploadResponseModel.getRESPONSE() : ToastFile.something_went_wrong)
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, final int id) {
                            dialog.dismiss();
                        }
                    });
            final AlertDialog alert = builder.create();
            if (mActivity.isFinishing()) {
                return;
            }
            alert.show();
        }


    }

    /**
     * Handles a LeadDataResponseModel: on RES0000 it empties both CommanUtils feedback params and
     * shows the server message, whose Ok sets AppConstants.setlead to 1 and starts HomeNavigation
     * with the clear-top and clear-task flags. Any other id shows the message through
     * CommanUtils.ShowError, and an exception is only logged.
     */
    public void getleaddataresponse(LeadDataResponseModel leadDataResponseModel) {

        try {

            this.leadDataResponseModel = leadDataResponseModel;
            if (!CommanUtils.isNull(leadDataResponseModel.getRES_ID()) && this.leadDataResponseModel.getRES_ID().equalsIgnoreCase(AppConstants.RES0000)) {
                CommanUtils.Feedback_param = "";
                CommanUtils.Feedback_param_lme = "";
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Success").setMessage(this.leadDataResponseModel.getRESPONSE()).setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        AppConstants.setlead = 1;
                        Intent intent = new Intent(getContext(), HomeNavigation.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }

                });
                AlertDialog alert = builder.create();
                alert.show();


            } else {
                CommanUtils.ShowError(getActivity(), "", "" + this.leadDataResponseModel.getRESPONSE(), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Handles the reply of a non-order lead: only the id "RES02024" counts as success and clears
     * the form, while the server's response text is toasted in every case.
     */
    public void getpostresponse(LeadResponseModel leadResponseModel) {
        if (!CommanUtils.isNull(leadResponseModel.getRespId()) && leadResponseModel.getRespId().equalsIgnoreCase("RES02024")) {
            if (connectionDetector.isConnectingToInternet()) {
                // Logged before clearAllFields, because clearing resets the purpose spinner and
                // the mobile field that this message reads.
                new LogUserActivityTagging(mActivity, AppConstants.ModeTypeLead, spr_leadpurpose.getSelectedItem().toString()+ " - " + edt_mobile.getText().toString());
            }
            clearAllFields();
        }
        Global.ShowToast(mActivity, leadResponseModel.getResponse(), Toast.LENGTH_LONG);
    }
    /**
     * Binds every view the fragment uses from root, so it must run after root is inflated and
     * before initlistner, LoadTests or any response method; AppPreferenceManager and
     * ConnectionDetector are created here too.
     */
    public void init() {
        SharedPreferences sharedPref = getContext().getSharedPreferences("Spotlight", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        appPreferenceManager = new AppPreferenceManager(getContext());
        connectionDetector = new ConnectionDetector(getContext());
        edt_name = root.findViewById(R.id.edt_name);
        edt_mobile = root.findViewById(R.id.edt_mobile);
        edt_address = root.findViewById(R.id.edt_address);
        edt_pincode = root.findViewById(R.id.edt_pincode);
        edt_remarks = root.findViewById(R.id.edt_remarks);
        ll_upload = root.findViewById(R.id.ll_upload);
        spr_leadpurpose = root.findViewById(R.id.spr_leadpurpose);
        txtlayout_remarks = root.findViewById(R.id.txtlayout_remarks);
        ll_purpose = root.findViewById(R.id.ll_purpose);
        edt_mail = root.findViewById(R.id.edt_mail);
        tv_reset = root.findViewById(R.id.tv_reset);
        // The Reset label is underlined through HTML markup.
        String title = "<u>" + "Reset" + "</u>";
        Global.setSpanedTextview(tv_reset, title);
        img_tick = root.findViewById(R.id.img_tick);
        img_upload_img = root.findViewById(R.id.img_upload_img);
        rel_upload_img = root.findViewById(R.id.rel_upload_img);
        btn_submit = root.findViewById(R.id.btn_submit);
        ll_channel = root.findViewById(R.id.ll_channel);
        spr_channel = root.findViewById(R.id.spr_channel);
        spr_from = root.findViewById(R.id.spr_from);
        tv_spr_purpose = root.findViewById(R.id.tv_spr_purpose);
    }

    /**
     * Handles the camera (239) and gallery (PICK_IMAGE_ID) results; after a success imagefile
     * holds a compressed copy and the tick is shown, and a cancelled result changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The tick is shown before decoding and hidden again if the conversion below fails.
        if (requestCode == 239 && resultCode == Activity.RESULT_OK) {
            img_tick.setVisibility(View.VISIBLE);
            try {
                // photoFile must still point at the file created in cameraIntent; if the fragment
                // was recreated meanwhile it is null, and this throws into the catch below.
                Bitmap imageBitmap = CommanUtils.getBitmapFromFile(photoFile.getPath());
                // The captured photo is decoded and written out again as "LeadDecl.jpg" before
                // compression, so imagefile holds the rewritten, compressed file rather than the
                // raw camera output.
                imagefile = CommanUtils.bitmapToFile(mActivity,imageBitmap,"LeadDecl.jpg");
                imagefile = GlobalClass.getCompressedFile(mActivity,imagefile);
            } catch (Exception e) {
                img_tick.setVisibility(View.INVISIBLE);
                Toast.makeText(mActivity, "Failed to read image data!", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }



        } else if (requestCode == PICK_IMAGE_ID && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getData() != null) {
                try {
                    // The picked content Uri is turned into a File and compressed; the tick
                    // appears only after both steps succeed, and an IOException leaves the tick as
                    // it was and shows a toast.
                    imagefile = FileUtil.from(mActivity, data.getData());
                    imagefile = GlobalClass.getCompressedFile(mActivity,imagefile);
                    img_tick.setVisibility(View.VISIBLE);
                } catch (IOException e) {
                    Toast.makeText(mActivity, "Failed to read image data!", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        }
    }




    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // root must be set before init, which looks up every view from it.
        root = inflater.inflate(R.layout.fragment_lead, container, false);
        mActivity = getActivity();
        globalClass = new GlobalClass(mActivity);
        DisplayMetrics display = new DisplayMetrics();
        // Screen metrics are read once here; width is kept for sizing the success dialog.
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(display);

        try {
            height = display.heightPixels;
            width = display.widthPixels;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        GlobalClass.ShowTorlezaIcon(getActivity(), true);
        // This order is required: views bound first, then the purpose request, then listeners,
        // then the autocomplete data.
        init(); GetLeadPurpose(); initlistner(); LoadTests();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new lead_id on every resume, including returns from the camera, the gallery or a
        // permission dialog, so the id in use is always the one from the latest resume.
        lead_id = GlobalClass.generateBookingID();
    }
}
