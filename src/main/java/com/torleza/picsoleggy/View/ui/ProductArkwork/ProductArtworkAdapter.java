/*
 * Fills a two-column artwork grid with a name and an image for each ProductArtworkArray item,
 * using Glide to load the images. Tapping an image opens a dialog that shows it at 90% of the
 * screen. Tapping share stores the image address in the adapter-wide URL field and starts
 * DownloadImageTask. That task shows a progress dialog, downloads and decodes the bitmap on a
 * worker thread, saves it to the shared image store and then sends it out through an ACTION_SEND
 * intent. The URL and pregressdialog fields are shared across all rows rather than held per row.
 */
package com.torleza.picsoleggy.View.ui.ProductArkwork;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torleza.picsoleggy.Model.ProductArtworkArray;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import org.apache.http.util.TextUtils;

public class ProductArtworkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is a raw ArrayList, so each read casts the element back to ProductArtworkArray.
     */
    ArrayList artworks;
    Fragment fragment;

    public ProductArtworkAdapter(Fragment fragment, ArrayList<ProductArtworkArray> artworks) {
        this.fragment = fragment;
        this.artworks = artworks;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private final ImageView img_product_image;
        private final TextView tv_product_name;
        private final ImageView img_share;

        MyViewHolder(View view) {
            super(view);
            tv_product_name = view.findViewById(R.id.tv_product_name);
            img_product_image = view.findViewById(R.id.img_product_image);
            img_share = view.findViewById(R.id.img_share);

        }
    }

    /**
     * Only the reference is swapped here; the caller must call notifyDataSetChanged for the grid
     * to redraw, as the fragment does.
     */
    public void UpdateList(ArrayList<ProductArtworkArray> filterlist) {
        artworks = filterlist;
    }


    @Override
    public int getItemCount() {
        // Counts whichever list was assigned last, either the full list or a filtered one.
        return artworks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;

        Global.setTextview(myViewHolder.tv_product_name, ((ProductArtworkArray) artworks.get(position)).getProfilename());
        Glide.with(fragment.getActivity()).load(((ProductArtworkArray) artworks.get(position)).getImageurl())
                .placeholder(R.drawable.leggy_logo)
                .into(myViewHolder.img_product_image);

        // The bound position is captured here, and artworks is indexed with it when the tap
        // happens, so the lookup uses the list held at tap time.
        myViewHolder.img_product_image.setOnClickListener(v -> {
            final Dialog nagDialog = new Dialog(fragment.getActivity());
            nagDialog.setContentView(R.layout.imagedialog);

            int dialogWidth = (int) (fragment.getResources().getDisplayMetrics().widthPixels * 0.90); // Set dialog width to 90% of screen width
            int dialogHeight = (int) (fragment.getResources().getDisplayMetrics().heightPixels * 0.90); // Set dialog height to 90% of screen height
            // For example, a 1080×2340 pixel screen gives a 972×2106 dialog, because each cast to
            // int drops the fraction.
            nagDialog.getWindow().setLayout(dialogWidth, dialogHeight);

            ImageView image_display = nagDialog.findViewById(R.id.img_view);
            ImageView img_close = nagDialog.findViewById(R.id.img_close);

            Glide.with(fragment.getActivity()).load(((ProductArtworkArray) artworks.get(position)).getImageurl())
                    .placeholder(R.drawable.leggy_logo)
                    .error(R.drawable.app_icon)
                    .into(image_display);

            img_close.setOnClickListener(v2 -> nagDialog.dismiss());
            nagDialog.show();
        });

        myViewHolder.img_share.setOnClickListener(v -> {

            // The task is started without arguments, so doInBackground reads the address from this
            // field instead of its parameter.
            URL = ((ProductArtworkArray) artworks.get(position)).getImageurl();
            new DownloadImageTask().execute();

        });


    }

    /**
     * URL is written by each share tap and read by the task's worker thread; pregressdialog is
     * created in onPreExecute and dismissed in onPostExecute.
     */
    private String URL;
    private ProgressDialog pregressdialog;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the grid itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_artwork_item, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(v);

        return viewHolder;
    }


    /**
     * onPreExecute and onPostExecute run on the main thread, so they can touch dialogs and start
     * activities; doInBackground runs on a worker thread, so the network read stays off the UI
     * thread.
     */
    public class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pregressdialog = Global.showProgressDialog(fragment.getActivity(), "Please wait..");
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            String urldisplay = URL;
            Bitmap mIcon_val = null;
            // Any failure (bad address, network error, undecodable data) leaves the result null. A
            // null result still leads to a text-only share. The stream is closed either way.
            try {
                URL newurl = new URL(urldisplay);
                try (InputStream in = newurl.openStream()) {
                    mIcon_val = BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return mIcon_val;
        }

        protected void onPostExecute(Bitmap result) {
            // The null check covers the case where showProgressDialog returned no dialog.
            if (pregressdialog != null && pregressdialog.isShowing()) {
                pregressdialog.dismiss();
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (result != null) {
                result.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // insertImage saves the bitmap to the device's shared image store and returns the
                // new content URI as a string, or null when it cannot store the image.
                String path = MediaStore.Images.Media.insertImage(fragment.getActivity().getContentResolver(),
                        result, "Title", null);

                // A null or blank path falls back to a text-only share.
                if (!TextUtils.isBlank(path)) {
                    shareOnWhatsapp("", Uri.parse(path));
                } else {
                    shareOnWhatsapp("", null);
                }
            } else {
                shareOnWhatsapp("", null);
            }


        }
    }


    /**
     * No target package is set, so any app that handles ACTION_SEND can receive the intent. Every
     * caller in this adapter passes empty text.
     */
    public void shareOnWhatsapp(String text, Uri imagePath) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, CommanUtils.isNull(text) ? "" : text);

        if (imagePath != null) {
            sendIntent.putExtra(Intent.EXTRA_STREAM, imagePath);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sendIntent.setType("image/*");
        }
        // If no installed app can handle the intent, startActivity throws
        // ActivityNotFoundException, and a warning dialog is shown instead.
        try {
            fragment.startActivity(sendIntent);
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            showWarningDialog("Error: sharing failed");
        }
    }

    private void showWarningDialog(String msg) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(fragment.getActivity());
        alertDialog.setMessage(msg);
        // setCancelable(true) lets the back key also close the dialog, in addition to the close
        // button.
        alertDialog.setNegativeButton("close", (dialog, which) -> ProductArtworkAdapter.dismissAlert(dialog, which)).setCancelable(true);
        alertDialog.create().show();
    }

    private static void dismissAlert(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
