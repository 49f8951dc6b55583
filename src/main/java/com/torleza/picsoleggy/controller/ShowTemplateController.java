/*
 * Loads handbill templates from a GET endpoint and hands them to ShowTemplateActivity. The
 * constructor builds one progress dialog on that activity; calltemplateApi shows it, builds a
 * GETapiInterface on the address from Global.DecryptURL, and enqueues getTemplate. Both callbacks
 * hide the dialog first. A reply is accepted in two steps: the HTTP call must succeed with a body,
 * and the body's result id must match Constants.RES0000, ignoring case. Only then does getHandbill
 * reach the activity. A failing result id shows the server's own response text, an HTTP error
 * shows a generic toast, and a transport failure only closes the dialog.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;

import com.torleza.picsoleggy.Model.TemplateResponse;
import com.torleza.picsoleggy.View.ui.HandbillModule.ShowTemplateActivity;
import com.torleza.picsoleggy.controller.Retrofit.GETapiInterface;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Constants;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.ToastFile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShowTemplateController {

    public final ShowTemplateActivity showTemplateActivity;
    private ProgressDialog progress;

    public ShowTemplateController(ShowTemplateActivity parent) {

        this.showTemplateActivity = parent;
        progress = CommanUtils.progress(showTemplateActivity, false);
    }

    public void calltemplateApi() {

        try {

            progress.show();
            GETapiInterface apiInterface = null;
            try {
                apiInterface = NetworkClient.getInstance().getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D7EDC33297490A718FB21874ECB34A657A")).create(GETapiInterface.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            retrofit2.Call<TemplateResponse> call = apiInterface.getTemplate();
            call.enqueue(new Callback<TemplateResponse>() {
                @Override
                public void onResponse(retrofit2.Call<TemplateResponse> call, Response<TemplateResponse> response) {
                    GlobalClass.hideProgress(showTemplateActivity, progress);

                    if (response.isSuccessful() && response.body() != null) {
                        // isNull is checked first, so when CommanUtils.isNull reports the id as
                        // null, equalsIgnoreCase is skipped and the else branch shows the server's
                        // message.
                        if(!CommanUtils.isNull(response.body().getResId()) && response.body().getResId().equalsIgnoreCase(Constants.RES0000))
                        {
                            showTemplateActivity.getResponse(response.body().getHandbill());
                        }
                        else
                        {
                            // Whatever text the server put in its response field is shown as the
                            // toast unchanged.
                            Global.ShowToast(showTemplateActivity,response.body().getResponse(),1);
                        }
                    }
                    else {
                        // This branch covers both a non-2xx status and a 2xx reply with no body.
                        Global.ShowToast(showTemplateActivity, ToastFile.something_went_wrong,1);
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<TemplateResponse> call, Throwable t) {

                    GlobalClass.hideProgress(showTemplateActivity, progress);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
