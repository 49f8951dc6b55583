/*
 * Shows and edits a lab profile. It fills text fields from the stored login model, lets the user
 * view and upload document images and one video, and lets the user change two yes/no add-on
 * choices that map to a discount id. onCreateView runs init, which binds views and then either
 * fills fields locally for STAFF logins or asks GetProfileDetailsController for data; initlistner
 * then wires the taps. An upload starts with SetModel building imageUploadModel for one document
 * type. A camera, gallery or video pick then returns through onActivityResult, which attaches the
 * file and opens a confirm dialog whose Yes button hands the model to UploadImageController. The
 * public methods getProfileresponse, getResponse, getUpdateResponse and getresult take server
 * results and update the screen, the stored login model or the navigation.
 */
package com.torleza.picsoleggy.View.ui.Profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torleza.picsoleggy.Model.ImageUploadModel;
import com.torleza.picsoleggy.Model.SpotlightViewModel;
import com.torleza.picsoleggy.Model.response.AddonResponseModel;
import com.torleza.picsoleggy.Model.response.Login_reponse_model;
import com.torleza.picsoleggy.Model.response.ProfileResponseModel;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.View.HomeNavigation;
import com.torleza.picsoleggy.controller.GetProfdetailController;
import com.torleza.picsoleggy.controller.GetProfileDetailsController;
import com.torleza.picsoleggy.controller.UpdateProfileController;
import com.torleza.picsoleggy.controller.UploadImageController;
import com.torleza.picsoleggy.utils.AppConstants;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.ConnectionDetector;
import com.torleza.picsoleggy.utils.Constants;
import com.torleza.picsoleggy.utils.FileUtil;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.PermissionCheck;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;
import com.torleza.picsoleggy.utils.ToastFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class ProfileFragment extends Fragment {

    /**
     * The VIEW links (tv_*) stay hidden until a matching document arrives in a profile response.
     * tv_more toggles the ll_parent section open and closed.
     */
    public TextView tv_visiting, tv_pan, tv_dec, tv_bmw, tv_aadhar, tv_video, tv_NameBoard, tv_more, tv_NameBoardUploadDate;
    public Button btn_visiting, btn_pan, btn_aadhar, btn_declaration, btn_bmw, btn_video, btn_submit, btn_Name_board;
    public LinearLayout ll_parent, linMedical, linDoc, lin_nameboard, lin_note;
    /**
     * The inflated fragment layout. init looks up every view through it, so it must be set before
     * init runs.
     */
    public View root;
    /**
     * Status icons are shown only once a document's status is APPROVED, REJECTED or PENDING.
     */
    public ImageView iv_edit, img_visitStatus, img_bmwStatus, img_aadharStatus, img_panStatus, img_decStatus, img_videoStatus;
    public ConnectionDetector connectionDetector;
    public ProfileResponseModel profileResponseModel;
    public AddonResponseModel addonResponseModel;
    /**
     * Rebuilt by SetModel on each upload tap. onActivityResult later attaches the picked file to
     * it, so SetModel must run before any pick result arrives.
     */
    public ImageUploadModel imageUploadModel;
    /**
     * The confirm dialogs for an image and for a video. getresult dismisses whichever one is set.
     */
    public Dialog dialog, videodialog;
    /**
     * Discount id from "1" to "4", taken from the add-on response. setProfileData reads it to
     * check the radio buttons.
     */
    public String check_value;
    private TextView edt_f_Name,
            edt_Phone,
            edt_Lab_name,
            edt_Address,
            edt_Email,
            edt_Pincode,
            edt_spp_code,
            edt_dac_code;
    private RadioButton raio_cno, raio_cyes, raio_hno, raio_hyes;
    private Bitmap bitmap;
    /**
     * Target file for the camera capture. cameraIntent creates it, and the request-239 result
     * reads its path.
     */
    private File photoFile;
    /**
     * Request code for gallery picks, matched in onActivityResult.
     */
    private int PICK_PHOTO_FROM_GALLERY = 202;
    /**
     * The file handed to imageUploadModel after any pick. It is either compressed from the camera
     * bitmap, compressed from the gallery copy, or the raw video copy.
     */
    private File imageFile = null;
    /**
     * Server URLs of the uploaded documents. getProfileresponse fills them and the VIEW listeners
     * open them. A field stays null if no document of that type came back.
     */
    private String VisitingURL, BMWURL, AadharURL, panURL, decURL, videoURL, NAMEBOARDURL;
    /**
     * RESULT_LOAD_Video is the request code for video picks. Pauseflag is 0 while the preview
     * plays and 1 while it is paused.
     */
    private int RESULT_LOAD_Video = 203, Pauseflag;
    private AppPreferenceManager appPreferenceManager;
    /**
     * Preferences file "Spotlight". init writes "view" = "1" into it the first time it finds the
     * key empty.
     */
    public SharedPreferences sharedspotlight;
    public SharedPreferences.Editor editsharedspotlight;

    /**
     * Marks one document row as uploaded. i and j index into profileResponseModel's output and its
     * DOCUMENTS list, so that model must already be set. The button always becomes a red
     * "Re-Upload" and the VIEW link appears. The status then picks the icon: APPROVED also greys
     * out and disables the button, REJECTED and PENDING only set their icons, and a null or other
     * status leaves the icon as it was.
     */
    private void DisplayFileUploadStatus(int i, int j, Button button, ImageView imageView, TextView textView) {
        Global.setButtonText(button, "Re-Upload");
        button.setBackground(getContext().getResources().getDrawable(R.drawable.btn_bg_red));
        button.setTextColor(Color.WHITE);
        textView.setVisibility(View.VISIBLE);
        if (!CommanUtils.isNull(profileResponseModel.getOutput().get(i).getDOCUMENTS().get(j).getStatus()) &&
                profileResponseModel.getOutput().get(i).getDOCUMENTS().get(j).getStatus().equalsIgnoreCase("APPROVED")) {
            button.setBackground(getContext().getResources().getDrawable(R.drawable.btn_bg_grey));
            button.setEnabled(false);
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.approved_icon);
        } else if (!CommanUtils.isNull(profileResponseModel.getOutput().get(i).getDOCUMENTS().get(j).getStatus()) &&
                profileResponseModel.getOutput().get(i).getDOCUMENTS().get(j).getStatus().equalsIgnoreCase("REJECTED")) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.rejected_icon);
        } else if (!CommanUtils.isNull(profileResponseModel.getOutput().get(i).getDOCUMENTS().get(j).getStatus()) &&
                profileResponseModel.getOutput().get(i).getDOCUMENTS().get(j).getStatus().equalsIgnoreCase("PENDING")) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.pending_icon);
        }
    }

    /**
     * Shows a remote image in a dialog sized to 90% of the screen. For example, a 1080 x 2340
     * pixel display gives 972 x 2106.
     */
    private void OpenImage(String url) {
        try {
            Dialog imagedalog = new Dialog(getContext());
            imagedalog.setContentView(R.layout.imagedialog);

            int yourWidth = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9);
            int yourHeight = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.9);

            imagedalog.getWindow().setLayout(yourWidth, yourHeight);
            ImageView img_view = imagedalog.findViewById(R.id.img_view);
            ImageView img_close = imagedalog.findViewById(R.id.img_close);
            // Backslashes in server paths become forward slashes so the string loads as a URL. A
            // null url throws here; the catch only logs it and no dialog opens.
            url = url.replace("\\", "/");

            // Memory and disk caching are both off, so each opening loads the image from the
            // server again. The logo is shown while it loads and the app icon if it fails.
            Glide.with(getContext())
                    .load(url)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.leggy_logo)
                    .error(R.drawable.app_icon)
                    .into(img_view);

            img_close.setOnClickListener(v -> {
                imagedalog.dismiss();
            });
            imagedalog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Starts a fresh upload request for the given document type. Client id, mobile and entry-by
     * all come from the stored login model, and the category is fixed to LEGGYDOC. If the login
     * model is missing, the exception is only logged and imageUploadModel is left empty.
     */
    private void SetModel(String Type) {
        try {
            imageUploadModel = new ImageUploadModel();
            imageUploadModel.setCLIENT_ID(appPreferenceManager.getLoginResponseModel().getID());
            imageUploadModel.setMOBILE(appPreferenceManager.getLoginResponseModel().getMOBILE());
            imageUploadModel.setTypename(Type);
            imageUploadModel.setTYPE("LEGGYDOC");
            imageUploadModel.setENTRYBY(appPreferenceManager.getLoginResponseModel().getID());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Previews a picked video before upload. Playback starts at once, and play_button toggles
     * between pause and resume using Pauseflag.
     */
    private void ShowVideoDialog(Uri Video_uri) {
        videodialog = new Dialog(getContext());
        videodialog.setContentView(R.layout.videodialog);
        final VideoView videoView = videodialog.findViewById(R.id.videoView);
        ImageView img_close = videodialog.findViewById(R.id.img_close);
        Button btn_yes = videodialog.findViewById(R.id.btn_yes);
        Button btn_no = videodialog.findViewById(R.id.btn_no);
        ImageView play_button = videodialog.findViewById(R.id.play_button);
        MediaController mediaController = new MediaController(getContext());
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setVideoURI(Video_uri);

        videoView.requestFocus();
        videoView.start();
        Pauseflag = 0;

        play_button.setOnClickListener(v -> {
            if (Pauseflag == 0) {
                videoView.pause();
                Pauseflag = 1;
            } else {
                videoView.start();
                Pauseflag = 0;
            }

        });

        // Yes uploads imageUploadModel, which onActivityResult has already given the video file,
        // and pauses the preview. The dialog stays open until getresult dismisses it.
        btn_yes.setOnClickListener(v -> {
            if (connectionDetector.isConnectingToInternet()) {
                new UploadImageController(ProfileFragment.this, getContext(), imageUploadModel).uploadToServer();
                videoView.pause();
            } else {
                Global.ShowToast(getActivity(), getString(R.string.internet_connection), 1);
            }
        });

        btn_no.setOnClickListener(v -> {
            videodialog.dismiss();
        });

        img_close.setOnClickListener(v -> {
            videodialog.dismiss();
        });
        videodialog.show();
    }

    /**
     * Launches the camera to write a full-size photo into a new file. The result comes back to
     * onActivityResult with request code 239.
     */
    private void cameraIntent() {
        try {
            try {
                if (photoFile != null) photoFile = null;
                // A creation failure is rethrown as RuntimeException, caught by the outer catch
                // and only logged, so no camera opens.
                photoFile = CommanUtils.createImageFile(getActivity());
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

            Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera app writes through a content URI. The authority is the package name plus
            // ".imageprovider", which must match a FileProvider declared for this app.
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".imageprovider", photoFile));
            startActivityForResult(takePhotoIntent, 239);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens a picker for any image type. The result is handled under PICK_PHOTO_FROM_GALLERY.
     */
    private void chooseFromGallery() {
        Intent Getphoto = new Intent(Intent.ACTION_GET_CONTENT);
        Getphoto.setType("image/*");
        startActivityForResult(Getphoto, PICK_PHOTO_FROM_GALLERY);
    }

    /**
     * Binds every view and sets up the screen state. initlistner uses these fields, so it must run
     * after this.
     */
    private void init() {
        appPreferenceManager = new AppPreferenceManager(getContext());
        connectionDetector = new ConnectionDetector(getContext());
        sharedspotlight = getContext().getSharedPreferences("Spotlight", Context.MODE_PRIVATE);
        editsharedspotlight = sharedspotlight.edit();

        // Hides the soft keyboard if some view in the activity still has focus.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (getActivity().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getApplicationWindowToken(), 0);
        }

        btn_Name_board = root.findViewById(R.id.btn_Name_board);
        tv_NameBoard = root.findViewById(R.id.tv_NameBoard);
        tv_NameBoardUploadDate = root.findViewById(R.id.tv_NameBoardUploadDate);
        lin_nameboard = root.findViewById(R.id.lin_nameboard);
        lin_note = root.findViewById(R.id.lin_note);
        tv_more = root.findViewById(R.id.tv_more);
        Global.setSpanedTextview(tv_more, "<u>More</u>");

        // Only seeds "view" when it is empty, so later visits keep whatever value is stored.
        if (CommanUtils.isNull(sharedspotlight.getString("view", ""))) {
            editsharedspotlight.putString("view", "1");
            editsharedspotlight.apply();
            editsharedspotlight.commit();
        }
        ll_parent = root.findViewById(R.id.ll_parent);
        img_visitStatus = root.findViewById(R.id.img_visitStatus);
        img_bmwStatus = root.findViewById(R.id.img_bmwStatus);
        img_aadharStatus = root.findViewById(R.id.img_aadharStatus);
        img_panStatus = root.findViewById(R.id.img_panStatus);
        img_decStatus = root.findViewById(R.id.img_decStatus);
        img_videoStatus = root.findViewById(R.id.img_videoStatus);
        edt_f_Name = root.findViewById(R.id.edt_f_Name);
        edt_Phone = root.findViewById(R.id.edt_Phone);
        RadioGroup rg_Centrifugation = root.findViewById(R.id.rg_centrifugation);
        iv_edit = root.findViewById(R.id.iv_edit);
        raio_hno = root.findViewById(R.id.raio_hno);
        raio_cno = root.findViewById(R.id.raio_cno);
        raio_cyes = root.findViewById(R.id.raio_cyes);
        raio_hyes = root.findViewById(R.id.raio_hyes);
        RadioGroup rg_hardcopy = root.findViewById(R.id.rg_hardcopy);
        edt_Lab_name = root.findViewById(R.id.edt_Lab_name);
        edt_Address = root.findViewById(R.id.edt_Address);
        btn_submit = root.findViewById(R.id.btn_submit);
        edt_Email = root.findViewById(R.id.edt_Email);
        edt_Pincode = root.findViewById(R.id.edt_Pincode);
        edt_spp_code = root.findViewById(R.id.edt_spp_code);
        edt_dac_code = root.findViewById(R.id.edt_dac_code);
        linMedical = root.findViewById(R.id.linMedical);
        btn_visiting = root.findViewById(R.id.btn_visiting);
        btn_bmw = root.findViewById(R.id.btn_bmw);
        btn_aadhar = root.findViewById(R.id.btn_aadhar);
        btn_pan = root.findViewById(R.id.btn_pan);
        btn_declaration = root.findViewById(R.id.btn_declaration);
        btn_video = root.findViewById(R.id.btn_video);
        linDoc = root.findViewById(R.id.linDoc);
        tv_visiting = root.findViewById(R.id.tv_visiting);
        tv_bmw = root.findViewById(R.id.tv_bmw);
        tv_aadhar = root.findViewById(R.id.tv_aadhar);
        tv_pan = root.findViewById(R.id.tv_pan);
        tv_dec = root.findViewById(R.id.tv_dec);
        tv_video = root.findViewById(R.id.tv_video);
        Global.setSpanedTextview(tv_visiting, "<u>VIEW</u>");
        Global.setSpanedTextview(tv_bmw, "<u>VIEW</u>");
        Global.setSpanedTextview(tv_aadhar, "<u>VIEW</u>");
        Global.setSpanedTextview(tv_pan, "<u>VIEW</u>");
        Global.setSpanedTextview(tv_dec, "<u>VIEW</u>");
        Global.setSpanedTextview(tv_video, "<u>VIEW</u>");
        Global.setSpanedTextview(tv_NameBoard, "<u>VIEW</u>");

        // With no TYPE in the login model, nothing is filled and no fetch is made. STAFF logins
        // hide the medical and document sections and show only the locally stored fields. All
        // other types fetch details from the server, and only when online.
        if (appPreferenceManager.getLoginResponseModel().getTYPE() != null) {
            if (appPreferenceManager.getLoginResponseModel().getTYPE().equalsIgnoreCase("STAFF")) {
                linMedical.setVisibility(View.GONE);
                linDoc.setVisibility(View.GONE);

                // A null NAME leaves the name field unset. An empty NAME falls back to the lab
                // name.
                if (!CommanUtils.isNull(appPreferenceManager.getLoginResponseModel().getNAME())) {
                    if (appPreferenceManager.getLoginResponseModel().getNAME().equals("")) {
                        Global.setTextview(edt_f_Name, appPreferenceManager.getLoginResponseModel().getLABNAME());
                    } else {
                        Global.setTextview(edt_f_Name, appPreferenceManager.getLoginResponseModel().getNAME());
                    }
                }
                Global.setTextview(edt_Phone, appPreferenceManager.getLoginResponseModel().getMOBILE());
                Global.setTextview(edt_Lab_name, appPreferenceManager.getLoginResponseModel().getLABNAME());
                Global.setTextview(edt_Address, appPreferenceManager.getLoginResponseModel().getADDRESS());
                Global.setTextview(edt_Email, appPreferenceManager.getLoginResponseModel().getEMAIL());
                Global.setTextview(edt_Pincode, appPreferenceManager.getLoginResponseModel().getPINCODE());
                Global.setTextview(edt_spp_code, appPreferenceManager.getLoginResponseModel().getSPPCODE());
                Global.setTextview(edt_dac_code, appPreferenceManager.getLoginResponseModel().getDACCODE());
            } else {
                if (connectionDetector.isConnectingToInternet()) {
                    new GetProfileDetailsController(ProfileFragment.this, appPreferenceManager.getLoginResponseModel().getID(), getContext()).CallAPI();
                } else {
                    Global.ShowToast(getActivity(), getString(R.string.internet_connection), 1);
                }
            }
        }
    }

    /**
     * Wires every tap on the screen. Each upload button checks the permission first; if it is
     * missing, the button only requests it, and the user must tap again after granting.
     */
    private void initlistner() {
        tv_NameBoard.setOnClickListener(view -> {
            OpenImage(NAMEBOARDURL);
        });

        tv_visiting.setOnClickListener(view -> {
            OpenImage(VisitingURL);
        });
        tv_pan.setOnClickListener(view -> {
            OpenImage(panURL);
        });
        tv_dec.setOnClickListener(view -> {
            OpenImage(decURL);
        });
        tv_bmw.setOnClickListener(view -> {
            OpenImage(BMWURL);

        });
        tv_aadhar.setOnClickListener(view -> {
            OpenImage(AadharURL);
        });
        // The video opens in VideoPlayActivity instead of the image dialog. Its URL is passed as
        // the "Category" extra.
        tv_video.setOnClickListener(view -> {
            Intent i = new Intent(getActivity(), VideoPlayActivity.class);
            i.putExtra("Category", videoURL);
            startActivity(i);
        });
        // Compares against the underlined text's plain form, so "More" shows ll_parent and "Less"
        // hides it again.
        tv_more.setOnClickListener(view -> {
            if (tv_more.getText().toString().equalsIgnoreCase("More")) {
                ll_parent.setVisibility(View.VISIBLE);
                Global.setSpanedTextview(tv_more, "<u>Less</u>");
            } else if (tv_more.getText().toString().equalsIgnoreCase("Less")) {
                ll_parent.setVisibility(View.GONE);
                Global.setSpanedTextview(tv_more, "<u>More</u>");

            }
        });
        // The name board goes straight to the camera with no gallery option. Every other document
        // type offers the choice through selectImage.
        btn_Name_board.setOnClickListener(view -> {
            if (PermissionCheck.checkPermission(getActivity())) {
                SetModel("NAMEBOARD");
                cameraIntent();
            } else {
                PermissionCheck.requestPermission(getActivity());
            }

        });
        btn_visiting.setOnClickListener(view -> {
            if (PermissionCheck.checkPermission(getActivity())) {
                SetModel("VISITINGCARD");
                selectImage();
            } else {
                PermissionCheck.requestPermission(getActivity());
            }
        });


        btn_aadhar.setOnClickListener(view -> {
            if (PermissionCheck.checkPermission(getActivity())) {
                SetModel("AADHARCARD");
                selectImage();
            } else {
                PermissionCheck.requestPermission(getActivity());
            }
        });

        btn_declaration.setOnClickListener(v -> {
            if (PermissionCheck.checkPermission(getActivity())) {
                SetModel("DECLARATION");
                selectImage();
            } else {
                PermissionCheck.requestPermission(getActivity());
            }
        });

        btn_bmw.setOnClickListener(view -> {
            if (PermissionCheck.checkPermission(getActivity())) {
                SetModel("BMW");
                selectImage();
            } else {
                PermissionCheck.requestPermission(getActivity());
            }
        });

        btn_pan.setOnClickListener(view -> {
            if (PermissionCheck.checkPermission(getActivity())) {
                SetModel("PAN");
                selectImage();
            } else {
                PermissionCheck.requestPermission(getActivity());
            }
        });

        // Video picks skip selectImage and ask for any video type. The result is handled under
        // RESULT_LOAD_Video.
        btn_video.setOnClickListener(view -> {
            if (PermissionCheck.checkPermission(getActivity())) {
                SetModel("VIDEO");
                Intent inetnt = new Intent(Intent.ACTION_GET_CONTENT);
                inetnt.setType("video/*");
                startActivityForResult(inetnt, RESULT_LOAD_Video);
            } else {
                PermissionCheck.requestPermission(getActivity());
            }
        });

        // Toggles edit mode through the class-level GlobalClass.flag. At 0 it shows Submit and
        // enables all four radio buttons; at 1 it hides Submit and disables them. The flag then
        // flips, so the next tap reverses the state.
        iv_edit.setOnClickListener(v -> {
            boolean isenable = true;
            if (GlobalClass.flag == 0) {
                btn_submit.setVisibility(View.VISIBLE);
                isenable = true;
            } else {
                btn_submit.setVisibility(View.GONE);
                isenable = false;
            }
            raio_cno.setEnabled(isenable);
            raio_hno.setEnabled(isenable);
            raio_cyes.setEnabled(isenable);
            raio_hyes.setEnabled(isenable);
            GlobalClass.flag = GlobalClass.flag == 0 ? 1 : 0;

        });

        // Turns the two yes choices into a discount id. For example, hard copy yes and
        // centrifugation no gives "2". Every combination of the two yes buttons is covered, so
        // discount is never null when sent.
        btn_submit.setOnClickListener(v -> {

            String discount = null;

            if (raio_cyes.isChecked() && raio_hyes.isChecked()) {
                discount = String.valueOf(4);
            } else if (raio_hyes.isChecked()) {

                discount = String.valueOf(2);
            } else if (raio_cyes.isChecked()) {

                discount = String.valueOf(3);

            } else if (!raio_cyes.isChecked() && !raio_hyes.isChecked()) {
                discount = String.valueOf(1);
            }

            if (connectionDetector.isConnectingToInternet()) {
                new UpdateProfileController(ProfileFragment.this, appPreferenceManager.getLoginResponseModel().getID(), getContext(), discount).CallController();
            } else {
                Global.ShowToast(getActivity(), getString(R.string.internet_connection), 1);
            }

        });
    }

    /**
     * Asks whether to take a photo or pick from the gallery for the document type SetModel has
     * just set. Cancel only closes the list.
     */
    private void selectImage() {

        try {
            final CharSequence[] items = {Constants.TakePhoto, "Choose from gallery", Constants.CANCEL};
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Upload Image !");
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (items[item].equals("Discard Previous Image")) {
                        if (imageFile != null) {
                            if (imageFile.exists()) imageFile = null;
                            imageFile = null;
                        }
                    } else if (items[item].equals(Constants.TakePhoto)) {
                        cameraIntent();
                    } else if (items[item].equals("Choose from gallery")) {
                        chooseFromGallery();
                    } else if (items[item].equals(Constants.CANCEL)) {
                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Refreshes the text fields from the stored login model. It queues a spotlight hint on the
     * More link, then shows the saved add-on choice as read-only radio buttons.
     */
    private void setProfileData() {
        if (!CommanUtils.isNull(appPreferenceManager.getLoginResponseModel().getNAME())) {
            if (appPreferenceManager.getLoginResponseModel().getNAME().equals("")) {
                Global.setTextview(edt_f_Name, appPreferenceManager.getLoginResponseModel().getLABNAME());
            } else {
                Global.setTextview(edt_f_Name, appPreferenceManager.getLoginResponseModel().getNAME());
            }
        }

        Global.setTextview(edt_Phone, appPreferenceManager.getLoginResponseModel().getMOBILE());
        Global.setTextview(edt_Lab_name, appPreferenceManager.getLoginResponseModel().getLABNAME());
        Global.setTextview(edt_Address, appPreferenceManager.getLoginResponseModel().getADDRESS());
        Global.setTextview(edt_Email, appPreferenceManager.getLoginResponseModel().getEMAIL());
        Global.setTextview(edt_Pincode, appPreferenceManager.getLoginResponseModel().getPINCODE());
        Global.setTextview(edt_spp_code, appPreferenceManager.getLoginResponseModel().getSPPCODE());
        Global.setTextview(edt_dac_code, appPreferenceManager.getLoginResponseModel().getDACCODE());


        try {
            ArrayList<SpotlightViewModel> spotlightlist = new ArrayList<>();
            SpotlightViewModel spotlightViewModel = new SpotlightViewModel();
            spotlightViewModel.setView(tv_more);
            spotlightViewModel.setHead("View More");
            spotlightViewModel.setBody("Edit Addon Services and Upload Visiting Card/Videos/Aadhar Card/Pan");
            // Spotlight entry with id "03", handed to CommanUtils.Spotlightbuilder together with
            // the More link it points at.
            spotlightViewModel.setId("03");
            spotlightlist.add(spotlightViewModel);
            CommanUtils.Spotlightbuilder(getActivity(), spotlightlist);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Radios start disabled and are enabled only by the edit toggle.
        raio_cno.setEnabled(false);
        raio_hno.setEnabled(false);
        raio_cyes.setEnabled(false);
        raio_hyes.setEnabled(false);

        // 1 = neither, 2 = hard copy only, 3 = centrifugation only, 4 = both
        if ("1".equals(check_value)) {
            raio_hno.setChecked(true);
            raio_cno.setChecked(true);
        } else if ("4".equals(check_value)) {
            raio_hyes.setChecked(true);
            raio_cyes.setChecked(true);
        } else if ("2".equals(check_value)) {
            raio_hyes.setChecked(true);
            raio_cno.setChecked(true);
        } else if ("3".equals(check_value)) {
            raio_cyes.setChecked(true);
            raio_hno.setChecked(true);
        }
    }

    /**
     * Shows the picked or captured image for confirmation. Yes uploads imageUploadModel, which
     * must already carry the file, and the dialog stays open until getresult closes it.
     */
    public void Showdialog(Bitmap bitmap) {
        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.imagedialog1);

        ImageView img_view = dialog.findViewById(R.id.img_view);
        ImageView img_close = dialog.findViewById(R.id.img_close);
        Button btn_yes = dialog.findViewById(R.id.btn_yes);
        Button btn_no = dialog.findViewById(R.id.btn_no);

        img_view.setImageBitmap(bitmap);

        btn_yes.setOnClickListener(v -> {
            if (connectionDetector.isConnectingToInternet()) {
                new UploadImageController(ProfileFragment.this, getContext(), imageUploadModel).uploadToServer();
            } else {
                Global.ShowToast(getActivity(), getString(R.string.internet_connection), 1);
            }
        });

        btn_no.setOnClickListener(v -> {
            dialog.dismiss();
        });

        img_close.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Applies a profile response. It first asks GetProfdetailController for details when online,
     * then walks every output entry and each of its documents. Each document whose TYPE matches a
     * known type stores its URL for the VIEW links and updates that row. A later document of the
     * same type overwrites the earlier one. Each document is wrapped in its own try, so one bad
     * entry is logged and the loop moves on.
     */
    public void getProfileresponse(ProfileResponseModel profileResponseModel) {
        if (connectionDetector.isConnectingToInternet()) {
            new GetProfdetailController(ProfileFragment.this, appPreferenceManager.getLoginResponseModel().getID()).CallProfiledetailsController();
        } else {
            Global.ShowToast(getActivity(), getString(R.string.internet_connection), 1);
        }
        this.profileResponseModel = profileResponseModel;
        if (Global.checkArryList(profileResponseModel.getOutput())) {
            for (int i = 0; i < this.profileResponseModel.getOutput().size(); i++) {
                // An entry whose DOCUMENTS list is null is skipped whole, including its
                // UPLOAD_NAMEBOARD check below.
                if (profileResponseModel.getOutput().get(i).getDOCUMENTS() != null) {
                    for (int j = 0; j < this.profileResponseModel.getOutput().get(i).getDOCUMENTS().size(); j++) {
                        try {
                            if (!CommanUtils.isNull(this.profileResponseModel.getOutput().get(i).getDOCUMENTS().get(j).getTYPE()) &&
                                    this.profileResponseModel.getOutput().get(i).getDOCUMENTS().get(j).getTYPE().equalsIgnoreCase("VISITINGCARD")) {
                                VisitingURL = this.profileResponseModel.getOutput().get(i).getDOCUMENTS().get(j).getURL();
                                DisplayFileUploadStatus(i, j, btn_visiting, img_visitStatus, tv_visiting);
                            }
                            if (this.profileResponseModel.getOutput().get(i).getDOCUMENTS().get(j).getTYPE().equalsIgnoreCase("BMW")) {
                                BMWURL = this.profileResponseModel.getOutput().get(i).getDOCUMENTS().get(j).getURL();
                                DisplayFileUploadStatus(i, j, btn_bmw, img_bmwStatus, tv_bmw);
                            }
                            if (this.profileResponseModel.getOutput().get(i).getDOCUMENTS().get(j).getTYPE().equalsIgnoreCase("AADHARCARD")) {
                                AadharURL = this.profileResponseModel.getOutput().get(i).getDOCUMENTS().get(j).getURL();
                                DisplayFileUploadStatus(i, j, btn_aadhar, img_aadharStatus, tv_aadhar);
                            }
                            if (this.profileResponseModel.getOutput().get(i).getDOCUMENTS().get(j).getTYPE().equalsIgnoreCase("DECLARATION")) {
                                decURL = this.profileResponseModel.getOutput().get(i).getDOCUMENTS().get(j).getURL();
                                DisplayFileUploadStatus(i, j, btn_declaration, img_decStatus, tv_dec);
                            }
                            if (this.profileResponseModel.getOutput().get(i).getDOCUMENTS().get(j).getTYPE().equalsIgnoreCase("PAN")) {
                                panURL = this.profileResponseModel.getOutput().get(i).getDOCUMENTS().get(j).getURL();
                                DisplayFileUploadStatus(i, j, btn_pan, img_panStatus, tv_pan);
                            }
                            if (this.profileResponseModel.getOutput().get(i).getDOCUMENTS().get(j).getTYPE().equalsIgnoreCase("VIDEO")) {
                                videoURL = this.profileResponseModel.getOutput().get(i).getDOCUMENTS().get(j).getURL();
                                DisplayFileUploadStatus(i, j, btn_video, img_videoStatus, tv_video);

                            }
                            // The name board row is updated inline rather than through
                            // DisplayFileUploadStatus. It gets no status icon and stays enabled,
                            // and it shows the upload date only when that text is non-blank.
                            if (this.profileResponseModel.getOutput().get(i).getDOCUMENTS().get(j).getTYPE().equalsIgnoreCase("NAMEBOARD")) {
                                NAMEBOARDURL = this.profileResponseModel.getOutput().get(i).getDOCUMENTS().get(j).getURL();
                                NAMEBOARDURL = NAMEBOARDURL.replace("\\", "/");
                                Global.setButtonText(btn_Name_board, "Re-Upload");
                                btn_Name_board.setBackground(getContext().getResources().getDrawable(R.drawable.btn_bg_red));
                                tv_NameBoard.setVisibility(View.VISIBLE);
                                Global.setTextview(tv_NameBoardUploadDate, profileResponseModel.getOutput().get(i).getDOCUMENTS().get(j).getUDate());
                                if (!CommanUtils.isNull(tv_NameBoardUploadDate.getText().toString().trim()))
                                    tv_NameBoardUploadDate.setVisibility(View.VISIBLE);
                            }
                            // UPLOAD_NAMEBOARD "YES" reveals the name board row and its note. The
                            // check runs once per document, so it only takes effect for entries
                            // with at least one document.
                            if (!CommanUtils.isNull(this.profileResponseModel.getOutput().get(i).getUPLOAD_NAMEBOARD())
                                    && this.profileResponseModel.getOutput().get(i).getUPLOAD_NAMEBOARD().equalsIgnoreCase("YES")
                            ) {
                                lin_nameboard.setVisibility(View.VISIBLE);
                                lin_note.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

            }
        }
    }

    /**
     * Applies the add-on response. On "Success", the discount id is stored into check_value inside
     * the log call's argument list. It is then copied to the login model's LeggyPercentage and
     * saved back to preferences, and setProfileData redraws the radios from it. Any other or null
     * response shows the generic error toast.
     */
    public void getResponse(AddonResponseModel addonResponseModel) {
        try {
            this.addonResponseModel = addonResponseModel;
            if (!CommanUtils.isNull(this.addonResponseModel.getResponse()) &&
                    this.addonResponseModel.getResponse().equalsIgnoreCase("Success")
            ) {
                Global.printLog(1, "", "Discount", check_value = this.addonResponseModel.getDiscountId());
                Login_reponse_model login_reponse_model = appPreferenceManager.getLoginResponseModel();
                login_reponse_model.setLeggyPercentage(check_value);
                appPreferenceManager.setLoginResponseModel(login_reponse_model);
                Global.printLog(1, "", "Value in SP", appPreferenceManager.getLoginResponseModel().getLeggyPercentage());
                setProfileData();
            } else {
                Global.ShowToast(getActivity(), getString(R.string.error_msg), 1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Handles the reply to a Submit. A reply containing "Data Updated" is shown with its quote
     * marks stripped, and the details are fetched again when online. Submit is hidden whatever the
     * reply was.
     */
    public void getUpdateResponse(String data) {
        try {
            if (data.contains("Data Updated")) {
                Global.ShowToast(getActivity(), data.replace("\"", ""), 1);
                if (connectionDetector.isConnectingToInternet()) {
                    new GetProfdetailController(ProfileFragment.this, appPreferenceManager.getLoginResponseModel().getID()).CallProfiledetailsController();
                } else {
                    Global.ShowToast(getActivity(), getString(R.string.internet_connection), 1);
                }
            }
            btn_submit.setVisibility(View.GONE);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs after an upload finishes. It closes the image dialog if one exists and otherwise the
     * video dialog, sets AppConstants.setprofile to 1, then restarts HomeNavigation in a fresh
     * task with the old stack cleared.
     */
    public void getresult() {
        if (dialog != null || videodialog != null) {
            if (dialog != null) dialog.dismiss();
            else videodialog.dismiss();
        }
        AppConstants.setprofile = 1;
        Intent i = new Intent(getContext(), HomeNavigation.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);

    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onActivityResult(int requestCode, int resultcode, Intent data) {
        super.onActivityResult(requestCode, resultcode, data);
        Uri uri = null;
        // Camera result: the saved photo is decoded and written out as "ProfileDecl.jpg". Only an
        // existing file is attached and previewed. Any failure is logged and no dialog appears.
        if (requestCode == 239 && resultcode == Activity.RESULT_OK) {
            try {
                bitmap = CommanUtils.getBitmapFromFile(photoFile.getPath());
                imageFile = CommanUtils.bitmapToFile(getActivity(), bitmap, "ProfileDecl.jpg");
                if (imageFile != null) {
                    if (imageFile.exists()) {
                        imageUploadModel.setFile(imageFile);
                        Showdialog(bitmap);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (requestCode == PICK_PHOTO_FROM_GALLERY && resultcode == Activity.RESULT_OK) {
            // A gallery result without data does nothing.
            if (data == null)
                return;
            try {
                // The picked image is copied to a local file and decoded for the preview. The copy
                // is then replaced by its compressed form, which is what gets uploaded.
                imageFile = FileUtil.from(getActivity(), data.getData());
                uri = data.getData();
                bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                imageFile = GlobalClass.getCompressedFile(getActivity(), imageFile);
                if (imageFile != null) {
                    if (imageFile.exists()) {
                        imageUploadModel.setFile(imageFile);
                        Showdialog(bitmap);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (requestCode == RESULT_LOAD_Video && resultcode == Activity.RESULT_OK) {
            try {
                imageFile = FileUtil.from(getActivity(), data.getData());
                uri = data.getData();
                // Size is checked in kilobytes. For example, a 25,000,000-byte video gives 24414
                // KB, which is over the 20048 limit, so an error is shown and nothing is attached.
                long filesize = Integer.parseInt(String.valueOf(imageFile.length() / 1024));
                if (filesize > 20048) {
                    CommanUtils.ShowError(getActivity(), ToastFile.Invalid, "File size should be less than 20 MB", false);
                    return;
                }
                imageUploadModel.setFile(imageFile);
                ShowVideoDialog(uri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound in init before initlistner, because every listener reads a field that
        // init fills.
        root = inflater.inflate(R.layout.fragment_profile, container, false);
        GlobalClass.ShowTorlezaIcon(getActivity(), false);
        init();
        initlistner();

        return root;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 200 is handled. A denied or empty result shows the permission-denied
        // toast.
        switch (requestCode) {
            case 200:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    String.valueOf(System.currentTimeMillis());
                } else {
                    Global.ShowToast(getActivity(), ToastFile.PermissionDeny, 1);
                }

                break;
        }
    }
}
