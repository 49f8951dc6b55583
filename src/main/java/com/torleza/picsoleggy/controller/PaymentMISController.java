/*
 * Fetches payment MIS figures for the payment screen using four string parameters. The constructor
 * stores the screen and a context and builds the progress dialog from that context. CallAPI shows
 * the dialog, builds a GET interface from the decrypted base address and queues getPaymentMIS.
 * Each callback hides the dialog. A 2xx response with a body goes to MISgetresponse, other
 * responses give a generic toast, and a transport failure is logged and then shown as a server
 * error dialog.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;
import android.content.Context;

import com.torleza.picsoleggy.Model.PaymentMISResponseModel;
import com.torleza.picsoleggy.View.ui.Payment.PaymentMIS;
import com.torleza.picsoleggy.controller.Retrofit.GETapiInterface;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.ToastFile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentMISController {

    private static final String TAG = "GetAmountController";
    private Context context;
    private ProgressDialog progress;



    public final PaymentMIS paymentMIS;

    /**
     * The dialog is built from the context passed in, not from the screen, so that context must be
     * able to show a window.
     */
    public PaymentMISController(PaymentMIS paymentMIS, Context context) {

        this.paymentMIS=paymentMIS;
        this.context=context;
        progress= CommanUtils.progress(context,false);
    }

    /**
     * The four values are forwarded positionally as type, big, small, kits. Swapping arguments
     * sends each one under the wrong interface parameter.
     */
    public void CallAPI(String type, String big, String small, String kits){

        try{

            progress.show();

            GETapiInterface apiinterface = null;
            try{
                apiinterface=NetworkClient.getInstance().getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D70AB0EC81FCA1B978EDE431EC8FC14E79")).create(GETapiInterface.class);
            }catch (Exception e){
                e.printStackTrace();
            }

            Call<PaymentMISResponseModel> call=apiinterface.getPaymentMIS(type,big,small,kits);
            call.enqueue(new Callback<PaymentMISResponseModel>() {
                @Override
                public void onResponse(Call<PaymentMISResponseModel> call, Response<PaymentMISResponseModel> response) {

                    // The dialog is hidden before the status is checked, so it is dismissed on
                    // every response.
                    GlobalClass.hideProgress(context,progress);

                    if (response.isSuccessful() && response.body() != null) {
                        PaymentMISResponseModel paymentMISResponseModel = response.body();

                        paymentMIS.MISgetresponse(paymentMISResponseModel);
                    } else {
                        Global.ShowToast(paymentMIS.getActivity(), ToastFile.something_went_wrong, 1);
                    }
                }

                @Override
                public void onFailure(Call<PaymentMISResponseModel> call, Throwable t) {
                    GlobalClass.hideProgress(context,progress);

                    // The throwable's message is logged here because the dialog below shows only
                    // the fixed Global.Server texts.
                    Global.printLog(1, "", "Failed", "" + t.getMessage());
                    CommanUtils.ShowError(paymentMIS.getActivity(), Global.Server, Global.Server_unable, false);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
