/*
 * Loads the handbill templates for a client and passes them to ShowHadbill_Frag. With a success
 * code, the fragment receives the list and then hideTemplate is called with the result id. Any
 * other code also calls hideTemplate, and the server's message is shown as the error. The dialog
 * is built once from the fragment's context and hidden first in both callbacks.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.torleza.picsoleggy.Model.HandbillsResponse;
import com.torleza.picsoleggy.View.ui.HandbillModule.ShowHadbill_Frag;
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

public class GetTemplateController {

    private ProgressDialog progress;
    public final ShowHadbill_Frag showHadbill_frag;


    public GetTemplateController(ShowHadbill_Frag showHadbill_frag) {
        this.showHadbill_frag = showHadbill_frag;
        progress = CommanUtils.progress(showHadbill_frag.getContext(), false);

    }

    /**
     * clientId is the only request value passed to gethandbills.
     */
    public void calltemplateApi(String clientId) {

        try {
            progress.show();
            GETapiInterface apiService = null;
            try {
                apiService = NetworkClient.getInstance().getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D70AB0EC81FCA1B978EDE431EC8FC14E79")).create(GETapiInterface.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Call<HandbillsResponse> call = apiService.gethandbills(clientId);
            call.enqueue(new Callback<HandbillsResponse>() {
                @Override
                public void onResponse(Call<HandbillsResponse> call, Response<HandbillsResponse> response) {
                    GlobalClass.hideProgress(showHadbill_frag.getContext(), progress);
                    // Only the body is checked here, not the status; Retrofit leaves the body null
                    // on a non-2xx status, so this check also covers error responses.
                    if (response.body() != null)
                        if (!CommanUtils.isNull(response.body().getResId()) && response.body().getResId().equalsIgnoreCase(Constants.RES0000)) {
                            if (response.body().getHandbillsByCleint() != null) {
                                showHadbill_frag.getTemplateResponse(response.body().getHandbillsByCleint());
                                showHadbill_frag.hideTemplate(response.body().getResId());

                            } else {
                                // A null list is still passed to the fragment, so
                                // getTemplateResponse must accept null; the data-not-found message
                                // follows.
                                showHadbill_frag.getTemplateResponse(response.body().getHandbillsByCleint());
                                CommanUtils.ShowError(showHadbill_frag.getActivity(), ToastFile.Oops, "" + Constants.DATA_NOT_FOUND, false);
                            }

                        } else {
                            // With a failure code, the fragment is still given the result id,
                            // which may be null here.
                            showHadbill_frag.hideTemplate(response.body().getResId());
                            CommanUtils.ShowError(showHadbill_frag.getActivity(), ToastFile.Oops, "" + response.body().getResponse(), false);
                        }
                    else {
                        Global.ShowToast(showHadbill_frag.getActivity(), ToastFile.somethingwentwrong, Toast.LENGTH_LONG);
                    }

                }

                @Override
                public void onFailure(Call<HandbillsResponse> call, Throwable t) {
                    // Only hides the dialog; no message is shown for a network failure.
                    GlobalClass.hideProgress(showHadbill_frag.getContext(), progress);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
