/*
 * Loads lead purposes: the constructor takes the activity from the fragment and prepares a
 * non-cancelable dialog, and GetLeadPurpose shows it and enqueues a POST call that takes no
 * arguments. Each of the two callbacks hides the dialog and then calls leadFragment.getLeadPurpose
 * once, passing either the reply body or null. No toast or error dialog appears here; the fragment
 * alone decides what to show.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;

import androidx.fragment.app.FragmentActivity;

import com.torleza.picsoleggy.Model.LeadPurposeResponseModel;
import com.torleza.picsoleggy.View.ui.LeadGeneration.LeadFragment;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.controller.Retrofit.POSTapiInterface;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the lead purposes for the lead screen; without a usable reply the fragment is given null,
 * which hides the purpose section.
 */
public class LeadPurposeController {

    public final LeadFragment leadFragment;
    public final FragmentActivity activity;
    private ProgressDialog progress;

    public LeadPurposeController(LeadFragment leadFragment) {
        this.leadFragment = leadFragment;
        // Read once, at construction; the same activity is then used to show and to hide the
        // dialog.
        this.activity = leadFragment.getActivity();
        progress = CommanUtils.progress(activity, false);
    }

    public void GetLeadPurpose() {
        try {
            progress.show();
            POSTapiInterface apiInterface = NetworkClient.getInstance().getClient(Global.DecryptURL("3E6A09736B989AA2AEFD867D328BF3A4ECD0D9FDC9EE628CA8E32E90E4E1EA994515FE8ED3CCF23F3E388292BE60C53D")).create(POSTapiInterface.class);
            Call<LeadPurposeResponseModel> call = apiInterface.getLeadPurpose();
            call.enqueue(new Callback<LeadPurposeResponseModel>() {
                @Override
                public void onResponse(Call<LeadPurposeResponseModel> call, Response<LeadPurposeResponseModel> response) {
                    GlobalClass.hideProgress(activity, progress);
                    // A 2xx reply passes its body, which can itself be null; any other status
                    // passes null.
                    leadFragment.getLeadPurpose(response.isSuccessful() ? response.body() : null);
                }

                @Override
                public void onFailure(Call<LeadPurposeResponseModel> call, Throwable t) {
                    GlobalClass.hideProgress(activity, progress);
                    // A transport failure is reported to the fragment the same way as an error
                    // reply, as null.
                    leadFragment.getLeadPurpose(null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
