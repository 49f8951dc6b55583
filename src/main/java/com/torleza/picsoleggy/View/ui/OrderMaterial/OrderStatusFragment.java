/*
 * Shows the logged-in non-staff user's past material orders as table rows, and opens
 * OrderSummaryActivity for an order when its status is tapped. onCreateView only inflates the
 * layout and prepares fields. The fetch runs in setUserVisibleHint each time the fragment becomes
 * visible, through OrderStatusController, and getStatus is the public entry that renders the
 * result. Each call to getStatus clears the table first, so repeated visits do not stack rows.
 */
package com.torleza.picsoleggy.View.ui.OrderMaterial;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torleza.picsoleggy.Model.OrderStatusArray;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.controller.OrderStatusController;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.ConnectionDetector;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;
import com.torleza.picsoleggy.utils.ToastFile;

import java.text.DecimalFormat;

public class OrderStatusFragment extends Fragment {

    public TableRow summary_row;
    public AppPreferenceManager appPreferenceManager;
    public ConnectionDetector connectionDetector;
    public DecimalFormat df;
    public TableLayout tbl_main;
    public LinearLayout ll_note;
    /**
     * Reused for every row built in getStatus, so after the loop they refer to the last row.
     */
    public TextView tv_srno, tv_req_id, tv_count, tv_amount, tv_status;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_order_status, container, false);
        init(v);
        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Requires init to have run. An exception from a field it has not set yet is printed,
            // not thrown.
            try {
                if (connectionDetector.isConnectingToInternet()) {
                    // Staff accounts get an error instead of a fetch, and the TYPE check ignores
                    // case.
                    if (!appPreferenceManager.getLoginResponseModel().getTYPE().equalsIgnoreCase("STAFF")) {
                        OrderStatusController orderStatusController = new OrderStatusController(getContext(),this);
                        orderStatusController.CallAPI(appPreferenceManager.getLoginResponseModel().getID());
                    } else {
                        CommanUtils.ShowError(getActivity(), ToastFile.Invalid, ToastFile.notAutorised, false);
                    }
                } else {
                    Global.ShowToast(getActivity(), getString(R.string.internet_connection), 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void init(View v) {
        try {
            appPreferenceManager = new AppPreferenceManager(getActivity());
            connectionDetector = new ConnectionDetector(getActivity());
            // "#.#" keeps at most one decimal, so 1234.56 shows as 1234.6 and 80.0 as 80.
            df = new DecimalFormat("#.#");
            CommanUtils.progress(getContext(), false);
            tbl_main = v.findViewById(R.id.tbl_main);
            ll_note = v.findViewById(R.id.ll_note);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getStatus(OrderStatusArray array) {
        try {
            // Only the code "RES000", compared ignoring case, renders rows. Anything else,
            // including a null response, shows the no-record error.
            if (!CommanUtils.isNull(array.getResponse())
                    && array.getResponse().equalsIgnoreCase("RES000")) {

                tbl_main.removeAllViews();
                if (Global.checkArryList(array.getTs())) {

                    for (int i = 0; i < array.getTs().size(); i++) {

                        summary_row = (TableRow) LayoutInflater.from(getActivity()).inflate(R.layout.order_status_row, null);
                        tv_srno = summary_row.findViewById(R.id.tv_srno);
                        tv_req_id = summary_row.findViewById(R.id.tv_req_id);
                        tv_count = summary_row.findViewById(R.id.tv_count);
                        tv_amount = summary_row.findViewById(R.id.tv_amount);
                        tv_status = summary_row.findViewById(R.id.tv_status);


                        Global.setTextview(tv_srno, "" + (i + 1));
                        // A row with an EntryBy gets a trailing " *" after its request ID and
                        // reveals the note layout. Once shown, nothing here hides the note again.
                        if (CommanUtils.isNull(array.getTs().get(i).getEntryBy())) {
                            Global.setTextview(tv_req_id, array.getTs().get(i).getRequestID());
                        } else {
                            Global.setTextview(tv_req_id, array.getTs().get(i).getRequestID() + " *");
                            ll_note.setVisibility(View.VISIBLE);
                        }

                        Global.setTextview(tv_count, "" + array.getTs().get(i).getItemCount());
                        String amount =df.format(array.getTs().get(i).getAmount());
                        Global.setTextview(tv_amount, "" + amount);
                        // The status is underlined through HTML to mark it as the tap target.
                        Global.setSpanedTextview(tv_status, "<u> " + array.getTs().get(i).getStatus() + " </u>");

                        tbl_main.addView(summary_row);

                        // The listener needs an effectively final copy of the loop index, and it
                        // looks up the request ID from the array at tap time.
                        int finalI = i;
                        tv_status.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent summary = new Intent(getActivity(), OrderSummaryActivity.class);
                                // OrderSummaryActivity reads this "ID" extra to fetch the order's
                                // lines.
                                summary.putExtra("ID", array.getTs().get(finalI).getRequestID());
                                startActivity(summary);
                            }
                        });
                    }

                } else {
                    CommanUtils.ShowError(getActivity(), "", ToastFile.NoRecordFound, false);
                }
            } else {
                CommanUtils.ShowError(getActivity(), "", ToastFile.NoRecordFound, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
