/*
 * Downloads test and profile descriptions and appends them to shared lists held in GlobalClass.
 * The constructor keeps the fragment only so a toast can use its activity. TestDetailFun builds a
 * GETapiInterface on an address produced by passing URLs' test description value through
 * Global.DecryptURL, then enqueues gettestdetails. No progress dialog is shown, so nothing on
 * screen reflects the request. When the body's RESPONSE equals SUCCESS, ignoring case, each list
 * that Global.checkArryList accepts is added to its global list. Nothing is cleared first, so a
 * second successful call appends the same entries again.
 */
package com.torleza.picsoleggy.controller;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.torleza.picsoleggy.Model.response.TestDetailResponse;
import com.torleza.picsoleggy.View.ui.RateCalculator.RatecalculatorFragment;
import com.torleza.picsoleggy.controller.Retrofit.GETapiInterface;
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.ToastFile;
import com.torleza.picsoleggy.utils.URLs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestDetails {

    public final RatecalculatorFragment ratecalculatorFragment;


    public TestDetails(RatecalculatorFragment ratecalculatorFragment) {

        this.ratecalculatorFragment=ratecalculatorFragment;
    }

    public void TestDetailFun() {

        try {

            GETapiInterface apiInterface = null;
            try {
                apiInterface = NetworkClient.getInstance().getClient(Global.DecryptURL(URLs.INSTANCE.getTest_descrtiption())).create(GETapiInterface.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Call<TestDetailResponse> call =apiInterface.gettestdetails();
            call.enqueue(new Callback<TestDetailResponse>() {

                @Override
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                public void onResponse(@NonNull Call<TestDetailResponse> call, @NonNull Response<TestDetailResponse> response) {

                    // Any exception thrown while reading the body or adding to the shared lists is
                    // caught here and only printed, so a malformed reply leaves the lists as they
                    // were up to that point.
                    try {
                        // isSuccessful is not checked, but Retrofit leaves body() null for a
                        // non-2xx reply, so HTTP errors also reach the toast below.
                        if (response.body()!=null)
                        {
                            // A body whose RESPONSE is anything other than SUCCESS is dropped
                            // silently, unlike a missing body, which raises a toast.
                            if(!CommanUtils.isNull(response.body().getRESPONSE()) && response.body().getRESPONSE().equalsIgnoreCase("SUCCESS")) {
                                if(Global.checkArryList(response.body().getTest()))
                                GlobalClass.testBeanArrayList.addAll(response.body().getTest());

                                if(Global.checkArryList(response.body().getProfile()))
                                GlobalClass.profileBeanArrayList.addAll(response.body().getProfile());

                            }
                        }else {
                            Global.ShowToast(ratecalculatorFragment.getActivity(),ToastFile.something_went_wrong,1);
                        }

                    }catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                @Override
                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                public void onFailure(@NonNull Call<TestDetailResponse> call, @NonNull Throwable t) {
                }
            });

        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
