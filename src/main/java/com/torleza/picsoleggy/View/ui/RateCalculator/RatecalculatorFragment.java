/*
 * Shows a rate calculator screen that lists a cached catalogue of POP, profile and test products,
 * lets the user tick items and prints name lists and rate totals for the ticked set. onCreateView
 * builds the views, refreshes the catalogue over the network when the stored timestamp is stale or
 * no catalogue is cached, and fills the lists from the copy in preferences. Two modes share one
 * results table: the "TTL" mode uses TTLRateCalAdapter with totals from CalculateRate, and any
 * other spinner brand uses OutlabAdapter with percentage add-ons. Both modes write the same rate
 * and name fields, so switching modes first clears them.
 */
package com.torleza.picsoleggy.View.ui.RateCalculator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torleza.picsoleggy.Model.RateCal.allTestsProfilePOP.AllTestsProfilePOPProfile;
import com.torleza.picsoleggy.Model.RateCal.allTestsProfilePOP.B2B_MASTERS;
import com.torleza.picsoleggy.Model.RateCal.allTestsProfilePOP.BaseModelRateCAl;
import com.torleza.picsoleggy.Model.RateCal.allTestsProfilePOP.Outlabdetails;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.View.HomeNavigation;
import com.torleza.picsoleggy.controller.RateCalculatorController;
import com.torleza.picsoleggy.controller.TestDetails;
import com.torleza.picsoleggy.utils.AppConstants;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.ConnectionDetector;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * The fields are public, mutable and shared by the listeners, adapter callbacks and rebuild
 * methods below, so their values depend on which of those ran last.
 */
public class RatecalculatorFragment extends Fragment {
    public FragmentActivity activity;
    public RecyclerView tllTestslist, outlab_list;
    public View root;
    public EditText sv_testsList12, outlabtestsearch;
    /**
     * Raw lists: allTests, allProfile and allPOP hold catalogue entries, and the testModel* lists
     * hold TestModel copies built from them by BuilArrylist. testModelpoppro is POP followed by
     * profiles.
     */
    public ArrayList allTests, testModelarraylist, allProfile, allPOP, testModelpoppro, testModelpro, testModeltest, testModelpop, testModeltestoutlab;
    public ArrayList<Outlabdetails> outlabdetails;
    public TextView tvAppRate, tvb2crate;
    public ArrayList filteredFiles;
    public double second;
    /**
     * Running totals for the ticked items. Each callback resets them before it sums, so they only
     * hold the latest selection's values.
     */
    public int twoPercentRate, fourPercentRate, totalCPLRate, show, totalb2cRate, totalb2bRate;
    public ConnectionDetector connectionDetector;
    public TextView rpl_head, test_txt, profile_txt, tv_more, poptab, tvTestName;
    public LinearLayout pop_profile_test_ll, ll_more;
    public String selectedTest;
    public AppPreferenceManager appPreferenceManager;
    public CheckBox cb_hardcopy, cb_centri;
    /**
     * Ticked TTL items. The list is handed to each new TTLRateCalAdapter and replaced by the list
     * the adapter reports back, so ticks carry over when the adapter is rebuilt for another tab or
     * search.
     */
    public ArrayList<TestModel> selectedTTLTestsListRateCal;
    /**
     * AllProductsArrylst holds POP, profile and test TestModels in that order and is given to
     * every TTLRateCalAdapter. allTestOutlab holds the same Outlabdetails objects as
     * outlabdetails.
     */
    public ArrayList AllProductsArrylst, allTestOutlab;
    public String brandName;
    public Spinner brand_name_rt_cal;
    public LinearLayout table_ll;
    public ImageView img_edit;
    public ArrayList filteredList;
    public ArrayList<TestModel> searchTTLList;
    public TTLRateCalAdapter ttlRateCalAdapter;
    public OutlabAdapter outlabAdapter;
    public final String TAG = RatecalculatorFragment.class.getName();
    /**
     * B2B sum of the ticked items whose isAB is 1. CalculateRate adds it after the percentage
     * step, so these items get no percentage.
     */
    public int totalharcodedrate = 0;
    /**
     * Holds the one B2B_MASTERS taken from the cached catalogue. Loops over it therefore run once,
     * and get(0) and get(i) name the same object.
     */
    public ArrayList setAllTestsInArray;
    /**
     * Catalogue read from preferences, first in init and again in SetPopProfileApdater;
     * diffrentiateTTL_Outlabs builds the outlab list from it.
     */
    public AllTestsProfilePOPProfile sharedTestsProfilePOP;
    private double ABTEST_totalCPLRate = 0;

