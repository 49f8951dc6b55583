/*
 * Shows each test result bean as a row with its test name, and opens the TestDetails screen for
 * the tapped row. onCreateViewHolder inflates testknowledge_item into a MyViewHolder,
 * onBindViewHolder fills the name and attaches a click listener that packs that row's bean into a
 * nested Bundle, and the row count follows the list given to the constructor.
 */
package com.torleza.picsoleggy.View.ui.TestKnowledge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torleza.picsoleggy.Model.TestKnowledgeModel;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.utils.Global;

import java.util.ArrayList;

public class TestKnowledgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as passed in; the fragment builds a new adapter for every filtered list instead of
     * changing this one.
     */
    public final ArrayList<TestKnowledgeModel.ResultBean> list;
    public final Context context;

    public TestKnowledgeAdapter(Context context, ArrayList<TestKnowledgeModel.ResultBean> resultBeans) {
        this.context = context;
        this.list = resultBeans;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.testknowledge_item, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder vholder, final int position) {

        // The cast holds because onCreateViewHolder only ever returns MyViewHolder instances.
        MyViewHolder myViewHolder = (MyViewHolder) vholder;

        Global.setTextview(myViewHolder.tv_test_name, list.get(position).getTest_Name());
        myViewHolder.item.setOnClickListener((v) ->
                {
                    Intent intent = new Intent(context, TestDetails.class);
                    Bundle bundle = new Bundle();
                    // The bean is stored under "user" inside a Bundle that is itself the "bundle"
                    // extra, so the receiving screen must read both keys in that order.
                    bundle.putParcelable("user", list.get(position));
                    intent.putExtra("bundle", bundle);
                    context.startActivity(intent);
                }
        );

    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holds the name label and the clickable row container, both looked up by id in
     * testknowledge_item.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public final TextView tv_test_name;
        public final RelativeLayout item;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_test_name = itemView.findViewById(R.id.tv_test_name);
            item = itemView.findViewById(R.id.item);

        }
    }


}
