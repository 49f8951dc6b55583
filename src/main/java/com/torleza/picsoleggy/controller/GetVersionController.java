/*
 * Fetches version details for the splash screen: the constructor prepares a non-cancelable
 * progress dialog, and CallGetVersionController shows it and enqueues a Retrofit GET. Each
 * callback hides the dialog first. A successful reply with a body is saved through
 * AppPreferenceManager before getVersionResponse runs, so the stored copy already exists when the
 * splash handler sees the reply. On an HTTP error, an empty body or a transport failure,
 * getVersionResponse is not called; only a toast or an error dialog appears.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;

import com.torleza.picsoleggy.Model.response.GetVersionResponseModel;
import com.torleza.picsoleggy.View.ui.SplashScreen.SplashActivity;
import com.torleza.picsoleggy.controller.Retrofit.GETapiInterface;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;
import com.torleza.picsoleggy.utils.ToastFile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the current app version for the splash gate; the reply is stored (product-sync count)
 * and handed to the splash screen.
 */
public class GetVersionController {

    /**
     * Public and final, so callers can reach the splash screen through the controller.
     */
    public final SplashActivity splashActivity;
    private ProgressDialog progress;

    public GetVersionController(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
        // Passing false stops the user from dismissing the dialog with Back while the request
        // runs.
        progress = CommanUtils.progress(splashActivity, false);
    }

    public void CallGetVersionController() {
        try {
            progress.show();
            GETapiInterface apiInterface = NetworkClient.getInstance().getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D70AB0EC81FCA1B978EDE431EC8FC14E79")).create(GETapiInterface.class);
            Call<GetVersionResponseModel> call = apiInterface.getVersiondetails();
            call.enqueue(new Callback<GetVersionResponseModel>() {
                @Override
                public void onResponse(Call<GetVersionResponseModel> call, Response<GetVersionResponseModel> response) {
                    GlobalClass.hideProgress(splashActivity, progress);
                    if (response.isSuccessful() && response.body() != null) {
                        // Stored before the handoff below; reversing the two lines would let the
                        // handler run before the saved copy exists.
                        new AppPreferenceManager(splashActivity).setGetVersionResponseModel(response.body());
                        splashActivity.getVersionResponse(response.body());
                    } else {
                        // The splash screen is not called back here, so it gets no signal beyond
                        // the toast.
                        Global.ShowToast(splashActivity, ToastFile.somethingwentwrong, 1);
                    }
                }

                @Override
                public void onFailure(Call<GetVersionResponseModel> call, Throwable t) {
                    GlobalClass.hideProgress(splashActivity, progress);
                    // The dialog's OK leaves the splash activity open.
                    CommanUtils.ShowError(splashActivity, Global.Server, Global.Server_unable, false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
