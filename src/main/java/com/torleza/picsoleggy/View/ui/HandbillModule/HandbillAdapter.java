/*
 * Binds each HandbillsByCleintBean of a given list to a grid cell from item__view_images, setting
 * the name and loading the image. The adapter keeps the caller's list rather than a copy, so
 * getItemCount and binding follow that list. After changing it, the caller has to notify the
 * adapter. Images skip both Glide caches, so each bind fetches the file again.
 */
package com.torleza.picsoleggy.View.ui.HandbillModule;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torleza.picsoleggy.Model.HandbillsResponse;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.utils.CommanUtils;

import java.util.ArrayList;

/**
 * Grid adapter for the client's generated handbills: the handbill image with the name on it.
 */
public class HandbillAdapter extends RecyclerView.Adapter<HandbillAdapter.ViewHolder> {

    /**
     * Context for Glide loads, so loads follow this activity's lifecycle.
     */
    public final Activity activity;
    private ArrayList<HandbillsResponse.HandbillsByCleintBean> handbillsArrayList;

    public HandbillAdapter(Activity activity, ArrayList<HandbillsResponse.HandbillsByCleintBean> handbillsArrayList) {
        this.activity = activity;
        this.handbillsArrayList = handbillsArrayList;
    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list shows no cells.
        return handbillsArrayList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item__view_images, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HandbillsResponse.HandbillsByCleintBean handbill = handbillsArrayList.get(position);
        holder.txt_name.setText(handbill.getName());
        // No load starts when CommanUtils.isNull flags the URL.
        if (!CommanUtils.isNull(handbill.getUrl())) {
            // Memory and disk caches are both bypassed, so a file replaced under the same URL
            // shows its new content; backslashes are turned into forward slashes first.
            Glide.with(activity).load(handbill.getUrl().replace("\\", "/")).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.default_img).error(R.drawable.default_img)
                    .into(holder.img_thumbnail);
        }
    }

    /**
     * Looks up the two views once per cell, so binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView img_thumbnail;
        public final TextView txt_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img_thumbnail = itemView.findViewById(R.id.img_thumbnail);
            txt_name = itemView.findViewById(R.id.txt_name);
        }
    }
}
