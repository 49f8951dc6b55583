/*
 * Lists payment transactions for a user-chosen date range as rows of a table. The user picks a
 * from date first, then a to date. Each valid pick with both dates set calls APIcall, which sends
 * the shared from and to strings through PaymentMISController. That controller reports back
 * through MISgetresponse, which rebuilds tbl_main with one row per transaction. The text fields
 * double as state: the placeholders "From" and "To" mark a date that has not been chosen yet.
 */
package com.torleza.picsoleggy.View.ui.Payment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torleza.picsoleggy.Model.PaymentMISResponseModel;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.controller.PaymentMISController;
import com.torleza.picsoleggy.utils.AppConstants;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.ConnectionDetector;
import com.torleza.picsoleggy.utils.DateUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;
import com.torleza.picsoleggy.utils.ToastFile;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PaymentMIS extends Fragment {

    public TextView txt_todate, txt_fromdate;
    public View root;
    public PaymentMISResponseModel paymentMISResponseModel;
    public ConnectionDetector connectionDetector;
    public AppPreferenceManager appPreferenceManager;
    /**
     * Reset to today each time a picker opens, so every dialog starts on the current date rather
     * than on the last selection.
     */
    private int mYear, mMonth, mDay;
    /**
     * Built as year-month-day with no zero padding; month 3 and day 5 give "-3-5" at the end. They
     * are compared through DateUtils.dateFromString with a yyyy-MM-dd pattern and sent as they are
     * to the server.
     */
    private String from, to;
    public TableLayout tbl_main;
    public TextView tv_paymentamt, tv_status, tv_tansid, tv_time, tv_date1, tv_bankcharges, tv_srno;
    public TableRow summary_row;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_payment_mis, container, false);
        appPreferenceManager = new AppPreferenceManager(getContext());
        connectionDetector = new ConnectionDetector(getActivity());
        new DecimalFormat("##,##,##,###");
        initui(root);
        initlistner();
        return root;
    }

    /**
     * Offline, only a toast is shown; the chosen dates are kept, so the next valid pick queries
     * again.
     */
    private void APIcall() {
        try {
            if (connectionDetector.isConnectingToInternet()) {
                new PaymentMISController(PaymentMIS.this, getContext()).CallAPI(appPreferenceManager.getLoginResponseModel().getID(), appPreferenceManager.getLoginResponseModel().getKEY(), from, to);
            } else
                Global.ShowToast(getActivity(), getString(R.string.internet_connection), 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void initlistner() {
        txt_fromdate.setOnClickListener(view -> showFromDatePicker(view));
        txt_todate.setOnClickListener(view -> showToDatePicker(view));
    }

    private void initui(View root) {
        txt_fromdate = root.findViewById(R.id.txt_fromdate);
        txt_todate = root.findViewById(R.id.txt_todate);
        tbl_main = root.findViewById(R.id.tbl_main);
    }


    private void showFromDatePicker(View v) {
        //To show current date in the datepicker
        Calendar mcurrentDate = Calendar.getInstance();
        mYear = mcurrentDate.get(Calendar.YEAR);
        mMonth = mcurrentDate.get(Calendar.MONTH);
        mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, so 1 is added both for display and for the
                // from string.
                Global.setTextview(txt_fromdate, DateUtils.convertDate(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year, "dd/MM/yyyy"));
                from = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                // "To" is the placeholder text, so choosing a from date re-runs the query only
                // when a to date already exists; a from date after it resets the to field instead.
                if (!txt_todate.getText().toString().equals("To")) {
                    SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
                    // Uses before, so equal from and to dates pass and query a single day.
                    if (DateUtils.dateFromString(to, spf).before(DateUtils.dateFromString(from, spf))) {
                        Global.ShowToast(getActivity(), Global.Greaterthanfrom, 1);
                        Global.setTextview(txt_todate, "To");
                    } else
                        APIcall();
                }
            }
        }, mYear, mMonth, mDay);
        // Dates after today cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    private void showToDatePicker(View v) {
        // The "From" placeholder means no from date has been picked, so the to picker is not
        // opened at all.
        if (txt_fromdate.getText().toString().equalsIgnoreCase("From")) {
            Global.ShowToast(getActivity(), Global.Selectfromfirst, 1);
        } else {
            //To show current date in the datepicker
            Calendar mcurrentDate = Calendar.getInstance();
            mYear = mcurrentDate.get(Calendar.YEAR);
            mMonth = mcurrentDate.get(Calendar.MONTH);
            mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    try {
                        Global.setTextview(txt_todate, DateUtils.convertDate(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year, "dd/MM/yyyy"));
                        to = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        if (txt_fromdate.getText().toString().equals("")) {
                            Global.ShowToast(getActivity(), Global.Selectfromfirst, 1);
                            Global.setTextview(txt_todate, "");
                        }
                        SimpleDateFormat spf = new SimpleDateFormat("yyyy-MM-dd");
                        Date fromDate = DateUtils.dateFromString(PaymentMIS.this.from, spf);
                        Date toDate = DateUtils.dateFromString(PaymentMIS.this.to, spf);
                        // On rejection the text returns to the "To" placeholder while the to field
                        // keeps the rejected value. A later from pick then sees the placeholder
                        // and does not query until a new to date is chosen.
                        if (toDate.before(fromDate)) {
                            Global.ShowToast(getActivity(), Global.Greaterthanfrom, 1);
                            Global.setTextview(txt_todate, "To");
                        } else {
                            APIcall();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, mYear, mMonth, mDay);
            // Like the from picker, this one cannot go past today.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePickerDialog.show();
        }
    }

    /**
     * Callback from PaymentMISController; the model is kept in a field before its ResID is
     * checked.
     */
    public void MISgetresponse(PaymentMISResponseModel paymentMISResponseModel) {
        this.paymentMISResponseModel = paymentMISResponseModel;
        try {
            if (!CommanUtils.isNull(paymentMISResponseModel.getResID()) && paymentMISResponseModel.getResID().equalsIgnoreCase(AppConstants.RES0000)) {

                // Clears rows from the previous query so results do not pile up across date
                // changes.
                tbl_main.removeAllViews();
                tbl_main.setVisibility(View.VISIBLE);

                if (Global.checkArryList(paymentMISResponseModel.getTransactions())) {

                    for (int i = 0; i < paymentMISResponseModel.getTransactions().size(); i++) {
                        // Each row is inflated with no parent and attached by addView. The tv_*
                        // fields are overwritten on every pass, so after the loop they point into
                        // the last row.
                        LayoutInflater inflater = LayoutInflater.from(getActivity());
                        summary_row = (TableRow) inflater.inflate(R.layout.paymentmis_row, null);
                        tv_srno = summary_row.findViewById(R.id.tv_srno);
                        tv_tansid = summary_row.findViewById(R.id.tv_tansid);
                        tv_paymentamt = summary_row.findViewById(R.id.tv_paymentamt);
                        tv_status = summary_row.findViewById(R.id.tv_status);
                        tv_date1 = summary_row.findViewById(R.id.tv_date1);
                        tv_time = summary_row.findViewById(R.id.tv_time);
                        tv_bankcharges = summary_row.findViewById(R.id.tv_bankcharges);
                        try {
                            // Serial numbers are 1-based: the first transaction, index 0, shows 1.
                            Global.setTextview(tv_srno,(i + 1) + "");
                            Global.setTextview(tv_tansid,paymentMISResponseModel.getTransactions().get(i).getTransactionID());
                            Global.setTextview(tv_paymentamt,paymentMISResponseModel.getTransactions().get(i).getPaymentAMOUNT());
                            Global.setTextview(tv_status,paymentMISResponseModel.getTransactions().get(i).getPaymentSTATUS());
                            Global.setTextview(tv_time,paymentMISResponseModel.getTransactions().get(i).getTimeofPAYMENT());
                            Global.setTextview(tv_bankcharges,paymentMISResponseModel.getTransactions().get(i).getBankCHARGES() + "");
                            // Reformats the server's date-time, given with a 'T' separator, into
                            // day-month-year for display.
                            String dateofpayment = DateUtils.Req_Date_Req(paymentMISResponseModel.getTransactions().get(i).getDateofPAYMENT(), "yyyy-MM-dd'T'HH:mm:ss", "dd-MM-yyyy");
                            String timeofpayment = DateUtils.Req_Date_Req(paymentMISResponseModel.getTransactions().get(i).getTimeofPAYMENT(), "hh:mm:ss", "hh:mm");
                            Global.setTextview(tv_date1,dateofpayment);
                            Global.setTextview(tv_time,timeofpayment);
                            tbl_main.addView(summary_row);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // An empty list or an error hides the table until a later success shows it.
                    tbl_main.setVisibility(View.GONE);
                    CommanUtils.ShowError(getActivity(), ToastFile.Oops, ToastFile.NoRecordFound, false);
                }
            } else {
                // On a failed ResID the server's own response text is shown, and the table stays
                // hidden.
                tbl_main.setVisibility(View.GONE);
                CommanUtils.ShowError(getActivity(), "", paymentMISResponseModel.getResponse() + "", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
