/*
 * Billing report screen: the user picks a from date and a to date, and the fragment builds a
 * request from those dates plus the stored login key and ID and passes it to BillingMISController.
 * getMISResponse takes the reply model and rebuilds a table with one row per billing day. Tapping
 * a row's billing value opens BillingSummary for that day. The two pickers share the from and to
 * strings and the text of the date fields, and the code reads the text "To" as "no to date chosen
 * yet". onCreateView must find the views before it wires the listeners.
 */
package com.torleza.picsoleggy.View.ui.BillingMIS;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonSyntaxException;
import com.torleza.picsoleggy.Model.BillingMISRequestModel;
import com.torleza.picsoleggy.Model.response.BillingMISResponseModel;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.controller.BillingMISController;
import com.torleza.picsoleggy.utils.AppConstants;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.ConnectionDetector;
import com.torleza.picsoleggy.utils.Constants;
import com.torleza.picsoleggy.utils.DateUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BillingMIS extends Fragment {
    public AppPreferenceManager appPreferenceManager;
    public BillingMISRequestModel billingMISRequestModel;
    public BillingMISResponseModel billingMISResponseMod;
    public ConnectionDetector connectionDetector;


    /**
     * Start of the range as year-month-day with no zero padding, such as "2024-3-5"; it is set by
     * the from picker.
     */
    private String from;

    public LinearLayout ll_table;


    public TextView nodata;

    public TextView txt_fromdate;

    public TextView txt_todate;
    public View root;

    public TableRow summary_row;
    public TableLayout tbl_main;
    public TextView tv_charges;
    public TextView tv_date;
    public TextView tv_no_of_sample;
    public TextView tv_srno;
    /**
     * End of the range in the same unpadded form as from; it is set by the to picker.
     */
    private String to;


    /**
     * Sends a request only when a connection is available; when offline, nothing is sent and
     * nothing is shown. Any exception while building or sending is printed and otherwise ignored.
     */
    private void APIcall() {
        try {
            (this.billingMISRequestModel = new BillingMISRequestModel()).setAPIKey(this.appPreferenceManager.getLoginResponseModel().getKEY());
            // The unpadded strings go out as they are, for example FromDate "2024-3-5" and ToDate
            // "2024-3-20".
            this.billingMISRequestModel.setFromDate(this.from);
            this.billingMISRequestModel.setToDate(this.to);
            this.billingMISRequestModel.setUserCode(this.appPreferenceManager.getLoginResponseModel().getID());
            if (this.connectionDetector.isConnectingToInternet()) {
                // The controller gets this fragment along with the request; getMISResponse is the
                // public method here that renders the reply model.
                new BillingMISController(this, this.billingMISRequestModel).GetMIS();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initlistner() {
      txt_fromdate.setOnClickListener(view -> {
            Calendar instance = Calendar.getInstance();
            // The picker opens on today.
            mYear = instance.get(Calendar.YEAR);
            mMonth = instance.get(Calendar.MONTH);
            mDay = instance.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    // DatePicker months are zero-based, so one is added; for 5 March 2024,
                    // year=2024, month=2, dayOfMonth=5 gives "5/3/2024".
                    Global.setTextview(BillingMIS.this.txt_fromdate, DateUtils.convertDate(dayOfMonth + "/" + (month + 1) + "/" + year, "dd/MM/yyyy"));
                    // The display text and the request string are built separately from the same
                    // picker values.
                    from = year + "-" + (month + 1) + "-" + dayOfMonth;
                    // The fetch runs only once a to date has been chosen, so changing the from
                    // date later reloads the range; a from date after the to date resets the to
                    // field instead.
                    if (!BillingMIS.this.txt_todate.getText().toString().equals("To")) {
                        // Parsing with "yyyy-MM-dd" also accepts the unpadded one-digit month and
                        // day stored in from and to.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        // before is strict, so a range that starts and ends on the same day still
                        // loads.
                        if (DateUtils.dateFromString(to, simpleDateFormat).before(DateUtils.dateFromString(from, simpleDateFormat))) {
                            Global.ShowToast(getActivity(), Global.Greaterthanfrom, 1);
                            Global.setTextview(BillingMIS.this.txt_todate, "To");
                            return;
                        }
                        APIcall();
                    }
                }
            }, mYear, mMonth, mDay);
            // Dates after today cannot be picked.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        });
        txt_todate.setOnClickListener(view -> {
            // The to picker stays closed while the from field still reads "From", matched without
            // regard to case.
            if (!CommanUtils.isNull(txt_fromdate.getText().toString()) && txt_fromdate.getText().toString().equalsIgnoreCase("From")) {
                Global.ShowToast(getActivity(), Global.Selectfromfirst, 1);
                return;
            }
            Calendar instance = Calendar.getInstance();
            mYear = instance.get(Calendar.YEAR);
            mMonth = instance.get(Calendar.MONTH);
            mDay = instance.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                    try {
                        Global.setTextview(BillingMIS.this.txt_todate, DateUtils.convertDate(dayOfMonth + "/" + (month + 1) + "/" + year, "dd/MM/yyyy"));
                        to = year + "-" + (month + 1) + "-" + dayOfMonth;
                        if (CommanUtils.isNull(txt_fromdate.getText().toString())) {
                            Global.ShowToast(getActivity(), Global.Selectfromfirst, 1);
                            Global.setTextview(txt_todate, "");
                        }
                        // The to date is checked against the stored from string and not against
                        // the displayed text.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date fromDate = DateUtils.dateFromString(from, simpleDateFormat);
                        Date toDate = DateUtils.dateFromString(to, simpleDateFormat);
                        // A to date earlier than the from date shows a toast, resets the field to
                        // "To" and skips the fetch, so the earlier from date and table stay as
                        // they were.
                        if (toDate.before(fromDate)) {
                            Global.ShowToast(getActivity(), Global.Greaterthanfrom, 1);
                            Global.setTextview(BillingMIS.this.txt_todate, "To");
                            return;
                        }
                        APIcall();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, this.mYear, this.mMonth, this.mDay);
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        });
    }

    /**
     * Both pickers share these seed values, and each click refills them with today's date before
     * its dialog opens.
     */
    private int mDay, mMonth, mYear;

    /**
     * Must run before initlistner, which attaches listeners to txt_fromdate and txt_todate.
     */
    private void initui(View view) {


        this.txt_fromdate = view.findViewById(R.id.txt_fromdate);
        this.txt_todate = view.findViewById(R.id.txt_todate);
        this.tbl_main = view.findViewById(R.id.tbl_main);
        this.ll_table = view.findViewById(R.id.ll_table);
        this.nodata = view.findViewById(R.id.nodata);
    }


    /**
     * The reply counts as a success only when its response ID equals RES0000, ignoring case. A
     * success with rows rebuilds the table. A success with no rows hides the table and shows the
     * no-data view without a toast. Any other ID also shows the no-data view and toasts the
     * server's response text.
     */
    public void getMISResponse(BillingMISResponseModel billingMISResponseModel) {
        this.billingMISResponseMod = billingMISResponseModel;
        try {
            if (!CommanUtils.isNull(this.billingMISResponseMod.getResponseId()) && this.billingMISResponseMod.getResponseId().equalsIgnoreCase(AppConstants.RES0000)) {
                this.ll_table.setVisibility(View.VISIBLE);
                this.nodata.setVisibility(View.GONE);
                // Clears the previous range's rows, so a new reply replaces the table instead of
                // adding to it.
                this.tbl_main.removeAllViews();
                if (Global.checkArryList(this.billingMISResponseMod.getBillingDetails())) {
                    for (int i = 0; i < this.billingMISResponseMod.getBillingDetails().size(); i++) {
                        // Each row comes from a new inflation. The summary_row and tv_ fields are
                        // overwritten on every pass, so after the loop they refer only to the last
                        // row.
                        this.summary_row = (TableRow) LayoutInflater.from(getActivity()).inflate(R.layout.billingmis_row, null);
                        this.tv_date = this.summary_row.findViewById(R.id.tv_date);
                        this.tv_srno = this.summary_row.findViewById(R.id.tv_srno);
                        this.tv_no_of_sample = this.summary_row.findViewById(R.id.tv_no_of_sample);
                        this.tv_charges = this.summary_row.findViewById(R.id.tv_billing);
                        try {
                            Global.setTextview(this.tv_srno, "" + (i + 1));
                            // The server date, such as "03/05/2024 10:00:00 AM", is shown as
                            // "05/03/2024".
                            Global.setTextview(this.tv_date, DateUtils.Req_Date_Req(this.billingMISResponseMod.getBillingDetails().get(i).getDate(), "MM/dd/yyyy hh:mm:ss a", "dd/MM/yyyy"));
                            Global.setTextview(this.tv_no_of_sample, this.billingMISResponseMod.getBillingDetails().get(i).getNoofsamples());
                            // A day with no billing value shows "--", and its cell is disabled, so
                            // it ignores taps.
                            if (CommanUtils.isNull(this.billingMISResponseMod.getBillingDetails().get(i).getBillingDone())) {
                                Global.setTextview(this.tv_charges, "--");
                                this.tv_charges.setEnabled(false);
                            } else {
                                this.tv_charges.setEnabled(true);
                                // An HTML span underlines the value so it reads as a link.
                                Global.setSpanedTextview(this.tv_charges, "<u> " + this.billingMISResponseMod.getBillingDetails().get(i).getBillingDone() + "<u/>");
                            }
                            // If a NumberFormatException is thrown by one of the setters above,
                            // this row is not added to the table.
                            this.tbl_main.addView(this.summary_row);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        // A final copy of the loop index, so each click listener reads its own
                        // row.
                        int row = i;
                        this.tv_charges.setOnClickListener(view -> {

                            if (!CommanUtils.isNull(billingMISResponseMod.getBillingDetails().get(row).getDate())) {
                                Intent intent = new Intent(getContext(), BillingSummary.class);
                                // BillingSummary reads this "date" extra. Here the date is
                                // reformatted to "yyyy/MM/dd", so "03/05/2024 10:00:00 AM" becomes
                                // "2024/03/05".
                                intent.putExtra("date", DateUtils.Req_Date_Req(billingMISResponseMod.getBillingDetails().get(row).getDate(), "MM/dd/yyyy hh:mm:ss a", "yyyy/MM/dd"));
                                startActivity(intent);
                                return;
                            }
                            Global.ShowToast(getActivity(), Constants.DATA_NOT_FOUND, 1);
                        });
                    }
                    return;
                }
                this.ll_table.setVisibility(View.GONE);
                this.nodata.setVisibility(View.VISIBLE);
                return;
            }
            this.ll_table.setVisibility(View.GONE);
            this.nodata.setVisibility(View.VISIBLE);
            Global.ShowToast(getActivity(), this.billingMISResponseMod.getResponse(), 1);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        this.root = inflater.inflate(R.layout.fragment_billing_mis, container, false);
        this.appPreferenceManager = new AppPreferenceManager(getContext());
        this.connectionDetector = new ConnectionDetector(getActivity());
        new DecimalFormat("##,##,##,###");
        // Tells GlobalClass to change the Torleza icon for this screen, passing false.
        GlobalClass.ShowTorlezaIcon(getActivity(), false);
        // Views first, then listeners, because the listeners attach to the views initui finds.
        initui(this.root);
        initlistner();
        return this.root;
    }
}
