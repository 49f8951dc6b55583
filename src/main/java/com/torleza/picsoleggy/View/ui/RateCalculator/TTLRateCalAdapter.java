/*
 * RecyclerView adapter that lists lab tests, each row with its name, a computed rate, the plain
 * B2C rate, specimen icons and a tick that is checked, unchecked or locked. The tick state comes
 * from the selection list the caller passes in; this adapter edits that list object in place. It
 * reports every change through the callback set by getSelectedTTLTestList, which must be set
 * before any tick is tapped. Ticking a test first drops any selected tests it already includes and
 * shows an alert naming them. Ticking CATC or CAGCA while the other is selected adds catalogue
 * product P690 in its place.
 */
package com.torleza.picsoleggy.View.ui.RateCalculator;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Constants;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;

import java.util.ArrayList;
import java.util.Collections;

public class TTLRateCalAdapter extends RecyclerView.Adapter<TTLRateCalAdapter.MyViewHolder> {
    private final FragmentActivity mContext;
    private final String type;
    private final ArrayList<TestModel> testModeltest;
    private final AppPreferenceManager appPreferenceManager;
    public View view;
    private int flag_test = 0;
    /**
     * Rebuilt by each CallCheckFunction call: the selected tests the new pick already covers, and
     * their names for the alert text. They are raw lists, hence the cast when items are read back.
     */
    public ArrayList tempselectedTests, tempselectedTestNames;
    /**
     * Dereferenced with no null check when a tick is tapped, so getSelectedTTLTestList must run
     * before the user can interact with the rows.
     */
    public InterfaceRateCAlculator mcallback;
    /**
     * After construction this is the caller's own list object, so every add or remove made here
     * also shows in the caller's copy.
     */
    public ArrayList<TestModel> selectedTTLTests = new ArrayList<>();
    /**
     * B2Brate and B2CRATE are scratch values overwritten by every onBindViewHolder call, so they
     * only hold the most recently bound row's rates.
     */
    private int arpl, brpl, B2Brate;
    private int B2CRATE;
    private int CPLRATE, rateOffsetA, rateOffsetB, showrpl;
    private AlertDialog.Builder alertDialogBuilder;
    /**
     * Full product catalogue, searched by code only to find P690 when CATC and CAGCA are both
     * picked.
     */
    private final ArrayList<TestModel> AllProductsArrylst;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The public view field is overwritten on every inflation, so it only ever points at the
        // most recently created row.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rate_cal_single_test, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * The selected list is kept by reference, not copied, so the adapter and its caller share one
     * selection.
     */
    public TTLRateCalAdapter(FragmentActivity mContext, ArrayList<TestModel> testModeltest, ArrayList<TestModel> selectedTTLTests, String type, ArrayList<TestModel> AllProductsArrylst) {
        this.mContext = mContext;
        this.type = type;
        this.testModeltest = testModeltest;
        this.AllProductsArrylst = AllProductsArrylst;
        this.selectedTTLTests = selectedTTLTests;
        appPreferenceManager = new AppPreferenceManager(mContext);

        // A null selection becomes an empty list, so later size, add and remove calls need no null
        // checks.
        if (selectedTTLTests == null)
            this.selectedTTLTests = new ArrayList<>();
    }

