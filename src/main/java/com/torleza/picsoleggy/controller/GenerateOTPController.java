/*
 * Requests an OTP by posting a GetOTPRequestModel through Retrofit and returns the parsed
 * GetOTPResponseModel to LoginActivity. LoginActivity doubles as the Context for the progress
 * dialog, toasts and error dialog. CallAPI shows the dialog, creates the POST interface from a
 * decrypted base URL and enqueues the request. Both callbacks hide the dialog before handing over
 * the body or reporting an error.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;
import android.content.Context;

import com.torleza.picsoleggy.Model.GetOTPRequestModel;
import com.torleza.picsoleggy.Model.GetOTPResponseModel;
import com.torleza.picsoleggy.View.ui.Login.LoginActivity;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.controller.Retrofit.POSTapiInterface;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.ToastFile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenerateOTPController {

    public final LoginActivity loginActivity;
    private Context context;
    private ProgressDialog progress;
    public final GetOTPRequestModel getOTPRequestModel;

    public GenerateOTPController(LoginActivity loginActivity, GetOTPRequestModel getOTPRequestModel) {
        this.loginActivity=loginActivity;

        this.getOTPRequestModel=getOTPRequestModel;

        context=loginActivity;
        // The dialog is built once per controller, so repeated CallAPI calls reuse it.
        progress = CommanUtils.progress(context, false);
    }




    public void  CallAPI()
    {
        try {

            progress.show();

            POSTapiInterface apiService = null;
            try {
                // On an exception here apiService remains null, getOTP throws
                // NullPointerException, and the outer catch prints it.
                apiService = NetworkClient.getInstance().getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D70AB0EC81FCA1B978EDE431EC8FC14E79")).create(POSTapiInterface.class);
            } catch (Exception e) {
                e.printStackTrace();
            }


            Call<GetOTPResponseModel> call = apiService.getOTP(getOTPRequestModel);

            call.enqueue(new Callback<GetOTPResponseModel>() {
                @Override
                public void onResponse(Call<GetOTPResponseModel> call, Response<GetOTPResponseModel> response) {

                    GlobalClass.hideProgress(context,progress);
                    // A 2xx status with a null body is handled like an error status and shows the
                    // generic toast.
                    if (response.isSuccessful() && response.body() != null) {
                        GetOTPResponseModel generateOTPResponseModel = response.body();

                       // The body is passed on unchecked; any handling of its fields is left to
                       // LoginActivity.
                       loginActivity.getOTPResponse(generateOTPResponseModel);



                    } else {
                        Global.ShowToast(loginActivity, ToastFile.somethingwentwrong,1);

                    }

                }

                @Override
                public void onFailure(Call<GetOTPResponseModel> call, Throwable t) {

                    // Unlike the other failure handlers in this package, this one logs nothing and
                    // only shows the server error dialog.
                    GlobalClass.hideProgress(context,progress);

                    CommanUtils.ShowError(loginActivity, Global.Server, Global.Server_unable, false);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
