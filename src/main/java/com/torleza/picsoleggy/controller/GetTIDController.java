/*
 * Requests a TID for a customer and hands the whole response to the PaymentFragment. The
 * constructor takes its context from the fragment and builds the dialog once. CallAPI takes every
 * request value as an argument and enqueues a GET call. Any 2xx response with a body is passed on
 * without a result-code check, so that check is left to the fragment.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.torleza.picsoleggy.Model.GETTIDresponse;
import com.torleza.picsoleggy.View.ui.Payment.PaymentFragment;
import com.torleza.picsoleggy.controller.Retrofit.GETapiInterface;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.ToastFile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetTIDController {
    private Context context;
    private ProgressDialog progress;
    public final PaymentFragment paymentFragment;
    private static final String TAG = "GetAmountController";

    public GetTIDController(PaymentFragment paymentFragment) {
        this.paymentFragment = paymentFragment;
        // The fragment must be attached when this is built, because a detached fragment returns a
        // null context.
        context=paymentFragment.getContext();
        progress= CommanUtils.progress(context,false);

    }

    /**
     * The argument order differs from the service call, where zcode is passed before custtype.
     */
    public void CallAPI(String KEY,String mobile,int custtype,String zcode){
        try {
            progress.show();
            GETapiInterface apiservice = null;
            try {
                apiservice = NetworkClient.getInstance().getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D70AB0EC81FCA1B978EDE431EC8FC14E79")).create(GETapiInterface.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Call<GETTIDresponse> call = apiservice.GetTID(KEY,mobile,zcode,custtype);

            call.enqueue(new Callback<GETTIDresponse>() {
                @Override
                public void onResponse(Call<GETTIDresponse> call, Response<GETTIDresponse> response) {
                    GlobalClass.hideProgress(context,progress);
                    // The body is forwarded as it is, with no result-id check in this controller.
                    if(response.isSuccessful() && response.body() != null)
                    {
                        paymentFragment.getTIDresponse(response.body());
                    }
                    else{
                        // Reached on a non-2xx status or an empty body.
                        Global.ShowToast(paymentFragment.getActivity(), ToastFile.somethingwentwrong, Toast.LENGTH_LONG);
                    }

                }

                @Override
                public void onFailure(Call<GETTIDresponse> call, Throwable t) {
                    GlobalClass.hideProgress(context,progress);
                    // Failure path shows the shared server-unreachable dialog.
                    CommanUtils.ShowError(paymentFragment.getActivity(), Global.Server, Global.Server_unable, false);
                }
            });

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
}
