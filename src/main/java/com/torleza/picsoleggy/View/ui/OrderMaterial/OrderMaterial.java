/*
 * Lets a non-staff user pick material quantities, shows a running total and posts the order.
 * onCreateView wires the views, then asks GetMaterialsController for the material list; the same
 * request runs again whenever the fragment becomes visible. getMaterial and getPostresponse are
 * the public entry points that render the fetched list and the result of the post. Selections live
 * in the shared AppConstants.getmaterialArray list, which getMaterial, Cal and the submit handler
 * all read. As a result, the total and the order lines come from that list, not from the adapter
 * callback's argument.
 */
package com.torleza.picsoleggy.View.ui.OrderMaterial;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torleza.picsoleggy.Model.GetMaterialModel;
import com.torleza.picsoleggy.Model.response.Postorder_Req;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.View.HomeNavigation;
import com.torleza.picsoleggy.controller.GetMaterialsController;
import com.torleza.picsoleggy.controller.PostMaterialController;
import com.torleza.picsoleggy.utils.AppConstants;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.ConnectionDetector;
import com.torleza.picsoleggy.utils.Constants;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;
import com.torleza.picsoleggy.utils.ToastFile;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderMaterial extends Fragment {
    public RecyclerView recycle;
    public MaterialAdapter materialAdapter;
    public AppPreferenceManager appPreferenceManager;
    public ConnectionDetector connectionDetector;
    public View root;
    public Button tv_total,btn_submit;
    public DecimalFormat df;
    /**
     * Total as text with at most two decimals, set by Cal for the label.
     */
    private String cost;
    /**
     * Sum set by Cal and tested by the submit handler. It stays 0 until Cal has run, so a submit
     * before any selection fails the over-50 rule.
     */
    private double total;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        root = inflater.inflate(R.layout.fragment_order_material, container, false);
        // init must run before initlistner and before the connectivity check, since both use the
        // views and the ConnectionDetector that init creates.
        init();
        initlistner();
        if (connectionDetector.isConnectingToInternet()) {
            // Staff accounts are refused here and any other TYPE loads the list. The comparison
            // ignores case, so "staff" is refused too.
            if (!appPreferenceManager.getLoginResponseModel().getTYPE().equalsIgnoreCase("STAFF")) {
                CallAPI();
            } else {
                CommanUtils.ShowError(getActivity(), ToastFile.Invalid, ToastFile.notAutorised, false);
            }
        } else {
            Global.ShowToast(getActivity(), getString(R.string.internet_connection), 1);
        }
        return root;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Reloads the list each time the fragment becomes visible, without the connectivity
            // check used in onCreateView. An exception, such as one from a field init has not set
            // yet, is printed instead of thrown.
            try {
                if (!appPreferenceManager.getLoginResponseModel().getTYPE().equalsIgnoreCase("STAFF")) {
                    CallAPI();
                } else {
                    CommanUtils.ShowError(getActivity(), ToastFile.Invalid, ToastFile.notAutorised, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void CallAPI() {
        try {
            // The request pairs the fixed Constants.LEGGYID with the logged-in user's ID as the
            // client.
            Postorder_Req req = new Postorder_Req();
            req.setId(Constants.LEGGYID);
            req.setClient(appPreferenceManager.getLoginResponseModel().getID());
            GetMaterialsController materialsController = new GetMaterialsController(getContext(), this);
            materialsController.CallAPI(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void init() {
        try {

            CommanUtils.progress(getActivity(), false);
            connectionDetector = new ConnectionDetector(getActivity());
            InputMethodManager inputManager = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            // Hides the keyboard only when some view has focus, since the window token comes from
            // that view.
            View focusedView = getActivity().getCurrentFocus();
            if (focusedView != null) {
                inputManager.hideSoftInputFromWindow(
                        getActivity().getCurrentFocus().getApplicationWindowToken(), 0);
            }


            appPreferenceManager = new AppPreferenceManager(getActivity());
            recycle = root.findViewById(R.id.recycle);
            tv_total = root.findViewById(R.id.tv_total);
            // "#.##" keeps at most two decimals and drops trailing zeros, so 33.3333 shows as
            // 33.33 and 60.0 as 60.
            df = new DecimalFormat("#.##");
            btn_submit = root.findViewById(R.id.btn_submit);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initlistner() {
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Global.checkArryList(AppConstants.getmaterialArray.getTs())) {

                    // Orders must total strictly more than 50, so a total of exactly 50 is
                    // refused.
                    if (total > 50) {
                        ArrayList<GetMaterialModel> array = new ArrayList<>();
                        if (Global.checkArryList(AppConstants.getmaterialArray.getTs())) {

                            // Lines with no quantity are skipped, so only the items the user
                            // filled in are sent, each stamped with the logged-in user's ID as the
                            // orderer.
                            for (int i = 0; i < AppConstants.getmaterialArray.getTs().size(); i++) {
                                if (!CommanUtils.isNull(AppConstants.getmaterialArray.getTs().get(i).getQuantity())) {
                                    GetMaterialModel materialModel = new GetMaterialModel();
                                    materialModel.setQuantity(AppConstants.getmaterialArray.getTs().get(i).getQuantity());
                                    materialModel.setMaterialID(AppConstants.getmaterialArray.getTs().get(i).getMaterialID());
                                    materialModel.setOrderedBy(appPreferenceManager.getLoginResponseModel().getID());
                                    array.add(materialModel);
                                }
                            }

                        }
                        if (connectionDetector.isConnectingToInternet()) {
                            PostMaterialController postMaterialController = new PostMaterialController(getContext(), OrderMaterial.this);
                            postMaterialController.APIcall(array);
                        } else {
                            Global.ShowToast(getActivity(), getString(R.string.internet_connection), 1);
                        }
                    } else {
                        CommanUtils.ShowError(getActivity(), ToastFile.Invalid, ToastFile.Morethan50, false);

                    }

                } else {
                    CommanUtils.ShowError(getActivity(), ToastFile.Invalid, ToastFile.NothingSelected, false);
                }
            }
        });
    }

    /**
     * Ignores the list it receives; Cal recomputes from the shared array instead.
     */
    private void onMaterialClick(ArrayList<GetMaterialModel> materialModels) {
        Cal();
    }

    /**
     * Recomputes total over every item in the shared list and shows the label and the submit
     * button only when the total is above 0. For example, cost 120, quantity "2" and unit size "4"
     * give 120 × 2 / 4 = 60, shown as "Total: Rs 60".
     */
    public void Cal() {
        total = 0;
        if (Global.checkArryList(AppConstants.getmaterialArray.getTs())) {

            for (int i = 0; i < AppConstants.getmaterialArray.getTs().size(); i++) {

                // Unit size is parsed for every item, including items with no quantity, so each
                // must hold a number.
                double unit = Double.parseDouble(AppConstants.getmaterialArray.getTs().get(i).getUnitSize());
                if (!CommanUtils.isNull(AppConstants.getmaterialArray.getTs().get(i).getQuantity())) {
                    // cost is given per unit size, so scale it by quantity / unit size
                    total = total + ((AppConstants.getmaterialArray.getTs().get(i).getCost() *
                            Double.parseDouble(AppConstants.getmaterialArray.getTs().get(i).getQuantity())) /
                            unit);
                }
            }
        }
        cost = df.format(total);
        if (total > 0) {
            tv_total.setVisibility(View.VISIBLE);
            btn_submit.setVisibility(View.VISIBLE);
        } else {
            btn_submit.setVisibility(View.GONE);
            tv_total.setVisibility(View.GONE);
        }
        Global.setTextview(tv_total, "Total: Rs " + cost);
    }


    /**
     * Expects AppConstants.getmaterialArray to already hold the fetched response. A RESID other
     * than Constants.res000 shows the server's response text, and a null response appears as
     * "null".
     */
    public void getMaterial() {
        try {
            if (!CommanUtils.isNull(AppConstants.getmaterialArray.getRESID())
                    && AppConstants.getmaterialArray.RESID.equalsIgnoreCase(Constants.res000)) {

                if (Global.checkArryList(AppConstants.getmaterialArray.getTs())) {
                    // The adapter receives this fragment, and its Click callback reaches Cal
                    // through onMaterialClick.
                    materialAdapter = new MaterialAdapter(this, getContext());
                    materialAdapter.Click(materialModels -> onMaterialClick(materialModels));

                    recycle.setAdapter(materialAdapter);

                } else {
                    CommanUtils.ShowError(getActivity(), "Oops", ToastFile.Nomaterial, false);
                }
            } else {
                CommanUtils.ShowError(getActivity(), "Oops", AppConstants.getmaterialArray.getResponse()
                        + "", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * String.valueOf on the JSON element keeps the JSON quotes, hence the replace below. A missing
     * "Status" key gives the text "null". Only Resources.NotFoundException is caught here.
     */
    public void getPostresponse(JsonObject jsonObject) {
        try {
            String status = String.valueOf(jsonObject.get("Status"));
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
            alertDialog.setTitle("Done");
            alertDialog.setMessage(status.replace("\"", ""));
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    // Shared flag set before HomeNavigation is restarted.
                    AppConstants.setorder = 1;
                    Intent intent = new Intent(OrderMaterial.this.getContext(), HomeNavigation.class);
                    // CLEAR_TASK together with NEW_TASK drops the existing back stack, so Back
                    // cannot return to the submitted form.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }
            });
            AlertDialog alert = alertDialog.create();
            alert.show();

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
}
