/*
 * Collects a star rating and checkbox options for each of three sections tagged LME, LMS and
 * BRAND, and posts them in one request. A nonzero change on a rating bar fetches that section's
 * options for that star count through GetFeedbackController, and getresponse fills the section's
 * question text and list with a FeedbackAdapter. The adapter's checkboxes write the chosen options
 * into static strings on CommanUtils. On submit, the rated sections with a non-empty selection
 * become FeedbacksBean entries in passdata, which PostFeedbackController sends, and
 * getpostresponse handles the reply.
 */
package com.torleza.picsoleggy.View.ui.Feedback;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torleza.picsoleggy.Model.FeedbackResponseModel;
import com.torleza.picsoleggy.Model.FeedbackrequestModel;
import com.torleza.picsoleggy.Model.response.GetFeedbackResponseModel;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.View.HomeNavigation;
import com.torleza.picsoleggy.controller.GetFeedbackController;
import com.torleza.picsoleggy.controller.PostFeedbackController;
import com.torleza.picsoleggy.utils.AppConstants;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.ConnectionDetector;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;
import com.torleza.picsoleggy.utils.ToastFile;

import java.util.ArrayList;

/**
 * Fragment that owns the three rating bars and their option lists, and passes itself to both
 * controllers as the target of their replies.
 */
public class Feedback extends Fragment {

    /**
     * Tag of the section most recently rated, answered or set up by SetModel. getresponse sets it
     * to the answered section before SetAdapter passes it to the new adapter.
     */
    public String FeedbackVal;
    public ConnectionDetector connectionDetector;
    public AppPreferenceManager appPreferenceManager;
    public RatingBar rating_lme, rating_lms, rating_brand;
    public RecyclerView lme_list, lms_list, brand_list;
    public TextView lme_que, lms_que, brand_que;
    /**
     * Options of the section most recently filled by SetData; SetData replaces it with a new list
     * on each call.
     */
    public ArrayList answer;
    public View root;
    /**
     * Last fetched option set, kept by getresponse so SetData can scan it.
     */
    public GetFeedbackResponseModel getFeedbackResponseModel;
    public FeedbackResponseModel feedbackResponseModel;
    /**
     * Request body built by SetModel and handed to PostFeedbackController on submit.
     */
    public FeedbackrequestModel feedbackrequestModel;
    public Button btn_submit;
    /**
     * Accumulates FeedbacksBean entries across the SetModel calls of one submit; each submit
     * clears it first, so a second submit does not resend the earlier entries.
     */
    public final ArrayList passdata = new ArrayList<>();

    /**
     * init has to run before initlistner, because the listeners read the bars, lists and detector
     * that init looks up in the inflated root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        root = inflater.inflate(R.layout.fragment_feedback, container, false);
        GlobalClass.ShowTorlezaIcon(getActivity(), false);
        init();
        initlistner();
        return root;
    }

    /**
     * Builds the preference manager and connection detector and looks up every view that the
     * listeners and SetData use.
     */
    private void init() {

        appPreferenceManager = new AppPreferenceManager(getContext());
        connectionDetector = new ConnectionDetector(getActivity());

        ArrayList options = new ArrayList<String>();
        ArrayList passdata = new ArrayList<String>();
        ArrayList extra = new ArrayList<String>();
        answer = new ArrayList<String>();

        LinearLayout ll_lme = root.findViewById(R.id.ll_lme);
        LinearLayout ll_lms = root.findViewById(R.id.ll_lms);
        LinearLayout ll_brand = root.findViewById(R.id.ll_brand);

        rating_lme = root.findViewById(R.id.rating_lme);
        rating_lms = root.findViewById(R.id.rating_lms);
        rating_brand = root.findViewById(R.id.rating_brand);
        lme_list = root.findViewById(R.id.lme_list);
        lms_list = root.findViewById(R.id.lms_list);
        brand_list = root.findViewById(R.id.brand_list);
        lme_que = root.findViewById(R.id.lme_que);
        lms_que = root.findViewById(R.id.lms_que);
        brand_que = root.findViewById(R.id.brand_que);
        btn_submit = root.findViewById(R.id.btn_submit);
    }

