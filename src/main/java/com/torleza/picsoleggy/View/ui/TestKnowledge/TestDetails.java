/*
 * Shows the details of one lab test passed in through the launching intent and lets the user share
 * that test's reference image. onCreate reads the model, then initui binds the views and fills
 * eight text sections, Navigation sets up the toolbar title, back arrow and share icon, and
 * initlistner wires the expand and collapse toggles. Each section pairs an icon, a text view and
 * an int flag, and the Expand All button overwrites all eight flags at once. Sharing downloads the
 * image on an AsyncTask, writes it to external storage through the static imageFile, and hands
 * that file to a share chooser.
 */
package com.torleza.picsoleggy.View.ui.TestKnowledge;

import static com.torleza.picsoleggy.utils.CommanUtils.isNull;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.torleza.picsoleggy.Model.TestKnowledgeModel;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.utils.Global;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class TestDetails extends AppCompatActivity {
    private Toolbar mToolbar;
    /**
     * The test model that every section, the title and the share icon read from; it is set once in
     * onCreate and not replaced afterwards.
     */
    private TestKnowledgeModel.ResultBean test;
    private TextView tv_title, tv_clinical, tv_tech, tv_sample, tv_tat, tv_who, tv_fasting, tv_b2b, tv_b2c;
    private ImageView iv_clinical, iv_tech, iv_sample, iv_tat, iv_who, iv_fasting, iv_b2b, iv_b2c, img_share;
    private LinearLayout ll_tat;
    private Button btn_expand;
    private ProgressDialog pregressdialog;
    /**
     * One flag per section, 0 for collapsed (add icon, text hidden) and 1 for expanded (minus
     * icon, text visible); flag_button tracks only the Expand All button's own state.
     */
    private int flag_clinic = 0, flag_tech = 0, flag_who = 0, flag_tat = 0, flag_sample = 0, flag_fasting = 0,
            flag_b2b = 0, flag_b2c = 0, flag_button = 0;
    private SharedPreferences sharedspotlight;
    /**
     * The image address that DownloadImageTask reads; the share click assigns it just before
     * starting the task, which passes no arguments to execute.
     */
    private String URL;
    SharedPreferences.Editor editsharedspotlight;
    /**
     * Static, so it is shared by every instance; saveImage writes it and onPostExecute reads it
     * right after.
     */
    private static File imageFile;
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to run before initui and Navigation, because every findViewById call
        // depends on the inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_details);
        // The caller must put the model under the key "user" inside a Bundle stored as the
        // "bundle" extra; if that extra is absent, getBundleExtra returns null and this line
        // throws.
        test = getIntent().getBundleExtra("bundle").<TestKnowledgeModel.ResultBean>getParcelable("user");
        // initui runs before initlistner because the listeners capture the view fields that initui
        // assigns.
        initui();
        Navigation();

        try {
            // Reads the "share" key from the Spotlight file, defaulting to an empty string when it
            // has never been stored.
            String s = sharedspotlight.getString("share", "");
            if (isNull(s)) {
                // Marks the key as "1" the first time this screen opens, so later visits find it
                // already set.
                editsharedspotlight.putString("share", "1");
                editsharedspotlight.apply();
                editsharedspotlight.commit();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        initlistner();
    }

    //Navigation bar
    private void Navigation() {
        mToolbar = findViewById(R.id.toolbar);
        img_share = findViewById(R.id.img_share);
        tv_title = findViewById(R.id.tv_title);

        // The title is trimmed before display; this requires test to be non-null, which means the
        // "user" parcelable must have been present.
        Global.setTextview(tv_title, test.getTest_Name().trim());

        // Selecting the title view lets a marquee-style TextView scroll text that is too long for
        // the toolbar.
        tv_title.setSelected(true);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is only attempted when isNull does not flag the reference image address;
                // otherwise a toast is shown and no task starts.
                if (!isNull(test.getReference_img())) {
                    URL = test.getReference_img();
                    new DownloadImageTask().execute();
                } else {
                    Global.ShowToast(TestDetails.this, "No image Found..", 1);
                }
            }
        });
        // The back arrow closes this activity and returns to the previous screen.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    private void initlistner() {
        // Each tap alternates its section: with the flag at 0, the first tap shows the text and
        // sets 1; the next tap hides it and sets 0 again.
        iv_clinical.setOnClickListener(v -> {
            if (flag_clinic == 0) {
                iv_clinical.setImageDrawable(getResources().getDrawable(R.drawable.minus));
                tv_clinical.setVisibility(View.VISIBLE);
                flag_clinic = 1;
            } else {
                tv_clinical.setVisibility(View.GONE);
                // On collapse the text is reset from the model without the trim that initui
                // applies, so the next expand shows the untrimmed value.
                Global.setTextview(tv_clinical, test.getClinical_Significance());
                flag_clinic = 0;
                iv_clinical.setImageDrawable(getResources().getDrawable(R.drawable.add));
            }
        });
        iv_tech.setOnClickListener(v -> {
            if (flag_tech == 0) {
                iv_tech.setImageDrawable(getResources().getDrawable(R.drawable.minus));
                tv_tech.setVisibility(View.VISIBLE);
                flag_tech = 1;
            } else {
                tv_tech.setVisibility(View.GONE);
                Global.setTextview(tv_tech, test.getTechnique());
                flag_tech = 0;
                iv_tech.setImageDrawable(getResources().getDrawable(R.drawable.add));
            }
        });
        iv_who.setOnClickListener(v -> {
            if (flag_who == 0) {
                iv_who.setImageDrawable(getResources().getDrawable(R.drawable.minus));
                tv_who.setVisibility(View.VISIBLE);
                flag_who = 1;
            } else {
                tv_who.setVisibility(View.GONE);
                Global.setTextview(tv_who, test.getWho_prescribes());
                flag_who = 0;
                iv_who.setImageDrawable(getResources().getDrawable(R.drawable.add));
            }
        });
        iv_tat.setOnClickListener(v -> {

            if (flag_tat == 0) {
                iv_tat.setImageDrawable(getResources().getDrawable(R.drawable.minus));
                tv_tat.setVisibility(View.VISIBLE);
                flag_tat = 1;
            } else {
                tv_tat.setVisibility(View.GONE);
                Global.setTextview(tv_tat, test.getReporting_tat());
                iv_tat.setImageDrawable(getResources().getDrawable(R.drawable.add));
                flag_tat = 0;
            }
        });
        iv_sample.setOnClickListener(v -> {
            if (flag_sample == 0) {
                iv_sample.setImageDrawable(getResources().getDrawable(R.drawable.minus));
                tv_sample.setVisibility(View.VISIBLE);
                flag_sample = 1;
            } else {
                iv_sample.setImageDrawable(getResources().getDrawable(R.drawable.add));
                tv_sample.setVisibility(View.GONE);
                Global.setTextview(tv_sample, test.getSample_Type());
                flag_sample = 0;

            }
        });
        // The fasting, B2B and B2C toggles only switch visibility and icon, leaving the text as
        // initui set it.
        iv_fasting.setOnClickListener(v -> {
            if (flag_fasting == 0) {
                iv_fasting.setImageDrawable(getResources().getDrawable(R.drawable.minus));
                tv_fasting.setVisibility(View.VISIBLE);
                flag_fasting = 1;
            } else {
                iv_fasting.setImageDrawable(getResources().getDrawable(R.drawable.add));
                tv_fasting.setVisibility(View.GONE);
                flag_fasting = 0;
            }
        });

        iv_b2b.setOnClickListener(v -> {
            if (flag_b2b == 0) {
                iv_b2b.setImageDrawable(getResources().getDrawable(R.drawable.minus));
                tv_b2b.setVisibility(View.VISIBLE);
                flag_b2b = 1;
            } else {
                iv_b2b.setImageDrawable(getResources().getDrawable(R.drawable.add));
                tv_b2b.setVisibility(View.GONE);
                flag_b2b = 0;
            }
        });

        iv_b2c.setOnClickListener(v -> {
            if (flag_b2c == 0) {

                iv_b2c.setImageDrawable(getResources().getDrawable(R.drawable.minus));
                tv_b2c.setVisibility(View.VISIBLE);
                flag_b2c = 1;
            } else {
                iv_b2c.setImageDrawable(getResources().getDrawable(R.drawable.add));
                tv_b2c.setVisibility(View.GONE);
                flag_b2c = 0;
            }
        });

        // flag_button 0 means the next press expands everything, and 1 means it collapses
        // everything. The button text and every section's flag are switched to match.
        btn_expand.setOnClickListener(v -> {
            // Single-section taps never change flag_button, so this branch depends only on this
            // button's own previous press, not on how many sections the user has already opened.
            if (flag_button == 0) {
                Global.setButtonText(btn_expand, "Collapse All");
                iv_clinical.setImageDrawable(getResources().getDrawable(R.drawable.minus));
                tv_clinical.setVisibility(View.VISIBLE);
                iv_b2c.setImageDrawable(getResources().getDrawable(R.drawable.minus));
                tv_b2c.setVisibility(View.VISIBLE);
                iv_b2b.setImageDrawable(getResources().getDrawable(R.drawable.minus));
                tv_b2b.setVisibility(View.VISIBLE);
                iv_fasting.setImageDrawable(getResources().getDrawable(R.drawable.minus));
                tv_fasting.setVisibility(View.VISIBLE);
                iv_tat.setImageDrawable(getResources().getDrawable(R.drawable.minus));
                tv_tat.setVisibility(View.VISIBLE);
                iv_tech.setImageDrawable(getResources().getDrawable(R.drawable.minus));
                tv_tech.setVisibility(View.VISIBLE);
                iv_who.setImageDrawable(getResources().getDrawable(R.drawable.minus));
                tv_who.setVisibility(View.VISIBLE);
                iv_sample.setImageDrawable(getResources().getDrawable(R.drawable.minus));
                tv_sample.setVisibility(View.VISIBLE);
                flag_clinic = flag_tech = flag_who = flag_tat = flag_sample = flag_fasting = flag_b2b = flag_b2c = 1;
                flag_button = 1;
            } else {
                Global.setButtonText(btn_expand, "Expand All");
                iv_b2c.setImageDrawable(getResources().getDrawable(R.drawable.add));
                tv_b2c.setVisibility(View.GONE);
                iv_b2b.setImageDrawable(getResources().getDrawable(R.drawable.add));
                tv_b2b.setVisibility(View.GONE);
                iv_fasting.setImageDrawable(getResources().getDrawable(R.drawable.add));
                tv_fasting.setVisibility(View.GONE);
                iv_sample.setImageDrawable(getResources().getDrawable(R.drawable.add));
                tv_sample.setVisibility(View.GONE);
                iv_tech.setImageDrawable(getResources().getDrawable(R.drawable.add));
                tv_tech.setVisibility(View.GONE);
                iv_clinical.setImageDrawable(getResources().getDrawable(R.drawable.add));
                tv_clinical.setVisibility(View.GONE);
                iv_tat.setImageDrawable(getResources().getDrawable(R.drawable.add));
                tv_tat.setVisibility(View.GONE);
                iv_who.setImageDrawable(getResources().getDrawable(R.drawable.add));
                tv_who.setVisibility(View.GONE);
                iv_sample.setImageDrawable(getResources().getDrawable(R.drawable.add));
                tv_sample.setVisibility(View.GONE);
                flag_clinic = flag_tech = flag_who = flag_tat = flag_sample = flag_fasting = flag_b2b = flag_b2c = 0;
                flag_button = 0;
            }

        });
    }

    private void initui() {
        // The same "Spotlight" file backs the "share" key read in onCreate.
        sharedspotlight = getSharedPreferences("Spotlight", MODE_PRIVATE);
        // One editor is kept for the activity's lifetime and reused by onCreate.
        editsharedspotlight = sharedspotlight.edit();
        iv_clinical = findViewById(R.id.iv_clinical);
        iv_tech = findViewById(R.id.iv_tech);
        iv_who = findViewById(R.id.iv_who);
        iv_tat = findViewById(R.id.iv_tat);
        btn_expand = findViewById(R.id.btn_expand);
        iv_sample = findViewById(R.id.iv_sample);
        iv_fasting = findViewById(R.id.iv_fasting);
        iv_b2b = findViewById(R.id.iv_b2b);
        iv_b2c = findViewById(R.id.iv_b2c);
        ll_tat = findViewById(R.id.ll_tat);
        // The whole TAT row is hidden when the model has no reporting TAT. This reads test before
        // the null check below, so test must already be non-null here.
        if (isNull(test.getReporting_tat())) {
            // Only the row container is hidden; tv_tat is still filled below and its toggle is
            // still wired.
            ll_tat.setVisibility(View.GONE);
        }
        tv_clinical = findViewById(R.id.tv_clinical);
        tv_tech = findViewById(R.id.tv_tech);
        tv_who = findViewById(R.id.tv_who);
        tv_tat = findViewById(R.id.tv_tat);
        tv_sample = findViewById(R.id.tv_sample);
        tv_b2b = findViewById(R.id.tv_b2b);
        tv_b2c = findViewById(R.id.tv_b2c);
        tv_fasting = findViewById(R.id.tv_fasting);
        // When test is non-null, each of the eight text views gets the model value trimmed of
        // leading and trailing whitespace.
        if (test != null) {
            Global.setTextview(tv_clinical, test.getClinical_Significance().trim());
            Global.setTextview(tv_tech, test.getTechnique().trim());
            Global.setTextview(tv_sample, test.getSample_Type().trim());
            Global.setTextview(tv_tat, test.getReporting_tat().trim());
            Global.setTextview(tv_who, test.getWho_prescribes().trim());
            Global.setTextview(tv_fasting, test.getFasting().trim());
            Global.setTextview(tv_b2c, test.getB2C().trim());
            Global.setTextview(tv_b2b, test.getB2B().trim());
        }

    }

    /**
     * onPreExecute and onPostExecute run on the main thread, while doInBackground runs on a worker
     * thread, so only the latter does network I/O.
     */
    public class DownloadImageTask extends AsyncTask<String, String, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is kept in the activity field so onPostExecute can dismiss it when the
            // task finishes.
            pregressdialog = Global.showProgressDialog(TestDetails.this, "Please wait..");

        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            // The varargs urls are ignored; the address comes from the outer URL field.
            HttpGet httpGet = null;
            try {
                httpGet = new HttpGet(URL);
            } catch (Exception e) {
                // A malformed address: no request to run, onPostExecute reports no image.
                e.printStackTrace();
                return null;
            }

            HttpClient httpClient = new DefaultHttpClient();
            HttpResponse httpResponse = null;
            Bitmap bitmap = null;
            try {
                httpResponse = httpClient.execute(httpGet);
                HttpEntity httpEntity = httpResponse.getEntity();
                // Buffering reads the whole response body into memory before decoding, so the
                // bitmap is built from a complete copy of the body.
                BufferedHttpEntity bufferedHttpEntity = new BufferedHttpEntity(httpEntity);

                InputStream inputStream = bufferedHttpEntity.getContent();
                // decodeStream returns null when the bytes are not an image format it recognises,
                // which leads to the same toast as a failed download.
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Returns null on a malformed address, an IOException or an undecodable body.
            // onPostExecute treats null as "no image".
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            try {
                // The dialog is dismissed first, so it closes whether or not an image came back.
                if (pregressdialog != null && pregressdialog.isShowing()) {
                    pregressdialog.dismiss();
                }
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                if (result != null) {
                    result.compress(Bitmap.CompressFormat.JPEG, 50, bytes);
                    // saveImage has to finish first, because it assigns the static imageFile that
                    // shareImage then reads; it is null when the file could not be written.
                    saveImage(result, "");
                    // The chooser is only opened when a file was written.
                    if (imageFile != null) shareImage(imageFile);
                } else {
                    // A null result covers both a failed download and an undecodable body, so this
                    // message appears in either case.
                    Toast.makeText(TestDetails.this, "Image does not exists for Selected test", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Writes the bitmap as PNG to the external storage root as image_name + ".png", replacing any
     * earlier contents of that file. PNG is lossless, so the quality argument 40 has no effect.
     * IOExceptions are printed and swallowed, and leave imageFile null, so no broken file is shared.
     */
    public static void saveImage(Bitmap finalBitmap, String image_name) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 40, bytes);

            imageFile = new File(Environment.getExternalStorageDirectory() + File.separator + image_name + ".png");
            if (!imageFile.exists()) {
                imageFile.createNewFile();
            }

            FileOutputStream fo = new FileOutputStream(imageFile);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
            imageFile = null;
        }
    }

    private void shareImage(File file) {
        Uri uri;
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 on, the file is exposed through a FileProvider whose authority is the
            // package name plus ".imageprovider", and the receiver gets a temporary read grant;
            // FileProvider throws IllegalArgumentException if no provider with that authority is
            // declared.
            uri = FileProvider.getUriForFile(this, getPackageName() + ".imageprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        // Subject and text are sent as empty strings, so only the image stream carries content.
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        intent.putExtra(Intent.EXTRA_TEXT, "");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        try {
            startActivity(Intent.createChooser(intent, "Share Screenshot"));
        } catch (android.content.ActivityNotFoundException ex) {
            // Reached when no installed app can handle the chooser intent.
            Toast.makeText(this, "No App Available", Toast.LENGTH_SHORT).show();

        }
    }
    public void shareOnWhatsapp(String msg, Uri uri) {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            // A message that isNull flags is replaced by an empty string, so EXTRA_TEXT is never
            // null.
            msg = isNull(msg) ? "" : msg;
            share.putExtra(Intent.EXTRA_TEXT, msg);
            if (uri != null) {
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.setType("image/*");
            }
            startActivity(share);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // Failure is shown as a dialog instead of a toast, so the user has to dismiss it.
            showWarningDialog("Error: sharing failed");
        }
    }

    /**
     * Shows a one-button alert; setCancelable(true) also lets the back key close it.
     */
    private void showWarningDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setNegativeButton("close", (dialog, which) -> dialog.dismiss());
        builder.setCancelable(true);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
