/*
 * Fetches the user's pickups for the pickups fragment. The constructor keeps the fragment and the
 * request model and builds a progress dialog from the fragment's context. CallAPI shows that
 * dialog, builds a POST interface from the decrypted base address and queues getPickup
 * asynchronously. Both callbacks hide the dialog first. A 2xx response with a body goes to the
 * fragment's getpickupresponse, any other response shows a generic toast, and a transport failure
 * shows a server error dialog.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;
import android.content.Context;

import com.torleza.picsoleggy.Model.MyPickupRequestModel;
import com.torleza.picsoleggy.Model.response.MyPickupResponseModel;
import com.torleza.picsoleggy.View.ui.MyPickups.MyPickupsFragment;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.controller.Retrofit.POSTapiInterface;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.ToastFile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPickupController {
    private static final String TAG = "MyPickupController";
    private Context context;
    private ProgressDialog progress;



    public final MyPickupsFragment myPickupsFragment;
    public final MyPickupRequestModel myPickupRequestModel;
    /**
     * The context is read once here, so the fragment must already be attached, because getContext
     * returns null before that.
     */
    public MyPickupController(MyPickupsFragment myPickupsFragment, MyPickupRequestModel myPickupRequestModel) {

        this.myPickupsFragment=myPickupsFragment;
        this.myPickupRequestModel=myPickupRequestModel;
        context=myPickupsFragment.getContext();
        progress= CommanUtils.progress(myPickupsFragment.getContext(),false);
    }

    public void CallAPI(){

        try{

            // The dialog is shown before the client is built, so it covers the whole request and
            // is dismissed only in the callbacks.
            progress.show();

            POSTapiInterface apiinterface = null;
            try{
                // The base address is decrypted again on every call. An exception while building
                // the client is only printed.
                apiinterface=NetworkClient.getInstance().getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D70AB0EC81FCA1B978EDE431EC8FC14E79")).create(POSTapiInterface.class);
            }catch (Exception e){
                e.printStackTrace();
            }

            // The model stored at construction is sent, so each call posts the same instance with
            // whatever it holds at that moment.
            Call<MyPickupResponseModel> call=apiinterface.getPickup(myPickupRequestModel);
            call.enqueue(new Callback<MyPickupResponseModel>() {
                @Override
                public void onResponse(Call<MyPickupResponseModel> call, Response<MyPickupResponseModel> response) {

                    GlobalClass.hideProgress(context,progress);

                    // isSuccessful is true only for HTTP 200 to 299. A 2xx response with an empty
                    // body also falls to the toast branch.
                    if (response.isSuccessful() && response.body() != null) {
                        MyPickupResponseModel myPickupResponseModel = response.body();

                        myPickupsFragment.getpickupresponse(myPickupResponseModel);
                    } else {
                        Global.ShowToast(myPickupsFragment.getActivity(), ToastFile.something_went_wrong, 1);
                    }
                }

                @Override
                public void onFailure(Call<MyPickupResponseModel> call, Throwable t) {
                    GlobalClass.hideProgress(context,progress);

                    // The dialog shows the fixed Global.Server texts rather than the throwable's
                    // message.
                    CommanUtils.ShowError(myPickupsFragment.getActivity(), Global.Server, Global.Server_unable, false);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