    /**
     * Each rating bar follows the same pattern with its own tag, question, list and static
     * selection string; the submit button goes to submitFeedback.
     */
    private void initlistner() {


        rating_lme.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {

            // Connectivity is checked on every change, so each online change with a nonzero rating
            // starts a new fetch, and the reply rebuilds the list.
            if (connectionDetector.isConnectingToInternet())
            {
                // The float rating is cut to an int, so a half-star bar at 0.5 counts as 0 and
                // hides the section; 2.5 is fetched as 2.
                if ((int) rating_lme.getRating() == 0) {

                    lme_que.setVisibility(View.GONE);
                    lme_list.setVisibility(View.GONE);
                    CommanUtils.Feedback_param_lme = "";
                } else {

                    // FeedbackVal is set before the fetch, but getresponse sets it again from the
                    // tag that comes back with the reply.
                    FeedbackVal = "LME";
                    APIcall(rating_lme, FeedbackVal);
                }
            }
            else
                {
                // The listener still fires while offline, so the bar shows the new rating but no
                // options are loaded for it; the earlier rating's options are dropped, not sent.
                lme_que.setVisibility(View.GONE);
                lme_list.setVisibility(View.GONE);
                CommanUtils.Feedback_param_lme = "";
                Global.ShowToast(getActivity(),this.getString(R.string.internet_connection), 1);



            }
        });

