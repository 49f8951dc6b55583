/*
 * Lets the user enter a sample count, derives from it how many images may be attached (one per
 * five samples, up to five), picks images one at a time through a system chooser, shows them as
 * thumbnails that can be enlarged or removed, and on submit hands the count and images to
 * UploadFileConreoller on a background thread. The shared state is bitmapArray, its thumbnail row
 * lnrImages and the limit doc_to_upload. Every edit of the count clears the picked images, so
 * images must be chosen after the count is set. getUploadFileResponse resets the whole form and
 * shows the server reply.
 */
package com.torleza.picsoleggy.View.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.libraries.places.api.Places;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.controller.UploadFileConreoller;
import com.torleza.picsoleggy.utils.AppConstants;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.ConnectionDetector;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;
import com.torleza.picsoleggy.utils.ToastFile;
import com.torleza.picsoleggy.utils.dialog.CustomDialogClass;

import java.io.IOException;
import java.util.ArrayList;

/**
 * bitmapArray is filled by onActivityResult, trimmed by thumbnail remove buttons, cleared on any
 * count edit or after a reply, and read by validate and the upload controller.
 */
public class HomeFragment extends Fragment {

    public Button btn_submit;
    public TextView tv_choose_file, tv_file_selected;
    public EditText edt_sample_count;
    private ConnectionDetector cd;

    public LinearLayout lnrImages;
    private AppPreferenceManager appPreferenceManager;

