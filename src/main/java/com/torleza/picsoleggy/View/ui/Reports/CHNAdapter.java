/*
 * RecyclerView adapter that shows one card per patient (name, barcode and tests) and lets the user
 * open a remarks panel and submit a remark for that patient. The patient list and date come in
 * through the constructor, and each adapter position indexes directly into that list. On submit,
 * the remark text is checked and then packed into a post model together with the logged-in user's
 * DAC code, the adapter's date, and the patient's lab code and CHN test. That model is handed to
 * PostCHNController along with the owning fragment.
 */
package com.torleza.picsoleggy.View.ui.Reports;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torleza.picsoleggy.Model.CHNPostDataModel;
import com.torleza.picsoleggy.Model.GetCHNModel;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.controller.PostCHNController;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;

import java.util.ArrayList;

public class CHNAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final CHNFragment fragment;
    public final FragmentActivity activity;
    /**
     * Stored as a raw ArrayList, so every read casts the element back to GetCHNModel.Patient.
     */
    public final ArrayList patients;
    public final String date;
    public final AppPreferenceManager appPreferenceManager;
    /**
     * Replaced by a new instance on every submit that passes validation, so it holds only the most
     * recent request.
     */
    public CHNPostDataModel postDataModel;

    public CHNAdapter(CHNFragment fragmentContext, ArrayList<GetCHNModel.Patient> patients, String date) {
        this.fragment = fragmentContext;
        // Captured once at construction, and every validation toast in this adapter is shown on
        // this activity.
        this.activity = fragment.getActivity();
        this.date = date;
        this.patients = patients;
        this.appPreferenceManager = new AppPreferenceManager(fragmentContext.getContext());
    }

    /**
     * Decides what to do from the button's current label: "Enter Remarks" shows the panel and
     * changes the label to "Hide Remarks", and the reverse hides it again. Any other label leaves
     * both the panel and the label unchanged.
     */
    private static void toggleRemarks(MyViewHolder vh, View v) {

        if (vh.btn_enter.getText().toString().equalsIgnoreCase("Enter Remarks")) {
            vh.ll_remarks.setVisibility(View.VISIBLE);
            Global.setTextview(vh.btn_enter, "Hide Remarks");
        } else if (vh.btn_enter.getText().toString().equalsIgnoreCase("Hide Remarks")) {
            vh.ll_remarks.setVisibility(View.GONE);
            Global.setTextview(vh.btn_enter, "Enter Remarks");
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a holder for the same
        // position. This keeps one row's open panel and typed remark from showing up on another
        // patient.
        return position;
    }

    @Override
    public int getItemCount() {
        return patients.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder vh = (MyViewHolder) holder;
        vh.tv_name.setText(Html.fromHtml("Name: <b>" + ((GetCHNModel.Patient) patients.get(position)).getName() + "</b>"));
        vh.tv_barcode.setText(Html.fromHtml("Barcode: <b>" + ((GetCHNModel.Patient) patients.get(position)).getBarcode() + "</b>"));
        vh.tv_test.setText(Html.fromHtml("Tests: <b>" + ((GetCHNModel.Patient) patients.get(position)).getTests() + "</b>"));
        // Listeners are set again on every bind, so the lambdas always capture the current holder
        // and position.
        vh.btn_enter.setOnClickListener(view -> toggleRemarks(vh, view));
        vh.btn_submit.setOnClickListener(view -> submitRemarks(vh, position, view));
    }

    /**
     * Checks run in order and stop at the first failure. For example, " ab" fails on the leading
     * space, "a  b" fails on the double space, and "a" fails the length check. Any exception
     * thrown while building or sending the request is printed and otherwise ignored, so the user
     * sees no message.
     */
    private void submitRemarks(MyViewHolder vh, int position, View v) {
        try {
            if (CommanUtils.isNull(vh.edt_remarks.getText().toString())) {
                Global.ShowToast(activity, "Enter Valid Remarks", 1);
            } else if (vh.edt_remarks.getText().toString().startsWith(" ")) {
                Global.ShowToast(activity, "Cannot start with space", 1);
            } else if (vh.edt_remarks.getText().toString().contains("  ")) {
                Global.ShowToast(activity, "Cannot start with double space", 1);
            } else if (vh.edt_remarks.getText().length() < 2) {
                Global.ShowToast(activity, "Enter Valid Remarks", 1);
            } else {
                postDataModel = new CHNPostDataModel();
                postDataModel.setApi_key("YOUR_API_KEY");
                postDataModel.setTsp(appPreferenceManager.getLoginResponseModel().getDACCODE());
                postDataModel.setSdate(date);
                postDataModel.setSl_no(((GetCHNModel.Patient) patients.get(position)).getLabcode());
                CHNPostDataModel.ChnRemarkBean remark = new CHNPostDataModel.ChnRemarkBean();
                // The request always carries exactly one remark, tied to this patient's CHN test
                // code.
                ArrayList<CHNPostDataModel.ChnRemarkBean> chnRemarkBeanArrayList = new ArrayList<>();
                remark.setRemark(vh.edt_remarks.getText().toString());
                remark.setTest_code(((GetCHNModel.Patient) patients.get(position)).getChn_test());
                chnRemarkBeanArrayList.add(remark);
                postDataModel.setChn_remark(chnRemarkBeanArrayList);
                // The controller receives the fragment itself, not the activity, together with the
                // fully built model.
                PostCHNController postCHNController = new PostCHNController(fragment, postDataModel);
                postCHNController.CallAPI();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the layout params resolve, but attachToRoot is false because
        // RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.chn_item, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Looks up each child view once per inflated item, and binding reuses these references
     * afterwards.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final TextView tv_name;
        public final TextView tv_test;
        public final TextView tv_barcode;
        public final Button btn_enter;
        public final EditText edt_remarks;
        public final Button btn_submit;
        public final LinearLayout ll_remarks;

        public MyViewHolder(View convertView) {
            super(convertView);
            tv_name = convertView.findViewById(R.id.tv_name);
            tv_test = convertView.findViewById(R.id.tv_test);
            edt_remarks = convertView.findViewById(R.id.edt_remarks);
            tv_barcode = convertView.findViewById(R.id.tv_barcode);
            btn_enter = convertView.findViewById(R.id.btn_enter);
            ll_remarks = convertView.findViewById(R.id.ll_remarks);
            btn_submit = convertView.findViewById(R.id.btn_submit);
        }

    }
}