        rating_lms.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {

            if (connectionDetector.isConnectingToInternet()) {
                if ((int) rating_lms.getRating() == 0) {

                    lms_que.setVisibility(View.GONE);
                    lms_list.setVisibility(View.GONE);
                    CommanUtils.Feedback_param_lms = "";
                } else {

                    FeedbackVal = "LMS";
                    APIcall(rating_lms, FeedbackVal);

                }
            }
            else
                {
                lms_que.setVisibility(View.GONE);
                lms_list.setVisibility(View.GONE);
                CommanUtils.Feedback_param_lms = "";
                Global.ShowToast(getActivity(),this.getString(R.string.internet_connection), 1);


            }
        });

        rating_brand.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {


            if (connectionDetector.isConnectingToInternet()) {
                if ((int) rating_brand.getRating() == 0) {

                    brand_que.setVisibility(View.GONE);
                    brand_list.setVisibility(View.GONE);
                    CommanUtils.Feedback_param = "";
                } else {

                    FeedbackVal = "BRAND";
                    APIcall(rating_brand, FeedbackVal);

                }
            }
            else
                {
                brand_que.setVisibility(View.GONE);
                brand_list.setVisibility(View.GONE);
                CommanUtils.Feedback_param = "";
                Global.ShowToast(getActivity(),this.getString(R.string.internet_connection), 1);


            }
        });
        // Submitting reads the current bars and the static selections at click time, not values
        // captured when the lists were built.
        btn_submit.setOnClickListener(v-> submitFeedback(v));


    }

    /**
     * Checks connectivity, warns about each rated section that has no option checked, then builds
     * and posts one request for the rated sections. A warning can be shown for more than one
     * section in one click, and each stops the post, because the matching branch below returns.
     */
    private void submitFeedback(View v)
    {
        try
        {


            if (connectionDetector.isConnectingToInternet())
            {
                // These three checks only show toasts; they do not return, so the branch selection
                // below still runs.
                if ((int) rating_lms.getRating() != 0 && CommanUtils.Feedback_param_lms.equals("")) {

                    Global.ShowToast(getActivity(), ToastFile.InchargeFeedback, 1);
                }
                if ((int) rating_brand.getRating() != 0 && CommanUtils.Feedback_param.equals("")) {

                    Global.ShowToast(getActivity(), ToastFile.BrandFeddback, 1);
                }
                if ((int) rating_lme.getRating() != 0 && CommanUtils.Feedback_param_lme.equals("")) {

                    Global.ShowToast(getActivity(), ToastFile.LME, 1);
                }


                // Branches go from three rated sections down to one. The first match wins, so a
                // section whose rating is 0 is never sent. Entries of an earlier submit are dropped.
                passdata.clear();
                // Example: Brand 3, LME 0, LMS 4 fails the first two tests and takes the
                // Brand-and-LMS branch, which adds two entries.
                if ((int) rating_brand.getRating() != 0 && (int) rating_lme.getRating() != 0 && (int) rating_lms.getRating() != 0) {

                    if (CommanUtils.Feedback_param.equalsIgnoreCase("") || CommanUtils.Feedback_param_lme.equalsIgnoreCase("") || CommanUtils.Feedback_param_lms.equalsIgnoreCase("")) {

                        // A rated section with nothing checked stops the whole submit; the toast
                        // for it has already been shown above.
                        return;
                    } else {

                        ArrayList<String> name = new ArrayList<>();

                        name.add("Brand");
                        name.add("LME");
                        name.add("LMS");

                        // The fixed order of the name list makes entries go into passdata as
                        // Brand, then LME, then LMS.
                        for (int i = 0; i < name.size(); i++) {
                            if (name.get(i).equals("Brand") || name.get(i).equalsIgnoreCase("Brand")) {
                                SetModel(CommanUtils.Feedback_param, "Brand", (int) rating_brand.getRating());
                            } else if (name.get(i).equals("LME") || name.get(i).equalsIgnoreCase("LME")) {
                                SetModel(CommanUtils.Feedback_param_lme, "LME", (int) rating_lme.getRating());
                            } else if (name.get(i).equals("LMS") || name.get(i).equalsIgnoreCase("LMS")) {
                                SetModel(CommanUtils.Feedback_param_lms, "LMS", (int) rating_lms.getRating());
                            }
                        }
                        // SetModel replaces feedbackrequestModel on each call, but every new model
                        // points at the same passdata list, so this request carries all entries
                        // added in this submit.
                        PostFeedbackController postFeedbackController = new PostFeedbackController(Feedback.this, feedbackrequestModel);
                        postFeedbackController.CallAPI();


                    }
                } else if ((int) rating_brand.getRating() != 0 && (int) rating_lme.getRating() != 0) {

                    if (CommanUtils.Feedback_param.equals("") || CommanUtils.Feedback_param_lme.equalsIgnoreCase("")) {

                        return;
                    } else {
                        ArrayList<String> name = new ArrayList<>();

                        name.add("Brand");
                        name.add("LME");

                        for (int i = 0; i < name.size(); i++) {
                            if (name.get(i).equals("Brand") || name.get(i).equalsIgnoreCase("Brand")) {
                                SetModel(CommanUtils.Feedback_param, "Brand", (int) rating_brand.getRating());
                            } else if (name.get(i).equals("LME") || name.get(i).equalsIgnoreCase("LME")) {
                                SetModel(CommanUtils.Feedback_param_lme, "LME", (int) rating_lme.getRating());
                            }
                        }
                        PostFeedbackController postFeedbackController = new PostFeedbackController(Feedback.this, feedbackrequestModel);
                        postFeedbackController.CallAPI();
                    }
                } else if ((int) rating_brand.getRating() != 0 && (int) rating_lms.getRating() != 0) {

                    if (CommanUtils.Feedback_param.equals("") || CommanUtils.Feedback_param_lms.equals("")) {

                        return;
                    } else {
                        ArrayList<String> name = new ArrayList<>();

                        name.add("Brand");
                        name.add("LMS");

                        for (int i = 0; i < name.size(); i++) {
                            if (name.get(i).equals("Brand") || name.get(i).equalsIgnoreCase("Brand")) {
                                SetModel(CommanUtils.Feedback_param, "Brand", (int) rating_brand.getRating());
                            } else if (name.get(i).equals("LMS") || name.get(i).equalsIgnoreCase("LMS")) {
                                SetModel(CommanUtils.Feedback_param_lms, "LMS", (int) rating_lms.getRating());
                            }
                        }
                        PostFeedbackController postFeedbackController = new PostFeedbackController(Feedback.this, feedbackrequestModel);
                        postFeedbackController.CallAPI();
                    }
                } else if ((int) rating_lme.getRating() != 0 && (int) rating_lms.getRating() != 0) {

                    if (CommanUtils.Feedback_param_lme.equals("") || CommanUtils.Feedback_param_lms.equalsIgnoreCase("")) {

                        return;
                    } else {
                        ArrayList<String> name = new ArrayList<>();

                        name.add("LME");
                        name.add("LMS");

                        for (int i = 0; i < name.size(); i++) {
                            if (name.get(i).equals("LME") || name.get(i).equalsIgnoreCase("LME")) {
                                SetModel(CommanUtils.Feedback_param_lme, "LME", (int) rating_lme.getRating());
                            } else if (name.get(i).equals("LMS") || name.get(i).equalsIgnoreCase("LMS")) {
                                SetModel(CommanUtils.Feedback_param_lms, "LMS", (int) rating_lms.getRating());
                            }
                        }
                        PostFeedbackController postFeedbackController = new PostFeedbackController(Feedback.this, feedbackrequestModel);
                        postFeedbackController.CallAPI();
                    }
                } else if ((int) rating_brand.getRating() != 0) {

                    // The single-section branches call SetModel once, so the request carries one
                    // entry.
                    if (CommanUtils.Feedback_param.equals("")) {

                        return;
                    } else {
                        SetModel(CommanUtils.Feedback_param, "BRAND", (int) rating_brand.getRating());

                        PostFeedbackController postFeedbackController = new PostFeedbackController(Feedback.this, feedbackrequestModel);
                        postFeedbackController.CallAPI();

                    }
                } else if ((int) rating_lme.getRating() != 0) {

                    if (CommanUtils.Feedback_param_lme.equals("")) {

                        return;
                    } else {
                        SetModel(CommanUtils.Feedback_param_lme, "LME", (int) rating_lme.getRating());

                        PostFeedbackController postFeedbackController = new PostFeedbackController(Feedback.this, feedbackrequestModel);
                        postFeedbackController.CallAPI();

                    }
                } else if ((int) rating_lms.getRating() != 0) {

                    if (CommanUtils.Feedback_param_lms.equals("")) {

                        return;
                    } else {
                        SetModel(CommanUtils.Feedback_param_lms, "LMS", (int) rating_lms.getRating());

                        PostFeedbackController postFeedbackController = new PostFeedbackController(Feedback.this, feedbackrequestModel);
                        postFeedbackController.CallAPI();

                    }
                } else if ((int) rating_lme.getRating() == 0 && (int) rating_brand.getRating() == 0 && (int) rating_lms.getRating() == 0) {


                    // Reached only when every bar reads 0 after the int cut, so nothing is sent.
                    Global.ShowToast(getActivity(), "Kindly provide the Feedback", 1);


                }
            }
            else
            {
                // Offline, nothing is built or sent and passdata keeps whatever the last submit
                // left in it.
                Global.ShowToast(getActivity(),this.getString(R.string.internet_connection), 1);


            }


        } catch (Exception e) {

            // Any exception, for example from SetModel or the controller, is printed and the
            // submit ends without a message to the user.
            e.printStackTrace();
        }
    }

    /**
     * Starts the option fetch for one section; the whole-star rating and the tag go to the
     * controller together, so the reply can be matched to its section.
     */
    private void APIcall(RatingBar ratingBar, String que) {

        try {

            float rating = ratingBar.getRating();

            // The rating is cut to an int here as well, so the controller never gets a fraction.
            GetFeedbackController controller = new GetFeedbackController(Feedback.this, (int) ratingBar.getRating(), que);
            controller.CallAPI();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Appends one FeedbacksBean for a section to passdata and points a new request model at that
     * list. Calling it several times in one submit builds up all entries, and only the last model
     * is posted. FeedbackVal is also set to the tag passed in.
     */
    private void SetModel(String Feedback_param, String Feedbck_To, int Feedbck_value) {

        try {
            FeedbackVal = Feedbck_To;
            feedbackrequestModel = new FeedbackrequestModel();

            FeedbackrequestModel.FeedbacksBean feedbacksBean = new FeedbackrequestModel.FeedbacksBean();

            // The entry author is the ID from the stored login response; if that lookup throws,
            // the exception is caught below and the bean is not added.
            feedbacksBean.setEntry_by(appPreferenceManager.getLoginResponseModel().getID());
            feedbacksBean.setFeedback_param(Feedback_param);
            feedbacksBean.setFeedbck_To(Feedbck_To);
            // The rating is sent as text, so 4 becomes "4".
            feedbacksBean.setFeedbck_value(String.valueOf(Feedbck_value));
            passdata.add(feedbacksBean);

            // The model holds the passdata list itself, so it also sees entries added after this
            // call in the same submit.
            feedbackrequestModel.setFeedbacks(passdata);


        } catch (Exception e) {
            e.printStackTrace();
        }


    }



    /**
     * Picks the question text and options for the bar's current rating from the last fetched model
     * and shows them with SetAdapter.
     */
    private void SetData(RatingBar ratingBar, TextView qus, RecyclerView list) {

        try {
            String ans = "";
            // A fresh empty list, so when no entry matches, the adapter gets no rows and the
            // question text stays empty.
            answer = new ArrayList();

            if (Global.checkArryList(getFeedbackResponseModel.getOutput())) {


                for (int i = 0; i < getFeedbackResponseModel.getOutput().size(); i++) {

                    // The float rating is compared with the star text parsed to an int: a bar at
                    // 4.0 matches star "4". If several entries match, the last one wins. Star text
                    // that is not a number throws, and the catch below then skips SetAdapter.
                    if (ratingBar.getRating() == Integer.parseInt(getFeedbackResponseModel.getOutput().get(i).getStar())) {

                        ans = getFeedbackResponseModel.getOutput().get(i).getFeedbackType();

                        answer = getFeedbackResponseModel.getOutput().get(i).getOutput();

                    }
                }
            }
            // Runs even when the output list fails checkArryList, so the question and list still
            // become visible, empty.
            SetAdapter(ans, qus, list, answer);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Takes a fetched option set with its section tag, clears that section's static selection and
     * rebuilds its list. A tag other than the three known ones changes only the stored model and
     * FeedbackVal.
     */
    public void getresponse(GetFeedbackResponseModel resp, String que) {

        try {
            getFeedbackResponseModel = resp;
            // The adapter built below writes to the selection of the section answered here, which
            // may not be the one rated last.
            FeedbackVal = que;

            // Tags are matched ignoring case.
            if (que.equalsIgnoreCase("LME")) {

                CommanUtils.Feedback_param_lme = "";
                SetData(rating_lme, lme_que, lme_list);


            } else if (que.equalsIgnoreCase("BRAND")) {

                CommanUtils.Feedback_param = "";
                SetData(rating_brand, brand_que, brand_list);

            } else if (que.equalsIgnoreCase("LMS")) {

                // For LMS the selection is cleared after the new adapter is built, not before;
                // either way it is empty until a box in the new list is checked.
                SetData(rating_lms, lms_que, lms_list);
                CommanUtils.Feedback_param_lms = "";
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the question and list and attaches a new adapter, whose own selection lists start
     * empty.
     */
    private void SetAdapter(String msg, TextView qus, RecyclerView list, ArrayList ans) {

        try {
            qus.setVisibility(View.VISIBLE);
            list.setVisibility(View.VISIBLE);
            Global.setTextview(qus, msg);
            // FeedbackVal decides which static selection string the adapter writes to. Here it
            // holds the tag of the section whose fetch answered, set by getresponse.
            FeedbackAdapter adapter = new FeedbackAdapter(getContext(), FeedbackVal, ans);
            list.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles the post reply: a success resets the selections and restarts at the home screen, and
     * any other reply shows the server's message as an error.
     */
    public void getpostresponse(FeedbackResponseModel resp) {

        try {

            feedbackResponseModel = resp;



            // Success needs a non-null resid equal to RES0000, ignoring case; otherwise the error
            // text is built by string concatenation, so a null response prints as "null".
            if (!CommanUtils.isNull(feedbackResponseModel.getResid()) &&
                    feedbackResponseModel.getResid().equalsIgnoreCase(AppConstants.RES0000))
            {
                CommanUtils.Feedback_param="";
                // All three selections are reset, as they outlive this screen; the whole task is
                // restarted below, so the new screen begins from the rating listeners.
                CommanUtils.Feedback_param_lme="";
                CommanUtils.Feedback_param_lms="";


                // The dialog cannot be dismissed by Back or by touching outside it, so the only
                // way on is the Ok button.
                new AlertDialog.Builder(Feedback.this.getContext())
                        .setTitle("Success")
                        .setMessage(feedbackResponseModel.getResponse())
                        .setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The flag is set before the new task starts, so the next screen
                                // can read it.
                                AppConstants.setfeedback=1;
                                // CLEAR_TASK together with NEW_TASK-less start replaces the task's
                                // activities with HomeNavigation, so this fragment is not returned
                                // to.
                                Intent intent = new Intent(getContext(), HomeNavigation.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        }).create().show();

            }


            else
                CommanUtils.ShowError(getActivity(), "Error", "" + feedbackResponseModel.getResponse(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
