/*
 * Requests a token from a POST endpoint while the splash screen is showing and returns it to
 * SplashActivity. The constructor keeps the activity both as the callback target and as a context.
 * CallAPI builds a POSTapiInterface on the address from Global.DecryptURL, enqueues GetSSLToken
 * with the request model, and returns at once without showing any progress dialog. Only a
 * successful reply with a body reaches getSSLresponse. Any other reply and any transport failure
 * produce no callback, toast or dialog, so the splash screen hears nothing in those cases.
 */
package com.torleza.picsoleggy.controller;

import android.content.Context;

import com.torleza.picsoleggy.Model.SSLRequestModel;
import com.torleza.picsoleggy.Model.SSLResponseModel;
import com.torleza.picsoleggy.View.ui.SplashScreen.SplashActivity;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.controller.Retrofit.POSTapiInterface;
import com.torleza.picsoleggy.utils.Global;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SSLController {

    public final SplashActivity splashActivity;
    private Context context;

    public SSLController(SplashActivity splashActivity) {

        this.splashActivity=splashActivity;
        this.context=splashActivity;
    }


    public void CallAPI(SSLRequestModel sslRequestModel) {

        try {

            POSTapiInterface apiInterface = null;
            try {
                apiInterface = NetworkClient.getInstance().getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D76AE6200BF547064642D0954E3396CAA3")).create(POSTapiInterface.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Call<SSLResponseModel> call = apiInterface.GetSSLToken(sslRequestModel);
            call.enqueue(new Callback<SSLResponseModel>() {
                @Override
                public void onResponse(Call<SSLResponseModel> call, Response<SSLResponseModel> response) {

                    // A 2xx reply without a body is treated the same as an error status and is
                    // dropped here.
                    if (response.isSuccessful() && response.body() != null) {

                        SSLResponseModel sslResponseModel = response.body();
                        splashActivity.getSSLresponse(sslResponseModel);
                    }

                }

                @Override
                public void onFailure(Call<SSLResponseModel> call, Throwable t) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