    /**
     * Request code that onActivityResult matches to recognise the chooser's result.
     */
    private int PICK_IMAGE_REQUEST = 1;
    /**
     * Raw list holding Bitmaps, cast back when shown; index i matches the i-th child of lnrImages.
     */
    public final ArrayList  bitmapArray = new ArrayList();
    public final ArrayList<Uri> UriArray = new ArrayList<>();
    /**
     * Image limit for the current count; at its starting 0 the first pick is refused, because an
     * empty list already equals the limit.
     */
    private int doc_to_upload = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Places is set up only if not already initialised; failures are only printed, so the
        // fragment still loads.
        try {
            if (!Places.isInitialized()) {
                try {
                    Places.initialize(getContext(), "" + AppConstants.PLACES_API_KEY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
             ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        GlobalClass.ShowTorlezaIcon(getActivity(), false);

        // init must run before initlistner, since the listeners use the views that init looks up.
        init(root);
        initlistner();
        return root;
    }

    private void init(View root) {
        cd = new ConnectionDetector(getActivity());
        appPreferenceManager = new AppPreferenceManager(getActivity());
        btn_submit = root.findViewById(R.id.btn_submit);
        Button btn_Track = root.findViewById(R.id.btn_Track);

        tv_choose_file = root.findViewById(R.id.tv_choose_file);
        tv_file_selected = root.findViewById(R.id.tv_file_selected);
        edt_sample_count = root.findViewById(R.id.edt_sample_count);
        lnrImages = root.findViewById(R.id.lnrImages);
    }

    private void initlistner() {
        // Picking needs a count first; the list size is then checked against the limit, e.g. count
        // 12 gives limit 3, so a fourth pick shows "Max 3 documents only!" instead of opening the
        // chooser.
        tv_choose_file.setOnClickListener(view -> {
            if(!edt_sample_count.getText().toString().equals("")) {
                if (bitmapArray != null && bitmapArray.size() == doc_to_upload) {

                    CommanUtils.ShowError(getActivity(), ToastFile.Invalid, "Max  " + doc_to_upload+" documents only!", false);
                    return;

                }
                selectPhoto();
            }else{
                CommanUtils.ShowError(getActivity(), ToastFile.Invalid, ToastFile.SampleCount, false);
            }
        });
        // Upload starts only after validate passes and a connection is detected;
        // THREAD_POOL_EXECUTOR lets this AsyncTask run alongside others instead of queuing on the
        // serial default.
        btn_submit.setOnClickListener(view -> {

            if (validate()) {
                if (cd.isConnectingToInternet()) {
                    UploadFileConreoller uploadFileConreoller = new UploadFileConreoller(HomeFragment.this,edt_sample_count.getText().toString(),bitmapArray);
                    uploadFileConreoller.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                } else {
                    CommanUtils.ShowError(getActivity(), ToastFile.Invalid, ToastFile.internetConnection, false);
                }
            }

        });
        edt_sample_count.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit clears the picked images and hint before the new value is parsed, so
                // images chosen for an old count never carry over.
                resetImageView();
                Global.setTextview(tv_file_selected, "");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Empty text returns early and leaves doc_to_upload as it was.
                    if (s.length() == 0) return;
                    // Non-numeric text throws NumberFormatException, which the catch below only
                    // prints.
                    int sampleCount = Integer.parseInt(s + "");
                    if (sampleCount == 0) {
                        resetImageView();
                        Global.setError(edt_sample_count,
                                "Sample count should not be 0");
                    } else if (Integer.parseInt(s + "") <= 25) {

                        if ((Integer.parseInt(s + "") < 1)) {

                            Global.setTextview(tv_file_selected, "");


                        }
                        // Only one of these ranges matches, giving limit = ceil(count / 5): 5
                        // gives 1, 6 gives 2, 13 gives 3, 25 gives 5.
                        if ((Integer.parseInt(s + "") <= 5)) {
                            doc_to_upload = 1;
                            Global.setTextview(tv_file_selected, "Max 1 documents only!");

                        }
                        if ((Integer.parseInt(s + "") > 5 && (Integer.parseInt(s + "") <= 10))) {
                            doc_to_upload = 2;
                            Global.setTextview(tv_file_selected, "Max 2 documents only!");

                        }
                        if ((Integer.parseInt(s + "") > 10 && (Integer.parseInt(s + "") <= 15))) {
                            doc_to_upload = 3;
                            Global.setTextview(tv_file_selected, "Max 3 documents only!");

                        }
                        if ((Integer.parseInt(s + "") > 15 && (Integer.parseInt(s + "") <= 20))) {
                            doc_to_upload = 4;
                            Global.setTextview(tv_file_selected, "Max 4 documents only!");

                        }
                        if ((Integer.parseInt(s + "") > 20 && (Integer.parseInt(s + "") <= 25))) {
                            doc_to_upload = 5;
                            Global.setTextview(tv_file_selected, "Max 5 documents only!");

                        }
                        // Clears the images again after the new limit is set.
                        resetImageView();

                    } else
                        Global.setError(edt_sample_count,
                                "Sample count should be less than 25");

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Clears the views and the list together so their indices stay aligned.
     */
    private void resetImageView() {
        lnrImages.removeAllViews();
        bitmapArray.clear();

    }

    /**
     * Opens a chooser for any image type; the pick comes back through onActivityResult under
     * PICK_IMAGE_REQUEST.
     */
    private void selectPhoto() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent,  "Select Picture"), PICK_IMAGE_REQUEST);
    }

    /**
     * Checks run in order (empty, over 25, zero, no images); each failure shows its own message
     * and falls through to return false, so true means a count from above 0 to 25 with at least
     * one image.
     */
    private boolean validate() {
        if (edt_sample_count.getText().toString().equals(""))
            CommanUtils.ShowError(getActivity(), ToastFile.Invalid, ToastFile.SampleCount, false);
        else if (Double.parseDouble(edt_sample_count.getText().toString()) > 25)
            CommanUtils.ShowError(getActivity(), ToastFile.Invalid, ToastFile.lessthan25, false);
        else if (Double.parseDouble(edt_sample_count.getText().toString()) == 0)
            CommanUtils.ShowError(getActivity(), ToastFile.Invalid, ToastFile.Cannotstartwithzero, false);
        else if (bitmapArray.size() == 0) {
            CommanUtils.ShowError(getActivity(), ToastFile.Invalid, ToastFile.Upload1doc, false);
        } else {
            return true;
        }
        return false;
    }


    /**
     * Rebuilds the whole thumbnail row from bitmapArray; each row keeps its list index in position
     * for its click handlers.
     */
    private void viewImages() {

        if (bitmapArray != null) {
            try {
                if (bitmapArray.size() > 0) {
                    lnrImages.removeAllViews();

                    lnrImages.setOrientation(LinearLayout.HORIZONTAL);
                    for (int i = 0; i < bitmapArray.size(); i++) {
                        final int position = i;
                        LayoutInflater linflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View view = linflater.inflate(R.layout.item_images, null);
                        ImageView selectedImage = view.findViewById(R.id.selectedImage);
                        TextView remove_image = view.findViewById(R.id.remove_image);
                        selectedImage.setOnClickListener(v -> {
                            // Tapping a thumbnail opens a dialog showing the bitmap at that index.
                            CustomDialogClass cdd = new CustomDialogClass(getActivity(), (Bitmap) bitmapArray.get(position));
                            cdd.show();

                        });
                        // After removing, the full rebuild gives the remaining rows fresh indices,
                        // e.g. removing index 0 of three moves the others to 0 and 1.
                        remove_image.setOnClickListener(v -> {
                            bitmapArray.remove(position);
                            lnrImages.removeViewAt(position);
                            viewImages();
                        });
                        selectedImage.setImageBitmap((Bitmap) bitmapArray.get(position));
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Inserted at the same index as in bitmapArray, so removeViewAt(position)
                        // hits the matching view.
                        lnrImages.addView(view, position, layoutParams);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

/**
 * Clears the count, thumbnails, hint, images and limit, then shows the reply with double quotes
 * stripped, e.g. "\"Saved\"" shows as Saved.
 */
public void getUploadFileResponse(String object){
    try {
        Global.setEditText(edt_sample_count, "");
        lnrImages.removeAllViews();
        Global.setTextview(tv_file_selected, "");
        bitmapArray.clear();
        doc_to_upload=0;
        CommanUtils.ShowError(getActivity(), "Success", "" + object.replace("\"", ""), false);



    } catch (Exception e) {
        e.printStackTrace();
    }
}
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // checking request code and result code
        // if request code is PICK_IMAGE_REQUEST and
        // resultCode is RESULT_OK
        // then set image in the image view
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {


            Uri FilePathUri = data.getData();
            try {
                // Decodes the full image through the content resolver; on IOException nothing is
                // added and the list is unchanged.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), FilePathUri);
                // Appends at the end, and UriArray gets the matching Uri at the same index.
                bitmapArray.add(bitmapArray.size(), bitmap);
                UriArray.add(UriArray.size(), FilePathUri);

                // Refreshes the thumbnail row so the new image appears last.
                viewImages();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


}
