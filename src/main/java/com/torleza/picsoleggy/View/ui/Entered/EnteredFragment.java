/*
 * Shows two tables of client entries, one for today's entries and one for all entries, and fills
 * them from server data. When the page is visible and the device is online, setUserVisibleHint
 * starts both requests through the two controllers. The public methods getMISDataResponse, which
 * takes raw JSON, and getAllMISDataResponse, which takes a parsed model, take the results. Each
 * checks the response id against the success constant, then either rebuilds its table or shows the
 * server's message in a toast. The views and controllers are created in onCreateView, and requests
 * are sent only once connectionDetector has been set there.
 */
package com.torleza.picsoleggy.View.ui.Entered;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.torleza.picsoleggy.Model.ClientEntryDataModel;
import com.torleza.picsoleggy.Model.response.MISResponseModel;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.controller.GetAllMISDataController;
import com.torleza.picsoleggy.controller.GetMISDataController;
import com.torleza.picsoleggy.utils.AppConstants;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.ConnectionDetector;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.dialog.CustomImageViewerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

public class EnteredFragment extends Fragment {

    /**
     * Created in onCreateView and read by setUserVisibleHint to check connectivity before each
     * load.
     */
    public ConnectionDetector connectionDetector;
    private static final String TAG = "EnteredFragment";
    private GetMISDataController getMISDataController;
    /**
     * Today's table and the all-entries table. Each is emptied and rebuilt in full on every
     * successful response, so rows never pile up.
     */
    private TableLayout tbl_mis_todays_datasheets, mis_table_all_datasheets;
    private GetAllMISDataController getAllMISDataController;
    /**
     * Holds the latest all-entries response. Its entry list is sorted in place, and the row click
     * handlers read that same list.
     */
    private MISResponseModel misResponseModel;
    private TableRow misData, allMisData;

    /**
     * Opens an image dialog for the URL of the entry at index in model's list. The index was fixed
     * when the row was built, so it refers to the list as it was sorted then.
     */
    private void showEntryImage(MISResponseModel model, int index, View textViewViewImage) {
       CustomImageViewerDialog customImageViewerDialog = new CustomImageViewerDialog(getActivity(), model.getCLIENTENTRY().get(index).getURL());
       customImageViewerDialog.show();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_entered, container, false);
        // If any setup step throws, the stack trace is printed and the view is still returned.
        // Later fields can then stay null, and the catch blocks in the loaders absorb the failures
        // that follow.
        try {
            connectionDetector = new ConnectionDetector(getActivity());
            tbl_mis_todays_datasheets = rootView.findViewById(R.id.tbl_mis_todays_datasheets);
            mis_table_all_datasheets = rootView.findViewById(R.id.mis_table_all_datasheets);
            getMISDataController = new GetMISDataController(getActivity(), this);
            getAllMISDataController = new GetAllMISDataController(getActivity(), this);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // A pager can mark this page visible before its view exists; the load happens now then.
        if (getUserVisibleHint()) setUserVisibleHint(true);
        return rootView;
    }

