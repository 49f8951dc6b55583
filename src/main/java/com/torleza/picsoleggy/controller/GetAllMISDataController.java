/*
 * Loads the entered MIS records with a Retrofit GET request that carries the logged-in user's key
 * and mobile number, and gives them to EnteredFragment. The constructor builds the progress dialog
 * on the fragment's activity and opens the preference store holding the saved login response.
 * CallAllGetMISDataController shows the dialog, builds a client whose URL combines the decrypted
 * base with two paths from URLs, and enqueues the request. A reply only counts as data when its
 * RESPONSEID matches AppConstants.RES0000; other replies show a no-record error.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.torleza.picsoleggy.Model.response.MISResponseModel;
import com.torleza.picsoleggy.View.ui.Entered.EnteredFragment;
import com.torleza.picsoleggy.controller.Retrofit.GETapiInterface;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.utils.AppConstants;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;
import com.torleza.picsoleggy.utils.ToastFile;
import com.torleza.picsoleggy.utils.URLs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetAllMISDataController {
    private static final String TAG = GetAllMISDataController.class.getSimpleName();
    private Context mContext;
    private EnteredFragment enteredFragment;
    private ProgressDialog pDialog;
    private AppPreferenceManager appPreferenceManager;

    public GetAllMISDataController(Context mContext, EnteredFragment enteredFragment) {
        this.mContext = mContext;
        this.enteredFragment=enteredFragment;
        // The dialog is created on the fragment's activity, while the callbacks pass mContext when
        // hiding it.
        pDialog = CommanUtils.progress(enteredFragment.getActivity(), false);

        appPreferenceManager = new AppPreferenceManager(mContext);
    }

    public void CallAllGetMISDataController() {

       try {
           pDialog.show();

           GETapiInterface apiService = null;
           try {
               // The client URL is the decrypted base followed by getPICKSO_API() and then
               // getEnteredData(), joined with no separator added here.
               apiService = NetworkClient.getInstance().getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D70AB0EC81FCA1B978EDE431EC8FC14E79") + URLs.INSTANCE.getPICKSO_API() + URLs.INSTANCE.getEnteredData()).create(GETapiInterface.class);
           } catch (Exception e) {
               e.printStackTrace();
           }

           // The saved login response is fetched twice, once for the key and once for the mobile
           // number. If it returns null, the NullPointerException lands in the outer catch.
           Call<MISResponseModel> call = apiService.getAllMISDATA(appPreferenceManager.getLoginResponseModel().getKEY(),appPreferenceManager.getLoginResponseModel().getMOBILE());

           call.enqueue(new Callback<MISResponseModel>() {
               @Override
               public void onResponse(@NonNull Call<MISResponseModel> call, @NonNull Response<MISResponseModel> response) {

                   GlobalClass.hideProgress(mContext, pDialog);
                   if (response.isSuccessful() && response.body() != null) {
                       MISResponseModel misResponseModel = response.body();

                       // The isNull check runs first, so equalsIgnoreCase is never called on a
                       // null id. An id that differs from RES0000 only in letter case also passes.
                       if (!CommanUtils.isNull(misResponseModel.getRESPONSEID()) && misResponseModel.getRESPONSEID().equalsIgnoreCase(AppConstants.RES0000)) {

                           enteredFragment.getAllMISDataResponse(misResponseModel);

                       } else {

                           // A successful HTTP reply with any other response id is reported as "no
                           // record found", with an empty title.
                           CommanUtils.ShowError(enteredFragment.getActivity(), "", ToastFile.NoRecordFound, false);

                       }

                   } else {
                       // Reached for non-2xx statuses or an empty body.
                       Global.ShowToast(enteredFragment.getActivity(), ToastFile.somethingwentwrong, 1);

                   }

               }

               @Override
               public void onFailure(@NonNull Call<MISResponseModel> call, @NonNull Throwable t) {

                   // Transport failures also hide the dialog before showing the server error.
                   GlobalClass.hideProgress(mContext, pDialog);

                   CommanUtils.ShowError(enteredFragment.getActivity(), Global.Server, Global.Server_unable, false);

               }
           });
       }catch (Exception e)
       {
           e.printStackTrace();
       }
    }
}
