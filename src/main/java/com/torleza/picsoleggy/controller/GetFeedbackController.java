/*
 * Fetches the feedback list for one type from the server through Retrofit and hands it to the
 * Feedback screen. The constructor takes its context from the Feedback fragment and builds the
 * progress dialog once. CallAPI shows that dialog, builds a GET service on the decrypted base URL
 * and enqueues the request. Both callbacks hide the dialog first, then either pass the body to the
 * fragment or show an error.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.torleza.picsoleggy.Model.response.GetFeedbackResponseModel;
import com.torleza.picsoleggy.View.ui.Feedback.Feedback;
import com.torleza.picsoleggy.controller.Retrofit.GETapiInterface;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.ToastFile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetFeedbackController {

    private Context context;
    private ProgressDialog progress;
    /**
     * Receives the parsed result through getresponse and also supplies the activity for error
     * dialogs and toasts.
     */
    public final Feedback feedback;
    /**
     * Sent as the request argument and passed back with the result, so the fragment knows which
     * list the response belongs to.
     */
    public final String type;


    /**
     * The context comes from the fragment, so the fragment must be attached when this is built; a
     * detached fragment returns a null context.
     */
    public GetFeedbackController(Feedback feedback, int position, String type) {
        this.feedback= feedback;
        this.type = type;
        context=feedback.getContext();
        progress=CommanUtils.progress(context,false);


    }

    public void CallAPI(){
        try {

            progress.show();
            GETapiInterface apiservice = null;
            try {
                apiservice = NetworkClient.getInstance().getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D70AB0EC81FCA1B978EDE431EC8FC14E79")).create(GETapiInterface.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If building the client threw above, apiservice is still null and this line throws
            // into the outer catch.
            Call<GetFeedbackResponseModel> call = apiservice.getlist(type);
            call.enqueue(new Callback<GetFeedbackResponseModel>() {
                @Override
                public void onResponse(@NonNull Call<GetFeedbackResponseModel> call, @NonNull Response<GetFeedbackResponseModel> response) {
                    // Hidden before any branch, so the dialog closes whatever the outcome.
                    GlobalClass.hideProgress(context,progress);

                    if (response.isSuccessful() && response.body() != null){
                        GetFeedbackResponseModel model = response.body();

                        // Only a result id equal to "RSS0000", ignoring case, counts as success. A
                        // null or other id shows the server's response text instead, and the ""
                        // prefix turns a null message into the text "null".
                        if (!CommanUtils.isNull(model.getResid()) && model.getResid().equalsIgnoreCase("RSS0000")){
                            feedback.getresponse(response.body(),type);
                        }else{
                            CommanUtils.ShowError(feedback.getActivity(), "", "" + model.getResponse(), false);
                        }

                    }else{
                        // Reached on a non-2xx status or an empty body.
                        Global.ShowToast(feedback.getActivity(), ToastFile.somethingwentwrong, Toast.LENGTH_LONG);
                    }

                }

                @Override
                public void onFailure(@NonNull Call<GetFeedbackResponseModel> call, @NonNull Throwable t) {
                    GlobalClass.hideProgress(context,progress);
                    // Network or conversion failure shows the shared server-unreachable message.
                    CommanUtils.ShowError(feedback.getActivity(), Global.Server, Global.Server_unable, false);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