    /**
     * Rebuilds the all-entries table with one data_pos_all_data row per entry, in list order. The
     * caller has already sorted that list by date and time. If Global.checkArryList rejects the
     * list, the table stays empty.
     */
    private void setAllEnteredMISData(final MISResponseModel misResponseModel) {
        try {
            mis_table_all_datasheets.removeAllViews();
            if (Global.checkArryList(misResponseModel.getCLIENTENTRY())) {
                if (misResponseModel.getCLIENTENTRY() != null) {
                    for (int i = 0; i < misResponseModel.getCLIENTENTRY().size(); i++) {
                        @SuppressLint("InflateParams")
                        TableRow tr_head = (TableRow) LayoutInflater.from(getActivity()).inflate(R.layout.data_pos_all_data, null);
                        allMisData = tr_head.findViewById(R.id.orderrow1);
                        TextView textViewSamples = tr_head.findViewById(R.id.txt_no_of_samples);
                        TextView textViewPaidModel = tr_head.findViewById(R.id.txt_amount_paid);
                        TextView textViewLmeName = tr_head.findViewById(R.id.txt_lme_name);
                        TextView textViewViewImage = tr_head.findViewById(R.id.txt_view_img);
                        TextView textViewDate = tr_head.findViewById(R.id.txt_date);
                        TextView textViewTime = tr_head.findViewById(R.id.txt_time);
                        TextView textViewPickDate = tr_head.findViewById(R.id.txt_date_p);

                        // The loop counter is copied because the lambda needs an effectively final
                        // value. Each row captures its own index, so the third row opens entry 2's
                        // image.
                        int finalI = i;
                        // Prefixing with "" turns every value into a string, so a null count is
                        // shown as the text "null".
                        Global.setTextview(textViewSamples, "" + misResponseModel.getCLIENTENTRY().get(finalI).getSAMPLECOUNT());
                        Global.setTextview(textViewDate, "" + misResponseModel.getCLIENTENTRY().get(finalI).getPICKUPDATE());
                        Global.setTextview(textViewTime, "" + misResponseModel.getCLIENTENTRY().get(finalI).getPICKUPTIME());
                        Global.setTextview(textViewPaidModel, "" + misResponseModel.getCLIENTENTRY().get(finalI).getAMOUNTPAID());
                        // LME is a single response-level value, so every row shows the same name.
                        Global.setTextview(textViewLmeName, "" + misResponseModel.getLME());
                        // In this table txt_date gets PICKUPDATE and txt_date_p gets the entry's
                        // DATE, the same field that the sort uses.
                        Global.setTextview(textViewPickDate, "" + misResponseModel.getCLIENTENTRY().get(finalI).getDATE());
                        textViewViewImage.setOnClickListener(view -> showEntryImage(misResponseModel, finalI, textViewViewImage));

                        mis_table_all_datasheets.addView(tr_head);

                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds today's table with one data_pos row per entry. These rows keep the order the server
     * sent and get a serial number.
     */
    private void setTodaysEnteredData(final MISResponseModel misResponseModel) {
        try {
            tbl_mis_todays_datasheets.removeAllViews();
            if (Global.checkArryList(misResponseModel.getCLIENTENTRY())) {
                for (int i = 0; i < misResponseModel.getCLIENTENTRY().size(); i++) {
                    @SuppressLint("InflateParams")
                    TableRow tr_head = (TableRow) LayoutInflater.from(getActivity()).inflate(R.layout.data_pos, null);
                    misData = tr_head.findViewById(R.id.orderrow);
                    TextView textViewSerialNo = tr_head.findViewById(R.id.txt_sr_no);
                    TextView textViewSamples = tr_head.findViewById(R.id.txt_no_of_samples);
                    TextView textViewViewImage = tr_head.findViewById(R.id.txt_view_img);
                    TextView textViewDate = tr_head.findViewById(R.id.txt_date);
                    TextView textViewTime = tr_head.findViewById(R.id.txt_time);

                    int finalI = i;
                    // Serial numbers start at 1, so entry 0 shows "1" and entry 4 shows "5".
                    Global.setTextview(textViewSerialNo, "" + (finalI +1));
                    // Values go straight to Global.setTextview here, without the string
                    // concatenation used in the all-entries table.
                    Global.setTextview(textViewSamples, misResponseModel.getCLIENTENTRY().get(finalI).getSAMPLECOUNT());
                    Global.setTextview(textViewDate, misResponseModel.getCLIENTENTRY().get(finalI).getDATE());
                    Global.setTextview(textViewTime, misResponseModel.getCLIENTENTRY().get(finalI).getTIME());
                    // Does the same as showEntryImage: it opens the dialog for the captured index
                    // in this response's list.
                    textViewViewImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            CustomImageViewerDialog customImageViewerDialog = new CustomImageViewerDialog(getActivity(), misResponseModel.getCLIENTENTRY().get(finalI).getURL());
                            customImageViewerDialog.show();
                        }
                    });

                    tbl_mis_todays_datasheets.addView(tr_head);

                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Takes the all-entries response in parsed form and stores it even when it is a failure. A
     * null model is ignored without any message. On success the entries are sorted in ascending
     * date-and-time order and the table is rebuilt; otherwise the server's RESPONSE text is shown.
     */
    public void getAllMISDataResponse(MISResponseModel misResponseModel) {
        try {
            this.misResponseModel = misResponseModel;
            if (misResponseModel != null) {
                // The id is compared case-insensitively with AppConstants.RES0000. An id that
                // CommanUtils.isNull flags goes to the toast branch.
                if (!CommanUtils.isNull(misResponseModel.getRESPONSEID()) && this.misResponseModel.getRESPONSEID().equalsIgnoreCase(AppConstants.RES0000)) {
                    try {
                        // Sort entries by their date and time
                        Collections.sort(this.misResponseModel.getCLIENTENTRY(), (lhs, rhs) -> {
                            // The pattern pairs "hh" (1-12 hours) with "a" (AM/PM), so a DATE
                            // and TIME such as "05-03-2021" and "07:15 PM" parse as 19:15. A new
                            // formatter is built on every comparison because SimpleDateFormat
                            // keeps mutable parse state.
                            SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
                            Date lhsDate = null, rhsDate = null;
                            try {
                                lhsDate = f.parse(lhs.getDATE() + " " + lhs.getTIME());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            try {
                                rhsDate = f.parse(rhs.getDATE() + " " + rhs.getTIME());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // An entry that fails to parse sorts before every parsed one, so the
                            // order stays consistent and Collections.sort does not throw.
                            if (lhsDate == null || rhsDate == null) {
                                return lhsDate == rhsDate ? 0 : lhsDate == null ? -1 : 1;
                            } else {
                                // Ascending order puts earlier entries first. For example,
                                // "05-03-2021 07:15 PM" comes before "06-03-2021 09:00 AM".
                                return lhsDate.compareTo(rhsDate);
                            }
                        });
                        // Reaches here only after the sort finishes. If the sort throws, the catch
                        // below skips the rebuild and the old rows stay in place.
                        setAllEnteredMISData(this.misResponseModel);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else {
                    Global.ShowToast(getActivity(), this.misResponseModel.getRESPONSE(), Toast.LENGTH_LONG);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Takes today's response as raw JSON and parses it with Gson. Gson returns null for a null or
     * empty string, and the check below then skips it.
     */
    public void getMISDataResponse(String response) {
        MISResponseModel misResponseModel = new Gson().fromJson(response, MISResponseModel.class);
        if (misResponseModel != null) {
            try {
                // Uses the same success test as the all-entries response. Today's rows are not
                // sorted and not stored in a field.
                if (!CommanUtils.isNull(misResponseModel.getRESPONSEID()) && misResponseModel.getRESPONSEID().equalsIgnoreCase(AppConstants.RES0000)) {
                    setTodaysEnteredData(misResponseModel);
                } else {
                    // The message comes from the response's RESPONSE field. The toast uses the
                    // current activity.
                    Global.ShowToast(getActivity(), misResponseModel.getRESPONSE(), Toast.LENGTH_LONG);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Today's data is requested each time the fragment becomes visible. The call can arrive
        // before onCreateView; connectionDetector is still null then, and onCreateView loads it.
        if (isVisibleToUser && connectionDetector != null) {
            try {

                // Both requests go out every time the page becomes visible, so returning to the
                // page reloads both tables.
                if (connectionDetector.isConnectingToInternet()) {
                    getMISDataController.CallGetMISDataController();
                    getAllMISDataController.CallAllGetMISDataController();
                } else {
                    // When offline, only a toast is shown, and both tables keep whatever they
                    // showed before.
                    Global.ShowToast(getActivity(), getString(R.string.internet_connection), Toast.LENGTH_LONG);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

}
