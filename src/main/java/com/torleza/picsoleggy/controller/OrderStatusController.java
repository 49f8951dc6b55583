/*
 * Loads the status history of one order for the order status fragment. The constructor takes the
 * context separately from the fragment and builds the progress dialog from it. CallAPI shows the
 * dialog, issues a GET keyed by the order id and queues it. Each callback hides the dialog first.
 * A 2xx response with a body goes to the fragment's getStatus, other responses show a generic
 * toast, and a transport failure shows the throwable's own message as a toast.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.torleza.picsoleggy.Model.OrderStatusArray;
import com.torleza.picsoleggy.View.ui.OrderMaterial.OrderStatusFragment;
import com.torleza.picsoleggy.controller.Retrofit.GETapiInterface;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.ToastFile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderStatusController {


    private Context mContext;
    public final ProgressDialog progressDialog;
    public final OrderStatusFragment orderStatusFragment;




    /**
     * The dialog is bound to the context passed in here rather than to the fragment's context, so
     * that context must be able to show a window while the call runs.
     */
    public OrderStatusController(Context context,OrderStatusFragment orderStatusFragment) {
        mContext=context;
        this.orderStatusFragment=orderStatusFragment;
        progressDialog= CommanUtils.progress(context,false);

    }

    public void CallAPI(String orderId ) {

        try {

            progressDialog.show();

            GETapiInterface apiinterface = null;
            try{
                apiinterface=NetworkClient.getInstance().getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D70AB0EC81FCA1B978EDE431EC8FC14E79")).create(GETapiInterface.class);
            }catch (Exception e){
                e.printStackTrace();
            }

            // The order id is passed straight to the GET method. GETapiInterface decides where it
            // appears in the request.
            Call<OrderStatusArray> call=apiinterface.getOrderStatus(orderId);

            call.enqueue(new Callback<OrderStatusArray>() {
                @Override
                public void onResponse(@NonNull Call<OrderStatusArray> call, @NonNull Response<OrderStatusArray> response) {

                    GlobalClass.hideProgress(mContext,progressDialog);

                    if (response.isSuccessful() && response.body() != null) {
                        OrderStatusArray orderStatusArray = response.body();
                        orderStatusFragment.getStatus(orderStatusArray);
                    } else {

                        Global.ShowToast(orderStatusFragment.getActivity(), ToastFile.something_went_wrong, 1);
                    }

                }

                @Override
                public void onFailure(@NonNull Call<OrderStatusArray> call, @NonNull Throwable t) {


                    GlobalClass.hideProgress(mContext,progressDialog);

                    // Unlike the pickup and CHN controllers, this shows the raw exception message
                    // as a toast instead of a server error dialog.
                    Global.ShowToast(orderStatusFragment.getActivity(), t.getMessage(), 1);

                }

            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