    /**
     * Binds every view field and creates the helpers and empty lists. It must run before any other
     * method here, since they all dereference these fields; an exception stops binding at that
     * point and leaves later fields null.
     */
    private void init() {
        try {
            appPreferenceManager = new AppPreferenceManager(getContext());
            connectionDetector = new ConnectionDetector(getContext());
            // Loaded before any network call, so the outlab mode can use an earlier cached
            // catalogue straight away.
            sharedTestsProfilePOP = appPreferenceManager.getTestsProfilePOPProfile();
            // Keeps the soft keyboard hidden when the screen opens, even though two search fields
            // are on it.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            activity = getActivity();
            LinearLayout linear_layout_data = root.findViewById(R.id.linear_layout_data);
            table_ll = root.findViewById(R.id.table_ll);
            pop_profile_test_ll = root.findViewById(R.id.pop_profile_test_ll);
            ll_more = root.findViewById(R.id.ll_more);
            cb_hardcopy = root.findViewById(R.id.cb_hardcopy);
            cb_centri = root.findViewById(R.id.cb_centri);
            img_edit = root.findViewById(R.id.img_edit);
            img_edit = root.findViewById(R.id.img_edit);
            rpl_head = root.findViewById(R.id.rpl_head);
            TextView tvrplrate = root.findViewById(R.id.tvrplrate);
            brand_name_rt_cal = root.findViewById(R.id.brand_name_rt_cal);
            TextView b2b_rate_adm = root.findViewById(R.id.b2b_rate_adm);
            tvTestName = root.findViewById(R.id.tvTestName);
            // Lets the joined names of the ticked items scroll inside the fixed-height text view.
            tvTestName.setMovementMethod(new ScrollingMovementMethod());
            tvAppRate = root.findViewById(R.id.tvAppRate);
            tvb2crate = root.findViewById(R.id.tvb2crate);
            poptab = root.findViewById(R.id.poptab);
            tv_more = root.findViewById(R.id.tv_more);
            Global.setSpanedTextview(tv_more, "<u>More</u>");
            TextView tv_note = root.findViewById(R.id.tv_note);
            try {
                tv_note.setText("\u25cf Minimum billing will be Rs. 100/-. \n" +
                        "\u25cf Pickup cost will be Rs. 50/- per day. \n" +
                        "\u25cf These rates are for collected samples.");
            } catch (Exception e) {
                e.printStackTrace();
            }
            profile_txt = root.findViewById(R.id.profile_txt);
            test_txt = root.findViewById(R.id.test_txt);
            sv_testsList12 = root.findViewById(R.id.sv_testsList12);
            outlabtestsearch = root.findViewById(R.id.outlabtestsearch);
            tllTestslist = root.findViewById(R.id.tllTestslist);
            // Each RecyclerView needs its own LinearLayoutManager; a layout manager instance
            // cannot be shared between two lists.
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            tllTestslist.setLayoutManager(linearLayoutManager);
            tllTestslist.setItemAnimator(new DefaultItemAnimator());
            LinearLayout lin_downloadbtns = root.findViewById(R.id.lin_downloadbtns);
            LinearLayout lin_Appdownloadprogress = root.findViewById(R.id.lin_Appdownloadprogress);
            outlab_list = root.findViewById(R.id.outlab_list);
            final LinearLayoutManager linearLayoutManager_outlab = new LinearLayoutManager(getActivity());
            outlab_list.setLayoutManager(linearLayoutManager_outlab);
            outlab_list.setItemAnimator(new DefaultItemAnimator());
            // Starts with empty, non-null lists so that the search watcher and callAdapter can
            // test them before the catalogue has loaded.
            setAllTestsInArray = new ArrayList();
            allTests = new ArrayList();
            allProfile = new ArrayList();
            allPOP = new ArrayList();
            selectedTTLTestsListRateCal = new ArrayList<>();

            // Flips the extra section by reading the current label: "More" opens it and switches
            // the label to "Less", and any other label closes it again.
            tv_more.setOnClickListener(v -> {
                if (tv_more.getText().toString().equalsIgnoreCase("More")) {
                    ll_more.setVisibility(View.VISIBLE);
                    Global.setSpanedTextview(tv_more, "<u>Less</u>");
                } else {
                    ll_more.setVisibility(View.GONE);
                    Global.setSpanedTextview(tv_more, "<u>More</u>");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setBackground(Drawable), which the tab styling uses throughout, exists only from API level
     * 16.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated before the try block, so the view is returned even if the setup steps that
        // follow throw.
        root = inflater.inflate(R.layout.fragment_ratecal, container, false);
        try {
            GlobalClass.ShowTorlezaIcon(getActivity(), false);
            // init comes first because every later step reads the fields it binds.
            init();
            // Decides between a network refresh and the cached catalogue. With a cache and no
            // refresh due, this fills the TTL list at once.
            APIcall1dayLogic();
            SetLeggyPercent();
            // Listeners are attached after the first fill so that building the adapters does not
            // trigger search or spinner handlers.
            initListener();
            // Runs last and forces the "TTL" mode: it clears the selection and re-attaches the
            // adapter that the cached fill may have built, with the profile tab highlighted.
            SetTabs();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return root;
    }

    /**
     * Online, it asks for fresh data when getHoursCal says a refresh is due, when
     * Global.syncProduct returns true, or when no catalogue is cached; otherwise it shows the
     * cached catalogue. TestDetails runs in every online case. Offline it only shows a toast, so
     * the TTL list is not filled here.
     */
    private void APIcall1dayLogic() {
        try {
            // Worked out before the connectivity check, so the stored timestamp is read even when
            // offline.
            boolean iscallapiafter24hours = getHoursCal();

            if (connectionDetector.isConnectingToInternet()) {

                // The conditions are checked in this order, and the first true one starts the
                // refresh, so one pass makes at most one catalogue request.
                if (iscallapiafter24hours) // day condition to be true
                {
                    allTestsProfilePOP();
                } else if (Global.syncProduct(activity)) {
                    allTestsProfilePOP();
                } else if (appPreferenceManager.getTestsProfilePOPProfile() == null) {
                    allTestsProfilePOP();
                } else
                    SetPopProfileApdater();
                // Runs after either branch above, so it does not wait for the catalogue request to
                // finish.
                new TestDetails(RatecalculatorFragment.this).TestDetailFun();
            } else {
                // Offline, nothing builds the TTL list in this method, and the screen keeps
                // whatever the cached catalogue gave the outlab mode.
                Global.ShowToast(getActivity(), getString(R.string.internet_connection),
                        Toast.LENGTH_LONG);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the given TestModel list in the TTL RecyclerView under a type label such as "PROFILE",
     * "TEST" or "SEARCH". The callback it sets up recomputes the names and totals whenever the
     * ticks change.
     */
    private void callAdapter(ArrayList<TestModel> array, final String Type) {
        if (!CommanUtils.isNull(Type) && Type.equalsIgnoreCase("SEARCH")) {
            if (array.size() > 0) {
            }
        }
        try {
            // When Global.checkArryList rejects the list, no new adapter is made and the
            // RecyclerView keeps showing the previous one.
            if (Global.checkArryList(array)) {
                // The adapter gets the current selection list, so items ticked under another tab
                // or search show as ticked here.
                ttlRateCalAdapter = new TTLRateCalAdapter(getActivity(), array, selectedTTLTestsListRateCal, Type, AllProductsArrylst);
                ttlRateCalAdapter.getSelectedTTLTestList(new TTLRateCalAdapter.InterfaceRateCAlculator() {
                    @Override
                    public void onCheckChangeRateCalculator(ArrayList<TestModel> checkedList) {
                        // The adapter's list replaces the field, and later adapters are built with
                        // this reported list.
                        selectedTTLTestsListRateCal = checkedList;
                        // The results table shows only while at least one item is ticked.
                        if (selectedTTLTestsListRateCal.size() == 0) {
                            table_ll.setVisibility(View.GONE);
                        } else table_ll.setVisibility(View.VISIBLE);
                        if (selectedTTLTestsListRateCal.size() != 0) {
                            totalb2cRate = 0;
                            totalb2bRate = 0;
                            totalharcodedrate = 0;
                            selectedTest = "";
                            // Names are joined with ", " and no separator follows the last one.
                            // Example: ticks A and B give "A, B".
                            for (int i = 0; i < selectedTTLTestsListRateCal.size(); i++) {
                                selectedTest += (i == selectedTTLTestsListRateCal.size() - 1) ? selectedTTLTestsListRateCal.get(i).getName() :
                                        selectedTTLTestsListRateCal.get(i).getName() + ", ";
                                // Items with isAB 1 add their B2B rate to totalharcodedrate; all
                                // others add to totalb2bRate. Every ticked item adds its B2C rate.
                                if (selectedTTLTestsListRateCal.get(i).getIsAB() == 1) {
                                    totalharcodedrate += CommanUtils.parseInt(selectedTTLTestsListRateCal.get(i).getRate().getB2b());
                                } else {
                                    totalb2bRate += CommanUtils.parseInt(selectedTTLTestsListRateCal.get(i).getRate().getB2b());
                                }
                                totalb2cRate += CommanUtils.parseInt(selectedTTLTestsListRateCal.get(i).getRate().getB2c());

                            }

                            int b2cRate = totalb2cRate;
                            int b2bRate = totalb2bRate;
                            // Example: non-AB B2B rates 500 and 300 and one AB item at 200 give
                            // CalculateRate(800, 200). With leggy "2" and rate percent 0 that is
                            // 800 + 16 + 0 + 200 = 1016, shown as "You Pay: Rs 1016".
                            double b2bRate1 = CalculateRate(totalb2bRate, totalharcodedrate);
                            // Math.round turns the double total into a whole-rupee long before it
                            // is shown.
                            String b2bText = "" + Math.round(b2bRate1);

                            Global.setTextview(tvAppRate, "You Pay: Rs " + b2bText);
                            Global.setTextview(tvb2crate, "B2C: Rs " + b2cRate);
                            Global.setTextview(tvTestName, selectedTest);
                        } else {

                            // Unticking the last item blanks all three texts, so an old total
                            // never stays on screen.
                            Global.setTextview(tvTestName, "");
                            Global.setTextview(tvAppRate, "");
                            Global.setTextview(tvb2crate, "");
                        }

                    }
                });
                // Setting a new adapter swaps out the old one entirely, including its own copy of
                // the type label.
                tllTestslist.setAdapter(ttlRateCalAdapter);
                ttlRateCalAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a "dd-MM-yyyy" string with US locale rules and returns null when it cannot be parsed,
     * so callers must check for null.
     */
    public static Date returnDate(String dueDate) {
        Date cDate = null;
        try {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter
                    = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            // SimpleDateFormat is built for each call, so no formatter instance is shared between
            // calls.
            cDate = formatter.parse(dueDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cDate;
    }


    /**
     * Day-level staleness check from the "date" key of the "Ratecaldate" preferences. A missing or
     * empty value counts as due, and so does a stored day earlier than today.
     */
    private boolean getDays() {
        boolean taskDue = false;
        // The same preferences file and keys are written by Storecurrenttime.
        SharedPreferences prefs = activity.getSharedPreferences("Ratecaldate", Context.MODE_PRIVATE);
        String value = prefs.getString("date", "");
        if (!CommanUtils.isNull(value)) {
            Date strDate = returnDate(value);
            Date cdate = returnDate(getCurrentDate());
            // A stored value equal to today is not before it, so a refresh made earlier today is
            // not due again.
            if (strDate != null && strDate.before(cdate)) {
                taskDue = true;
            }
        } else {
            taskDue = true;
        }
        return taskDue;
    }

    /**
     * Today's date in the default locale and time zone, written in the same "dd-MM-yyyy" pattern
     * that returnDate parses, so its output parses back.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getCurrentDate() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "dd-MM-yyyy");
        Date date = new Date();
        return dateFormat.format(date);

    }

    /**
     * Same as returnDate but to the minute, matching the "dd-MM-yyyy HH:mm" values written for the
     * "datetime" key.
     */
    public static Date returnDatewithTime(String dueDate) {
        Date cDate = null;
        try {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter
                    = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US);
            cDate = formatter.parse(dueDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cDate;
    }

    /**
     * Returns true when a refresh is due by the "datetime" key. A missing value is due. Any
     * exception, such as a stored value that cannot be parsed, hands the decision to getDays.
     */
    private boolean getHoursCal() {
        boolean taskDue = false;
        try {
            SharedPreferences prefs = activity.getSharedPreferences("Ratecaldate", Context.MODE_PRIVATE);
            // Read from the same preferences file as getDays, but from the minute-level key.
            String value = prefs.getString("datetime", "");
            if (!CommanUtils.isNull(value)) {
                Date strDate = returnDatewithTime(value);
                // The current time is formatted and parsed again, so both sides of the subtraction
                // are cut to whole minutes.
                String plan_arrival = Global.getCurrentDateTimeWithFormat("dd-MM-yyyy HH:mm");
                Date cdate = returnDatewithTime(plan_arrival);
                // an unparsable stored time fails here and falls back to the day check
                long different = cdate.getTime() - strDate.getTime();
                // Derived units: 86,400,000 ms per day, 3,600,000 per hour, 60,000 per minute and
                // 1,000 per second. Each remainder step strips the larger unit off before the next
                // division.
                long daysInMilli = 1000 * 60 * 60 * 24;
                long hoursInMilli = daysInMilli / 24;
                long minutesInMilli = hoursInMilli / 60;
                long secondsInMilli = minutesInMilli / 60;

                // elapsedHours is only the hours left after whole days are removed, so it stays
                // between 0 and 23 for a positive difference.
                long elapsedDays = different / daysInMilli;
                different %= daysInMilli;

                long elapsedHours = different / hoursInMilli;
                different %= hoursInMilli;

                long elapsedMinutes = different / minutesInMilli;
                different %= minutesInMilli;

                long elapsedSeconds = different / secondsInMilli;

                // Due after two whole hours, or after any whole day. Example: stored 09:15 and now
                // 11:14 on the same day gives 1 hour 59 minutes, elapsedHours 1, not due; at 11:15
                // it is 2 and due. A negative difference, with the clock behind the stored time,
                // gives neither and is not due.
                if (elapsedHours > 1 || elapsedDays > 0) {
                    taskDue = true;
                }
            } else {
                // No stored timestamp, as on first use, always means a refresh is due.
                taskDue = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The day check gives the answer in place of the time check whenever the time check
            // throws.
            return getDays();
        }
        return taskDue;
    }

    /**
     * Stores a catalogue response in preferences and rebuilds the TTL lists from that stored copy.
     * Any RES_ID other than AppConstants.RES0000, case ignored, leaves the cache and the screen as
     * they were.
     */
    public void getRates(AllTestsProfilePOPProfile body) {
        try {
            // The null test comes first so a response without RES_ID is skipped rather than
            // dereferenced.
            if (!CommanUtils.isNull(body.getRES_ID()) && body.getRES_ID().equalsIgnoreCase(AppConstants.RES0000)) {
                appPreferenceManager.setTestsProfilePOPProfile(body);
                // Reads the catalogue back from preferences rather than using body, so the lists
                // match what later sessions will load.
                SetPopProfileApdater();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pre-ticks the two check boxes from the login's leggy percentage: "2" ticks hard copy, "3"
     * ticks centri, "4" ticks both, and any other value ticks neither. A null login model throws
     * and is caught, leaving both boxes as the layout set them.
     */
    private void SetLeggyPercent() {
        try {
            if (!CommanUtils.isNull(appPreferenceManager.getLoginResponseModel().getLeggyPercentage()) &&
                    appPreferenceManager.getLoginResponseModel().getLeggyPercentage() != null) {
                // Only equalsIgnoreCase is used, and the values compared are digits, so case has
                // no effect here.
                if (appPreferenceManager.getLoginResponseModel().getLeggyPercentage().equalsIgnoreCase("3")) {
                    cb_centri.setChecked(true);
                } else if (appPreferenceManager.getLoginResponseModel().getLeggyPercentage().equalsIgnoreCase("4")) {
                    cb_hardcopy.setChecked(true);
                    cb_centri.setChecked(true);
                } else if (appPreferenceManager.getLoginResponseModel().getLeggyPercentage().equalsIgnoreCase("2")) {
                    cb_hardcopy.setChecked(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the edit icon, brand spinner, three tabs and two search fields. Each tab handler
     * restyles all three tabs itself, so adding a tab means updating every handler.
     */
    private void initListener() {
        // Opens HomeNavigation with AppConstants.setprofile set to 1 before the start, so the
        // value is already in place when the new activity is created.
        img_edit.setOnClickListener(view -> {
            AppConstants.setprofile = 1;
            Intent myIntent = new Intent(getContext(), HomeNavigation.class);
            // CLEAR_TASK together with NEW_TASK empties the current task, so the activity holding
            // this fragment is finished, not kept on the back stack.
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(myIntent);
        });
        // Every spinner selection switches mode through diffrentiateTTL_Outlabs, which drops the
        // current ticks and totals, and then resets the tab styling.
        brand_name_rt_cal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The shown spinner text decides the mode: only "TTL", case ignored, selects the
                // TTL list; every other brand selects the outlab list.
                brandName = brand_name_rt_cal.getSelectedItem().toString();
                diffrentiateTTL_Outlabs(brandName);

                poptab.setBackground(getResources().getDrawable(R.drawable.color_primary_left_round));
                poptab.setTextColor(getResources().getColor(R.color.white));

                profile_txt.setBackgroundColor(getResources().getColor(R.color.white));
                profile_txt.setBackground(getResources().getDrawable(R.drawable.color_primary_left_round));

                test_txt.setBackgroundColor(getResources().getColor(R.color.white));
                test_txt.setBackground(getResources().getDrawable(R.drawable.white_right_round));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Restyles the tabs so this one looks selected, but calls no adapter, so the list shown
        // stays the same.
        poptab.setOnClickListener(view -> {
            poptab.setBackground(getResources().getDrawable(R.drawable.color_primary_left_round));
            poptab.setTextColor(getResources().getColor(R.color.white));

            profile_txt.setBackgroundColor(getResources().getColor(R.color.white));
            profile_txt.setTextColor(getResources().getColor(R.color.colorPrimary));

            test_txt.setBackgroundColor(getResources().getColor(R.color.white));
            test_txt.setTextColor(getResources().getColor(R.color.colorPrimary));
            test_txt.setBackground(getResources().getDrawable(R.drawable.white_right_round));
        });

        // Shows the POP-plus-profile list under the "PROFILE" label.
        profile_txt.setOnClickListener(view -> {
            profile_txt.setBackground(getResources().getDrawable(R.drawable.color_primary_left_round));
            profile_txt.setTextColor(getResources().getColor(R.color.white));

            poptab.setBackgroundColor(getResources().getColor(R.color.white));
            poptab.setTextColor(getResources().getColor(R.color.colorPrimary));
            poptab.setBackground(getResources().getDrawable(R.drawable.white_left_round));

            test_txt.setBackgroundColor(getResources().getColor(R.color.white));
            test_txt.setTextColor(getResources().getColor(R.color.colorPrimary));
            test_txt.setBackground(getResources().getDrawable(R.drawable.white_right_round));

            callAdapter(testModelpoppro, "PROFILE");
        });

        // Shows the single-test list under the "TEST" label.
        test_txt.setOnClickListener(view -> {
            test_txt.setBackground(getResources().getDrawable(R.drawable.color_primary_right_round));
            test_txt.setTextColor(getResources().getColor(R.color.white));

            poptab.setBackgroundColor(getResources().getColor(R.color.white));
            poptab.setTextColor(getResources().getColor(R.color.colorPrimary));
            poptab.setBackground(getResources().getDrawable(R.drawable.white_left_round));

            profile_txt.setBackgroundColor(getResources().getColor(R.color.white));
            profile_txt.setTextColor(getResources().getColor(R.color.colorPrimary));
            profile_txt.setBackground(getResources().getDrawable(R.drawable.white_left_round));

            callAdapter(testModeltest, "TEST");
        });

        // Outlab search: a leading space, "0", "(" or ")" is removed, and what is left is matched
        // case-insensitively against each entry's name, code and product.
        outlabtestsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String enteredText = s.toString();
                // Rewriting the field fires this watcher again, so a run of such leading
                // characters is removed one at a time until none is left.
                if (enteredText.startsWith(" ") || enteredText.startsWith("0") || enteredText.startsWith("(") || enteredText.startsWith(")")) {
                    if (enteredText.length() > 0) {
                        Global.setEditText(outlabtestsearch, enteredText.substring(1));
                        return;
                    } else {
                        Global.setEditText(outlabtestsearch, "");
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged still runs for each rewrite, so it searches the stripped text
                // in the end.
                String text = s.toString().toLowerCase();
                filteredFiles = new ArrayList();
                String nameText = "", codeText = "", productText = "";
                // Empty input restores the full outlab list. Non-empty input on a null or empty
                // outlab list changes nothing.
                if (text.length() > 0) {
                    if (outlabdetails != null && outlabdetails.size() != 0) {
                        for (int i = 0; i < outlabdetails.size(); i++) {
                            // A missing name, code or product matches nothing, not the previous entry's.
                            nameText = codeText = productText = "";
                            String name = outlabdetails.get(i).getName() != null ? outlabdetails.get(i).getName().toLowerCase() : "";
                            if (outlabdetails.get(i).getName() != null && !outlabdetails.get(i).getName().equals(""))
                                nameText = outlabdetails.get(i).getName().toLowerCase();
                            if (outlabdetails.get(i).getCode() != null && !outlabdetails.get(i).getCode().equals(""))
                                codeText = outlabdetails.get(i).getCode().toLowerCase();
                            if (outlabdetails.get(i).getProduct() != null && !outlabdetails.get(i).getProduct().equals(""))
                                productText = outlabdetails.get(i).getProduct().toLowerCase();

                            // A plain substring match, so "hb" matches any name, code or product
                            // that contains "hb" anywhere.
                            if (name.contains(text) || (nameText != null && nameText.contains(text)) ||
                                    (codeText != null && codeText.contains(text)) || (productText != null && productText.contains(text))) {
                                filteredFiles.add(outlabdetails.get(i));
                            }
                        }
                        // The list is made visible before the filtered adapter is set, and the
                        // adapter toasts when no entry matched.
                        outlab_list.setVisibility(View.VISIBLE);
                        callOutlabAdapter(filteredFiles);
                    }
                } else {
                    // This passes the current outlabdetails, which getUpdatedOutlablist may have
                    // replaced with the adapter's list.
                    callOutlabAdapter(outlabdetails);
                }
            }
        });

        // TTL search across the POP, profile and single-test lists, using the same removal of
        // leading characters as the outlab search above.
        sv_testsList12.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String enteredText = s.toString();
                if (enteredText.startsWith(" ") || enteredText.startsWith("0") || enteredText.startsWith("(") || enteredText.startsWith(")")) {
                    if (enteredText.length() > 0) {
                        Global.setEditText(sv_testsList12, enteredText.substring(1));
                        return;
                    } else {
                        Global.setEditText(sv_testsList12, "");
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String text = s.toString().toLowerCase();
                    filteredList = new ArrayList();
                    String nameText = "", codeText = "", productText = "";
                    searchTTLList = new ArrayList();
                    // The searched list is rebuilt from the current lists on each change, so it
                    // follows the latest catalogue load.
                    if (Global.checkArryList(testModelpoppro)) {
                        searchTTLList.addAll(testModelpoppro);
                    }
                    // Indexes testModeltest by allTests.size(); the two have the same length
                    // because testModeltest is built from allTests and the outlab list added to it
                    // is empty.
                    if (Global.checkArryList(allTests)) {
                        for (int j = 0; j < allTests.size(); j++) {
                            searchTTLList.add((TestModel) testModeltest.get(j));
                        }

                    }
                    // The tab bar is hidden while a query is typed. Clearing the query shows it
                    // again with the profile tab highlighted, to match the "PROFILE" list loaded
                    // below.
                    if (s.length() > 0) {
                        pop_profile_test_ll.setVisibility(View.GONE);
                    } else {
                        pop_profile_test_ll.setVisibility(View.VISIBLE);
                        profile_txt.setBackground(getResources().getDrawable(R.drawable.color_primary_left_round));
                        profile_txt.setTextColor(getResources().getColor(R.color.white));

                        test_txt.setBackgroundColor(getResources().getColor(R.color.white));
                        test_txt.setTextColor(getResources().getColor(R.color.colorPrimary));
                        test_txt.setBackground(getResources().getDrawable(R.drawable.white_right_round));
                    }

                    if (text.length() > 0) {


                        // With nothing to search the method returns early, and the previous
                        // results stay on screen.
                        if (searchTTLList == null || searchTTLList.size() <= 0) {
                            return;
                        }
                        for (int i = 0; i < searchTTLList.size(); i++) {
                            // A missing name, code or product matches nothing, not the previous item's.
                            nameText = codeText = productText = "";
                            if (searchTTLList.get(i).getName() != null && !searchTTLList.get(i).getName().equals(""))
                                nameText = searchTTLList.get(i).getName().toLowerCase();
                            if (searchTTLList.get(i).getCode() != null && !searchTTLList.get(i).getCode().equals(""))
                                codeText = searchTTLList.get(i).getCode().toLowerCase();
                            if (searchTTLList.get(i).getProduct() != null && !searchTTLList.get(i).getProduct().equals(""))
                                productText = searchTTLList.get(i).getProduct().toLowerCase();

                            // The null checks cannot fail here, since each text starts as "" and
                            // is only set from a non-null value.
                            if ((nameText != null && nameText.contains(text)) ||
                                    (codeText != null && codeText.contains(text)) || (productText != null && productText.contains(text))) {

                                filteredList.add(searchTTLList.get(i));
                            }
                        }

                        // Results go through callAdapter, so ticks made during a search are kept
                        // in the shared selection list.
                        callAdapter(filteredList, "SEARCH");
                    } else {
                        // An empty query returns to the default POP-plus-profile list.
                        callAdapter(testModelpoppro, "PROFILE");
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets the starting mode to "TTL" with the profile tab highlighted; it must run after init has
     * bound the views.
     */
    private void SetTabs() {
        try {
            // Also clears any ticks and blanks the results texts, so the screen always opens with
            // nothing selected.
            diffrentiateTTL_Outlabs("TTL");
            profile_txt.setTextColor(getResources().getColor(R.color.white));
            profile_txt.setBackground(getResources().getDrawable(R.drawable.color_primary_left_round));

            test_txt.setBackgroundColor(getResources().getColor(R.color.white));
            test_txt.setTextColor(getResources().getColor(R.color.colorPrimary));
            test_txt.setBackground(getResources().getDrawable(R.drawable.white_right_round));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Records when the catalogue was fetched by writing both keys that the staleness checks read:
     * the day for getDays and the day with minutes for getHoursCal.
     */
    public static void Storecurrenttime(Activity activity) {
        try {
            SharedPreferences.Editor editor = activity.getSharedPreferences("Ratecaldate", Context.MODE_PRIVATE).edit();
            editor.putString("date", getCurrentDate());
            // Written with the same pattern that returnDatewithTime parses, so getHoursCal can
            // read it back.
            editor.putString("datetime", Global.getCurrentDateTimeWithFormat("dd-MM-yyyy HH:mm"));
            // apply writes the change to disk in the background, while later reads in this process
            // already see it.
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //for web call
    private void allTestsProfilePOP() {
        // Starts the catalogue request through RateCalculatorController, passing this fragment as
        // well as the context.
        new RateCalculatorController(getContext(), this).CallRateCal();
    }

    /**
     * Switches the screen between the TTL list and the outlab list. Either way it blanks the
     * results texts and hides the results table; the outlab branch also rebuilds the outlab list
     * from the cached catalogue.
     */
    private void diffrentiateTTL_Outlabs(String Type) {
        try {
            // Only "TTL", case ignored, takes this branch; null or any other text goes to the
            // outlab branch.
            if (!CommanUtils.isNull(Type) && Type.equalsIgnoreCase("TTL")) {
                Global.setTextview(tvTestName, "");
                Global.setTextview(tvAppRate, "");
                Global.setTextview(tvb2crate, "");

                sv_testsList12.setVisibility(View.VISIBLE);
                outlabtestsearch.setVisibility(View.GONE);
                table_ll.setVisibility(View.GONE);
                pop_profile_test_ll.setVisibility(View.VISIBLE);
                tllTestslist.setVisibility(View.VISIBLE);
                outlab_list.setVisibility(View.GONE);
                // Clearing the list in place also empties it inside the adapter that holds the
                // same object, so ticks are dropped there as well.
                selectedTTLTestsListRateCal.clear();
                // ttlRateCalAdapter may still be null when no catalogue has been loaded, which
                // leaves the list empty.
                tllTestslist.setAdapter(ttlRateCalAdapter);
            } else {
                Global.setTextview(tvTestName, "");
                Global.setTextview(tvAppRate, "");
                Global.setTextview(tvb2crate, "");


                sv_testsList12.setVisibility(View.GONE);
                table_ll.setVisibility(View.GONE);
                outlabtestsearch.setVisibility(View.VISIBLE);
                pop_profile_test_ll.setVisibility(View.GONE);
                tllTestslist.setVisibility(View.GONE);
                outlab_list.setVisibility(View.VISIBLE);

                // Without a cached catalogue the outlab list is not rebuilt and keeps its previous
                // adapter.
                if (sharedTestsProfilePOP != null) {
                    // Both lists are filled with the same Outlabdetails objects, so a selection
                    // flag set through one is seen through the other.
                    outlabdetails = new ArrayList<>();
                    allTestOutlab = new ArrayList<>();
                    if (sharedTestsProfilePOP.getB2B_MASTERS().getOUTLAB_TESTLIST() != null) {
                        for (int i = 0; i < sharedTestsProfilePOP.getB2B_MASTERS().getOUTLAB_TESTLIST().length; i++) {
                            // Entries from every outlab location are put into one flat list, in
                            // the catalogue's order.
                            outlabdetails.addAll(sharedTestsProfilePOP.getB2B_MASTERS().getOUTLAB_TESTLIST()[i].getOutlabdetails());
                            allTestOutlab.addAll(sharedTestsProfilePOP.getB2B_MASTERS().getOUTLAB_TESTLIST()[i].getOutlabdetails());
                            // Runs again after each location is added, so every entry collected so
                            // far ends with selected set to "n".
                            for (int k = 0; k < outlabdetails.size(); k++) {
                                outlabdetails.get(k).setSelected("n");
                            }
                        }
                    }
                    // Called even when no outlab list exists, so the toast for no tests can show.
                    callOutlabAdapter(outlabdetails);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds every TTL list from the catalogue held in preferences and shows the
     * POP-plus-profile list. B2B_MASTERS and USER_TYPE must both be present, or only empty lists
     * are built; any null array throws and skips the display steps.
     */
    private void SetPopProfileApdater() {
        try {
            // Re-reading preferences keeps sharedTestsProfilePOP in step with the latest stored
            // response, so later switches to the outlab mode use it too.
            sharedTestsProfilePOP = appPreferenceManager.getTestsProfilePOPProfile();
            rpl_head.setVisibility(View.GONE);
            testModelpop = new ArrayList<>();
            testModelpoppro = new ArrayList<>();
            testModelpro = new ArrayList<>();
            testModeltest = new ArrayList<>();
            testModeltestoutlab = new ArrayList<>();

            allPOP = new ArrayList();
            allProfile = new ArrayList();
            allTests = new ArrayList();
            setAllTestsInArray = new ArrayList<>();
            // If either value is missing the lists stay empty, and callAdapter below then gets an
            // empty profile list.
            if (sharedTestsProfilePOP != null && sharedTestsProfilePOP.getB2B_MASTERS() != null
                    && sharedTestsProfilePOP.getUSER_TYPE() != null) {
                // Reads the public B2B_MASTERS field directly, the same object the getter in the
                // check above returned.
                setAllTestsInArray.add(sharedTestsProfilePOP.B2B_MASTERS);

                for (int i = 0; i < setAllTestsInArray.size(); i++) {

                    // Loop bounds use get(0) and elements use get(i); with the single entry these
                    // are the same object.
                    for (int j = 0; j < ((B2B_MASTERS) setAllTestsInArray.get(0)).getPOP().length; j++) {
                        allPOP.add(((B2B_MASTERS) setAllTestsInArray.get(i)).getPOP()[j]);
                        // Rebuilt after each added item, so the list finally holds a TestModel for
                        // every POP entry, in order.
                        testModelpop = BuilArrylist(allPOP);
                    }

                    for (int j = 0; j < ((B2B_MASTERS) setAllTestsInArray.get(0)).getPROFILE().length; j++) {
                        allProfile.add(((B2B_MASTERS) setAllTestsInArray.get(i)).getPROFILE()[j]);
                        testModelpro = BuilArrylist(allProfile);
                    }

                    for (int j = 0; j < ((B2B_MASTERS) setAllTestsInArray.get(0)).getTESTS().length; j++) {
                        allTests.add(((B2B_MASTERS) setAllTestsInArray.get(i)).getTESTS()[j]);
                        testModeltest = BuilArrylist(allTests);
                    }

                    // testModeltestoutlab was just reset to an empty list above, so this adds no
                    // items.
                    testModeltest.addAll(testModeltestoutlab);

                    // POP entries come before profiles; the PROFILE tab and the search list both
                    // show them in this order.
                    testModelpoppro.addAll(testModelpop);
                    testModelpoppro.addAll(testModelpro);

                    // AllProductsArrylst is set here and set again by CreateAllproductList just
                    // after, from the same catalogue.
                    AllProductsArrylst = null;
                    AllProductsArrylst = new ArrayList();
                    AllProductsArrylst.addAll(testModelpop);
                    AllProductsArrylst.addAll(testModelpro);
                    AllProductsArrylst.addAll(testModeltest);
                }

                // Runs only when the catalogue passed the check above.
                CreateAllproductList();
            }
            // Shown whether or not the catalogue passed the check, so the profile tab is always
            // the one highlighted after a rebuild.
            callAdapter(testModelpoppro, "PROFILE");
            profile_txt.setBackground(getResources().getDrawable(R.drawable.color_primary_left_round));
            profile_txt.setTextColor(getResources().getColor(R.color.white));

            poptab.setBackgroundColor(getResources().getColor(R.color.white));
            poptab.setTextColor(getResources().getColor(R.color.colorPrimary));
            poptab.setBackground(getResources().getDrawable(R.drawable.white_left_round));

            test_txt.setBackgroundColor(getResources().getColor(R.color.white));
            test_txt.setTextColor(getResources().getColor(R.color.colorPrimary));
            test_txt.setBackground(getResources().getDrawable(R.drawable.white_right_round));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies each catalogue entry into a new TestModel, with its barcodes, four rates and child
     * items. A null barcode list, rate or child list throws to the caller's catch.
     */
    private ArrayList<TestModel> BuilArrylist(ArrayList<BaseModelRateCAl> allProduct) {

        // The result is also kept in the testModelarraylist field, and that field is replaced on
        // each call.
        testModelarraylist = new ArrayList<>();
        for (int i = 0; i < allProduct.size(); i++) {
            TestModel content = new TestModel();
            content.setBillrate(allProduct.get(i).getBillrate());
            content.setCode(allProduct.get(i).getCode());
            content.setFasting(allProduct.get(i).getFasting());
            content.setName(allProduct.get(i).getName());
            content.setProduct(allProduct.get(i).getProduct());
            content.setType(allProduct.get(i).getType());
            content.setIsAB(allProduct.get(i).getIsAB());
            ArrayList<TestModel.BarcodesBean> barcodesBeanArrayList = new ArrayList<>();
            // Only code and specimen type are copied for each barcode.
            for (int j = 0; j < allProduct.get(i).getBarcodes().size(); j++) {
                TestModel.BarcodesBean barcodesBean = new TestModel.BarcodesBean();
                barcodesBean.setCode(allProduct.get(i).getBarcodes().get(j).getCode());
                barcodesBean.setSpecimen_type(allProduct.get(i).getBarcodes().get(j).getSpecimen_type());
                barcodesBeanArrayList.add(barcodesBean);
            }
            content.setBarcodes(barcodesBeanArrayList);

            TestModel.RateBean rateBean = new TestModel.RateBean();
            rateBean.setB2b(allProduct.get(i).getRate().getB2b());
            rateBean.setB2c(allProduct.get(i).getRate().getB2c());
            rateBean.setCplr(allProduct.get(i).getRate().getCplr());
            content.setRate(rateBean);

            // Set after setRate, and still takes effect because the TestModel holds this same
            // RateBean object.
            rateBean.setRplr(allProduct.get(i).getRate().getRplr());
            ArrayList<TestModel.ChildsBean> childsBeans = new ArrayList<>();
            for (int k = 0; k < allProduct.get(i).getChilds().size(); k++) {
                TestModel.ChildsBean childsBean = new TestModel.ChildsBean();
                childsBean.setCode(allProduct.get(i).getChilds().get(k).getCode());
                childsBean.setGroup_name(allProduct.get(i).getChilds().get(k).getGroup_name());
                childsBean.setName(allProduct.get(i).getChilds().get(k).getName());
                childsBean.setType(allProduct.get(i).getChilds().get(k).getType());
                childsBeans.add(childsBean);
            }
            content.setChilds(childsBeans);
            // One TestModel per input item, so output order and count match the input.
            testModelarraylist.add(content);
        }
        return testModelarraylist;
    }

    /**
     * Turns outlab entries whose location is "TTL-OTHERS", case ignored, into TestModels of type
     * "TTL-OTHERS". It reads setAllTestsInArray.get(0), so SetPopProfileApdater must have filled
     * that list first.
     */
    private ArrayList<TestModel> BuildOutlabaray() {
        //OUTLAB_TESTLIST

        testModelarraylist = new ArrayList<>();
        for (int i = 0; i < ((B2B_MASTERS) setAllTestsInArray.get(0)).getOUTLAB_TESTLIST().length; i++) {
            // A null LOCATION on any entry throws here.
            if (((B2B_MASTERS) setAllTestsInArray.get(0)).getOUTLAB_TESTLIST()[i].getLOCATION().equalsIgnoreCase("TTL-OTHERS")) {
                for (int j = 0; j < ((B2B_MASTERS) setAllTestsInArray.get(0)).getOUTLAB_TESTLIST()[i].getOutlabdetails().size(); j++) {
                    TestModel content = new TestModel();
                    content.setCode(((B2B_MASTERS) setAllTestsInArray.get(0)).getOUTLAB_TESTLIST()[i].getOutlabdetails().get(j).getCode());
                    content.setName(((B2B_MASTERS) setAllTestsInArray.get(0)).getOUTLAB_TESTLIST()[i].getOutlabdetails().get(j).getName());
                    content.setProduct(((B2B_MASTERS) setAllTestsInArray.get(0)).getOUTLAB_TESTLIST()[i].getOutlabdetails().get(j).getProduct());
                    // Bill rate takes the B2B rate; the RateBean below holds all four rates
                    // separately.
                    content.setBillrate(((B2B_MASTERS) setAllTestsInArray.get(0)).getOUTLAB_TESTLIST()[i].getOutlabdetails().get(j).getRate().getB2b());

                    TestModel.RateBean rateBean = new TestModel.RateBean();
                    rateBean.setB2b(((B2B_MASTERS) setAllTestsInArray.get(0)).getOUTLAB_TESTLIST()[i].getOutlabdetails().get(j).getRate().getB2b());
                    rateBean.setB2c(((B2B_MASTERS) setAllTestsInArray.get(0)).getOUTLAB_TESTLIST()[i].getOutlabdetails().get(j).getRate().getB2c());
                    rateBean.setCplr(((B2B_MASTERS) setAllTestsInArray.get(0)).getOUTLAB_TESTLIST()[i].getOutlabdetails().get(j).getRate().getCplr());
                    rateBean.setRplr(((B2B_MASTERS) setAllTestsInArray.get(0)).getOUTLAB_TESTLIST()[i].getOutlabdetails().get(j).getRate().getRplr());
                    content.setRate(rateBean);

                    ArrayList<TestModel.BarcodesBean> barcodesBeanArrayList = new ArrayList<>();
                    for (int k = 0; k < ((B2B_MASTERS) setAllTestsInArray.get(0)).getOUTLAB_TESTLIST()[i].getOutlabdetails().get(j).getSampletype().size(); k++) {
                        TestModel.BarcodesBean barcodesBean = new TestModel.BarcodesBean();
                        barcodesBean.setSpecimen_type(((B2B_MASTERS) setAllTestsInArray.get(0)).getOUTLAB_TESTLIST()[i].getOutlabdetails().get(j).getSampletype().get(k).getOutlabsampletype());
                        barcodesBeanArrayList.add(barcodesBean);
                    }
                    content.setBarcodes(barcodesBeanArrayList);
                    // The type is fixed to this text for every entry, whatever type the source
                    // had.
                    content.setType("TTL-OTHERS");
                    testModelarraylist.add(content);
                }
            }
        }

        return testModelarraylist;
    }

    /**
     * Shows the given outlab entries in a new OutlabAdapter, and sets up callbacks that recompute
     * the outlab totals and keep outlabdetails in step with the adapter.
     */
    private void callOutlabAdapter(final ArrayList<Outlabdetails> outlabdetails) {
        // Only a non-null empty list shows the toast; a null list goes to the adapter without one.
        if (outlabdetails != null && outlabdetails.size() <= 0) {
            Global.ShowToast(activity, "No Test(s) Found", Toast.LENGTH_LONG);
        }

        // The adapter also gets allTestOutlab, the full unfiltered list, alongside the list to
        // show.
        outlabAdapter = new OutlabAdapter(getContext(), outlabdetails, allTestOutlab);
        outlabAdapter.SelectedOutlablist(new OutlabAdapter.OutlabInt() {
            @Override
            public void getSelectedOutlablist(ArrayList<Outlabdetails> outlabdetailslist) {
                // The results table shows only while at least one outlab entry is ticked.
                if (outlabdetailslist.size() == 0) {
                    table_ll.setVisibility(View.GONE);
                } else table_ll.setVisibility(View.VISIBLE);
                Global.setTextview(tvTestName, "");
                Global.setTextview(tvAppRate, "");
                Global.setTextview(tvb2crate, "");
                if (outlabdetailslist.size() != 0) {
                    totalCPLRate = 0;
                    totalb2cRate = 0;
                    totalb2bRate = 0;
                    selectedTest = "";

                    // Outlab totals use B2B as the base ("CPL"), then add 2% for leggy "2" or "3"
                    // and 4% for "4", rounded, as each row shows. Example: base 1250 plus 4% is
                    // 1250 + 50 = 1300. Any other value, null included, adds nothing. The rates go
                    // through Integer.parseInt, so a non-numeric rate throws inside the callback.
                    for (int i = 0; i <= outlabdetailslist.size() - 1; i++) {
                        // Outlab names are joined with "," and no space, unlike the ", " used in
                        // TTL mode.
                        selectedTest += (i == outlabdetailslist.size() - 1) ? "" + outlabdetailslist.get(i).getName() : "" + outlabdetailslist.get(i).getName() + ",";
                        totalCPLRate += Integer.parseInt(outlabdetailslist.get(i).getRate().getB2b());
                        totalb2cRate += Integer.parseInt(outlabdetailslist.get(i).getRate().getB2c());
                        totalb2bRate += Integer.parseInt(outlabdetailslist.get(i).getRate().getRplr());
                    }
                    // Float division keeps fractions. Example: a base of 1234 gives first 12.34,
                    // so two percent is 24.68, rounded to 25, and with leggy "2" the display is
                    // 1259.
                    float first = totalCPLRate / 100f;
                    second = first * 4;
                    twoPercentRate = (int) Math.round((double) (2 * first));
                    fourPercentRate = (int) Math.round(second);

                    show = totalCPLRate;
                    // A null login model throws inside this callback, and nothing here catches it.
                    if (appPreferenceManager.getLoginResponseModel().getLeggyPercentage() != null) {
                        if (appPreferenceManager.getLoginResponseModel().getLeggyPercentage().equals("2") ||
                                appPreferenceManager.getLoginResponseModel().getLeggyPercentage().equals("3")) {
                            show = totalCPLRate + twoPercentRate;
                        } else if (appPreferenceManager.getLoginResponseModel().getLeggyPercentage().equals("4")) {
                            show = totalCPLRate + fourPercentRate;
                        } else if (appPreferenceManager.getLoginResponseModel().getLeggyPercentage().equals("1") ||
                                appPreferenceManager.getLoginResponseModel().getLeggyPercentage().equals("")) {
                            show = totalCPLRate;
                        }
                    }

                    // The texts are blanked earlier in the callback, so these set the values for
                    // the new selection.
                    Global.setTextview(tvTestName, "");
                    tvAppRate.clearComposingText();
                    tvb2crate.clearComposingText();
                    Global.setTextview(tvTestName, "" + selectedTest);
                    String shownTests = "" + tvTestName.getText().toString();
                    Global.printLog(1, TAG, "getSelectedOutlablist", shownTests);
                    // Displays show, the B2B base plus any percentage. The summed RPLR total in
                    // totalb2bRate is not displayed.
                    Global.setTextview(tvAppRate, "B2B: Rs " + show);

                    Global.setTextview(tvb2crate, "B2C: Rs " + totalb2cRate);
                }
            }

            @Override
            public void getUpdatedOutlablist(ArrayList<Outlabdetails> outlabdetails1) {
                // Swaps in the adapter's updated list, so later outlab searches use its selection
                // flags.
                RatecalculatorFragment.this.outlabdetails = outlabdetails1;
            }
        });
        outlab_list.setAdapter(outlabAdapter);
        outlabAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds AllProductsArrylst from the single B2B_MASTERS, this time checking each array for
     * null. A null array adds nothing, so the other groups are still built.
     */
    private void CreateAllproductList() {
        try {
            ArrayList<BaseModelRateCAl> arrPOP = new ArrayList<>();
            ArrayList<BaseModelRateCAl> arrPRO = new ArrayList<>();
            ArrayList<BaseModelRateCAl> arrTESTS = new ArrayList<>();

            ArrayList<TestModel> testModelARRAY_POP = new ArrayList<>();
            ArrayList<TestModel> testModelARRAY_PRO = new ArrayList<>();
            ArrayList<TestModel> testModelARRAY_TESTS = new ArrayList<>();
            // Runs once, since setAllTestsInArray holds a single entry.
            for (int i = 0; i < setAllTestsInArray.size(); i++) {

                // Checks get(0) but reads get(i); they are the same object for the one entry.
                if (((B2B_MASTERS) setAllTestsInArray.get(0)).getPOP() != null) {
                    for (int j = 0; j < ((B2B_MASTERS) setAllTestsInArray.get(0)).getPOP().length; j++) {
                        arrPOP.add(((B2B_MASTERS) setAllTestsInArray.get(i)).getPOP()[j]);
                        testModelARRAY_POP = BuilArrylist(arrPOP);
                    }
                }

                if (((B2B_MASTERS) setAllTestsInArray.get(0)).getPROFILE() != null) {
                    for (int j = 0; j < ((B2B_MASTERS) setAllTestsInArray.get(0)).getPROFILE().length; j++) {
                        arrPRO.add(((B2B_MASTERS) setAllTestsInArray.get(i)).getPROFILE()[j]);
                        testModelARRAY_PRO = BuilArrylist(arrPRO);
                    }
                }

                if (((B2B_MASTERS) setAllTestsInArray.get(0)).getTESTS() != null) {
                    for (int j = 0; j < ((B2B_MASTERS) setAllTestsInArray.get(0)).getTESTS().length; j++) {
                        arrTESTS.add(((B2B_MASTERS) setAllTestsInArray.get(i)).getTESTS()[j]);
                        testModelARRAY_TESTS = BuilArrylist(arrTESTS);
                    }
                }
                // Replaced rather than cleared, so adapters built earlier keep the list they were
                // given.
                AllProductsArrylst = null;
                AllProductsArrylst = new ArrayList();
                AllProductsArrylst.addAll(testModelARRAY_POP);
                AllProductsArrylst.addAll(testModelARRAY_PRO);
                AllProductsArrylst.addAll(testModelARRAY_TESTS);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Total B2B rate for TTL mode: the base rate, plus the leggy percentage of it, plus the
     * phlebotomist share (capped by max amount when one is set), plus the AB sum with no
     * percentage. Example: rate 800, leggy "4", rate percent 5, max amount 30, abtest 200 gives
     * 800 + 32 + 30 + 200 = 1062.
     */
    private double CalculateRate(double rate, int abtest) {
        // A missing login model is replaced by "" before parsing, so the percentage then comes
        // from whatever CommanUtils.parseInt returns for an empty string.
        int leggyPercentage = CommanUtils.parseInt(appPreferenceManager.getLoginResponseModel() != null ? appPreferenceManager.getLoginResponseModel().getLeggyPercentage() : "");

        // Leggy "1" adds no percentage and "3" adds two percent, like "2"; "2" and "4" add their
        // own value.
        if (leggyPercentage == 1) {
            leggyPercentage = 0;
        } else if (leggyPercentage == 3) {
            leggyPercentage = 2;
        }
        double totalb2bRate = 0.0;
        double leggyRate = rate / 100f;
        // Example: rate 800 and rate percent 5 give 8 times 5, which is 40, before the cap.
        double phlebotemistRate = (rate / 100f) * (appPreferenceManager.getLoginResponseModel() != null ? appPreferenceManager.getLoginResponseModel().getRatePercent() : 0);

        //Now if the Phlebotomist AMount is > MAxamount then Rate = Max Amount
        int maxAmount = appPreferenceManager.getLoginResponseModel() != null ? appPreferenceManager.getLoginResponseModel().getMaxAmount() : 0;
        // A max amount of zero or less means there is no cap; otherwise the share is cut down to
        // that amount.
        double phlebotomist = maxAmount > 0 ? (phlebotemistRate > maxAmount) ? maxAmount : phlebotemistRate : phlebotemistRate;
        // leggyRate is one percent of rate, so multiplying by leggyPercentage adds that many
        // percent.
        totalb2bRate = rate + (leggyRate * leggyPercentage) + phlebotomist + abtest;

        // The result is a double; callAdapter rounds it before it is displayed.
        return totalb2bRate;
    }

}
