/*
 * Lists orderable materials from the global AppConstants.getmaterialArray list, not from data
 * passed to the adapter. Each row shows the price per unit, the unit size, and the material name;
 * tapping the name opens a near-full-screen image dialog. Typing a quantity writes it back into
 * that same global item and hands the whole list to the Passdata listener. An entry above the
 * item's MAXZERO limit raises an alert, and the alert's OK clears the field. Click must be called
 * before the user edits any quantity, because the watcher calls passdata without a null check.
 */
package com.torleza.picsoleggy.View.ui.OrderMaterial;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torleza.picsoleggy.Model.GetMaterialModel;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.utils.AppConstants;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.ToastFile;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public class MaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until Click is called, yet every quantity edit in the non-zero branch calls it.
     */
    public Passdata passdata;

    /**
     * Receives the whole global material list after each quantity change, not just the item that
     * changed.
     */
    public interface Passdata {

        void pass(ArrayList<GetMaterialModel> arrayList);

    }

    public final Context context;
    /**
     * Used only through getActivity, as the owner of the over-limit alert.
     */
    public final OrderMaterial orderMaterial;


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final TextView tv_material;
        public final TextView tv_unitsize;
        public final TextView tv_cost;
        public final EditText edt_quantity;

        public MyViewHolder(View view) {
            super(view);
            this.tv_material = view.findViewById(R.id.tv_material);
            this.tv_cost = view.findViewById(R.id.tv_cost);
            this.tv_unitsize = view.findViewById(R.id.tv_unitsize);
            this.edt_quantity = view.findViewById(R.id.edt_quantity);
            CheckBox checkBox = view.findViewById(R.id.checkbox);


        }
    }

    /**
     * Returning the position means holders are recycled only for the same position.
     */
    public int getItemViewType(int position) {
        return position;
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ordermaterial_item, parent, false));
    }

    public MaterialAdapter(OrderMaterial orderMaterial, Context context) {
        this.context = context;
        this.orderMaterial = orderMaterial;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) viewHolder;
        // The "#.##" pattern shows at most two decimals and drops trailing zeros.
        NumberFormat decimalFormat = new DecimalFormat("#.##");
        double unitPrice;

        // price per unit
        unitPrice = ((double) AppConstants.getmaterialArray.getTs().get(position).getCost()) / Double.parseDouble(AppConstants.getmaterialArray.getTs().get(position).getUnitSize());
        // For example, cost 250 with unit size "100" gives 2.5 and is shown as "2.5", while cost
        // 10 with size "3" shows "3.33"; a size that is not numeric makes parseDouble throw.
        Global.setTextview(myViewHolder.tv_cost, "" + decimalFormat.format(unitPrice));

        String unitSize = String.valueOf(AppConstants.getmaterialArray.getTs().get(position).getUnitSize());
        Global.setTextview(myViewHolder.tv_unitsize, unitSize);
        String s = "<u>" + AppConstants.getmaterialArray.getTs().get(position).getMaterialName() + "</u>";
        Global.setSpanedTextview(myViewHolder.tv_material, s);
        myViewHolder.tv_material.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Dialog dialog = new Dialog(MaterialAdapter.this.context);
                dialog.setContentView(R.layout.imagedialog);
                // The dialog is sized after setContentView to 90% of the screen in each direction,
                // for example 972 px on a 1080 px wide screen, truncated to an int.
                int width = (int) (MaterialAdapter.this.context.getResources().getDisplayMetrics().widthPixels * 0.9);
                dialog.getWindow().setLayout(width, (int) (MaterialAdapter.this.context.getResources().getDisplayMetrics().heightPixels * 0.9));
                ImageView imageView = dialog.findViewById(R.id.img_view);
                ImageView closeButton = dialog.findViewById(R.id.img_close);
                // Backslashes in the stored image path are turned into forward slashes; leggy_logo
                // shows while the image loads and app_icon if loading fails.
                Glide.with(MaterialAdapter.this.context).load("" + AppConstants.getmaterialArray.getTs().get(position).getImageURL().replace("\\", "/")).placeholder(R.drawable.leggy_logo).error(R.drawable.app_icon).into(imageView);
                closeButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        TextWatcher quantityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String s = charSequence.toString();
                // strip a leading zero
                if (s.startsWith("0")) {
                    if (s.length() > 0) {
                        Global.setEditText(myViewHolder.edt_quantity, s.substring(1));
                    }
                } else {
                    // Empty text skips the limit check but still falls through and saves an empty
                    // quantity. For example, with MAXZERO at 10, typing "12" raises "Cannot order
                    // more than 10".
                    if (charSequence.length() != 0 && Double.parseDouble(s) > AppConstants.getmaterialArray.getTs().get(position).getMAXZERO()) {
                        try {
                            // The cast truncates the limit, so 12.7 is shown as 12.
                            int maxQuantity = (int) AppConstants.getmaterialArray.getTs().get(position).getMAXZERO().doubleValue();
                            new AlertDialog.Builder(MaterialAdapter.this.orderMaterial.getActivity()).setTitle(ToastFile.Invalid).setMessage("Cannot order more than " + maxQuantity).setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                    // Clearing the field fires the watcher again with empty text,
                                    // which stores an empty quantity and notifies the listener.
                                    myViewHolder.edt_quantity.getText().clear();
                                }
                            }).create().show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // This runs even after the alert opens, so the over-limit value is stored
                    // until OK clears it.
                    AppConstants.getmaterialArray.getTs().get(position).setQuantity(myViewHolder.edt_quantity.getText().toString().trim());
                    // The listener is called on every keystroke outside the leading-zero branch.
                    MaterialAdapter.this.passdata.pass(AppConstants.getmaterialArray.getTs());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        // A holder bound again (scrolled out and back) drops the watcher of its earlier bind.
        myViewHolder.edt_quantity.removeTextChangedListener((TextWatcher) myViewHolder.edt_quantity.getTag());
        // The tag keeps the current watcher so the next bind of this holder can find it and remove
        // it.
        myViewHolder.edt_quantity.setTag(quantityWatcher);
        myViewHolder.edt_quantity.addTextChangedListener(quantityWatcher);

    }


    public int getItemCount() {
        // The count comes from the global list, so it changes whenever that list is replaced.
        return AppConstants.getmaterialArray.getTs().size();
    }

    /**
     * Registers the quantity listener; it must run before any edit reaches the watcher.
     */
    public void Click(Passdata passdata) {
        this.passdata = passdata;
    }
}
