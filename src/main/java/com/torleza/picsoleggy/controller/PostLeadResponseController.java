/*
 * Posts lead generation data from the lead fragment and hands the server's reply back to it. The
 * constructor keeps the fragment and the request model and takes the context and progress dialog
 * from the fragment. CallAPI shows the dialog and queues PostdataLead. Every callback hides the
 * dialog first. A 2xx response with a body goes to getleaddataresponse, other responses give a
 * generic toast, and transport failures show a server error dialog.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;
import android.content.Context;

import com.torleza.picsoleggy.Model.LeadDataResponseModel;
import com.torleza.picsoleggy.Model.PostLeadDataModel;
import com.torleza.picsoleggy.View.ui.LeadGeneration.LeadFragment;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.controller.Retrofit.POSTapiInterface;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.ToastFile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostLeadResponseController {
    private Context context;
    private ProgressDialog progress;



    public final LeadFragment leadFragment;
    public final PostLeadDataModel postLeadDataModel;

    /**
     * Reads the context once at construction, so the fragment must be attached by then, because
     * getContext returns null otherwise.
     */
    public PostLeadResponseController(LeadFragment leadFragment, PostLeadDataModel postLeadDataModel) {

        this.leadFragment =leadFragment;
        this.postLeadDataModel=postLeadDataModel;
        context= leadFragment.getContext();
        progress= CommanUtils.progress(leadFragment.getContext(),false);

    }

    public void CallAPI(){

        try{

            progress.show();

            POSTapiInterface apiinterface = null;
            try{
                // This passes a different encrypted string than the other controllers in this
                // package, so its base address is set separately from theirs.
                apiinterface=NetworkClient.getInstance().getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D76AE6200BF547064642D0954E3396CAA3")).create(POSTapiInterface.class);
            }catch (Exception e){
                e.printStackTrace();
            }

            Call<LeadDataResponseModel> call=apiinterface.PostdataLead(postLeadDataModel);
            call.enqueue(new Callback<LeadDataResponseModel>() {
                @Override
                public void onResponse(Call<LeadDataResponseModel> call, Response<LeadDataResponseModel> response) {

                    GlobalClass.hideProgress(context,progress);

                    if (response.isSuccessful() && response.body() != null) {
                        LeadDataResponseModel leadDataResponseModel = response.body();

                        // The fragment receives the whole response model. No result code is
                        // checked here, unlike in the CHN controller.
                        leadFragment.getleaddataresponse(leadDataResponseModel);
                    } else {
                        Global.ShowToast(leadFragment.getActivity(), ToastFile.something_went_wrong, 1);
                    }
                }

                @Override
                public void onFailure(Call<LeadDataResponseModel> call, Throwable t) {
                    GlobalClass.hideProgress(context,progress);

                    CommanUtils.ShowError(leadFragment.getActivity(), Global.Server, Global.Server_unable, false);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
