/*
 * Fetches the FAQ list from the server for a FAQ fragment and shows a blocking progress dialog
 * while the request runs. setUp stores the fragment and activity and builds the dialog. callAPI
 * then shows the dialog and enqueues an asynchronous Retrofit GET, and both callbacks hide the
 * dialog before reporting anything. A reply whose RESPONSE is "SUCCESS" and whose promoterFaqList
 * is non-empty goes to the fragment through getFAQresponse. Every other outcome ends in an error
 * dialog or a toast.
 */
package com.torleza.picsoleggy.controller

import android.app.Activity
import android.app.ProgressDialog

import com.torleza.picsoleggy.Model.FAQModel
import com.torleza.picsoleggy.View.ui.FAQ.FAQFragment
import com.torleza.picsoleggy.controller.Retrofit.GETapiInterface
import com.torleza.picsoleggy.controller.Retrofit.NetworkClient
import com.torleza.picsoleggy.utils.CommanUtils
import com.torleza.picsoleggy.utils.Global
import com.torleza.picsoleggy.utils.GlobalClass
import com.torleza.picsoleggy.utils.ToastFile

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FAQController {
    var faqFragment: FAQFragment? = null
    var mActivity: Activity? = null
    var progress: ProgressDialog? = null
    /**
     * Must be called before callAPI, or the progress and fragment fields stay null.
     */
    fun setUp(faqFragment: FAQFragment, pActivity: Activity?) {
        this.faqFragment = faqFragment
        mActivity = pActivity
        progress = CommanUtils.progress(faqFragment.context, false)
    }

    fun callAPI() {
        try {
            progress!!.show()
            NetworkClient.getInstance()
                    .getClient(Global.DecryptURL("639B7E9B6233A1EF3D69DCCC5F25F313ED3C5FB2D3D05DBAC04C3F55FC26D0D76AE6200BF547064642D0954E3396CAA3"))
                    .create(GETapiInterface::class.java)
                    .getFAQ("LEGGY")
                    .enqueue(object : Callback<FAQModel?> {
                        override fun onFailure(call: Call<FAQModel?>, t: Throwable) {
                            GlobalClass.hideProgress(mActivity, progress)
                            // Retrofit calls onFailure for network errors and for responses it
                            // cannot convert into FAQModel, so both show the same
                            // server-unavailable message.
                            CommanUtils.ShowError(mActivity, Global.Server, Global.Server_unable, false)
                        }

                        override fun onResponse(call: Call<FAQModel?>, response: Response<FAQModel?>) {
                            GlobalClass.hideProgress(mActivity, progress)
                            // A successful HTTP status with a null body falls through to the
                            // generic toast, the same as a non-2xx status.
                            if (response.isSuccessful && response.body() != null) {
                                val faqModel = response.body()
                                // The match is exact and case-sensitive, and an empty list counts
                                // as failure, so a "SUCCESS" reply with no entries shows NoFAQ
                                // instead of reaching the fragment.
                                if (faqModel!!.RESPONSE.equals("SUCCESS") && !faqModel.promoterFaqList.isEmpty()) {
                                    faqFragment!!.getFAQresponse(faqModel)
                                } else {
                                    CommanUtils.ShowError(mActivity, "", ToastFile.NoFAQ, false)
                                }
                            } else {
                                Global.ShowToast(mActivity, ToastFile.somethingwentwrong, 1)
                            }
                        }
                    })
        } catch (e: Exception) {
        }
    }
}
