/*
 * Posts a list of ordered material items and passes the server's raw JSON reply to the material
 * order screen. The constructor stores the context and the screen, and creates one progress dialog
 * tied to that context. APIcall shows the dialog, builds a POSTapiInterface against the address
 * from Global.DecryptURL, and enqueues Postorders with the whole list as the body. Both callbacks
 * hide the dialog first. A successful reply with a body goes to OrderMaterial.getPostresponse as
 * an untyped JsonObject for the screen to read; any other reply shows a generic toast, and a
 * transport failure only hides the dialog.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;
import android.content.Context;

import com.google.gson.JsonObject;
import com.torleza.picsoleggy.Model.GetMaterialModel;
import com.torleza.picsoleggy.View.ui.OrderMaterial.OrderMaterial;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.controller.Retrofit.POSTapiInterface;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.ToastFile;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostMaterialController {

    public final ProgressDialog progressDialog;
    private Context mContext;
    public final OrderMaterial orderMaterial;

    public PostMaterialController(Context context, OrderMaterial ordermaterial) {

        this.mContext = context;
        this.orderMaterial = ordermaterial;
        progressDialog = CommanUtils.progress(mContext,false);

    }

    /**
     * An empty list is still sent, because nothing here checks its size or contents before the
     * request is built.
     */
    public void APIcall( ArrayList<GetMaterialModel> getMaterialModelArrayList ) {

        try {

            progressDialog.show();

            POSTapiInterface apiInterface = null;
            try {
                apiInterface = NetworkClient.getInstance().getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D70AB0EC81FCA1B978EDE431EC8FC14E79")).create(POSTapiInterface.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Call<JsonObject> call = apiInterface.Postorders(getMaterialModelArrayList);
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {

                    GlobalClass.hideProgress(mContext,progressDialog);

                    if (response.isSuccessful() && response.body() != null) {
                            orderMaterial.getPostresponse(response.body());

                    } else {
                        // This toast uses the screen's current activity rather than mContext, so
                        // it depends on the fragment still having an activity when the reply
                        // arrives.
                        Global.ShowToast(orderMaterial.getActivity(), ToastFile.something_went_wrong, 1);
                    }

                }
                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    GlobalClass.hideProgress(mContext,progressDialog);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
