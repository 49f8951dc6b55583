/*
 * Fetches artwork data with a Retrofit GET request and hands the parsed ProductArtworkModel to the
 * ProductArtworkFragment that owns this controller. The constructor builds one progress dialog.
 * CallArtworkController shows that dialog, creates the API service from a decrypted base URL and
 * enqueues the request. Each callback hides the dialog first, then either passes the body to the
 * fragment or shows an error.
 */
package com.torleza.picsoleggy.controller;

import android.app.ProgressDialog;
import android.content.Context;

import com.torleza.picsoleggy.Model.ProductArtworkModel;
import com.torleza.picsoleggy.View.ui.ProductArkwork.ProductArtworkFragment;
import com.torleza.picsoleggy.controller.Retrofit.GETapiInterface;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.ToastFile;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ArtworkController {

    private static final String TAG = ProductArtworkFragment.class.getSimpleName();
    public final ProductArtworkFragment productArtworkFragment;
    public final ProgressDialog progressDialog;
    private Context mContext;

    public ArtworkController(ProductArtworkFragment productArtworkFragment, Context context) {
        mContext = context;

        this.productArtworkFragment = productArtworkFragment;

        // The dialog is created once, so every call to CallArtworkController shows and hides this
        // same instance.
        progressDialog = CommanUtils.progress(mContext, false);
    }

    public void CallArtworkController() {

        try {
            progressDialog.show();

            GETapiInterface apiService = null;
            try {
                // If decryption or client creation throws, apiService stays null, getArtwork then
                // throws NullPointerException, and the outer catch only prints the trace.
                apiService = NetworkClient.getInstance().getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D76AE6200BF547064642D0954E3396CAA3")).create(GETapiInterface.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Call<ProductArtworkModel> call = apiService.getArtwork();

            // enqueue sends the request off the calling thread; on Android, Retrofit runs these
            // callbacks on the main thread, so they may touch dialogs and toasts.
            call.enqueue(new Callback<ProductArtworkModel>() {
                @Override
                public void onResponse(Call<ProductArtworkModel> call, Response<ProductArtworkModel> response) {

                    GlobalClass.hideProgress(mContext, progressDialog);

                    // A 2xx status with an empty body is handled the same way as an error status.
                    if (response.isSuccessful() && response.body() != null) {

                        productArtworkFragment.getResponse(response.body());

                    } else {
                        Global.ShowToast(productArtworkFragment.getActivity(), ToastFile.somethingwentwrong, 1);

                    }

                }


                @Override
                public void onFailure(Call<ProductArtworkModel> call, Throwable t) {

                    // onFailure covers transport and conversion failures, not HTTP error codes,
                    // which arrive in onResponse.
                    GlobalClass.hideProgress(mContext, progressDialog);

                    CommanUtils.ShowError(productArtworkFragment.getActivity(), Global.Server, Global.Server_unable, false);

                    Global.sout("Failed" + t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
