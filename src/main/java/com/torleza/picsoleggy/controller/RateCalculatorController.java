/*
 * Fetches the rate list for a code taken from the saved login and routes it to whichever screen
 * built the controller. Each constructor takes the activity from its fragment, creates a progress
 * dialog and a preference manager, and sets flag to record the owner: 1 for the rate calculator, 2
 * for the lead screen. CallRateCal shows the dialog, builds a GETapiInterface on the cloud base
 * address from URLs, picks the code to send, and enqueues getRates. On a successful reply the body
 * goes to the owner's getRates, and only the rate calculator path also stores a product sync and
 * the current time. Other replies raise a generic toast, and transport failures show a server
 * error dialog.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.torleza.picsoleggy.Model.RateCal.allTestsProfilePOP.AllTestsProfilePOPProfile;
import com.torleza.picsoleggy.View.ui.LeadGeneration.LeadFragment;
import com.torleza.picsoleggy.View.ui.RateCalculator.RatecalculatorFragment;
import com.torleza.picsoleggy.controller.Retrofit.GETapiInterface;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;
import com.torleza.picsoleggy.utils.ToastFile;
import com.torleza.picsoleggy.utils.URLs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RateCalculatorController {

    public final ProgressDialog progressDialog;
    public final FragmentActivity activity;
    public final AppPreferenceManager appPreferenceManager;
    /**
     * Tells the response callback which fragment field to use; each constructor sets only the
     * matching field, so the other fragment field stays null.
     */
    public int flag=0;
    public RatecalculatorFragment ratecalculatorFragment;
    public LeadFragment leadFragment;


    /**
     * The context argument is ignored; the activity comes from the fragment, which must already be
     * attached when this runs.
     */
    public RateCalculatorController(Context context, RatecalculatorFragment parent) {
        ratecalculatorFragment=parent;
        activity = parent.getActivity();
        progressDialog = CommanUtils.progress(activity, false);
        appPreferenceManager = new AppPreferenceManager(activity);
        flag=1;
    }

    /**
     * Same setup as the rate calculator constructor, but the result is routed to the lead screen
     * and no sync data is stored.
     */
    public RateCalculatorController(Context context,LeadFragment parent) {
        this.leadFragment=parent;
        activity = parent.getActivity();
        progressDialog = CommanUtils.progress(activity, false);
        appPreferenceManager = new AppPreferenceManager(activity);
        flag=2;
    }

    public void CallRateCal() {

        try {

            progressDialog.show();
            GETapiInterface apiInterface = null;
            try {
                apiInterface = NetworkClient.getInstance().getClient(URLs.INSTANCE.getCloud_base()).create(GETapiInterface.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Fallback code. For example, if CommanUtils.isNull reports the stored DACCODE as
            // null, "PUC01" is sent; a stored code such as any non-null value replaces it before
            // the call is built.
            String dacName = "PUC01";

            if (!CommanUtils.isNull(appPreferenceManager.getLoginResponseModel().getDACCODE()))
                dacName = appPreferenceManager.getLoginResponseModel().getDACCODE();



            retrofit2.Call<AllTestsProfilePOPProfile> call = apiInterface.getRates(dacName);
            call.enqueue(new Callback<AllTestsProfilePOPProfile>() {
                @Override
                public void onResponse(retrofit2.Call<AllTestsProfilePOPProfile> call, Response<AllTestsProfilePOPProfile> response) {
                    // The dialog is hidden before the flag is checked, so it closes whichever
                    // branch runs.
                    GlobalClass.hideProgress(activity, progressDialog);
                    if (response.isSuccessful() && response.body() != null)
                    {
                        if(flag==1)
                        {
                            AllTestsProfilePOPProfile allTestsProfilePOPProfile = response.body();
                            ratecalculatorFragment.getRates(allTestsProfilePOPProfile);
                            // These two saves run after the screen has received the rates, and
                            // only for flag 1; the lead screen path skips them.
                            Global.StoresyncProduct(activity);
                            RatecalculatorFragment.Storecurrenttime(activity);
                        }
                        else if(flag==2)
                        {
                            AllTestsProfilePOPProfile allTestsProfilePOPProfile = response.body();
                            leadFragment.getRates(allTestsProfilePOPProfile);
                        }
                    }
                    else {
                        Global.ShowToast(activity, ToastFile.something_went_wrong,1);
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<AllTestsProfilePOPProfile> call, Throwable t) {
                    GlobalClass.hideProgress(activity, progressDialog);
                    CommanUtils.ShowError(activity, Global.Server, Global.Server_unable,false);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
