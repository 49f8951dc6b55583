/*
 * Fetches test knowledge data from a GET endpoint and passes it to TestKnowlegeFragment. The
 * constructor stores the fragment and a separately supplied context, and builds the single
 * progress dialog on that context. GetTests shows the dialog, builds a GETapiInterface on the
 * address from Global.DecryptURL, and enqueues gettestdata. Both callbacks hide the dialog through
 * the same context first. A successful reply with a body goes to getresponse unchanged; other
 * replies show a generic toast, and a transport failure shows the server error dialog. Toasts and
 * the error dialog use the fragment's current activity rather than the stored context.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;
import android.content.Context;

import com.torleza.picsoleggy.Model.TestKnowledgeModel;
import com.torleza.picsoleggy.View.ui.TestKnowledge.TestKnowlegeFragment;
import com.torleza.picsoleggy.controller.Retrofit.GETapiInterface;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.ToastFile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestKnowledgeController {


    public final TestKnowlegeFragment testKnowlegeFragment;
    private static final String TAG = "TestKnowledgeController";
    private Context context;
    private ProgressDialog progress;

    /**
     * The progress dialog is tied to this context, not to the fragment's activity, so the dialog
     * and the messages may be shown on different contexts.
     */
    public TestKnowledgeController(TestKnowlegeFragment testKnowlegeFragment, Context context) {
        this.testKnowlegeFragment=testKnowlegeFragment;
        this.context=context;
        progress=CommanUtils.progress(context,false);
    }

    public void GetTests()
    {
        try{

            progress.show();

            GETapiInterface apiInterface = null;
            try {
                apiInterface = NetworkClient.getInstance().getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D72B80D76562F68A1A105D983405DA7050")).create(GETapiInterface.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Call<TestKnowledgeModel> call = apiInterface.gettestdata();
            call.enqueue(new Callback<TestKnowledgeModel>() {

                @Override
                public void onResponse(Call<TestKnowledgeModel> call, Response<TestKnowledgeModel> response) {

                    GlobalClass.hideProgress(context, progress);

                    // A 2xx reply without a body is handled like an error status and falls through
                    // to the toast.
                    if(response.isSuccessful() && response.body() != null)
                    {
                        TestKnowledgeModel testKnowledgeModel = response.body();
                        testKnowlegeFragment.getresponse(testKnowledgeModel);
                    }
                    else {
                        Global.ShowToast(testKnowlegeFragment.getActivity(),ToastFile.something_went_wrong,1);
                    }
                }

                @Override
                public void onFailure(Call<TestKnowledgeModel> call, Throwable t) {

                    GlobalClass.hideProgress(context, progress);
                    CommanUtils.ShowError(testKnowlegeFragment.getActivity(), Global.Server, Global.Server_unable,false);
                }
            });

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
