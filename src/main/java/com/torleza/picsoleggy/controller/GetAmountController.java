/*
 * Fetches an amount with a Retrofit GET request for a given type and lead id and hands the parsed
 * GetAmtResponseModel to PaymentFragment. The constructor stores the fragment and the Context and
 * builds the progress dialog on that Context. CallAPI shows the dialog, builds the GET interface
 * from a decrypted base URL and enqueues the request. Each callback hides the dialog first and
 * then delivers the body or shows an error on the fragment's activity.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;
import android.content.Context;

import com.torleza.picsoleggy.Model.GetAmtResponseModel;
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

public class GetAmountController {
    private static final String TAG = GetAmountController.class.getSimpleName();
    public final PaymentFragment paymentFragment;
    private Context context;
    private ProgressDialog progress;

    public GetAmountController( PaymentFragment paymentFragment, Context context) {
        this.paymentFragment = paymentFragment;
        this.context = context;
        progress = CommanUtils.progress(this.context, false);
    }


    /**
     * type and leadid are passed through to getAmount unchanged; no check here rejects null or
     * empty values.
     */
    public void CallAPI(String type ,String leadid) {

       try {
           progress.show();

           GETapiInterface apiService = null;
           try {
               // If this throws, apiService is null, getAmount throws NullPointerException, and
               // the outer catch only prints the trace.
               apiService = NetworkClient.getInstance().getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D70AB0EC81FCA1B978EDE431EC8FC14E79")).create(GETapiInterface.class);
           } catch (Exception e) {
               e.printStackTrace();
           }


           Call<GetAmtResponseModel> call = apiService.getAmount(type, leadid);

           call.enqueue(new Callback<GetAmtResponseModel>() {
               @Override
               public void onResponse(Call<GetAmtResponseModel> call, Response<GetAmtResponseModel> response) {

                   GlobalClass.hideProgress(context, progress);

                   // Only a 2xx status with a non-null body reaches getresponse; other replies
                   // show the generic toast.
                   if (response.isSuccessful() && response.body() != null) {

                       paymentFragment.getresponse(response.body());


                   } else {
                       Global.ShowToast(paymentFragment.getActivity(), ToastFile.somethingwentwrong, 1);

                   }

               }

               @Override
               public void onFailure(Call<GetAmtResponseModel> call, Throwable t) {

                   GlobalClass.hideProgress(context, progress);

                   // Transport failures show the server-unavailable dialog and are not logged.
                   CommanUtils.ShowError(paymentFragment.getActivity(), Global.Server, Global.Server_unable, false);

               }
           });
       }catch (Exception e)
       {
           e.printStackTrace();
       }

    }
}
