/*
 * Sends one tracking record: CallAPI enqueues the stored request model on the Retrofit POST
 * interface and returns at once. A successful reply with a body is printed through Global.sout; an
 * error reply or a transport failure is ignored. No dialog, toast or screen is involved.
 */
package com.torleza.picsoleggy.controller;

import android.app.Activity;

import com.torleza.picsoleggy.Model.TrackResponseModel;
import com.torleza.picsoleggy.Model.TrackUserActivityRequestModel;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.controller.Retrofit.POSTapiInterface;
import com.torleza.picsoleggy.utils.Global;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one usage-tracking record in the background; no dialog, and the outcome is only logged.
 */
public class LogUserController {

    /**
     * Sent exactly as passed in; the controller does not change it.
     */
    private final TrackUserActivityRequestModel requestModel;

    public LogUserController(Activity activity, TrackUserActivityRequestModel requestModel) {
        this.requestModel = requestModel;
    }

    public void CallAPI() {
        try {
            POSTapiInterface apiInterface = NetworkClient.getInstance().getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D70AB0EC81FCA1B978EDE431EC8FC14E79")).create(POSTapiInterface.class);
            Call<TrackResponseModel> call = apiInterface.LogUser(requestModel);
            call.enqueue(new Callback<TrackResponseModel>() {
                @Override
                public void onResponse(Call<TrackResponseModel> call, Response<TrackResponseModel> response) {
                    // Only a successful reply with a body is logged; the body itself is not read.
                    if (response.isSuccessful() && response.body() != null) {
                        Global.sout(response.toString());
                    }
                }

                // Empty on purpose, so tracking errors never reach the user.
                @Override
                public void onFailure(Call<TrackResponseModel> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
