/*
 * Sends the OTP verification request to the server through Retrofit and gives the parsed login
 * reply to LoginActivity. The constructor uses the activity as the context for its progress
 * dialog. CallAPI shows the dialog, builds a client for the decrypted base URL and enqueues
 * VeriyOTP. Both callbacks hide the dialog before routing. Any successful reply with a body goes
 * to VerifyOTPResponse, so the activity decides whether the code was accepted.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.torleza.picsoleggy.Model.OTPVerifyRequestModel;
import com.torleza.picsoleggy.Model.response.Login_reponse_model;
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
import retrofit2.Retrofit;

public class VerifyOTPController
{
        public final LoginActivity loginActivity;
        private Context context;
        private ProgressDialog progress;
        public final OTPVerifyRequestModel otpVerifyRequestModel;
        /**
         * The activity is both the callback target and the context for the dialog, so it must be
         * alive when the controller is created.
         */
        public VerifyOTPController(LoginActivity loginActivity, OTPVerifyRequestModel otpVerifyRequestModel)
        {
                this.loginActivity = loginActivity;
                this.otpVerifyRequestModel=otpVerifyRequestModel;
                this.context = loginActivity;
                progress = CommanUtils.progress(loginActivity, false);
        }

        public void CallAPI()
        {
                try
                {
                        // The dialog is shown before the client is built and is hidden only in the
                        // two callbacks.
                        progress.show();
                        Retrofit retrofit = null;
                        try
                        {
                                // The same decrypted base URL as the other Retrofit controllers is
                                // passed to NetworkClient for the client instance.
                                retrofit = NetworkClient.getInstance().getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D70AB0EC81FCA1B978EDE431EC8FC14E79"));
                        } catch (Exception e)
                        {
                                e.printStackTrace();
                        }
                        // Retrofit generates the implementation of the interface at run time, and
                        // the endpoint path and method come from its annotations.
                        POSTapiInterface postapiInterface = retrofit.create(POSTapiInterface.class);

                                // The request model is sent as given. None of its fields are
                                // checked here before the call.
                                postapiInterface.VeriyOTP(otpVerifyRequestModel).enqueue(new Callback<Login_reponse_model>()
                                {
                                        @Override
                                        public void onResponse(Call<Login_reponse_model> call, Response<Login_reponse_model> response)
                                        {
                                                GlobalClass.hideProgress(loginActivity, progress);
                                                // Any 2xx reply with a parsed body is forwarded,
                                                // including one whose fields report a rejected OTP.
                                                // Checking those fields is left to the activity.
                                                if (response.isSuccessful() && response.body() != null)
                                                {
                                                        Login_reponse_model login_reponse_model = response.body();
                                                       loginActivity.VerifyOTPResponse(login_reponse_model);
                                                } else
                                                {
                                                        // A non-2xx status or an empty body ends here, with
                                                        // only a generic toast and no call to the activity.
                                                        Global.ShowToast(loginActivity, ToastFile.something_went_wrong, Toast.LENGTH_LONG);
                                                }

                                        }
                                        @Override
                                        public void onFailure(Call<Login_reponse_model> call, Throwable t)
                                        {
                                                // This runs when no usable HTTP response arrives.
                                                // The fixed server-unavailable dialog is shown on
                                                // the login screen.
                                                GlobalClass.hideProgress(loginActivity, progress);
                                                CommanUtils.ShowError(loginActivity, Global.Server, Global.Server_unable, false);
                                        }
                                });

                } catch (Exception e)
                {
                        // Exceptions thrown before the call is enqueued are only printed, and the
                        // activity receives no response.
                        e.printStackTrace();
                }
        }
}
