/*
 * Posts a BillingMISRequestModel through Retrofit and returns the parsed BillingMISResponseModel
 * to the BillingMIS screen. The constructor takes its Context from billingMIS.getContext() and
 * builds the progress dialog on it. GetMIS shows the dialog, creates the POST interface from a
 * decrypted base URL and enqueues the request. Both callbacks hide the dialog before delivering
 * the body or reporting an error.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;
import android.content.Context;

import com.torleza.picsoleggy.Model.BillingMISRequestModel;
import com.torleza.picsoleggy.Model.response.BillingMISResponseModel;
import com.torleza.picsoleggy.View.ui.BillingMIS.BillingMIS;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.controller.Retrofit.POSTapiInterface;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.ToastFile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillingMISController {

    private static final String TAG = BillingMISController.class.getSimpleName();
    public final BillingMIS billingMIS;
    private Context context;
    private ProgressDialog progress;
    public final BillingMISRequestModel billingMISRequestModel;

    public BillingMISController(BillingMIS billingMIS, BillingMISRequestModel billingMISRequestModel) {
        this.billingMIS = billingMIS;

        // The request model is held by reference, so changes made to it before GetMIS runs are
        // what gets sent, and every call sends this same object.
        this.billingMISRequestModel = billingMISRequestModel;

        context = billingMIS.getContext();
        progress = CommanUtils.progress(context, false);
    }

    public void GetMIS() {
        try {

            progress.show();

            POSTapiInterface apiService = null;
            try {
                // If this throws, apiService stays null, getMIS throws NullPointerException, and
                // the outer catch only prints it.
                apiService = NetworkClient.getInstance().getClient(Global.DecryptURL("BE05B3A0E9B293A9B39AA155930496D25B15D791B1C7C39DCC3708C954F3F9963CF35FB0730D798DD9E6DF0BF7E7204D")).create(POSTapiInterface.class);
            } catch (Exception e) {
                e.printStackTrace();
            }


            Call<BillingMISResponseModel> call = apiService.getMIS(billingMISRequestModel);

            call.enqueue(new Callback<BillingMISResponseModel>() {
                @Override
                public void onResponse(Call<BillingMISResponseModel> call, Response<BillingMISResponseModel> response) {

                    GlobalClass.hideProgress(context, progress);
                    // Both a non-2xx status and a 2xx status with an empty body lead to the
                    // generic toast.
                    if (response.isSuccessful() && response.body() != null) {
                        BillingMISResponseModel billingMISResponseModel = response.body();

                        billingMIS.getMISResponse(billingMISResponseModel);


                    } else {
                        Global.ShowToast(billingMIS.getActivity(), ToastFile.somethingwentwrong, 1);

                    }

                }

                @Override
                public void onFailure(Call<BillingMISResponseModel> call, Throwable t) {

                    GlobalClass.hideProgress(context, progress);

                    // Transport or conversion failures show the server-unavailable error on the
                    // screen's activity instead of a toast.
                    CommanUtils.ShowError(billingMIS.getActivity(), Global.Server, Global.Server_unable, false);

                    // Logs the failure message; the user only sees the generic error above.
                    Global.sout("Failed" + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
