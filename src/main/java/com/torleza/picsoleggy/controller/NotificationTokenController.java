/*
 * Sends the push notification token to the server in the background, with no progress dialog and
 * no message to the user. The constructor keeps nothing from the login activity it receives.
 * CallAPI builds a POST interface from the decrypted base address and queues the call.
 */
package com.torleza.picsoleggy.controller;

import com.torleza.picsoleggy.Model.FirebaseModel;
import com.torleza.picsoleggy.Model.response.Firebaseresponse;
import com.torleza.picsoleggy.View.ui.Login.LoginActivity;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.controller.Retrofit.POSTapiInterface;
import com.torleza.picsoleggy.utils.Global;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationTokenController {


    public NotificationTokenController(LoginActivity loginActivity) {

    }

    /**
     * The token model is posted as given. Failures produce no output: onFailure is empty, and
     * non-2xx responses are not logged.
     */
    public void CallAPI(FirebaseModel notificationtoken) {

        try{
            POSTapiInterface apiinterface = null;
            try{
                apiinterface=NetworkClient.getInstance().getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D70AB0EC81FCA1B978EDE431EC8FC14E79")).create(POSTapiInterface.class);
            }catch (Exception e){
                e.printStackTrace();
            }

            Call<Firebaseresponse> call=apiinterface.PostNotificationTokenAPI(notificationtoken);
            call.enqueue(new Callback<Firebaseresponse>() {
                @Override
                public void onResponse(Call<Firebaseresponse> call, Response<Firebaseresponse> response) {

                    if (response.isSuccessful() && response.body() != null) {
                        // This logs the Response object's string form, not the decoded body.
                        Global.sout(response.toString());
                    }
                }

                @Override
                public void onFailure(Call<Firebaseresponse> call, Throwable t) {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
