/*
 * Shows per-patient billing for a single day. onCreate takes the day from the "date" extra, sets
 * up the table and the toolbar, then asks BillingSummaryController for that day's data using the
 * stored login key and ID. getSummaryResponse takes the reply and fills the table with one row per
 * patient, showing the patient name, tests and billed value. It reports failures with a toast or
 * an error dialog.
 */
package com.torleza.picsoleggy.View.ui.BillingMIS;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.JsonSyntaxException;
import com.torleza.picsoleggy.Model.BillingSummaryRequestModel;
import com.torleza.picsoleggy.Model.response.BillingSummaryResponseModel;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.controller.BillingSummaryController;
import com.torleza.picsoleggy.utils.AppConstants;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.ConnectionDetector;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;
import com.torleza.picsoleggy.utils.ToastFile;

import java.text.DecimalFormat;

public class BillingSummary extends AppCompatActivity {
    public AppPreferenceManager appPreferenceManager;
    public BillingSummaryRequestModel billingSummaryRequestModel;
    public BillingSummaryResponseModel billingSummaryResponseMod;
    public ConnectionDetector connectionDetector;

    public Toolbar mToolbar;

    private String date;
    public TableRow summary_row;
    public TableLayout tbl_main;
    public TextView tv_billed;
    public TextView tv_patientname;
    public TextView tv_srno;
    public TextView tv_tests;

    /**
     * Unlike the report screen, this method tells the user with a toast when there is no
     * connection. Exceptions are printed and otherwise ignored.
     */
    private void APIcall() {
        try {
            if (this.connectionDetector.isConnectingToInternet()) {
                (this.billingSummaryRequestModel = new BillingSummaryRequestModel()).setAPIKey(this.appPreferenceManager.getLoginResponseModel().getKEY());
                // Only a from date is sent, since the summary covers the single day passed in the
                // intent. The value is null if the extra was missing.
                this.billingSummaryRequestModel.setFromDate(this.date);
                this.billingSummaryRequestModel.setUserCode(this.appPreferenceManager.getLoginResponseModel().getID());
                new BillingSummaryController(this, this.billingSummaryRequestModel).GetSummary();
                return;
            }
            Global.ShowToast(this, ToastFile.internetConnection, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The toolbar's back arrow closes the activity and returns to the report screen.
     */
    private void Navigation() {
        this.mToolbar = findViewById(R.id.toolbar);
        this.mToolbar.setTitle("Billing MIS");
        this.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        this.mToolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
    }

    private void initui() {
        this.tbl_main = findViewById(R.id.tbl_main);
    }

    private void onNavigationClick(View view) {
        finish();
    }


    /**
     * An empty or non-RES0000 response ID shows the server message. A success with rows fills the
     * table. A success with an empty or absent list shows the Oops / NoRecordFound error instead.
     */
    public void getSummaryResponse(BillingSummaryResponseModel billingSummaryResponseModel) {
        int i = 0;
        this.billingSummaryResponseMod = billingSummaryResponseModel;
        try {
            if (CommanUtils.isNull(this.billingSummaryResponseMod.getResponseId()) || !this.billingSummaryResponseMod.getResponseId().equalsIgnoreCase(AppConstants.RES0000)) {
                Global.ShowToast(this, this.billingSummaryResponseMod.getResponse(), 1);
            } else {
                // Removes any rows already in the table before adding the new ones.
                this.tbl_main.removeAllViews();
                if (Global.checkArryList(billingSummaryResponseModel.getBillingData())) {
                    // i is advanced only after a row has been added. Any exception while building
                    // a row ends the loop, and the rows built so far stay in the table.
                    while (i < this.billingSummaryResponseMod.getBillingData().size()) {
                        try {
                            this.summary_row = (TableRow) LayoutInflater.from(this).inflate(R.layout.billing_summary_row, null);
                            this.tv_patientname = this.summary_row.findViewById(R.id.tv_patient);
                            this.tv_srno = this.summary_row.findViewById(R.id.tv_srno);
                            this.tv_tests = this.summary_row.findViewById(R.id.tv_tests);
                            this.tv_billed = this.summary_row.findViewById(R.id.tv_billed);
                            Global.setTextview(this.tv_srno, "" + (i + 1));
                            Global.setTextview(this.tv_patientname, this.billingSummaryResponseMod.getBillingData().get(i).getPatientName());
                            Global.setTextview(this.tv_tests, this.billingSummaryResponseMod.getBillingData().get(i).getTests());
                            Global.setTextview(this.tv_billed, this.billingSummaryResponseMod.getBillingData().get(i).getBilled());
                            this.tbl_main.addView(this.summary_row);
                            i++;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                CommanUtils.ShowError(this, ToastFile.Oops, ToastFile.NoRecordFound, false);
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_billing_summary);
        this.appPreferenceManager = new AppPreferenceManager(this);
        this.connectionDetector = new ConnectionDetector(this);
        // getStringExtra returns null when the extra is absent.
        this.date = getIntent().getStringExtra("date");
        new DecimalFormat("##,##,##,###");
        // initui runs before APIcall, so tbl_main is already set when the summary reply is
        // handled.
        initui();
        Navigation();
        APIcall();
    }
}
