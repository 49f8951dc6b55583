/*
 * Shows the material lines of one order, whose request ID arrives as the "ID" extra from
 * OrderStatusFragment. onCreate sets up the toolbar, then asks OrderSummaryController for the
 * lines when online. getSummary is the public entry that fills the table from the result, deriving
 * each line's cost from unit cost, quantity and unit size.
 */
package com.torleza.picsoleggy.View.ui.OrderMaterial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.torleza.picsoleggy.Model.OrderSummaryModel;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.controller.OrderSummaryController;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.ConnectionDetector;
import com.torleza.picsoleggy.utils.Constants;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;
import com.torleza.picsoleggy.utils.ToastFile;

import java.text.DecimalFormat;

public class OrderSummaryActivity extends AppCompatActivity {

    public ConnectionDetector connectionDetector;
    public TableRow summary_row;
    public TableLayout tbl_main;
    public TextView tv_srno, tv_material, tv_cost, tv_quantity, tv_unitsize;
    public Toolbar mToolbar;
    public DecimalFormat df;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summary);

        try {
            // The toolbar is set up first so Back works even when the fetch below is skipped or
            // fails.
            Navigation();
            connectionDetector = new ConnectionDetector(OrderSummaryActivity.this);
            new AppPreferenceManager(OrderSummaryActivity.this);
            CommanUtils.progress(this, false);
            tbl_main = findViewById(R.id.tbl_main);
            df = new DecimalFormat("#.##");
            // A missing extras bundle throws here and is caught below, which leaves the table
            // empty with no fetch.
            String id = getIntent().getExtras().getString("ID");
            if (connectionDetector.isConnectingToInternet()) {
                OrderSummaryController orderSummaryController = new OrderSummaryController(OrderSummaryActivity.this);
                orderSummaryController.CallAPI(id);
            } else {
                Global.ShowToast(OrderSummaryActivity.this, getString(R.string.internet_connection), 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void Navigation() {
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle("Order Summary");
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // The back arrow only finishes this activity.
        mToolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
    }

    private void onNavigationClick(View view) {finish();   }

    public void getSummary(OrderSummaryModel orderSummaryModel) {
        // Any response other than Constants.res000, including a null one, shows the no-record
        // error.
        if (!CommanUtils.isNull(orderSummaryModel.getResponse())
                && orderSummaryModel.getResponse().equalsIgnoreCase(Constants.res000)) {

            // Cleared first so a repeated call replaces the rows instead of appending to them.
            tbl_main.removeAllViews();
            if (Global.checkArryList(orderSummaryModel.getTs())) {

                for (int i = 0; i < orderSummaryModel.getTs().size(); i++) {

                    summary_row = (TableRow) LayoutInflater.from(this).inflate(R.layout.order_summary_row, null);
                    tv_srno = summary_row.findViewById(R.id.tv_srno);
                    tv_material = summary_row.findViewById(R.id.tv_material);
                    tv_cost = summary_row.findViewById(R.id.tv_cost);
                    tv_unitsize = summary_row.findViewById(R.id.tv_unitsize);
                    tv_quantity = summary_row.findViewById(R.id.tv_quantity);

                    Global.setTextview(tv_srno, "" + (i + 1));
                    Global.setTextview(tv_material, orderSummaryModel.getTs().get(i).getMaterialName());

                    // Line cost is unit cost × quantity ÷ unit size, the same formula as
                    // OrderMaterial.Cal. For example, cost 90, quantity 5 and unit size "10" give
                    // 45, shown as "45" through "#.##". Unit size is parsed as an integer, so a
                    // value like "2.5" throws NumberFormatException, which this method does not
                    // catch.
                    Double total = (orderSummaryModel.getTs().get(i).getCost() *
                            orderSummaryModel.getTs().get(i).getQUANTITY()) /
                            Integer.parseInt(orderSummaryModel.getTs().get(i).getUNITSIZE());

                    String cost =df.format(total);

                    Global.setTextview(tv_cost, cost);
                    Global.setTextview(tv_unitsize, "" + orderSummaryModel.getTs().get(i).getUNITSIZE());
                    Global.setTextview(tv_quantity, "" + orderSummaryModel.getTs().get(i).getQUANTITY());

                    tbl_main.addView(summary_row);
                }
            } else {
              CommanUtils.ShowError(this, "", ToastFile.NoRecordFound, false);
            }
        } else {
            CommanUtils.ShowError(this, "", ToastFile.NoRecordFound, false);
        }
    }

}
