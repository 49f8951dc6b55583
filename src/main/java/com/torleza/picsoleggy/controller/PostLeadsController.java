/*
 * Sends a lead request to a POST endpoint and hands the server's reply back to the lead screen.
 * The constructor takes the activity from the given fragment and builds one progress dialog. Each
 * CallAPI call shows that dialog, builds a POSTapiInterface against the base address returned by
 * Global.DecryptURL, and enqueues the PostLead call. Retrofit delivers the outcome later, and both
 * callbacks hide the dialog before doing anything else. A successful reply with a body goes to
 * LeadFragment.getpostresponse; any other reply raises a generic toast, and a transport failure
 * shows a server error dialog.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;

import androidx.fragment.app.FragmentActivity;

import com.torleza.picsoleggy.Model.LeadRequestModel;
import com.torleza.picsoleggy.Model.response.LeadResponseModel;
import com.torleza.picsoleggy.View.ui.LeadGeneration.LeadFragment;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.controller.Retrofit.POSTapiInterface;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.ToastFile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostLeadsController {

    private ProgressDialog progress;
    public final FragmentActivity activity ;
    public final LeadFragment leadFragment;
    public PostLeadsController(LeadFragment leadFragment) {
        // The activity is read from the fragment at construction time, so the fragment must
        // already be attached; the dialog below is bound to this activity.
        this.activity=leadFragment.getActivity();
        this.leadFragment=leadFragment;
        progress = CommanUtils.progress(activity, false);


    }

    public void CallAPI(LeadRequestModel jsonObject) {

        try {
            progress.show();

            POSTapiInterface apiInterface = null;
            try {
                apiInterface = NetworkClient.getInstance().getClient(Global.DecryptURL("3E6A09736B989AA2AEFD867D328BF3A4ECD0D9FDC9EE628CA8E32E90E4E1EA994515FE8ED3CCF23F3E388292BE60C53D")).create(POSTapiInterface.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // enqueue returns at once and the callbacks run later, so the result only reaches the
            // caller through leadFragment, never as a return value of CallAPI.
            Call<LeadResponseModel> call = apiInterface.PostLead(jsonObject);
            call.enqueue(new Callback<LeadResponseModel>() {
                @Override
                public void onResponse(Call<LeadResponseModel> call, Response<LeadResponseModel> response) {
                    GlobalClass.hideProgress(activity, progress);
                    // Both checks are needed because a 2xx reply can still carry no body; that
                    // case falls through to the generic toast.
                    if(response.isSuccessful() && response.body() != null)
                    {
                        LeadResponseModel leadResponseModel = response.body();
                        leadFragment.getpostresponse(leadResponseModel);
                    }
                    else {
                        Global.ShowToast(activity, ToastFile.something_went_wrong,1);
                    }
                }

                @Override
                public void onFailure(Call<LeadResponseModel> call, Throwable t) {
                    GlobalClass.hideProgress(activity, progress);
                    CommanUtils.ShowError(activity, Global.Server, Global.Server_unable,false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
