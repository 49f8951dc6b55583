/*
 * Binds TrackDetModel rows to the report ListView, showing each row's name, referrer, barcode and
 * tests. Tapping a row's download icon opens that row's report link. The type string, fixed at
 * construction from the fragment's spinner, decides which link is opened. UpdateList swaps in a
 * new list and keeps the type; the caller refreshes the view afterwards.
 */
package com.torleza.picsoleggy.View.ui.Reports;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.torleza.picsoleggy.Model.TrackDetModel;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.utils.AppConstants;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.LogUserActivityTagging;

import java.util.ArrayList;

public class TrackDetAdapter extends BaseAdapter {
    public final FragmentActivity activity;
    public ArrayList trackdet;
    public final Context mContext;
    public ImageView download;
    /**
     * Spinner text captured at construction. "Graph", ignoring case, makes downloads open
     * Outlabpdflink, and any other value opens pdflink.
     */
    public final String type;

    @Override
    public int getCount() {
        // The row count follows whichever list was last given to the constructor or to UpdateList.
        return trackdet.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public TrackDetAdapter(ReportsFragment fragment, Context mContext, ArrayList<TrackDetModel> trackdet, String type) {
        this.mContext = mContext;
        this.trackdet = trackdet;
        this.type = type;
        this.activity = fragment.getActivity();
        int[] data = new int[trackdet.size()];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled row views are reused, and only a null convertView is inflated. The inflation
        // casts mContext, so mContext must be an Activity.
        if (convertView == null) {
            convertView = ((Activity) mContext).getLayoutInflater().inflate(R.layout.track_det_row, parent, false);
        }
        TextView name = convertView.findViewById(R.id.name);
        TextView refby = convertView.findViewById(R.id.Refby);
        TextView barcode = convertView.findViewById(R.id.barcode);
        TextView tests = convertView.findViewById(R.id.tests);
        // This field is reassigned for every bound row, so it holds only the last bound row's
        // icon.
        download = convertView.findViewById(R.id.download);
        LinearLayout cancel_layout = convertView.findViewById(R.id.cancelled_Layout);
        Global.setTextview(name, ((TrackDetModel) trackdet.get(position)).getName());
        Global.setTextview(refby, "Ref by:" + ((TrackDetModel) trackdet.get(position)).getRef_By());
        Global.setTextview(barcode, ((TrackDetModel) trackdet.get(position)).getBarcode());
        Global.setTextview(tests, ((TrackDetModel) trackdet.get(position)).getTests());
        // The lambda captures this row's position and looks it up in trackdet when tapped, so the
        // lookup uses whichever list is current at click time.
        download.setOnClickListener(view -> onDownloadClick(position, view));
        return convertView;
    }

    private void onDownloadClick(int position, View view) {
        try {
            // When the chosen link is null, the toast is shown and nothing is opened or logged.
            String PDFUrl = "";
            if (type.equalsIgnoreCase("Graph")) {
                if (!CommanUtils.isNull(((TrackDetModel) trackdet.get(position)).getOutlabpdflink())) {
                    PDFUrl = ((TrackDetModel) trackdet.get(position)).getOutlabpdflink();
                } else {
                    Global.ShowToast(activity, "PDF not Found", 1);
                    return;
                }
            } else {
                if (!CommanUtils.isNull(((TrackDetModel) trackdet.get(position)).getPdflink())) {
                    PDFUrl = ((TrackDetModel) trackdet.get(position)).getPdflink();
                } else {
                    Global.ShowToast(activity, "PDF not Found", 1);
                    return;
                }
            }
            // ACTION_VIEW hands the link to whatever app handles it. If no app does, startActivity
            // throws, the catch below swallows the exception, and no download is logged.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(PDFUrl));
            mContext.startActivity(intent);
            new LogUserActivityTagging(activity, AppConstants.ModeTypeDownload, ((TrackDetModel) trackdet.get(position)).getBarcode() + " - Download");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces only the backing list. The caller must call notifyDataSetChanged afterwards, as
     * filter does.
     */
    public void UpdateList(ArrayList<TrackDetModel> trackdet) {
        this.trackdet = trackdet;
    }
}
