/*
 * Shows a date-filtered list of CHN patients in a RecyclerView, with a date field that opens a
 * picker. init finds the views and starts both dates at today. passdate is kept in yyyy-MM-dd for
 * the API, and the field shows dd-MM-yyyy. When online, GetData builds a GetCHNController with
 * this fragment, the activity and passdate, then calls its API. getCHNresponse then either binds
 * the patients to a CHNAdapter or shows the no-data label. Loads run on view creation if the page
 * is visible, on becoming visible, after a date is picked, and after the success dialog in getCHN
 * is confirmed.
 */
package com.torleza.picsoleggy.View.ui.Reports

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.torleza.picsoleggy.Model.GetCHNModel
import com.torleza.picsoleggy.Model.response.CHNResponseModel
import com.torleza.picsoleggy.R
import com.torleza.picsoleggy.controller.GetCHNController
import com.torleza.picsoleggy.utils.AppConstants
import com.torleza.picsoleggy.utils.CommanUtils
import com.torleza.picsoleggy.utils.ConnectionDetector
import com.torleza.picsoleggy.utils.DateUtils
import com.torleza.picsoleggy.utils.Global
import com.torleza.picsoleggy.utils.ToastFile

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CHNFragment : Fragment() {
    var root: View? = null
    var txt_date: TextView? = null
    var mYear = 0
    var mMonth = 0
    var mDay = 0
    var chnController: GetCHNController? = null
    var nodata: TextView? = null
    var chnAdapter: CHNAdapter? = null
    var chn_recycle: RecyclerView? = null
    var passdate: String? = null
    /**
     * This format is for the API, while displayDateFormat below formats the same date for the
     * screen. Both use the default locale.
     */
    var apiDateFormat = SimpleDateFormat("yyyy-MM-dd")
    var connectionDetector:ConnectionDetector?=null
    private fun GetData() {
        // This throws if init has not run yet, because connectionDetector is only set there.
        if (connectionDetector!!.isConnectingToInternet) {
            chnController = GetCHNController()
            chnController!!.setUp(this, activity, passdate)
            chnController!!.callAPI()
        } else {
            CommanUtils.ShowError(
                activity, ToastFile.Invalid,
                ToastFile.internetConnection, false
            )
        }
    }

    private fun initlistner() {
        txt_date!!.setOnClickListener {
            // The picker opens on today's date each time, not on the last chosen date.
            val c = Calendar.getInstance()
            mYear = c[Calendar.YEAR]
            mMonth = c[Calendar.MONTH]
            mDay = c[Calendar.DAY_OF_MONTH]
            val datePickerDialog = DatePickerDialog(
                context!!,
                { view, year, monthOfYear, dayOfMonth ->
                    txt_date!!.text = DateUtils.convertDate(dayOfMonth.toString() + "-" + (monthOfYear + 1) + "-" + year, "dd-MM-yyyy")
                    // monthOfYear is zero-based, so picking the third month gives 2 and both
                    // strings carry 3. The day and month are not zero-padded before conversion.
                    passdate = Global.convertDate(year.toString() + "-" + (monthOfYear + 1) + "-" + dayOfMonth)
                    GetData()
                }, mYear, mMonth, mDay
            )
            // Future dates cannot be picked.
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        }
    }

    var displayDateFormat = SimpleDateFormat("dd-MM-yyyy")
    fun getCHN(chnResponseModel: CHNResponseModel) {
        try {
            // On RES0000 the message appears in a non-cancelable dialog, and pressing Ok reloads
            // the list. Any other code only hides the list.
            if (chnResponseModel.getRES_ID() == AppConstants.RES0000) {
                AlertDialog.Builder(activity).setTitle("Success")
                    .setMessage(chnResponseModel.getResponse()).setCancelable(false)
                    .setPositiveButton("Ok") { dialog, which ->
                        dialog.dismiss()
                        GetData()
                    }.create().show()
            } else {
                chn_recycle!!.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getCHNresponse(chnModel: GetCHNModel) {
        try {
            if (chnModel.RES_ID == AppConstants.RES0000) {
                // A success with an empty patient list is shown the same way as a failure code.
                if (!chnModel.patients.isEmpty()) {
                    chn_recycle!!.visibility = View.VISIBLE
                    nodata!!.visibility = View.GONE
                    // The adapter also receives passdate, the date this list was requested for.
                    chnAdapter = CHNAdapter(this, chnModel.patients, passdate)
                    chn_recycle!!.adapter = chnAdapter
                    chnAdapter!!.notifyDataSetChanged()
                } else {
                    chn_recycle!!.visibility = View.GONE
                    nodata!!.visibility = View.VISIBLE
                }
            } else {
                chn_recycle!!.visibility = View.GONE
                nodata!!.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            Global.sout(e.toString())
        }
    }

    fun init() {
        connectionDetector= ConnectionDetector(context)
        txt_date = root?.findViewById(R.id.txt_date) as TextView
        nodata = root?.findViewById<View>(R.id.nodata) as TextView
        chn_recycle = root?.findViewById(R.id.chn_recycle) as RecyclerView
        // Both strings come from the same Date, so the shown date and the API date agree.
        var date = Date()
        passdate = apiDateFormat.format(date)
        txt_date!!.text=displayDateFormat.format(date)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        root = inflater.inflate(R.layout.fragment_chn, container, false)
        init()
        initlistner()
        // A pager can mark this page visible before its view exists; the load happens now then.
        if (userVisibleHint) GetData()
        return root
    }

    // Reloads the data whenever this tab becomes visible once its view exists (else onCreateView loads)
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && connectionDetector != null) {
            try {
                // When offline this shows a toast, rather than the ShowError call GetData makes.
                if (connectionDetector!!.isConnectingToInternet) {
                    GetData()
                } else {
                    Global.ShowToast(activity, getString(R.string.internet_connection), 1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
