/*
 * Posts an order request, stores the returned material list in a static field of AppConstants,
 * then tells the OrderMaterial screen to read it. The dialog is built once in the constructor from
 * the given context; CallAPI shows it and each callback hides it. The result reaches the screen
 * through shared static state rather than as an argument, so getMaterial has to read
 * AppConstants.getmaterialArray after this assignment.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.torleza.picsoleggy.Model.GetmaterialArray;
import com.torleza.picsoleggy.Model.response.Postorder_Req;
import com.torleza.picsoleggy.View.ui.OrderMaterial.OrderMaterial;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.controller.Retrofit.POSTapiInterface;
import com.torleza.picsoleggy.utils.AppConstants;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.ToastFile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetMaterialsController {

    private Context mContext;
    public final OrderMaterial orderMaterial;
    /**
     * Created once per controller, so repeated CallAPI calls reuse the same dialog.
     */
    public final ProgressDialog progressDialog;

    public GetMaterialsController(Context mContext , OrderMaterial orderMaterial) {
        this.mContext = mContext;
        this.orderMaterial = orderMaterial;
        progressDialog = CommanUtils.progress(mContext,false);

    }

    /**
     * postorderReq is the body that the service's Postorderdetail method sends.
     */
    public void CallAPI(Postorder_Req postorderReq) {
        try {
            progressDialog.show();
            POSTapiInterface apiservice = null;
            try {
                apiservice = NetworkClient.getInstance().getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D70AB0EC81FCA1B978EDE431EC8FC14E79")).create(POSTapiInterface.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Call<GetmaterialArray> call = apiservice.Postorderdetail(postorderReq);
            call.enqueue(new Callback<GetmaterialArray>() {
                @Override
                public void onResponse(@NonNull Call<GetmaterialArray> call, @NonNull Response<GetmaterialArray> response) {
                    GlobalClass.hideProgress(mContext ,progressDialog);

                    // Exceptions raised while the screen updates are caught and only logged, so
                    // they do not escape the Retrofit callback.
                    try {
                        if (response.isSuccessful() && response.body() != null) {

                            // Written before getMaterial is called, so the screen reads the new
                            // list; the previous value is replaced.
                            AppConstants.getmaterialArray = response.body();
                            orderMaterial.getMaterial();

                        } else {
                            // Reached on a non-2xx status or an empty body.
                            Global.ShowToast(orderMaterial.getActivity(), ToastFile.somethingwentwrong, Toast.LENGTH_LONG);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<GetmaterialArray> call, @NonNull Throwable t) {
                    GlobalClass.hideProgress(mContext ,progressDialog);
                    // Shows the throwable's own message, which can be null for some exceptions.
                    Global.ShowToast(orderMaterial.getActivity(), t.getMessage(), Toast.LENGTH_LONG);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