    /**
     * Adds two markups to a base rate: a leggy percentage and a rate percentage, with the second
     * capped at the login's max amount. With no login response the leggy value is parsed from
     * empty text, and both the rate percent and the cap fall back to 0.
     */
    private double CalculateRate(double rate) {
        int legPer = CommanUtils.parseInt(appPreferenceManager.getLoginResponseModel() != null ? appPreferenceManager.getLoginResponseModel().getLeggyPercentage() : "");
        // Leggy percentage 1 is treated as 0 and 3 as 2; every other value is used as parsed.
        legPer = legPer == 1 ? 0 : legPer == 3 ? 2 : legPer;
        // rate is a double, so rate / 100 keeps its fraction: a rate of 250 with 5 percent gives
        // 12.5.
        double legAmt = (rate / 100) * legPer;

        double ratePer = (rate / 100) * (appPreferenceManager.getLoginResponseModel() != null ? appPreferenceManager.getLoginResponseModel().getRatePercent() : 0);
        double maxLimit = appPreferenceManager.getLoginResponseModel() != null ? appPreferenceManager.getLoginResponseModel().getMaxAmount() : 0;
        // A cap of 0 or less means no cap, and that includes the case with no login response.
        if (maxLimit > 0 && (ratePer > maxLimit)) {
            ratePer = maxLimit;
        }

        // Example: rate 500, leggy 5 percent, rate percent 10, cap 40 gives 500 + 25 + min(50, 40)
        // = 565.
        return rate + legAmt + ratePer;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        ImageView img_info;
        TextView test_name_rate_txt = holder.test_name_rate_txt;
        img_info = holder.img_info;

        Global.setTextview(test_name_rate_txt, testModeltest.get(position).getName());

        // These are read before the reset below, so the check-tap listener uses the values this
        // holder kept from its previous bind.
        boolean isSelectedDueToParent = holder.isSelectedDueToParent;
        String parentTestCode = holder.parentTestCode;

        // Cleared before the selection scan, which sets them again only when this row is locked
        // under a selected parent.
        holder.isSelectedDueToParent = false;
        holder.parentTestCode = "";

        // Shows one icon per barcode specimen type, and any unknown type uses the generic icon.
        // This only makes icons visible; none are hidden here.
        for (int k = 0; k < testModeltest.get(position).getBarcodes().size(); k++) {
            ImageView img;
            if (testModeltest.get(position).getBarcodes().get(k).getSpecimen_type().equalsIgnoreCase("SERUM"))
                img = holder.img_serum;
            else if (testModeltest.get(position).getBarcodes().get(k).getSpecimen_type().equalsIgnoreCase("EDTA"))
                img = holder.img_edta;
            else if (testModeltest.get(position).getBarcodes().get(k).getSpecimen_type().equalsIgnoreCase("URINE"))
                img = holder.img_urine;
            else if (testModeltest.get(position).getBarcodes().get(k).getSpecimen_type().equalsIgnoreCase("FLUORIDE"))
                img = holder.img_floride;
            else
                img = holder.img_others;

            img.setVisibility(View.VISIBLE);
        }


        B2Brate = CommanUtils.parseInt(testModeltest.get(position).getRate().getB2b());
        B2CRATE = CommanUtils.parseInt(testModeltest.get(position).getRate().getB2c());
        int isAB = (testModeltest.get(position).getIsAB());

        TextView test_rate_cal_txt = holder.test_rate_cal_txt;
        // AB tests show the raw B2B rate. Other tests show CalculateRate's marked-up value rounded
        // to the nearest whole number, so 565.4 is shown as 565.
        if (isAB == 1) {
            Global.setTextview(test_rate_cal_txt, "" + B2Brate);
        } else {
            Global.setTextview(test_rate_cal_txt, "" + Math.round(CalculateRate(B2Brate)));
        }

        // The B2C rate is shown as parsed, with no markup.
        Global.setTextview(holder.txt_b2crate, "" + Math.round(B2CRATE));

        try {
            // The whole info-icon step is wrapped because a null type, name or description would
            // throw here; any such failure leaves the icon as last set. A TEST row shows the icon
            // only when its test has a description.
            if (type.equalsIgnoreCase("POP") || type.equalsIgnoreCase("PROFILE") || type.equalsIgnoreCase("SEARCH")) {
                img_info.setVisibility(View.GONE);
            } else if (type.equalsIgnoreCase("TEST")) {
                img_info.setVisibility(View.GONE);
                for (int j = 0; j < GlobalClass.testBeanArrayList.size(); j++) {
                    if ((GlobalClass.testBeanArrayList.get(j).getTestname().equalsIgnoreCase(testModeltest.get(position).getName()))) {
                        if (!CommanUtils.isNull(GlobalClass.testBeanArrayList.get(j).getTestdescription().trim()))
                            img_info.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs outside the try, so for these list types the info icon stays hidden whenever
        // the row has no child tests.
        if ((type.equalsIgnoreCase("POP") || type.equalsIgnoreCase("PROFILE") || type.equalsIgnoreCase("SEARCH"))) {
            if (testModeltest.get(position).getChilds().size() == 0)
                img_info.setVisibility(View.GONE);
        }

        // The listener is attached to the name text. For profile-like lists it opens the detail
        // screen, and for TEST lists it toggles the description.
        View.OnClickListener listener = new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View view) {
                if (type.equalsIgnoreCase("POP") || type.equalsIgnoreCase("PROFILE")
                        || type.equalsIgnoreCase("SEARCH")) {
                    // Passes this row's name, code, rates, children and barcodes to
                    // ProfileActvity. SINGLE_TOP reuses that activity if it is already on top
                    // rather than stacking a new one.
                    mContext.startActivity(new Intent(mContext, ProfileActvity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .putExtra("name", testModeltest.get(position).getName())
                            .putExtra("code", testModeltest.get(position).getCode())
                            .putExtra(Constants.isABTEST, testModeltest.get(position).getIsAB())
                            .putExtra("fasting", testModeltest.get(position).getFasting())
                            .putExtra("rate", testModeltest.get(position).getBillrate())
                            .putExtra("CPL", testModeltest.get(position).getRate().getCplr())
                            .putExtra("RPL", testModeltest.get(position).getRate().getRplr())
                            .putParcelableArrayListExtra("childs", testModeltest.get(position).getChilds())
                            .putExtra("b2b", testModeltest.get(position).getRate().getB2b())
                            .putExtra("b2c", testModeltest.get(position).getRate().getB2c())
                            .putParcelableArrayListExtra("barcodelist", testModeltest.get(position).getBarcodes()));

                } else if (type.equalsIgnoreCase("TEST")) {
                    // flag_test is shared by every row, so it stays 0: each tap goes to the row's
                    // own click status, which opens or closes that row's description.
                    if (flag_test == 0) {
                        for (int j = 0; j < GlobalClass.testBeanArrayList.size(); j++) {
                            if (GlobalClass.testBeanArrayList.get(j).getTestname().equalsIgnoreCase(testModeltest.get(position).getName())) {
                                // The open or closed state lives on the model, not the holder, so
                                // it survives rebinding and scrolling.
                                if (!testModeltest.get(position).getClickstatus()) {
                                    holder.lin_desc.setVisibility(View.VISIBLE);
                                    // A fresh TextView is made on every open, and the close branch
                                    // removes all children, so descriptions do not pile up.
                                    TextView desc_txt = new TextView(mContext);
                                    Global.setTextview(desc_txt, GlobalClass.testBeanArrayList.get(j).getTestdescription());
                                    desc_txt.setLayoutParams(new LinearLayout.LayoutParams(
                                            LinearLayout.LayoutParams.MATCH_PARENT,
                                            LinearLayout.LayoutParams.WRAP_CONTENT));
                                    desc_txt.setGravity(Gravity.CENTER);
                                    desc_txt.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_START);
                                    desc_txt.setTextColor(mContext.getResources().getColor(R.color.black));
                                    desc_txt.setTextSize(13);
                                    holder.lin_desc.addView(desc_txt);

                                    testModeltest.get(position).setClickstatus(true);
                                    // Stops at the first matching test entry, so only one
                                    // description is added per open.
                                    break;
                                } else {
                                    holder.lin_desc.setVisibility(View.GONE);
                                    holder.lin_desc.removeAllViews();

                                    testModeltest.get(position).setClickstatus(false);
                                }
                            }
                        }

                        flag_test = 0;
                    } else {
                        holder.lin_desc.setVisibility(View.GONE);
                        flag_test = 0;
                    }
                }
            }
        };
        holder.test_name_rate_txt.setOnClickListener(listener);

        ArrayList<TestModel> selectedTests = selectedTTLTests;

        ImageView iv_locked = holder.iv_locked, iv_unchecked = holder.iv_unchecked,
                iv_checked = holder.iv_checked;
        // With no selection at all, every row shows the plain unchecked tick.
        if (selectedTests != null && selectedTests.size() > 0) {

            boolean isFound = false;
            // The loop ends at the first selected test that decides this row's state, either
            // through isFound or the labelled break. Example: if the selection is A, with children
            // X and Y, and the row is X, the row shows locked with parent A.
            loopSelectedTests:
            for (int i = 0; !isFound && i < selectedTests.size(); i++) {
                TestModel model = selectedTests.get(i);
                // An exact code match, ignoring case, means the row itself is selected, so it
                // shows checked.
                if (model.getCode().equalsIgnoreCase(testModeltest.get(position).getCode())) {
                    iv_checked.setVisibility(View.VISIBLE);
                    iv_unchecked.setVisibility(View.GONE);
                    iv_locked.setVisibility(View.GONE);
                    holder.isSelectedDueToParent = false;
                    holder.parentTestCode = "";
                    isFound = true;
                } else if (model.getChilds() != null && testModeltest.get(position).getChilds() != null &&
                        model.checkIfChildsContained(testModeltest.get(position))) {
                    // Reached when the selected test's checkIfChildsContained accepts this row.
                    // The row shows locked and records the selected test's code as its parent.
                    iv_checked.setVisibility(View.GONE);
                    iv_locked.setVisibility(View.VISIBLE);
                    iv_unchecked.setVisibility(View.GONE);
                    holder.isSelectedDueToParent = false;
                    holder.parentTestCode = model.getCode();
                    isFound = true;
                } else if (model.getChilds() != null && model.getChilds().size() > 0) {
                    // The row is locked when its code matches any child of a selected test, and
                    // the parent's code and name are recorded.
                    for (TestModel.ChildsBean childitem : model.getChilds()) {
                        if (childitem.getCode().equalsIgnoreCase(testModeltest.get(position).getCode())) {
                            iv_checked.setVisibility(View.GONE);
                            iv_unchecked.setVisibility(View.GONE);
                            iv_locked.setVisibility(View.VISIBLE);
                            holder.isSelectedDueToParent = false;
                            holder.parentTestCode = model.getCode();
                            holder.parentTestname = model.getName();
                            isFound = true;
                            // The labelled break leaves both the child loop and the selected-tests
                            // loop at once.
                            break loopSelectedTests;
                        } else if (childitem.getCode().equalsIgnoreCase("H6")) {
                            // Code alias: a selected test with child code H6 also locks the row
                            // whose code is HEMOGRAM - 6 PART (DIFF).
                            if (testModeltest.get(position).getCode().equalsIgnoreCase("HEMOGRAM - 6 PART (DIFF)")) {
                                iv_checked.setVisibility(View.GONE);
                                iv_unchecked.setVisibility(View.GONE);
                                iv_locked.setVisibility(View.VISIBLE);
                                holder.isSelectedDueToParent = false;
                                holder.parentTestCode = model.getCode();
                                holder.parentTestname = model.getName();
                                isFound = true;
                                break loopSelectedTests;
                            }
                        } else {
                            // A child that does not match sets the unchecked look, but a later
                            // child or a later selected test can still override it.
                            iv_checked.setVisibility(View.GONE);
                            iv_unchecked.setVisibility(View.VISIBLE);
                            iv_locked.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // A selected test with no children and a different code leaves this row
                    // unchecked, unless a later selected test matches.
                    iv_checked.setVisibility(View.GONE);
                    iv_unchecked.setVisibility(View.VISIBLE);
                    iv_locked.setVisibility(View.GONE);
                }
            }

        } else {
            iv_checked.setVisibility(View.GONE);
            iv_unchecked.setVisibility(View.VISIBLE);
            iv_locked.setVisibility(View.GONE);
        }

        iv_unchecked.setOnClickListener(v -> onUncheckedClicked(position, v));
        // Unticking clears the model's flag and removes every selected entry with the same name,
        // ignoring case. The caller is then notified with the edited list.
        iv_checked.setOnClickListener(v -> {
            testModeltest.get(position).setIschecked(false);
            if (!isSelectedDueToParent) {
                //Uncheck oper
                for (int i = 0; i < selectedTTLTests.size(); i++) {
                    if (selectedTTLTests.get(i).getName().equalsIgnoreCase(testModeltest.get(position).getName())) {
                        selectedTTLTests.remove(i);                     //remove the values at given position
                    }
                }
                mcallback.onCheckChangeRateCalculator(selectedTTLTests);
            } else {
                alertDialogBuilder = new AlertDialog.Builder(mContext);
                // The dialog names the parent code captured for this holder, and its OK button
                // only closes it.
                alertDialogBuilder.setMessage(Html.fromHtml("This test was selected because of its parent. If you wish to remove this test please remove the parent: "+ parentTestCode)).setCancelable(true).setPositiveButton("OK", (dialog, id) -> {
                    // do nothing
                });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();
            }
            // Redraws every row, so child rows that were locked under a removed test go back to
            // unchecked.
            notifyDataSetChanged();
        });
    }

    /**
     * Chooses which test to add, then hands it to CallCheckFunction. The CATC and CAGCA pair is
     * the only case where a different test is added in place of the tapped row.
     */
    private void onUncheckedClicked(int position, View v) {
        testModeltest.get(position).setIschecked(true);
        boolean alreadyChecked = false;

        // Tapping CATC while CAGCA is already selected adds P690 from the catalogue. If P690 is
        // not in the catalogue, CATC itself is added.
        if (testModeltest.get(position).getCode().equalsIgnoreCase("CATC")) {
            // check if CAGCA is already selected
            for (int i = 0; i < selectedTTLTests.size(); i++) {
                if (selectedTTLTests.get(i).getCode().equalsIgnoreCase("CAGCA")) {
                    alreadyChecked = true;
                    break;
                }
            }

            // If P690 is found, it goes through CallCheckFunction. Since it includes the other
            // member of the pair, that one is dropped from the selection.
            if (alreadyChecked) {
                TestModel tm = null;
                for (int j = 0; j < AllProductsArrylst.size(); j++) {
                    if (AllProductsArrylst.get(j).getCode().equalsIgnoreCase("P690")) {
                        tm = AllProductsArrylst.get(j);
                        break;
                    }
                }
                if (tm == null)
                    CallCheckFunction(testModeltest.get(position), position);
                else
                    CallCheckFunction(tm, position);

            } else {
                CallCheckFunction(testModeltest.get(position), position);
            }
            notifyDataSetChanged();

        } else if (testModeltest.get(position).getCode().equalsIgnoreCase("CAGCA")) {
            // Mirror of the CATC case: CAGCA with CATC already selected resolves to P690 when the
            // catalogue has it.
            for (int i = 0; i < selectedTTLTests.size(); i++) {
                if (selectedTTLTests.get(i).getCode().equalsIgnoreCase("CATC")) {
                    alreadyChecked = true;
                    break;
                }
            }

            if (alreadyChecked) {
                TestModel ctm = null;
                for (int j = 0; j < AllProductsArrylst.size(); j++) {
                    if (AllProductsArrylst.get(j).getCode().equalsIgnoreCase("P690")) {
                        ctm = AllProductsArrylst.get(j);
                        break;
                    }
                }

                if (ctm == null)
                    CallCheckFunction(testModeltest.get(position), position);
                else
                    CallCheckFunction(ctm, position);
            } else
                CallCheckFunction(testModeltest.get(position), position);
            notifyDataSetChanged();

        } else {
            // Every other code is added as the tapped row's own test.
            CallCheckFunction(testModeltest.get(position), position);
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the row's views, plus the parent information the selection scan records for a locked
     * row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView test_name_rate_txt;
        private final TextView test_rate_cal_txt, txt_b2crate;
        private final ImageView iv_checked, img_serum, img_edta, img_urine, img_floride, img_others;
        public final ImageView iv_unchecked, iv_locked, img_info;
        private final LinearLayout lin_desc;
        /**
         * Set during each bind: the code and name of the selected test that locks this row, or
         * empty when it is not locked.
         */
        public boolean isSelectedDueToParent;
        public String parentTestCode, parentTestname;

        public MyViewHolder(@NonNull View item_view) {
            super(item_view);
            test_name_rate_txt = item_view.findViewById(R.id.test_name_rate_txt);
            test_rate_cal_txt = item_view.findViewById(R.id.test_rate_cal_txt);
            txt_b2crate = item_view.findViewById(R.id.txt_b2crate);
            iv_checked = item_view.findViewById(R.id.iv_checked);
            img_serum = item_view.findViewById(R.id.img_serum);
            img_edta = item_view.findViewById(R.id.img_edta);
            img_urine = item_view.findViewById(R.id.img_urine);
            img_floride = item_view.findViewById(R.id.img_floride);
            img_others = item_view.findViewById(R.id.img_others);
            iv_unchecked = item_view.findViewById(R.id.iv_unchecked);
            iv_locked = item_view.findViewById(R.id.iv_locked);
            LinearLayout parent_ll = item_view.findViewById(R.id.parent_ll);
            img_info = item_view.findViewById(R.id.img_info);
            lin_desc = item_view.findViewById(R.id.lin_desc);
        }
    }

    @Override
    public int getItemCount() {
        return testModeltest.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type. RecyclerView pools holders by view type, so a
        // holder is only reused for the same position. That is why bind never has to hide icons
        // that another row turned on.
        return position;
    }

    /**
     * Sets the callback that every tick change is reported through. It must be called before any
     * row can be tapped.
     */
    public void getSelectedTTLTestList(InterfaceRateCAlculator interfacercb) {
        mcallback = interfacercb;
    }


    /**
     * Implemented by the screen that owns the selection. It receives the same list object the
     * adapter edits.
     */
    public interface InterfaceRateCAlculator {
        void onCheckChangeRateCalculator(ArrayList<TestModel> checkedArrayList);
    }

    /**
     * Adds testModel to the shared selection after removing the selected tests it already covers.
     * It finds those in two passes: TEST-type entries whose code matches one of testModel's child
     * codes, then entries whose own children testModel's checkIfChildsContained accepts. An alert
     * names what was removed.
     */
    private void CallCheckFunction(TestModel testModel, int position) {

        ArrayList<TestModel> finalArraySelectableTests = selectedTTLTests;
        String testCode = testModel.getCode();
        String testname = testModel.getName();

        tempselectedTests = new ArrayList();
        tempselectedTestNames = new ArrayList();

        try {
            // First pass: a nested loop compares each child code of the new test with each
            // selected TEST-type entry, ignoring case.
            if (testModel.getChilds() != null) {
                for (int j = 0; j < testModel.getChilds().size(); j++) {
                    for (int i = 0; i < finalArraySelectableTests.size(); i++) {
                        if (finalArraySelectableTests.get(i).getType().equalsIgnoreCase("TEST")) {
                            if (testModel.getChilds().get(j).getCode().equalsIgnoreCase(finalArraySelectableTests.get(i).getCode())) {
                                tempselectedTestNames.add(finalArraySelectableTests.get(i).getName());
                                tempselectedTests.add(finalArraySelectableTests.get(i));
                            } else if (finalArraySelectableTests.get(i).getCode().equalsIgnoreCase("HEMOGRAM - 6 PART (DIFF)")
                                    && testModel.getChilds().get(j).getCode().equalsIgnoreCase("H6")) {
                                // The same H6 alias as in binding: a child code of H6 covers the
                                // selected entry whose code is HEMOGRAM - 6 PART (DIFF).
                                tempselectedTestNames.add(finalArraySelectableTests.get(i).getName());
                                tempselectedTests.add(finalArraySelectableTests.get(i));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The second pass has its own try, so a failure in the first pass still lets this pass
        // run.
        try {
            for (int i = 0; i < finalArraySelectableTests.size(); i++) {
                TestModel item = finalArraySelectableTests.get(i);
                if (item.getChilds() != null && testModel.getChilds() != null && testModel.checkIfChildsContained(item)) {
                    tempselectedTestNames.add(finalArraySelectableTests.get(i).getName());
                    tempselectedTests.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The alert appears only when something was removed, and the user can dismiss it by
        // tapping outside or pressing back.
        if(tempselectedTests != null && tempselectedTests.size() > 0) {
            String removedtestsarstring = TextUtils.join(",", tempselectedTestNames);

            alertDialogBuilder = new AlertDialog.Builder(mContext);
            alertDialogBuilder.setMessage(Html.fromHtml("As <b>" + testname + "</b> already includes" + " <b>" + removedtestsarstring + "</b> test(s),We have removed <b>" + removedtestsarstring + "</b> test(s) from your Selected test list"))
                    .setCancelable(true)
                    .setPositiveButton("OK", new SilentOkClickListener());

            AlertDialog alrtDialog = alertDialogBuilder.create();
            alrtDialog.show();
        }

        // Removal matches by code, ignoring case, so every selected entry sharing a covered test's
        // code is dropped.
        for (int i = 0; i < tempselectedTests.size(); i++) {
            for (int j = 0; j < finalArraySelectableTests.size(); j++) {
                TestModel item = (TestModel) tempselectedTests.get(i);
                if (item.getCode().equalsIgnoreCase(finalArraySelectableTests.get(j).getCode())) {
                    finalArraySelectableTests.remove(j);
                }
            }
        }

        // The new test is added last, and the caller gets this same list object, which is also the
        // adapter's selectedTTLTests.
        finalArraySelectableTests.add(testModel);
        mcallback.onCheckChangeRateCalculator(finalArraySelectableTests);
        notifyDataSetChanged();
    }

    /**
     * Variant of the merge above with three differences: it also marks the row at position as
     * checked, it has no H6 alias, and its alert cannot be dismissed without tapping OK.
     */
    private void CallCheckFunction(int position, TestModel testModel) {

        ArrayList<TestModel> finalArraySelectableTests = selectedTTLTests;
        testModeltest.get(position).setIschecked(true);
        String testname = testModel.getName();
        tempselectedTests = new ArrayList();
        tempselectedTestNames = new ArrayList();

        try {
            if (testModel.getChilds() != null) {
                for (int j = 0; j < testModel.getChilds().size(); j++) {
                    for (int i = 0; i < finalArraySelectableTests.size(); i++) {
                        if (finalArraySelectableTests.get(i).getType().equalsIgnoreCase("TEST")) {
                            if (testModel.getChilds().get(j).getCode().equalsIgnoreCase(finalArraySelectableTests.get(i).getCode())) {
                                tempselectedTestNames.add(finalArraySelectableTests.get(i).getName());
                                tempselectedTests.add(finalArraySelectableTests.get(i));
                            }
                        }
                    }
                }
            }
            // This pass sits in the same try as the first, so an exception there skips it.
            for (int i = 0; i < finalArraySelectableTests.size(); i++) {
                TestModel item = finalArraySelectableTests.get(i);
                if (item.getChilds() != null && testModel.getChilds() != null && testModel.checkIfChildsContained(item)) {
                    tempselectedTestNames.add(finalArraySelectableTests.get(i).getName());
                    tempselectedTests.add(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(tempselectedTests != null && tempselectedTests.size() > 0) {

            String removedtestsarstring = TextUtils.join(",", tempselectedTestNames);

            alertDialogBuilder = new AlertDialog.Builder(mContext);
            // Not cancelable: back and outside taps do not close it, only OK.
            alertDialogBuilder.setMessage(Html.fromHtml("As <b>" + testname + "</b> already includes" + " <b>" + removedtestsarstring + "</b> test(s),We have removed <b>" + removedtestsarstring + "</b> test(s) from your Selected test list"))
                    .setCancelable(false)
                    .setPositiveButton("OK", new SilentOkClickListenerStrict());

            AlertDialog alrtDialog = alertDialogBuilder.create();
            alrtDialog.show();
        }

        for (int i = 0; i < tempselectedTests.size(); i++) {
            for (int j = 0; j < finalArraySelectableTests.size(); j++) {
                TestModel item = (TestModel) tempselectedTests.get(i);
                if (item.getCode().equalsIgnoreCase(finalArraySelectableTests.get(j).getCode())) {
                    finalArraySelectableTests.remove(j);
                }
            }
        }

        finalArraySelectableTests.add(testModel);

        mcallback.onCheckChangeRateCalculator(finalArraySelectableTests);
        notifyDataSetChanged();

    }

    /**
     * Reorders the shared row list so ticked tests come first, then redraws every row.
     */
    private void movingitembyssh() {
        // sort to bring checked items at top
        CheckedFirstComparator myComparator = new CheckedFirstComparator();
        // CheckedFirstComparator puts true before false. Collections.sort is stable, so rows keep
        // their existing order within each group.
        Collections.sort(testModeltest, myComparator);
        notifyDataSetChanged();
    }

}
