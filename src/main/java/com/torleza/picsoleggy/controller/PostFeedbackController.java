/*
 * Submits user feedback from the feedback screen. The constructor keeps the screen and the request
 * model and builds a progress dialog from the screen's context. CallAPI shows the dialog, builds a
 * POST interface from the decrypted base address and queues getFeeback with the model. Both
 * callbacks hide the dialog before anything else. A 2xx response with a body is passed to the
 * screen's getpostresponse, other responses show a generic toast, and a transport failure shows a
 * server error dialog.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;
import android.content.Context;

import com.torleza.picsoleggy.Model.FeedbackResponseModel;
import com.torleza.picsoleggy.Model.FeedbackrequestModel;
import com.torleza.picsoleggy.View.ui.Feedback.Feedback;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.controller.Retrofit.POSTapiInterface;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.ToastFile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostFeedbackController {

    private static final String TAG = "PostFeedbackController";
    private Context context;
    private ProgressDialog progress;
    public final FeedbackrequestModel feedbackrequestModel;
    public final Feedback feedback;

    /**
     * The screen must be attached when this runs, because its context is read once here to build
     * the dialog.
     */
    public PostFeedbackController(Feedback feedback,FeedbackrequestModel feedbackrequestModel) {

        this.feedback=feedback;
        this.feedbackrequestModel=feedbackrequestModel;
        progress= CommanUtils.progress(this.feedback.getContext(),false);
    }

    public void CallAPI(){

        try{
            progress.show();

            POSTapiInterface apiinterface = null;
            try{
                apiinterface=NetworkClient.getInstance().getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D70AB0EC81FCA1B978EDE431EC8FC14E79")).create(POSTapiInterface.class);
            }catch (Exception e){
                e.printStackTrace();
            }

            // Each CallAPI posts the model held since construction, so calling it again resubmits
            // the same instance.
            Call<FeedbackResponseModel> call=apiinterface.getFeeback(feedbackrequestModel);
            call.enqueue(new Callback<FeedbackResponseModel>() {
                @Override
                public void onResponse(Call<FeedbackResponseModel> call, Response<FeedbackResponseModel> response) {

                    GlobalClass.hideProgress(context,progress);

                    // isSuccessful is true only for HTTP 200 to 299. A 2xx response without a body
                    // takes the toast branch.
                    if (response.isSuccessful() && response.body() != null) {
                        FeedbackResponseModel feedbackResponseModel = response.body();

                        feedback.getpostresponse(feedbackResponseModel);
                    } else {
                        Global.ShowToast(feedback.getActivity(), ToastFile.something_went_wrong, 1);
                    }
                }

                @Override
                public void onFailure(Call<FeedbackResponseModel> call, Throwable t) {
                    GlobalClass.hideProgress(context,progress);

                    CommanUtils.ShowError(feedback.getActivity(), Global.Server, Global.Server_unable, false);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
