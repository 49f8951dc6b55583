/*
 * Fetches the profile for a given id on behalf of the logged-in user and passes it to the
 * ProfileFragment. The constructor builds the progress dialog and a preference manager from the
 * given context. CallAPI shows the dialog, builds the GET service on the decrypted base URL and
 * sends the stored login key together with the id. The dialog is hidden on every path: the two
 * callbacks handle network results, and the outer catch handles failures before the call is
 * enqueued.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.torleza.picsoleggy.Model.response.ProfileResponseModel;
import com.torleza.picsoleggy.View.ui.Profile.ProfileFragment;
import com.torleza.picsoleggy.controller.Retrofit.GETapiInterface;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.utils.AppConstants;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;
import com.torleza.picsoleggy.utils.ToastFile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetProfileDetailsController {

    private static final String TAG = "GetProfileDetailsController";
    private ProgressDialog progress;
    public final ProfileFragment profileFragment;
    public final String id;
    /**
     * Used for the dialog, the preferences and hiding the dialog; it is kept apart from the
     * fragment's own context.
     */
    public final Context context;
    /**
     * Supplies the stored login model whose KEY goes with each request.
     */
    private AppPreferenceManager appPreferenceManager;

    public GetProfileDetailsController(ProfileFragment profileFragment, String id, Context context) {

        this.profileFragment = profileFragment;
        this.id=id;
        this.context=context;
        progress = CommanUtils.progress(context, false);
        appPreferenceManager = new AppPreferenceManager(context);


    }

    public void CallAPI(){
        try{
            progress.show();

            // Stays null if client creation throws, so the next use fails and the outer catch
            // handles it.
            GETapiInterface apiservice = null;
            try {
                apiservice = NetworkClient.getInstance().getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D70AB0EC81FCA1B978EDE431EC8FC14E79")).create(GETapiInterface.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reads the login model when the call is made. If no login has been stored, this
            // throws before enqueueing, and the outer catch hides the dialog and shows the error.
            Call<ProfileResponseModel> call= apiservice.getdetails(appPreferenceManager.getLoginResponseModel().getKEY(),id);

            call.enqueue(new Callback<ProfileResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<ProfileResponseModel> call, @NonNull Response<ProfileResponseModel> response) {
                    GlobalClass.hideProgress(context, progress);
                    // Needs both a 2xx status and a non-null body; otherwise the generic
                    // something-went-wrong toast is shown.
                    if (response.isSuccessful() && response.body() != null){
                        ProfileResponseModel model = response.body();
                        // Case-insensitive match on AppConstants.RES0000; a null result id fails
                        // the isNull test and is treated as no record.
                        if (!CommanUtils.isNull(model.getResid()) && model.getResid().equalsIgnoreCase(AppConstants.RES0000)){
                            profileFragment.getProfileresponse(model);
                        }else{
                            CommanUtils.ShowError(profileFragment.getActivity(), "", ToastFile.NoRecordFound, false);
                        }

                    }else{
                        Global.ShowToast(profileFragment.getActivity(), ToastFile.somethingwentwrong, Toast.LENGTH_LONG);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ProfileResponseModel> call, @NonNull Throwable t) {
                    GlobalClass.hideProgress(context, progress);
                    // Network or parsing failure shows the server-unavailable dialog, not a toast.
                    CommanUtils.ShowError(profileFragment.getActivity(), Global.Server, Global.Server_unable, false);
                }
            });

        }catch (Exception e)
        {
            e.printStackTrace();
            // Hides the dialog shown above and tells the user, so an exception while building the
            // call does not leave the dialog on screen.
            GlobalClass.hideProgress(context, progress);
            Global.ShowToast(profileFragment.getActivity(), ToastFile.somethingwentwrong, Toast.LENGTH_LONG);
        }
    }
}
