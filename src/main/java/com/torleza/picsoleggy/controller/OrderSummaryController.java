/*
 * Loads the summary of one order for the order summary activity. That activity also serves as the
 * context for the progress dialog and for the toasts. CallAPI shows the dialog, builds a GET
 * interface from the decrypted base address and queues getOrderSummary with the order id. Each
 * callback hides the dialog first. A 2xx response with a body is passed to the activity's
 * getSummary, other responses give a generic toast, and a transport failure shows the throwable's
 * message.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.torleza.picsoleggy.Model.OrderSummaryModel;
import com.torleza.picsoleggy.View.ui.OrderMaterial.OrderSummaryActivity;
import com.torleza.picsoleggy.controller.Retrofit.GETapiInterface;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.ToastFile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderSummaryController {

    private Context mContext;
    public final ProgressDialog progressDialog;
    public final OrderSummaryActivity orderSummaryActivity;


    /**
     * One activity reference is stored both as mContext and as the result target, so the dialog,
     * the toasts and the summary delivery all use the same screen.
     */
    public OrderSummaryController(OrderSummaryActivity orderSummaryActivity) {
    mContext=orderSummaryActivity;
    this.orderSummaryActivity=orderSummaryActivity;
        progressDialog= CommanUtils.progress(orderSummaryActivity,false);
    }

    public void CallAPI(String orderId) {

        try {

            // The dialog is shown before the client is built, so it stays visible across the whole
            // request and is dismissed only in the callbacks.
            progressDialog.show();

            GETapiInterface apiinterface = null;
            try{
                apiinterface=NetworkClient.getInstance().getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D70AB0EC81FCA1B978EDE431EC8FC14E79")).create(GETapiInterface.class);
            }catch (Exception e){
                e.printStackTrace();
            }

            Call<OrderSummaryModel> call=apiinterface.getOrderSummary(orderId);
            call.enqueue(new Callback<OrderSummaryModel>() {
                @Override
                public void onResponse(@NonNull Call<OrderSummaryModel> call, @NonNull Response<OrderSummaryModel> response) {

                    GlobalClass.hideProgress(mContext,progressDialog);

                    // isSuccessful holds only for HTTP 200 to 299. A 2xx response with an empty
                    // body also takes the toast branch.
                    if (response.isSuccessful() && response.body() != null) {
                        OrderSummaryModel orderSummaryModel = response.body();
                        orderSummaryActivity.getSummary(orderSummaryModel);
                    } else {

                        Global.ShowToast(orderSummaryActivity, ToastFile.something_went_wrong, 1);
                    }

                }

                @Override
                public void onFailure(@NonNull Call<OrderSummaryModel> call, @NonNull Throwable t) {


                    GlobalClass.hideProgress(mContext,progressDialog);

                    Global.ShowToast(orderSummaryActivity, t.getMessage(), 1);

                }

            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
