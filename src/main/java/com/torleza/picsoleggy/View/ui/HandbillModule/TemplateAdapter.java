/*
 * Adapter that shows each template's image in a grid cell and opens HandBillform when an image is
 * tapped. Images load through Glide with both memory and disk caching turned off. A tap passes the
 * template's URL to the form under Constants.IMAG_URL and then finishes the hosting activity.
 */
package com.torleza.picsoleggy.View.ui.HandbillModule;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torleza.picsoleggy.Model.TemplateResponse;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Constants;

import java.util.ArrayList;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.ViewHolder> {

    public  final     Activity                       activity;
    /**
     * Overwritten on every bind, so it holds the URL of whichever row was bound last; the click
     * handler reads the list again instead of this field.
     */
    public String image_url;
    private ArrayList<TemplateResponse.HandbillBean> handbillBeanArrayList;


    public TemplateAdapter(Activity activity, ArrayList<TemplateResponse.HandbillBean> handbillArrayList) {
        this.activity = activity;
        this.handbillBeanArrayList = handbillArrayList;
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, or this throws.
        return handbillBeanArrayList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_template, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {


        image_url = handbillBeanArrayList.get(position).getUrl();

        // A null or empty URL skips loading; the holder's pending load is cleared and it shows the
        // placeholder, so a recycled holder does not keep the previous row's image.
        if (!CommanUtils.isNull(image_url)) {
            // Backslashes become forward slashes, so a URL ending in img\t1.png is loaded as
            // img/t1.png.
            String url = image_url.replace("\\", "/");

            // With caching off, every bind fetches the image again; the default image is shown
            // both while loading and on failure.
            Glide.with(activity).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.default_img).error(R.drawable.default_img)
                    .into(holder.imageView);

        } else {
            Glide.clear(holder.imageView);
            holder.imageView.setImageResource(R.drawable.default_img);
        }
        // A new listener is set on every bind, capturing this row's position, and the URL is read
        // from the list only when the image is tapped.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String imageurls = handbillBeanArrayList.get(position).getUrl();
                // Taps on rows without a URL do nothing.
                if (!CommanUtils.isNull(imageurls)) {
                    activity.startActivity(new Intent(activity, HandBillform.class).putExtra(Constants.IMAG_URL, imageurls).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
                    // Finishing the host means pressing back from the form does not return to the
                    // template grid.
                    activity.finish();
                }


            }
        });

    }


    /**
     * Holds the img_template view of one grid cell, so binding does not repeat the view lookup.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_template);
        }
    }
}
