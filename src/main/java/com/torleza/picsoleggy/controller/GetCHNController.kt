/*
 * Loads the CHN report for one date on behalf of a CHN fragment. setUp stores the fragment,
 * activity and date, and builds a progress dialog and a preference manager. callAPI reads the
 * logged-in user's id from stored preferences and enqueues an asynchronous Retrofit GET with that
 * id and the date. Each callback hides the dialog first. A successful non-null body is handed to
 * getCHNresponse without any check on its contents, while HTTP errors, empty bodies and network
 * failures end in a toast or an error dialog.
 */
package com.torleza.picsoleggy.controller

import android.app.Activity
import android.app.ProgressDialog

import com.torleza.picsoleggy.Model.GetCHNModel
import com.torleza.picsoleggy.View.ui.Reports.CHNFragment
import com.torleza.picsoleggy.controller.Retrofit.GETapiInterface
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient
import com.torleza.picsoleggy.utils.CommanUtils
import com.torleza.picsoleggy.utils.Global
import com.torleza.picsoleggy.utils.GlobalClass
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager
import com.torleza.picsoleggy.utils.ToastFile

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetCHNController {

    var progress: ProgressDialog? = null
    var mActivity: Activity? = null
    /**
     * Sent unchanged as the date argument of getCHN, so its format is whatever the caller of setUp
     * supplies.
     */
    var date: String? = null
    var appPreferenceManager: AppPreferenceManager? = null
    var chnFragment: CHNFragment? = null
    /**
     * Must run before callAPI, which relies on the progress dialog and preference manager set here.
     */
    fun setUp(chnFragment: CHNFragment, pActivity: Activity?, date: String?) {
        this.chnFragment = chnFragment
        mActivity = pActivity
        this.date = date
        progress = CommanUtils.progress(chnFragment.context, false)

        appPreferenceManager = AppPreferenceManager(mActivity)
    }

    /**
     * An exception while starting the call, such as a missing login model, hides the dialog and
     * shows the generic error toast.
     */
    fun callAPI() {
        try {
            progress!!.show()
            NetworkClient.getInstance()
                    .getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D72B80D76562F68A1A105D983405DA7050"))
                    .create(GETapiInterface::class.java)
                    .getCHN(appPreferenceManager!!.loginResponseModel.id, date)
                    .enqueue(object : Callback<GetCHNModel?> {
                                // Covers both connection errors and bodies that Retrofit cannot
                                // convert into GetCHNModel.
                                override fun onFailure(call: Call<GetCHNModel?>, t: Throwable) {
                                    GlobalClass.hideProgress(mActivity, progress)
                                    CommanUtils.ShowError(mActivity, Global.Server, Global.Server_unable, false)
                                }

                                override fun onResponse(call: Call<GetCHNModel?>, response: Response<GetCHNModel?>) {
                                    GlobalClass.hideProgress(mActivity, progress)
                                    if (response.isSuccessful && response.body() != null) {
                                        val chnModel = response.body()
                                        if (chnModel != null) {
                                            // No status field is checked here, so the fragment
                                            // itself must deal with a body that reports a
                                            // server-side failure.
                                            chnFragment!!.getCHNresponse(chnModel)
                                        }

                                    } else {
                                        Global.ShowToast(mActivity, ToastFile.somethingwentwrong, 1)
                                    }
                                }
                            })
        } catch (e: Exception) {
            // The request is never queued when an exception reaches this point, so no callback
            // will run to hide the dialog shown above.
            GlobalClass.hideProgress(mActivity, progress)
            Global.ShowToast(mActivity, ToastFile.somethingwentwrong, 1)
        }
    }
}
