/*
 * Posts a BillingSummaryRequestModel through Retrofit and hands the parsed
 * BillingSummaryResponseModel back to BillingSummary. BillingSummary is itself passed as the
 * Context, so the progress dialog, toasts and error dialog all use it directly. GetSummary shows
 * the dialog, builds the POST interface from a decrypted base URL and enqueues the request. Each
 * callback hides the dialog first and then delivers the result or reports the failure.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;
import android.content.Context;

import com.torleza.picsoleggy.Model.BillingSummaryRequestModel;
import com.torleza.picsoleggy.Model.response.BillingSummaryResponseModel;
import com.torleza.picsoleggy.View.ui.BillingMIS.BillingSummary;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.controller.Retrofit.POSTapiInterface;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.ToastFile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillingSummaryController {

    private static final String TAG = BillingSummaryController.class.getSimpleName();
    public final BillingSummary billingSummary;
    private Context context;
    private ProgressDialog progress;
    public final BillingSummaryRequestModel billingSummaryRequestModel;

    public BillingSummaryController(BillingSummary billingSummary, BillingSummaryRequestModel billingSummaryRequestModel) {
        this.billingSummary = billingSummary;

        this.billingSummaryRequestModel = billingSummaryRequestModel;

        // The view object serves as the Context here, unlike BillingMISController, which asks its
        // view for one.
        context = billingSummary;
        progress = CommanUtils.progress(context, false);
    }

    public void GetSummary() {
        try {

            progress.show();

            POSTapiInterface apiService = null;
            try {
                // The encrypted base string is the same one used by GenerateOTPController and
                // GetAmountController. If decryption or client creation throws, apiService stays
                // null and getSummary throws into the outer catch.
                apiService = NetworkClient.getInstance().getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D70AB0EC81FCA1B978EDE431EC8FC14E79")).create(POSTapiInterface.class);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The same request model object is sent each time GetSummary is called.
            Call<BillingSummaryResponseModel> call = apiService.getSummary(billingSummaryRequestModel);

            call.enqueue(new Callback<BillingSummaryResponseModel>() {
                @Override
                public void onResponse(Call<BillingSummaryResponseModel> call, Response<BillingSummaryResponseModel> response) {

                    GlobalClass.hideProgress(context, progress);
                    // Only a successful status with a non-null body reaches getSummaryResponse;
                    // anything else shows the generic toast.
                    if (response.isSuccessful() && response.body() != null) {
                        BillingSummaryResponseModel billingSummaryResponseModel = response.body();

                        billingSummary.getSummaryResponse(billingSummaryResponseModel);


                    } else {
                        Global.ShowToast(billingSummary, ToastFile.somethingwentwrong, 1);

                    }

                }

                @Override
                public void onFailure(Call<BillingSummaryResponseModel> call, Throwable t) {

                    // The dialog is hidden on failure too, so it is dismissed on every callback
                    // path.
                    GlobalClass.hideProgress(context, progress);

                    CommanUtils.ShowError(billingSummary, Global.Server, Global.Server_unable, false);

                    // Only the exception message is logged, prefixed with "Failed".
                    Global.sout("Failed" + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
