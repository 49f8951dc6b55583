/*
 * Requests a token: the constructor prepares a non-cancelable progress dialog, and CallAPI shows
 * it, posts the stored PostTokennModel through the Retrofit POST interface and returns at once.
 * Retrofit then runs one of two callbacks, each of which hides the dialog first. A successful
 * reply with a body goes to gettoken on the activity, cast to the screen that the flag selects. An
 * HTTP error or empty body shows a toast, and a transport failure shows an error dialog that
 * leaves the activity open.
 */
package com.torleza.picsoleggy.controller;

import android.app.Activity;
import android.app.ProgressDialog;

import com.torleza.picsoleggy.Model.PostTokennModel;
import com.torleza.picsoleggy.Model.TokenResponseeModel;
import com.torleza.picsoleggy.View.ui.Login.LoginActivity;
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

/**
 * Requests an access token for an OTP; flag 1 hands it to the sign-up screen, flag 2 to the login
 * screen.
 */
public class GetTokenController {

    /**
     * Must be the SignUpActivity when flag is 1 and the LoginActivity when flag is 2, or the cast
     * in the callback throws ClassCastException.
     */
    private final Activity activity;
    private final PostTokennModel postTokennModel;
    private final int flag;
    private ProgressDialog progress;

    public GetTokenController(Activity activity, PostTokennModel postTokennModel, int flag) {
        this.activity = activity;
        this.postTokennModel = postTokennModel;
        this.flag = flag;
        // One dialog per controller; calling CallAPI again reuses it.
        progress = CommanUtils.progress(activity, false);
    }

    public void CallAPI() {
        // The catch covers only building and enqueuing the call; the callbacks run later, outside
        // it.
        try {
            progress.show();
            POSTapiInterface apiInterface = NetworkClient.getInstance().getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D76AE6200BF547064642D0954E3396CAA3")).create(POSTapiInterface.class);
            Call<TokenResponseeModel> call = apiInterface.GetToken(postTokennModel);
            call.enqueue(new Callback<TokenResponseeModel>() {
                @Override
                public void onResponse(Call<TokenResponseeModel> call, Response<TokenResponseeModel> response) {
                    GlobalClass.hideProgress(activity, progress);
                    if (response.isSuccessful() && response.body() != null) {
                        // Any flag other than 1 or 2 drops a successful reply silently, with the
                        // dialog already hidden.
                        if (flag == 1)
                            ((SignUpActivity) activity).gettoken(response.body());
                        else if (flag == 2)
                            ((LoginActivity) activity).gettoken(response.body());
                    } else {
                        Global.ShowToast(activity, ToastFile.somethingwentwrong, 1);
                    }
                }

                @Override
                public void onFailure(Call<TokenResponseeModel> call, Throwable t) {
                    GlobalClass.hideProgress(activity, progress);
                    // The false argument means OK dismisses the dialog without finishing the
                    // activity.
                    CommanUtils.ShowError(activity, Global.Server, Global.Server_unable, false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
