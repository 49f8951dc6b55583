/*
 * Shows the amount owed by the logged-in account and, on submit, asks the server for a transaction
 * ID and opens the payment web page for it. onCreateView runs init, then initlistner, then
 * requests the amount through GetAmountController only when the login record has a DAC code. That
 * controller reports back through getresponse, which stores the rounded amount in amt and shows
 * the payment panel. The submit button reads amt and calls GetTIDController, whose result comes
 * back through getTIDresponse and starts PaymentWebview with the "TID" extra.
 */
package com.torleza.picsoleggy.View.ui.Payment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torleza.picsoleggy.Model.GETTIDresponse;
import com.torleza.picsoleggy.Model.GetAmtResponseModel;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.controller.GetAmountController;
import com.torleza.picsoleggy.controller.GetTIDController;
import com.torleza.picsoleggy.utils.AppConstants;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.ConnectionDetector;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;
import com.torleza.picsoleggy.utils.ToastFile;

public class PaymentFragment extends Fragment {


    /**
     * Stays 0 until a successful amount response arrives, so a submit before that fails the
     * greater-than-500 check.
     */
    public int amt = 0;
    public Button btn_submit;
    public ConnectionDetector cd;
    public AppPreferenceManager appPreferenceManager;
    public TextView edt_amt;
    public View root;
    public LinearLayout ll_payment, ll_norecords;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_payment, container, false);
        // init must run first because the listener and GetAmt use cd, appPreferenceManager and
        // btn_submit, which it creates or binds.
        init();
        initlistner();
        // Without a DAC code no amount is requested, and the dialog's only button just dismisses
        // it.
        if (!CommanUtils.isNull(appPreferenceManager.getLoginResponseModel().getDACCODE())) {
            GetAmt();
        } else {
            CloseDialog(ToastFile.notAutorised, "TSP/DAC is not Mapped to your Account");
        }
        return root;
    }


    /**
     * Shows a non-cancelable dialog with one button; any exception while building or showing it is
     * printed, not rethrown.
     */
    private void CloseDialog(String title, String msg) {
        try {
            new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(msg).setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            }).create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void GetAmt() {
        // When offline, only a toast is shown and the amount is not requested again automatically.
        if (cd.isConnectingToInternet()) {
            new GetAmountController(this, getContext()).CallAPI(appPreferenceManager.getLoginResponseModel().getID(), appPreferenceManager.getLoginResponseModel().getKEY());
        } else {
            Global.ShowToast(getActivity(), ToastFile.internetConnection, 1);
        }
    }

    private void initlistner() {
        btn_submit.setOnClickListener(view -> {
            try {
                if (cd.isConnectingToInternet()) {
                    // This checks only that the displayed text is non-empty; the value sent to the
                    // server is the integer amt, not a number parsed from this text.
                    if (!CommanUtils.isNull(edt_amt.getText().toString())) {
                        // The bound is strict: an amt of 500 is rejected and 501 is accepted.
                        if (amt > 500)
                            new GetTIDController(PaymentFragment.this).CallAPI(appPreferenceManager.getLoginResponseModel().getID(), appPreferenceManager.getLoginResponseModel().getKEY(), amt, appPreferenceManager.getLoginResponseModel().getDACCODE());
                        else
                            Global.ShowToast(getActivity(), ToastFile.Morethan500, 1);
                    } else
                        Global.ShowToast(getActivity(), ToastFile.ValidAmount, 1);
                } else
                    Global.ShowToast(getActivity(), ToastFile.internetConnection, 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Callback from GetTIDController. Success needs ResID equal to RES0000 ignoring case plus a
     * non-empty TID, which is passed under the "TID" key that PaymentWebview reads.
     */
    public void getTIDresponse(GETTIDresponse getTIDresponse) {
        try {
            if (!CommanUtils.isNull(getTIDresponse.getResID()) && getTIDresponse.getResID().equalsIgnoreCase(AppConstants.RES0000)) {
                if (!CommanUtils.isNull(getTIDresponse.getTID())) {
                    Intent intent = new Intent(getActivity(), PaymentWebview.class);
                    intent.putExtra("TID", getTIDresponse.getTID());
                    startActivity(intent);
                } else {
                    Global.ShowToast(getActivity(), getString(R.string.error_msg), 1);
                }
            } else
                CommanUtils.ShowError(getActivity(), getTIDresponse.getResponse(), "", false);
        } catch (Exception e) {
            Global.ShowToast(getActivity(), getString(R.string.error_msg), 1);
            e.printStackTrace();
        }

    }

    public void getresponse(GetAmtResponseModel getAmtResponseModel) {
        try {
            if (!CommanUtils.isNull(getAmtResponseModel.getResID()) && getAmtResponseModel.getResID().equalsIgnoreCase(AppConstants.RES0000)) {
                // Rounds to the nearest whole amount, so 750.6 becomes 751 and 750.4 becomes 750;
                // this integer is both displayed and later sent with the TID request.
                amt = (int) Math.round(getAmtResponseModel.getTotalAMOUNT());
                Global.setTextview(edt_amt, getResources().getString(R.string.indian_rs) + " " + String.valueOf(amt));
                ll_payment.setVisibility(View.VISIBLE);
            } else {
                // On failure the payment panel is hidden, the no-records panel is shown, and the
                // server's response text becomes the dialog title.
                ll_payment.setVisibility(View.GONE);
                ll_norecords.setVisibility(View.VISIBLE);
                CloseDialog(getAmtResponseModel.getResponse(), "");
            }
        } catch (Exception e) {
            Global.ShowToast(getActivity(), getString(R.string.error_msg), 1);
            e.printStackTrace();
        }

    }


    public void init() {
        cd = new ConnectionDetector(getContext());
        appPreferenceManager = new AppPreferenceManager(getActivity());
        // Writes the user ID into a static field of AppConstants, which any other code reading
        // that field then sees.
        AppConstants.UserID = appPreferenceManager.getLoginResponseModel().getID();
        CommanUtils.progress(getContext(), false);
        edt_amt = root.findViewById(R.id.edt_amt);
        btn_submit = root.findViewById(R.id.btn_submit);
        ll_norecords = root.findViewById(R.id.ll_norecords);
        ll_payment = root.findViewById(R.id.ll_payment);
    }
}
