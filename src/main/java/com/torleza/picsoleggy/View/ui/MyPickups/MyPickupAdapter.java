/*
 * Shows one row per pickup record, with its date, pickup person name, time and sample count, plus
 * a feedback button that appears only when the record's flag is not "1". The adapter keeps a
 * reference to the list it is given, and all rows read from that same list by position. Each bind
 * writes the formatted date into the shared outputtime field, then reads it back at once to build
 * that row's date line. Tapping feedback sets a global flag and relaunches HomeNavigation in a
 * fresh task.
 */
package com.torleza.picsoleggy.View.ui.MyPickups;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torleza.picsoleggy.Model.response.MyPickupResponseModel;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.View.HomeNavigation;
import com.torleza.picsoleggy.utils.AppConstants;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;

import java.util.ArrayList;

public class MyPickupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<MyPickupResponseModel.OutputBean> list;
    /**
     * Scratch value overwritten on every bind, so it holds only the date of the row bound most
     * recently.
     */
    public String outputtime;

    public MyPickupAdapter(Context context, ArrayList<MyPickupResponseModel.OutputBean> arrayList, MyPickupsFragment myPickupsFragment) {
        this.context = context;
        this.list = arrayList;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final TextView tv_date;
        public final TextView btn_feedback;
        public final TextView tv_pickupboy;
        public final TextView tv_time;
        public final TextView tv_sample;

        public MyViewHolder(View view) {
            super(view);
            this.tv_date = view.findViewById(R.id.tv_date);
            this.tv_pickupboy = view.findViewById(R.id.tv_pickupboy);
            this.tv_time = view.findViewById(R.id.tv_time);
            this.tv_sample = view.findViewById(R.id.tv_sample);

            this.btn_feedback = view.findViewById(R.id.btn_feedback);

        }
    }

    /**
     * Using the position as the view type means RecyclerView reuses a holder only for the same
     * position.
     */
    public int getItemViewType(int position) {
        return position;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pickup_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        // When the check on the raw date is true, the date is shown unchanged; otherwise it is
        // reparsed from month-first with time and AM/PM into day-first with no time.
        if (CommanUtils.isNull(this.list.get(position).getDate())) {
            this.outputtime = this.list.get(position).getDate();
        } else {
            this.outputtime = Global.Req_Date_Req(this.list.get(position).getDate(), "MM/dd/yyyy hh:mm:ss a", "dd/MM/yyyy");
        }

        // Each label is fixed text followed by the value inside bold tags, so a null field appears
        // as the word null.
        Global.setSpanedTextview(myViewHolder.tv_pickupboy, "Pickup Boy Name: <b>" + this.list.get(position).getName() + "</b>");

        Global.setSpanedTextview(myViewHolder.tv_date, "Date: <b>" + this.outputtime + "</b>");
        Global.setSpanedTextview(myViewHolder.tv_time, "Time: <b>" + this.list.get(position).getTime() + "</b>");
        Global.setSpanedTextview(myViewHolder.tv_sample, "Sample Count: <b>" + this.list.get(position).getSamplecount() + "</b>");

        // Only a flag equal to "1", in any case, hides the button; every other value shows it.
        myViewHolder.btn_feedback.setVisibility(this.list.get(position).getFlag().equalsIgnoreCase("1") ? View.GONE : View.VISIBLE);

        // Each bind sets a new listener, which replaces the one from an earlier bind of this
        // holder.
        myViewHolder.btn_feedback.setOnClickListener(view -> MyPickupAdapter.this.onFeedbackClick(view));

    }

    private void onFeedbackClick(View view) {
        // The global flag is set before the launch, so it is in place when HomeNavigation starts.
        AppConstants.gotofeedback = 1;
        Intent intent = new Intent(MyPickupAdapter.this.context, HomeNavigation.class);
        // CLEAR_TASK takes effect only with NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyPickupAdapter.this.context.startActivity(intent);
    }

    public int getItemCount() {
        return this.list.size();
    }
}
