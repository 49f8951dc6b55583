/*
 * Uploads one file from an ImageUploadModel to the server through Retrofit, together with the
 * client id, mobile number and entry-by value, and a fixed document type. uploadToServer shows a
 * progress dialog, builds a client for the decrypted base URL, assembles the multipart parts and
 * enqueues the call. Both callbacks hide the dialog first. An upload succeeds only when the HTTP
 * call succeeds, a body is present and its ResId equals AppConstants.RES0000; the server's message
 * is then shown and ProfileFragment.getresult is called.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.torleza.picsoleggy.Model.ImageUploadModel;
import com.torleza.picsoleggy.Model.response.ImageUploadResponseModel;
import com.torleza.picsoleggy.View.ui.Profile.ProfileFragment;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.controller.Retrofit.POSTapiInterface;
import com.torleza.picsoleggy.utils.AppConstants;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.ToastFile;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UploadImageController {

    private static final String TAG = "UploadImageController";
    /**
     * Holds the last parsed reply. It is set only in onResponse when a body is present, and it
     * stays null before the first response.
     */
    public ImageUploadResponseModel imageUploadResponseModel;
    private ProgressDialog progress;
    public final ImageUploadModel imageUploadModel;
    public final ProfileFragment profileFragment;
    /**
     * The same context both creates the progress dialog and is passed when the dialog is hidden in
     * the callbacks.
     */
    private Context context;

    public UploadImageController(ProfileFragment profileFragment, Context context, ImageUploadModel imageUploadModel) {
        this.profileFragment = profileFragment;
        this.context = context;
        this.imageUploadModel = imageUploadModel;
        this.progress = CommanUtils.progress(context, false);
    }

    public void uploadToServer() {
        try {

            progress.show();
            Retrofit retrofit = null;
            try {
                // The base URL is decrypted on each upload and given to NetworkClient, which
                // supplies the Retrofit instance.
                retrofit = NetworkClient.getInstance().getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D70AB0EC81FCA1B978EDE431EC8FC14E79"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            POSTapiInterface postapiInterface = retrofit.create(POSTapiInterface.class);
            // The file part takes its form-field name from getTypename and its filename from the
            // file itself. For example, /cache/photo.png is sent as photo.png.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageUploadModel.getFile());
            MultipartBody.Part image = MultipartBody.Part.createFormData(imageUploadModel.getTypename(), imageUploadModel.getFile().getName(), requestBody);
            // The text fields are sent as separate multipart parts, in the order the interface
            // method declares its parameters.
            RequestBody client_id = RequestBody.create(MediaType.parse("multipart/form-data"), imageUploadModel.getCLIENT_ID());
            RequestBody mobile = RequestBody.create(MediaType.parse("multipart/form-data"), imageUploadModel.getMOBILE());
            // The document type is fixed, so every upload through this controller is labelled
            // LEGGYDOC whatever the model holds.
            RequestBody document_type = RequestBody.create(MediaType.parse("multipart/form-data"), "LEGGYDOC");
            RequestBody entry_by = RequestBody.create(MediaType.parse("multipart/form-data"), imageUploadModel.getENTRYBY());
            // enqueue returns at once and runs the call on a background thread. On Android,
            // Retrofit delivers both callbacks on the main thread, so they can show toasts and
            // call the fragment.
            postapiInterface.uploadImage(image, client_id, mobile, document_type, entry_by)
                    .enqueue(new Callback<ImageUploadResponseModel>() {
                        @Override
                        public void onResponse(Call<ImageUploadResponseModel> call, Response<ImageUploadResponseModel> response) {
                            GlobalClass.hideProgress(context, progress);

                            // A non-2xx status or a reply that can't be parsed into a body falls
                            // to the generic message below.
                            if (response.isSuccessful() && response.body() != null) {
                                imageUploadResponseModel=response.body();

                                // The null check comes before equalsIgnoreCase so that a missing
                                // ResId goes to the else branch instead of throwing. The
                                // comparison ignores case, so "res0000" also counts as success.
                                if (!CommanUtils.isNull(imageUploadResponseModel.getResId()) && imageUploadResponseModel.getResId().equalsIgnoreCase(AppConstants.RES0000)) {

                                    // The server's own message is shown on both branches. Only a
                                    // success also calls getresult.
                                    Global.ShowToast(profileFragment.getActivity(), imageUploadResponseModel.getResponse(), Toast.LENGTH_LONG);
                                    profileFragment.getresult();

                                } else {
                                    Global.ShowToast(profileFragment.getActivity(), imageUploadResponseModel.getResponse(), Toast.LENGTH_LONG);
                                }
                            } else {
                                Global.ShowToast(profileFragment.getActivity(), ToastFile.something_went_wrong, Toast.LENGTH_LONG);
                            }

                        }

                        @Override
                        public void onFailure(Call<ImageUploadResponseModel> call, Throwable e) {
                            // This runs when no HTTP response arrives, for example because of a
                            // connection failure or a reply that couldn't be converted. The user
                            // sees the fixed server dialog.
                            GlobalClass.hideProgress(context, progress);
                            CommanUtils.ShowError(profileFragment.getActivity(), Global.Server, Global.Server_unable, false);
                        }
                    });

        } catch (Exception e) {
            // Exceptions raised before the call is enqueued are only printed, and no callback will
            // run.
            e.printStackTrace();
        }

    }
}
