/*
 * Requests add-on details for one ID and passes them to the ProfileFragment. The base URL is
 * decrypted from the value URLs gives for profile details. The progress dialog is created on each
 * call through GlobalClass.ShowprogressDialog, not in the constructor. Success needs a result id
 * equal to AppConstants.RES0000, ignoring case; any other id shows a no-record message.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.torleza.picsoleggy.Model.response.AddonResponseModel;
import com.torleza.picsoleggy.View.ui.Profile.ProfileFragment;
import com.torleza.picsoleggy.controller.Retrofit.GETapiInterface;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.utils.AppConstants;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.ToastFile;
import com.torleza.picsoleggy.utils.URLs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetProfdetailController {
    private ProgressDialog progress;
    public final ProfileFragment profileFragment;
    /**
     * Sent to getaddondetails as its only argument.
     */
    private  String ID;

    public  GetProfdetailController(ProfileFragment profileFragment,String ID)
    {
        this.profileFragment=profileFragment;
        this.ID=ID;
    }

    public void CallProfiledetailsController()
    {
       try {
           // A new dialog is made on each call and stored in the field, so the callbacks hide the
           // most recent one. The context is read from the fragment at call time.
           progress = GlobalClass.ShowprogressDialog(profileFragment.getContext());
           GETapiInterface apiService =
                   NetworkClient.getInstance().getClient(Global.DecryptURL(URLs.INSTANCE.getProfiledetails())).create(GETapiInterface.class);
           Call<AddonResponseModel>callapi=apiService.getaddondetails(ID);
           callapi.enqueue(new Callback<AddonResponseModel>() {
               @Override
               public void onResponse(@NonNull Call<AddonResponseModel> call, @NonNull Response<AddonResponseModel> response) {
                   // The dialog is closed first on every callback path.
                   GlobalClass.hideProgress(profileFragment.getContext(), progress);
                   if (response.isSuccessful() && response.body() != null) {
                       AddonResponseModel addonResponseModel = response.body();
                       if (!CommanUtils.isNull(addonResponseModel.getResId()) && addonResponseModel.getResId().equalsIgnoreCase(AppConstants.RES0000)) {
                           profileFragment.getResponse(addonResponseModel);
                       } else {
                           // The server's own message is not shown; every non-success id gives the
                           // same no-record text.
                           CommanUtils.ShowError(profileFragment.getActivity(), "", ToastFile.NoRecordFound, false);
                       }
                   } else {
                       // Reached on a non-2xx status or an empty body.
                       Global.ShowToast(profileFragment.getActivity(), ToastFile.somethingwentwrong, Toast.LENGTH_LONG);
                   }
               }

               @Override
               public void onFailure(@NonNull Call<AddonResponseModel> call, @NonNull Throwable t) {
                   GlobalClass.hideProgress(profileFragment.getContext(), progress);
                   // Network or parsing failure shows the shared server-unreachable dialog.
                   CommanUtils.ShowError(profileFragment.getActivity(), Global.Server, Global.Server_unable, false);
               }
           });
       }catch (Exception e)
       {
           e.printStackTrace();
       }

  }
}
