/*
 * Sends an OTP request during sign-up and returns the server's reply to SignUpActivity. The
 * constructor keeps the activity and builds one progress dialog on it. CallGetOTPAPI shows the
 * dialog, builds a POSTapiInterface on the address from Global.DecryptURL, and enqueues
 * RequestForOTPAPI with the request model. Both callbacks close the dialog first. A successful
 * reply with a body goes whole to getOtpResponse, so the activity decides whether the server
 * accepted the request. Other replies show a generic toast, and a transport failure only closes
 * the dialog.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.torleza.picsoleggy.Model.RequestOTPModel;
import com.torleza.picsoleggy.Model.response.CommonPOSTResponseModel;
import com.torleza.picsoleggy.View.ui.SignUp.SignUpActivity;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.controller.Retrofit.POSTapiInterface;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.ToastFile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpGetOTPController {
    private Context context;
    private ProgressDialog progress;
    public final SignUpActivity signUpActivity;

    public SignUpGetOTPController(SignUpActivity signUpActivity) {
        this.signUpActivity=signUpActivity;
        context = signUpActivity;
        progress = CommanUtils.progress(signUpActivity, false);
    }

    /**
     * The method returns before the server answers; the outcome reaches the caller only through
     * getOtpResponse, a toast, or the dialog closing.
     */
    public void CallGetOTPAPI(RequestOTPModel requestOTPModel)
    {
        try {

            progress.show();

            POSTapiInterface apiInterface = null;
            try {
                apiInterface = NetworkClient.getInstance().getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D76AE6200BF547064642D0954E3396CAA3")).create(POSTapiInterface.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Call<CommonPOSTResponseModel> call = apiInterface.RequestForOTPAPI(requestOTPModel);
            call.enqueue(new Callback<CommonPOSTResponseModel>() {
                @Override
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                public void onResponse(Call<CommonPOSTResponseModel> call, Response<CommonPOSTResponseModel> response) {
                    GlobalClass.hideProgress(signUpActivity, progress);
                    if(response.isSuccessful() && response.body() != null)
                    {
                        CommonPOSTResponseModel commonPOSTResponseModel = response.body();
                        // The body is passed on without reading any status field, so a server-side
                        // refusal still arrives here as a normal response.
                        signUpActivity.getOtpResponse(commonPOSTResponseModel);
                    }
                    else{
                        Global.ShowToast(signUpActivity, ToastFile.something_went_wrong,1);
                    }


                }

                @Override
                public void onFailure(Call<CommonPOSTResponseModel> call, Throwable t) {
                    GlobalClass.hideProgress(signUpActivity, progress);
                }
            });

        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }
}
