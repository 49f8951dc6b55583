/*
 * A title-less dialog that adds one ImageView per URL into a LinearLayout and loads each image
 * with Glide.
 */
package com.torleza.picsoleggy.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.torleza.picsoleggy.Model.response.URLListModel;
import com.torleza.picsoleggy.R;

import java.util.ArrayList;

/** Shows the images of one datasheet side by side. */
public class CustomImageViewerDialog extends Dialog {

    private final Activity activity;
    private final ArrayList<URLListModel> urls;

    public CustomImageViewerDialog(Activity activity, ArrayList<URLListModel> urls) {
        super(activity);
        this.activity = activity;
        this.urls = urls;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_image_viewer);
        LinearLayout list = findViewById(R.id.ll_image_list);
        // Each image box is a square three quarters of the screen width; a 1080-pixel-wide screen
        // gives 810 by 810.
        int size = activity.getResources().getDisplayMetrics().widthPixels * 3 / 4;
        // With a null list the dialog opens with an empty image list.
        if (urls == null) return;
        for (URLListModel url : urls) {
            ImageView imageView = new ImageView(activity);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(size, size));
            // adjustViewBounds lets the view shrink to the image's aspect ratio within the fixed
            // box.
            imageView.setAdjustViewBounds(true);
            list.addView(imageView);
            // The app icon shows while the image loads and again if loading fails.
            // Glide.with(activity) ties the request to the activity's lifecycle.
            Glide.with(activity).load(url.getIMAGE()).placeholder(R.drawable.app_icon).error(R.drawable.app_icon).into(imageView);
        }
    }
}
