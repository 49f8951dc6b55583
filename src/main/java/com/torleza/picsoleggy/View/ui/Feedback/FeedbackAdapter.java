/*
 * Shows each fetched option as a checkbox and keeps the checked ones for one section. The tag
 * given to the constructor picks which of three private lists and which CommanUtils static string
 * a check change updates. After each change the list is de-duplicated through a HashSet and joined
 * with commas into the static string that submitFeedback reads.
 */
package com.torleza.picsoleggy.View.ui.Feedback;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * One adapter serves one section, since its tag is fixed at construction.
 */
public class FeedbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Option texts, one row for each entry.
     */
    public final ArrayList options;
    public final String Feedback;

    /**
     * Checked options for the BRAND tag; one list per tag, and only the list that matches the tag
     * is ever changed.
     */
    public final ArrayList Feedback_param ;

    public final ArrayList Feedback_param_lme ;

    public final ArrayList Feedback_param_lms ;




    /**
     * The selection lists start empty, so a new adapter holds nothing until a box is checked.
     */
    public FeedbackAdapter(Context context, String FeedbackVal,ArrayList<String> list) {
        options = list;
        Feedback = FeedbackVal;
        Feedback_param = new ArrayList();
        Feedback_param_lme = new ArrayList();
        Feedback_param_lms = new ArrayList();
    }


    /**
     * Every position has its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyViewHolder itemHolder = (MyViewHolder) holder;

        Global.setChekbox(itemHolder.chk_feed, (String) options.get(position));

        // Each check change updates the selection list and then rewrites the whole static string,
        // so the string always matches the list.
        itemHolder.chk_feed.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // The tag is compared ignoring case, so both "Brand" and "BRAND" write to
            // CommanUtils.Feedback_param.
            if (!CommanUtils.isNull(Feedback) && Feedback.equalsIgnoreCase("BRAND")) {

                if (itemHolder.chk_feed.isChecked() == true || itemHolder.chk_feed.isSelected()) {
                    Feedback_param.add(itemHolder.chk_feed.getText().toString());
                } else {
                    // remove drops only the first equal text; the HashSet pass below keeps at most
                    // one copy anyway.
                    Feedback_param.remove(itemHolder.chk_feed.getText().toString());
                }

                // The HashSet pass drops repeats but loses the check order: checking A and then B
                // can join as "A,B" or "B,A".
                HashSet<String> set = new HashSet<>();
                set.addAll(Feedback_param);
                Feedback_param.clear();
                Feedback_param.addAll(set);
                CommanUtils.Feedback_param = TextUtils.join(",", Feedback_param);
            } else if (!CommanUtils.isNull(Feedback) && Feedback.equalsIgnoreCase("LME")) {

                if (itemHolder.chk_feed.isChecked() == true || itemHolder.chk_feed.isSelected()) {
                    Feedback_param_lme.add(itemHolder.chk_feed.getText().toString());
                } else {
                    Feedback_param_lme.remove(itemHolder.chk_feed.getText().toString());
                }

                HashSet<String> set = new HashSet<>();
                set.addAll(Feedback_param_lme);
                Feedback_param_lme.clear();
                Feedback_param_lme.addAll(set);

                CommanUtils.Feedback_param_lme = TextUtils.join(",", Feedback_param_lme);
            } else if (!CommanUtils.isNull(Feedback) && Feedback.equalsIgnoreCase("LMS")) {

                if (itemHolder.chk_feed.isChecked() == true || itemHolder.chk_feed.isSelected()) {
                    Feedback_param_lms.add(itemHolder.chk_feed.getText().toString());
                } else {
                    Feedback_param_lms.remove(itemHolder.chk_feed.getText().toString());
                }

                HashSet<String> set = new HashSet<>();
                set.addAll(Feedback_param_lms);
                Feedback_param_lms.clear();
                Feedback_param_lms.addAll(set);
                CommanUtils.Feedback_param_lms = TextUtils.join(",", Feedback_param_lms);
            }
        });

    }


    /**
     * Inflates one feedback_item row and wraps it in a MyViewHolder, which onBindViewHolder casts
     * back.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder viewHolder = null;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feedback_item, parent, false);
        viewHolder = new FeedbackAdapter.MyViewHolder(view);
        return viewHolder;
    }

    /**
     * Holds the row's checkbox, looked up once when the row is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final CheckBox chk_feed;

        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);
            chk_feed = itemView.findViewById(R.id.chk_feed);
        }
    }

}
