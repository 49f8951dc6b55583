/*
 * Full-screen viewer for one chat image, whose URL arrives in the ImageURL extra; the image is
 * shown with pinch-zoom. Download saves the file to the public Downloads folder and opens it,
 * while Share fetches it as a Bitmap, inserts it into MediaStore and sends it in an ACTION_SEND
 * intent. From API 23 both actions first need storage permission: if it is missing, a request is
 * made and shareOnGrant records which action onRequestPermissionsResult should resume. The two
 * AsyncTasks share one progress dialog field, and onResume and onPause write the user's Online or
 * Offline presence to Firebase Realtime Database.
 */
package com.torleza.picsoleggy.View.ui.Chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.ablanco.zoomy.Zoomy;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.ConnectionDetector;
import com.torleza.picsoleggy.utils.DateUtils;
import com.torleza.picsoleggy.utils.FileDownloader;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.GlobalClass;
import com.torleza.picsoleggy.utils.PermissionCheck;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;
import com.torleza.picsoleggy.utils.ToastFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

import org.apache.http.util.TextUtils;

public class ViewChatImageAcitivity extends AppCompatActivity  {

    /**
     * Stays empty when the extra is missing; both buttons then show only a toast.
     */
    public String imageUrl = "";
    public ImageView img_ChatImage;
    public ImageView img_downloadImage;
    public ImageView img_Share;
    public Activity mActivity;
    /**
     * Shared by both tasks: each stores its dialog here in onPreExecute and hides the dialog held
     * here in onPostExecute.
     */
    private ProgressDialog pregressdialog;
    private static final int REQUEST = 6259;
    public Global globalClass;
    private AppPreferenceManager appPreferenceManager;
    /**
     * Key of the user's presence node; updateStatus returns early while it is null.
     */
    private String userID = "";
    private ConnectionDetector cd;
    /** Whether the pending storage permission request came from Share rather than Download. */
    private boolean shareOnGrant;
    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_chat_image_acitivity);
        Window window = getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(ContextCompat.getColor(ViewChatImageAcitivity.this, R.color.colorPrimaryDark));
        mActivity = this;
        cd = new ConnectionDetector(mActivity);
        globalClass = new Global(mActivity);

        appPreferenceManager = new AppPreferenceManager(mActivity);
        userID = appPreferenceManager.getLoginResponseModel().getID();
        // getID() can return null; the value is then left as null and updateStatus writes nothing.
        if (userID != null) {
            // Normalized so the presence node key is stable; for example " ab12 " becomes "AB12".
            userID = userID.toUpperCase().trim();
        }

        if (getIntent().hasExtra("ImageURL")) {
            imageUrl = getIntent().getStringExtra("ImageURL");
        }
        img_ChatImage = findViewById(R.id.img_ChatImage);
        img_downloadImage = findViewById(R.id.img_downloadImage);
        img_Share = findViewById(R.id.img_Share);
        globalClass.DisplayImagewithLoader(mActivity, imageUrl, img_ChatImage);

        // Registers pinch-zoom on the image view; immersive mode is off, so the system bars stay
        // visible while zooming.
        new Zoomy.Builder(this)
                .target(img_ChatImage)
                .enableImmersiveMode(false)
                .register();
        initToolbar();

        initListener();
    }
    private void initListener() {
        // Order of checks: a blank URL shows a toast; on API 23+ a missing permission sends a
        // request and defers the work; otherwise the download starts only when a connection is
        // present.
        img_downloadImage.setOnClickListener(view -> {
            if(!TextUtils.isBlank(imageUrl)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //marshmallow

                    if (PermissionCheck.checkPermission(ViewChatImageAcitivity.this)) {
                        if (cd.isConnectingToInternet()) {
                            // The file name is the current epoch milliseconds plus .jpg, so
                            // 1234567890123 gives 1234567890123.jpg; two taps in the same
                            // millisecond would reuse one name.
                            String CurrentDateTime = String.valueOf(System.currentTimeMillis());

                            DownloadFile downloadFile = new DownloadFile();
                            downloadFile.execute(imageUrl, CurrentDateTime + ".jpg");
                        } else
                            Global.ShowToast(mActivity, ToastFile.internetConnection, 1);
                    } else {
                        // When the grant arrives, onRequestPermissionsResult starts the download.
                        shareOnGrant = false;
                        PermissionCheck.requestPermission(ViewChatImageAcitivity.this);
                    }


                } else {
                    //pre-marshmallow

                    if (cd.isConnectingToInternet()) {
                        // Runtime permission checks exist only from API 23, so this branch goes
                        // straight to the connection check.
                        String CurrentDateTime = String.valueOf(System.currentTimeMillis());

                        DownloadFile downloadFile = new DownloadFile();
                        downloadFile.execute(imageUrl, CurrentDateTime + ".jpg");
                    } else
                        Global.ShowToast(mActivity, ToastFile.internetConnection, 1);

                }
            }else {
                Global.ShowToast(mActivity, ToastFile.internetConnection, 1);
            }

        });


        // Same checks as Download, but the work is done by DownloadImageTask, which reads imageUrl
        // itself.
        img_Share.setOnClickListener(view -> {

            if(!TextUtils.isBlank(imageUrl)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //marshmallow
                    if (PermissionCheck.checkPermission(ViewChatImageAcitivity.this)) {
                        if (cd.isConnectingToInternet()) {
                            new DownloadImageTask().execute();

                        } else
                            Global.ShowToast(mActivity, ToastFile.internetConnection, 1);

                    } else {
                        shareOnGrant = true;
                        PermissionCheck.requestPermission(ViewChatImageAcitivity.this);
                    }

                } else {
                    //pre-marshmallow
                    if (cd.isConnectingToInternet()) {
                        new DownloadImageTask().execute();

                    } else
                        Global.ShowToast(mActivity, ToastFile.internetConnection, 1);

                }
            }else {
                Global.ShowToast(mActivity, ToastFile.internetConnection, 1);
            }

        });



    }

    /**
     * Any exception here, such as a null from getSupportActionBar(), is logged and skips the rest
     * of the toolbar setup without stopping onCreate.
     */
    private void initToolbar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbarImage);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            TextView title = findViewById(R.id.title);
            Global.setTextview(title, "Image");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_chat, menu);
        return true;
    }

    /**
     * The Up arrow behaves exactly like the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {

        onBackPressed();
        return true;
    }

    /**
     * Takes (url, fileName), creates the file in the public Downloads directory, fills it through
     * FileDownloader and returns the File whatever the outcome, so onPostExecute decides success
     * by checking whether the file exists.
     */
    public class DownloadFile extends AsyncTask<String, String, File> {

        @Override
        public File doInBackground(String... strings) {
            String fileUrl = strings[0];
            String fileName = strings[1];
            File myDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            File myFile = new File(myDirectory, fileName);
            try {
                // An IOException here is only logged, and the download is still attempted into the
                // same File.
                myFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            FileDownloader.imagedownloadFile(fileUrl, myFile);
            return myFile;
        }

        @Override
        public void onPreExecute() {
            // The dialog is shown before any background work begins, and onPostExecute hides it.
            pregressdialog = GlobalClass.ShowprogressDialog(mActivity);
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(File result) {
            super.onPostExecute(result);
            GlobalClass.hideProgress(mActivity, pregressdialog);

            if (result.exists()) {
                if (result.exists()) {
                    Global.ShowToast(mActivity, ToastFile.Imagedownloaded, 1);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // The authority is the package name plus .imageprovider; it must match a
                    // provider declared in the manifest whose paths cover Downloads, or
                    // getUriForFile throws IllegalArgumentException.
                    Uri uri = FileProvider.getUriForFile(ViewChatImageAcitivity.this.getApplicationContext(), ViewChatImageAcitivity.this.getApplicationContext().getPackageName() + ".imageprovider", result);
                    intent.setDataAndType(uri, "image/*");
                    // Without this grant, the app that opens the content URI could not read the
                    // file.
                    intent.addFlags(
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);

                } else {
                    Global.ShowToast(mActivity, ToastFile.file, 1);
                }

            } else {
                Global.ShowToast(mActivity, ToastFile.file, 1);
            }

        }
    }

    /**
     * Only request code 200 is acted on; every other code falls to default and does nothing.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // storage permission
            case 200:
                // Only the first entry of grantResults is checked, so when several permissions are
                // requested, the first one alone decides.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // shareOnGrant picks which action resumes; the early break keeps the download
                    // path from also running.
                    if (shareOnGrant) {
                        new DownloadImageTask().execute();
                        break;
                    }

                    String CurrentDateTime = String.valueOf(System.currentTimeMillis());

                    DownloadFile downloadFile = new DownloadFile();
                    downloadFile.execute(imageUrl, CurrentDateTime + ".jpg");

                } else {
                    Global.ShowToast(mActivity, ToastFile.PermissionDeny, 1);
                }
                break;

            default:
                break;
        }
    }

    /**
     * The close button has an empty handler, so tapping it only dismisses the dialog, as does
     * tapping outside because the dialog is cancelable.
     */
    private void showWarningDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setMessage(message);
        builder.setNegativeButton("close", (dialog, which) -> {

        });
        builder.setCancelable(true);
        builder.create().show();
    }

    public void shareOnWhatsapp(String msg_content,Uri attachmentUri){
        Intent whatsappIntent = new Intent();
        whatsappIntent.setAction(Intent.ACTION_SEND);
        whatsappIntent.setType("text/plain");
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, CommanUtils.isNull(msg_content)?"":msg_content);
        if(attachmentUri!=null){
            whatsappIntent.putExtra(Intent.EXTRA_STREAM, attachmentUri);
            whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            whatsappIntent.setType("image/*");
        }
        try {
            startActivity(whatsappIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            ex.printStackTrace();
            showWarningDialog("Error: sharing failed");
        }
    }

    /**
     * Fetches imageUrl into a Bitmap off the main thread, then saves it to MediaStore and shares
     * the resulting URI. If fetching or saving fails, the share still goes out, but with no
     * attachment.
     */
    public class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            pregressdialog = GlobalClass.ShowprogressDialog(mActivity);
        }

        /**
         * The varargs URLs are ignored: execute() is called with none, and the URL comes from the
         * imageUrl field.
         */
        public Bitmap doInBackground(String... urls) {
            return doInBackground();
        }

        public Bitmap doInBackground() {
            Bitmap image = null;
            String strURL = imageUrl;
            try {
                URL url = new URL(strURL);
                // try-with-resources closes the stream even when decoding fails; decodeStream
                // returns null for data it cannot decode.
                try (InputStream in = url.openStream()) {
                    image = BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                // Any failure, such as a malformed URL or a network error, is only logged, and
                // null is returned.
                e.printStackTrace();
            }
            return image;
        }


        public void onPostExecute(Bitmap result) {
            GlobalClass.hideProgress(mActivity, pregressdialog);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (result != null) {
                result.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // insertImage returns the new content URI as a string, or null on failure; each
                // share adds another copy of the image to the device gallery under the title
                // "Title".
                String path = MediaStore.Images.Media.insertImage(ViewChatImageAcitivity.this.getContentResolver(), result, "Title", null);
                if (!TextUtils.isBlank(path)) {
                    Uri res = Uri.parse(path);
                    shareOnWhatsapp("", res);
                } else {
                    shareOnWhatsapp("", null);
                }
            }else {
                shareOnWhatsapp("", null);

            }
        }
    }
    /**
     * Uses updateChildren on LeggyC_&_T_Users/<userID>, so only the keys put in the map change and
     * sibling keys keep their values. Going Offline also stamps lastSeen in dd-MM-yyyy hh:mm a
     * form (12-hour clock with AM/PM) and clears the typing fields. If formatting the date throws,
     * the typing puts are skipped, but status is still written.
     */
    private void updateStatus(String status) {
        if (userID == null)
            return;
        FirebaseDatabase database = FirebaseDatabase.getInstance("https://your-project-id.firebaseio.com");
        DatabaseReference dbRef = database.getReference().child("LeggyC_&_T_Users").child(userID);
        HashMap<String, Object> usersUpdate = new HashMap<>();
        usersUpdate.put("status", status);
        if (status.equalsIgnoreCase("Offline")) {
            try {
                usersUpdate.put("lastSeen", DateUtils.GetCurrentDateTime("dd-MM-yyyy hh:mm a"));
                /*Set typing false*/
                usersUpdate.put("typing", false);
                usersUpdate.put("typing_Receiver_ID", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        dbRef.updateChildren(usersUpdate);
    }

    /**
     * Presence follows this screen's visibility: Offline on every pause and Online on every
     * resume, so leaving this screen for another one briefly marks the user Offline.
     */
    @Override
    public void onPause() {
        super.onPause();
        updateStatus("Offline");


    }

    @Override
    public void onResume() {
        super.onResume();
        updateStatus("Online");
    }


}
