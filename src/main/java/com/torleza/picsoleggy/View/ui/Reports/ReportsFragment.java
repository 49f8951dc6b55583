/*
 * Shows the reported results for the logged-in user on one chosen date, which starts as today.
 * onCreateView runs init, then initlistner, then GetData when a network is available. GetData
 * sends a Volley GET whose reply comes back through ReportsCallback into onReportsReceived or
 * onReportsError, and both of these dismiss the progress dialog. The parsed rows are kept in
 * trackDetArray. The spinner builds normal and graph subsets from it and the search box builds a
 * barcode filter from it, and each is shown through SetAdapter or TrackDetAdapter.UpdateList.
 * Picking a new date resets the spinner to its first entry and reloads.
 */
package com.torleza.picsoleggy.View.ui.Reports;

import static com.torleza.picsoleggy.utils.CommanUtils.isNull;
import static com.torleza.picsoleggy.utils.Global.ShowToast;
import static com.torleza.picsoleggy.utils.Global.checkArryList;
import static com.torleza.picsoleggy.utils.GlobalClass.ShowTorlezaIcon;
import static com.torleza.picsoleggy.utils.GlobalClass.isNetworkAvailable;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.torleza.picsoleggy.Model.TrackDetModel;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.ConnectionDetector;
import com.torleza.picsoleggy.utils.Constants;
import com.torleza.picsoleggy.utils.DateUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;
import com.torleza.picsoleggy.utils.ToastFile;
import com.torleza.picsoleggy.utils.URLs;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportsFragment extends Fragment {
    public static RequestQueue PostQue;
    public ProgressDialog barProgressDialog;
    private LinearLayoutManager linearLayoutManager;
    public ListView listviewreport;
    public LinearLayout searchbarcodelistlinear;
    public AppPreferenceManager appPreferenceManager;
    public TextView nodata;
    public String api_key;
    public String Date = "";
    public EditText search;
    public TrackDetAdapter adapter;
    /**
     * Full list parsed from the last response. The spinner subsets and the search filter are both
     * taken from it, and onReportsReceived replaces it with a new list on each reply.
     */
    public ArrayList trackDetArray = new ArrayList();
    public TextView txt_date;
    private int mYear, mMonth, mDay;
    public ArrayList filterlist;
    /**
     * Date segment of the request URL: yyyy-MM-dd from init, or the picker's value after
     * Global.convertDate.
     */
    private String passdate;
    /**
     * Rows whose Outlabpdflink isNull. It is rebuilt when the Normal spinner entry is chosen and
     * cleared on each new response.
     */
    public ArrayList filterarray_normal = new ArrayList();
    /**
     * Rows that do have an Outlabpdflink. It is rebuilt for any other non-first spinner entry and
     * cleared on each new response.
     */
    public ArrayList filterarray_graph = new ArrayList();
    public Spinner spr_channel;
    public String user;

    private void GetData() {
        // Only the response and error handlers dismiss this dialog, so every call must end in one
        // of them.
        barProgressDialog.show();
        PostQue = CommanUtils.setVolleyReq(getContext());
        JSONObject object = new JSONObject();
        try {
            // user is read here and is used twice: in the JSON body and as a path segment of the
            // URL below.
            user = appPreferenceManager.getLoginResponseModel().getID();
            api_key = "YOUR_API_KEY";
            object.put("API_Key", api_key);
            object.put("result_type", "Reported");
            object.put("tsp", user);
            object.put("key", "");
            object.put("value", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestQueue requestQueue = CommanUtils.setVolleyReq(getContext());
        // Logs the request URL with the key segment masked. The real request below uses the base
        // URL after Global.DecryptURL and the actual key.
        Global.sout(URLs.INSTANCE.getResultLIVE() + "/" + "****" + "/REPORTED/" + user + "/" + passdate + "/key/value");
        // The path is base/key/REPORTED/user/passdate/key/value, and the JSON body is attached to
        // a GET. ReportsCallback serves as both the success listener and the error listener, so
        // both outcomes return to this fragment.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, Global.DecryptURL(URLs.INSTANCE.getResultLIVE()) + "/" + api_key + "/REPORTED/" + user + "/" + passdate + "/key/value", object,
                new ReportsCallback(this),
                new ReportsCallback(this));
        // The retry policy comes from CommanUtils and is set before add queues the request.
        CommanUtils.volleyRetryPolicy(jsonObjectRequest);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Each call builds a new TrackDetAdapter whose type is the spinner's current text, so the link
     * each row opens follows the spinner at the time of this call. When checkArryList rejects the
     * list, the no-data label is shown and search is hidden. The list view's own visibility is
     * left as it was.
     */
    private void SetAdapter(ArrayList<TrackDetModel> list) {
        try {
            if (checkArryList(list)) {
                nodata.setVisibility(View.GONE);
                search.setVisibility(View.VISIBLE);
                adapter = new TrackDetAdapter(ReportsFragment.this, getContext(), list, spr_channel.getSelectedItem().toString());
                listviewreport.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                listviewreport.setVisibility(View.VISIBLE);
            } else {
                nodata.setVisibility(View.VISIBLE);
                search.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the rows whose barcode contains text, ignoring case. For example, "ab" matches
     * "XAB12". It always searches the full trackDetArray, not the current spinner subset. Matches
     * go through UpdateList on the existing adapter, which keeps that adapter's type. With no
     * adapter yet, a match changes nothing on screen.
     */
    private void filter(String text) {
        try {
            filterlist = new ArrayList();
            if (checkArryList(trackDetArray)) {
                for (int i = 0; i < trackDetArray.size(); i++) {
                    if (((TrackDetModel) trackDetArray.get(i)).getBarcode().toUpperCase().contains(text.toUpperCase())) {
                        filterlist.add(trackDetArray.get(i));
                    }
                }
            }
            if (checkArryList(filterlist)) {
                if (adapter != null) {
                    listviewreport.setVisibility(View.VISIBLE);
                    adapter.UpdateList(filterlist);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // With no match, the list is hidden and a toast is shown. The adapter keeps its
                // previous list.
                listviewreport.setVisibility(View.GONE);
                ShowToast(getActivity(), ToastFile.NoRecordFound, 1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Binds the views, creates the preference manager and the progress dialog, and sets the
     * default date to today. GetData and the listeners depend on all of these, so this must run
     * first.
     */
    private void init(View view) {
        listviewreport = view.findViewById(R.id.listviewreport);
        ConnectionDetector cx = new ConnectionDetector(getContext());
        LinearLayout main_layout = view.findViewById(R.id.main);
        searchbarcodelistlinear = view.findViewById(R.id.searchbarcodelistlinear);
        nodata = view.findViewById(R.id.nodata);
        TextView patient = view.findViewById(R.id.patient);
        TextView billstatus = view.findViewById(R.id.bill_status);
        TextView refBy = view.findViewById(R.id.refBy);
        TextView under_order = view.findViewById(R.id.wo_order);
        TextView sct = view.findViewById(R.id.sct);
        TextView RRT = view.findViewById(R.id.RRT);
        TextView bvt = view.findViewById(R.id.bvt);
        txt_date = view.findViewById(R.id.txt_date);
        appPreferenceManager = new AppPreferenceManager(getContext());
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        TextView collected = view.findViewById(R.id.collected);
        TextView billed = view.findViewById(R.id.billed);
        TextView tedtedat = view.findViewById(R.id.tedtedat);
        TextView collectedat = view.findViewById(R.id.collectedat);
        ImageView download_img = view.findViewById(R.id.download);
        ImageView mail_img = view.findViewById(R.id.mail);
        search = view.findViewById(R.id.searchView);
        spr_channel = view.findViewById(R.id.spr_channel);
        // Without a network the list starts hidden, and onCreateView shows a toast instead of
        // loading.
        if (!isNetworkAvailable(getActivity())) {
            listviewreport.setVisibility(View.GONE);
        } else {
            listviewreport.setVisibility(View.VISIBLE);
        }
        searchbarcodelistlinear.setVisibility(View.GONE);
        barProgressDialog = CommanUtils.progress(getActivity(), false);
        Date date = new Date();
        // These are two formats of the same day. yyyy-MM-dd goes into the request URL as passdate,
        // and dd-MM-yyyy is what the user sees.
        DateFormat dateformat_api = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat dateformat = new SimpleDateFormat("dd-MM-yyyy");
        String displayDate = dateformat.format(date);
        passdate = dateformat_api.format(date);
        Global.setTextview(txt_date, displayDate);
    }

    private void initlistner() {
        // Position 0 shows the full list. Any other position splits trackDetArray by
        // Outlabpdflink. An entry whose text equals Normal, ignoring case, keeps the rows where
        // isNull holds, and every other entry keeps the rows that have a link. The subset is
        // stored so the search box can restore it when it is cleared.
        spr_channel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    try {
                        if (checkArryList(trackDetArray)) {
                            if (!spr_channel.getSelectedItem().toString().equalsIgnoreCase("Normal")) {
                                filterarray_graph = new ArrayList();
                                for (int i = 0; i < trackDetArray.size(); i++) {
                                    if (!isNull(((TrackDetModel) trackDetArray.get(i)).getOutlabpdflink())) {
                                        filterarray_graph.add(trackDetArray.get(i));
                                    }
                                }
                                SetAdapter(filterarray_graph);
                            } else {
                                filterarray_normal = new ArrayList();
                                for (int i = 0; i < trackDetArray.size(); i++) {
                                    if (isNull(((TrackDetModel) trackDetArray.get(i)).getOutlabpdflink())) {
                                        filterarray_normal.add(trackDetArray.get(i));
                                    }
                                }
                                SetAdapter(filterarray_normal);
                            }
                        } else {
                            // This toast appears only when a non-first entry is picked while no
                            // rows are loaded.
                            ShowToast(getActivity(), "No records Found", 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    SetAdapter(trackDetArray);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        txt_date.setOnClickListener(this::onDateClick);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-blank query filters by barcode. Clearing the box restores the list for the
                // spinner's current position. That mapping must match the spinner's entries:
                // position 1 is taken as the normal subset, and any later position as the graph
                // subset.
                if (!isNull(s.toString().trim())) {
                    filter(s.toString().trim());
                } else {
                    // Restoring is skipped until an adapter exists, which SetAdapter creates only
                    // for a non-empty list.
                    if (adapter != null) {
                        if (spr_channel.getSelectedItemPosition() == 0) {
                            SetAdapter(trackDetArray);
                        } else if (spr_channel.getSelectedItemPosition() == 1) {
                            SetAdapter(filterarray_normal);
                        } else {
                            SetAdapter(filterarray_graph);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reports, container, false);
        ShowTorlezaIcon(getActivity(), false);
        // init must run before initlistner and GetData, because both use the views, passdate and
        // the progress dialog that it sets up.
        init(view);
        initlistner();
        if (!isNetworkAvailable(getActivity())) {
            ShowToast(getActivity(), ToastFile.internetConnection, 1);
        } else {
            GetData();
        }
        return view;
    }

    /**
     * Volley delivers this on the main thread by default, so the views are changed directly here.
     */
    void onReportsReceived(JSONObject object) {
        try {
            // The dialog is dismissed first so that it closes even when parsing throws later.
            if (barProgressDialog != null && barProgressDialog.isShowing()) {
                barProgressDialog.dismiss();
            }
            // With a default given, optString returns an empty string when the key is absent, so
            // the comparison below never runs on null.
            String response = object.optString("response", "");
            // The lists are reset before parsing so that subsets from an earlier date do not mix
            // with this one. trackDetArray becomes a new object, so an existing adapter keeps the
            // old list until SetAdapter runs.
            trackDetArray = new ArrayList();
            filterarray_graph.clear();
            filterarray_normal.clear();
            // An invalid-key reply only shows its text as a toast. The views are left unchanged.
            if (response.equalsIgnoreCase(Constants.caps_invalidApikey)) {
                ShowToast(getActivity(), response, 1);
            } else {
                JSONArray response_array = object.optJSONArray("patients");
                // A missing or empty patients array hides the list, the search box and the barcode
                // bar, and shows the no-data label.
                if (!(response_array != null && response_array.length() > 0)) {
                    nodata.setVisibility(View.VISIBLE);
                    search.setVisibility(View.GONE);
                    listviewreport.setVisibility(View.GONE);
                    searchbarcodelistlinear.setVisibility(View.GONE);
                } else {
                    for (int i = 0; i < response_array.length(); i++) {
                        // getJSONObject throws if an entry is not an object. The outer catch then
                        // ends parsing, which leaves the rows read so far in trackDetArray without
                        // showing them.
                        JSONObject response_object = response_array.getJSONObject(i);
                        TrackDetModel model = new TrackDetModel();
                        // Each field is copied with optString, so absent keys become empty strings
                        // rather than null.
                        model.setDownloaded(response_object.optString("Downloaded"));
                        model.setRef_By(response_object.optString("Ref_By"));
                        model.setTests(response_object.optString("Tests"));
                        model.setOutlabpdflink(response_object.optString("Outlabpdflink"));
                        model.setBarcode(response_object.optString("barcode"));
                        model.setChn_pending(response_object.optString("chn_pending"));
                        model.setChn_test(response_object.optString("chn_test"));
                        model.setConfirm_status(response_object.optString("confirm_status"));
                        model.setDate(response_object.optString("date"));
                        model.setEmail(response_object.optString("email"));
                        model.setIsOrder(response_object.optString("isOrder"));
                        model.setLabcode(response_object.optString("labcode"));
                        model.setLeadId(response_object.optString("leadId"));
                        model.setName(response_object.optString("name"));
                        model.setPatient_id(response_object.optString("patient_id"));
                        model.setPdflink(response_object.optString("pdflink"));
                        model.setSample_type(response_object.optString("sample_type"));
                        model.setScp(response_object.optString("scp"));
                        model.setSct(response_object.optString("sct"));
                        model.setSu_code2(response_object.optString("su_code2"));
                        model.setWo_sl_no(response_object.optString("wo_sl_no"));
                        trackDetArray.add(model);
                    }
                    if (trackDetArray.size() != 0) {
                        SetAdapter(trackDetArray);
                    } else {
                        nodata.setVisibility(View.VISIBLE);
                        search.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only closes the progress dialog. The error is not shown, so the screen keeps whatever list
     * it last displayed.
     */
    void onReportsError(VolleyError error) {
        try {
            if (barProgressDialog != null && barProgressDialog.isShowing()) {
                barProgressDialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens a date picker that starts at today, and setMaxDate disables future days. On a pick,
     * the label is updated through DateUtils.convertDate. monthOfYear is zero-based, hence the +1.
     * The parts of passdate are unpadded: for example, month index 2 and day 5 give the suffix
     * -3-5 before Global.convertDate processes it.
     */
    private void onDateClick(View view) {
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR); // current year
        mMonth = c.get(Calendar.MONTH); // current month
        mDay = c.get(Calendar.DAY_OF_MONTH); // current day
        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        Global.setTextview(txt_date, DateUtils.convertDate(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year, "dd-MM-yyyy"));
                        passdate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        passdate = Global.convertDate(passdate);
                        // The spinner goes back to position 0 before the reload, so the new
                        // adapter's type is read from the first entry.
                        spr_channel.setSelection(0);
                        GetData();
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }
}
