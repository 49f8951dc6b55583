/*
 * Posts CHN report data from the CHN fragment and reads back the server's result code. The
 * constructor keeps the fragment and the request model and derives the context and progress dialog
 * from the fragment. CallAPI shows the dialog and queues PostCHN. A 2xx response with a body
 * counts as success only when its RES_ID matches AppConstants.RES0000. In that case the fragment's
 * getCHN receives it; otherwise the server's response text is shown in an error dialog. Other HTTP
 * outcomes give a generic toast, and transport failures show a server error dialog.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;
import android.content.Context;

import com.torleza.picsoleggy.Model.CHNPostDataModel;
import com.torleza.picsoleggy.Model.response.CHNResponseModel;
import com.torleza.picsoleggy.View.ui.Reports.CHNFragment;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.controller.Retrofit.POSTapiInterface;
import com.torleza.picsoleggy.utils.AppConstants;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.ToastFile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostCHNController {
    private Context context;
    private ProgressDialog progress;



    public final CHNFragment chnFragment;
    public final CHNPostDataModel postDataModel;

    /**
     * Context and dialog come from the fragment at construction, so it must be attached by then.
     */
    public PostCHNController(CHNFragment chnFragment, CHNPostDataModel postDataModel) {

        this.chnFragment=chnFragment;
        this.postDataModel=postDataModel;
        context=chnFragment.getContext();
        progress= CommanUtils.progress(chnFragment.getContext(),false);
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

            Call<CHNResponseModel> call=apiinterface.PostCHN(postDataModel);
            call.enqueue(new Callback<CHNResponseModel>() {
                @Override
                public void onResponse(Call<CHNResponseModel> call, Response<CHNResponseModel> response) {

                    GlobalClass.hideProgress(context,progress);

                    if (response.isSuccessful() && response.body() != null) {
                        CHNResponseModel chnResponseModel = response.body();

                        // isNull is checked before equalsIgnoreCase, so a missing RES_ID goes to
                        // the error branch instead of throwing. A RES_ID that differs from the
                        // constant only in letter case still counts as success.
                        if(!CommanUtils.isNull(chnResponseModel.getRES_ID()) && chnResponseModel.getRES_ID().equalsIgnoreCase(AppConstants.RES0000)){
                            chnFragment.getCHN(chnResponseModel);
                        }else {
                            // Concatenating with the empty string turns a null response text into
                            // the word null rather than passing null to the dialog.
                            CommanUtils.ShowError(chnFragment.getActivity(), "Error",""+chnResponseModel.getResponse(),false);
                        }


                    } else {
                        Global.ShowToast(chnFragment.getActivity(), ToastFile.something_went_wrong, 1);
                    }
                }

                @Override
                public void onFailure(Call<CHNResponseModel> call, Throwable t) {
                    GlobalClass.hideProgress(context,progress);

                    CommanUtils.ShowError(chnFragment.getActivity(), Global.Server, Global.Server_unable, false);
                    // The failure message is printed after the dialog is requested, because the
                    // dialog itself shows only fixed texts.
                    Global.sout("Failed" + t.getMessage());
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
