/*
 * Lets the user choose a day, today or earlier, and lists the pickups returned for it.
 * onCreateView inflates the root and then runs init, which finds the list and the date link and
 * wires the click. Picking a date updates the link text, builds a request from the stored login's
 * ID and the chosen date, and starts MyPickupController. The result arrives in getpickupresponse,
 * which either installs a new adapter or hides the list and shows an error. The request, date and
 * adapter fields are replaced on each selection.
 */
package com.torleza.picsoleggy.View.ui.MyPickups;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torleza.picsoleggy.Model.MyPickupRequestModel;
import com.torleza.picsoleggy.Model.response.MyPickupResponseModel;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.controller.MyPickupController;
import com.torleza.picsoleggy.utils.AppConstants;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.DateUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;

import java.util.Calendar;

public class MyPickupsFragment extends Fragment {

    /**
     * mYear, mMonth and mDay hold the picker's starting date, reset on each open; mMonth is
     * zero-based, as Calendar.MONTH is.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * The chosen day, built as year-month-day and then passed through Global.convertDate before it
     * goes into the request.
     */
    private String passdate;
    public View root;
    public RecyclerView pickup_list;
    public TextView tv_date;
    public AppPreferenceManager appPreferenceManager;
    public MyPickupResponseModel myPickupResponseModel;
    public MyPickupRequestModel myPickupRequestModel;
    public MyPickupAdapter myPickupAdapter;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Root must be inflated before init runs, because init looks up its views on it.
        this.root = layoutInflater.inflate(R.layout.fragment_my_pickups, viewGroup, false);
        GlobalClass.ShowTorlezaIcon(getActivity(), false);
        init();
        return this.root;
    }

    private void init() {
        // Any setup error is only printed; in that case the date link may have no listener.
        try {
            this.appPreferenceManager = new AppPreferenceManager(getContext());
            this.pickup_list = this.root.findViewById(R.id.pickup_list);
            this.tv_date = this.root.findViewById(R.id.tv_date);
            Global.setSpanedTextview(this.tv_date, "<u>Select Date</u>");
            Calendar.getInstance();
            this.tv_date.setOnClickListener(view -> onDateButtonClick(view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called with the API result. The list is shown only when resid is not null and matches
     * RES0000, case-insensitively, and the output holds pickups.
     */
    public void getpickupresponse(MyPickupResponseModel response) {
        try {
            this.myPickupResponseModel = response;
            if (!CommanUtils.isNull(response.getResid()) && this.myPickupResponseModel.getResid().equalsIgnoreCase(AppConstants.RES0000)) {
                this.pickup_list.setVisibility(View.VISIBLE);
                // With a success code but an empty or missing output, the earlier date's list is
                // hidden and "No data found" is shown below, as for a failure code.
                if (Global.checkArryList(this.myPickupResponseModel.getOutput())) {
                    // Each successful response gets a new adapter over its own output list, which
                    // replaces the earlier date's adapter.
                    this.myPickupAdapter = new MyPickupAdapter(getContext(), this.myPickupResponseModel.getOutput(), this);
                    this.pickup_list.setAdapter(this.myPickupAdapter);
                    this.myPickupAdapter.notifyDataSetChanged();
                    return;
                }
            }
            // Reached for a null or non-success code, or for a success code with no output; the
            // return above skips it.
            this.pickup_list.setVisibility(View.GONE);
            CommanUtils.ShowError(getActivity(), "No data found", "", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void onDateButtonClick(View view) {
        Calendar instance = Calendar.getInstance();
        // The picker opens on today.
        this.mYear = instance.get(Calendar.YEAR);
        this.mMonth = instance.get(Calendar.MONTH);
        this.mDay = instance.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // The month is incremented because the picker's months are zero-based: day 5 of
                // month index 2 gives "5-3-" plus the year, unpadded, before it is formatted with
                // the "dd-MM-yyyy" pattern.
                Global.setTextview(MyPickupsFragment.this.tv_date, DateUtils.convertDate(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year, "dd-MM-yyyy"));
                // The same day in year-first order, for example the year then "-3-5", still
                // unpadded at this point.
                MyPickupsFragment.this.passdate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                MyPickupsFragment.this.passdate = Global.convertDate(MyPickupsFragment.this.passdate);
                MyPickupsFragment.this.myPickupRequestModel = new MyPickupRequestModel();
                // The client ID comes from the login response kept in preferences.
                MyPickupsFragment.this.myPickupRequestModel.setCliendid(MyPickupsFragment.this.appPreferenceManager.getLoginResponseModel().getID());
                MyPickupsFragment.this.myPickupRequestModel.setSdate(MyPickupsFragment.this.passdate);
                // A new controller is created for every date picked, so choosing dates quickly
                // starts one call each.
                new MyPickupController(MyPickupsFragment.this, MyPickupsFragment.this.myPickupRequestModel).CallAPI();
            }
        }, this.mYear, this.mMonth, this.mDay);
        // Capping at now keeps any future day from being picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }
}
