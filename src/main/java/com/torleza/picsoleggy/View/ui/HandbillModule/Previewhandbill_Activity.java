/*
 * Turns the filled-in template into an uploaded handbill. initView fills the text views from the
 * extras HandBillform sends and loads the template. Generate calls uploadHandbill only when
 * cd.isConnectingToInternet() returns true, and otherwise shows Constants.CHECK_INTERNET_CONN.
 * uploadHandbill draws rel_generate into a bitmap, saves it as Handbill.jpg and hands it with the
 * text fields to AsyncTaskPost_Multipartfile. The public getUploadResponse takes the raw reply
 * text and, on success, sets the static AppConstants.sethandbill before starting HomeNavigation.
 */
package com.torleza.picsoleggy.View.ui.HandbillModule;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.torleza.picsoleggy.Model.HandbillRequest;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.View.HomeNavigation;
import com.torleza.picsoleggy.controller.AsyncTaskPost_Multipartfile;
import com.torleza.picsoleggy.utils.AppConstants;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.ConnectionDetector;
import com.torleza.picsoleggy.utils.Constants;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.ToastFile;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;

import org.json.JSONObject;

/**
 * Shows the template with the details from HandBillform; Generate draws that view into an image
 * and uploads it with the details as a new handbill.
 */
public class Previewhandbill_Activity extends AppCompatActivity {

    public String TAG = getClass().getSimpleName();
    private Toolbar mToolbar;
    private RelativeLayout rel_generate;
    public ConnectionDetector cd;
    private AppPreferenceManager appPreferenceManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_previewhandbill);
        cd = new ConnectionDetector(this);
        // Supplies the logged-in user's MOBILE, which is sent as Enteredby.
        appPreferenceManager = new AppPreferenceManager(this);
        initView();
    }

    private void Navigation() {
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle("Preview");
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Previewhandbill_Activity.this.finish();
            }
        });
    }

    private void initView() {
        Navigation();
        rel_generate = findViewById(R.id.rel_generate);
        ImageView imageview = findViewById(R.id.imageview);
        ((TextView) findViewById(R.id.txt_name)).setText(getIntent().getStringExtra("Name"));
        ((TextView) findViewById(R.id.txt_address)).setText(getIntent().getStringExtra("Address") + " " + getIntent().getStringExtra("Pincode"));
        ((TextView) findViewById(R.id.txt_mobileno)).setText(getIntent().getStringExtra("Mobile"));
        ((TextView) findViewById(R.id.txt_email)).setText(getIntent().getStringExtra("Email"));
        // No animation, so the image drawn into the handbill is the whole template.
        Glide.with(this).load(getIntent().getStringExtra(Constants.IMAG_URL).replace("\\", "/")).dontAnimate()
                .placeholder(R.drawable.default_img).error(R.drawable.default_img).into(imageview);

        Button btn_generate = findViewById(R.id.btn_generate);
        btn_generate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cd.isConnectingToInternet()) {
                    uploadHandbill();
                } else {
                    Global.ShowToast(Previewhandbill_Activity.this, Constants.CHECK_INTERNET_CONN, 1);
                }
            }
        });
    }

    private void uploadHandbill() {
        // Uses the view's current laid-out size, so the upload has the on-screen pixel size; a
        // width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(rel_generate.getWidth(), rel_generate.getHeight(), Bitmap.Config.ARGB_8888);
        // Paints the template and the text over it onto the bitmap, so the upload matches what the
        // screen shows.
        rel_generate.draw(new Canvas(bitmap));

        HandbillRequest handbillRequest = new HandbillRequest();
        // Re-read from the extras rather than from the text views, so address and pincode stay
        // separate.
        handbillRequest.setName(getIntent().getStringExtra("Name"));
        handbillRequest.setAddress(getIntent().getStringExtra("Address"));
        handbillRequest.setPincode(getIntent().getStringExtra("Pincode"));
        handbillRequest.setMobile(getIntent().getStringExtra("Mobile"));
        handbillRequest.setEmail(getIntent().getStringExtra("Email"));
        // getLoginResponseModel must return a saved login, or getMOBILE throws here.
        handbillRequest.setEnteredby(appPreferenceManager.getLoginResponseModel().getMOBILE());
        handbillRequest.setAction("Insert");
        handbillRequest.setImgStatus("1");
        // A new handbill: no image id yet.
        handbillRequest.setImgid("");
        handbillRequest.setFiles(CommanUtils.bitmapToFile(this, bitmap, "Handbill.jpg"));
        // This activity is passed twice to the task; the request is built before execution and not
        // changed afterwards.
        new AsyncTaskPost_Multipartfile(this, this, handbillRequest).execute();
    }

    /**
     * On RES0000, OK reopens HomeNavigation with sethandbill set, so it shows the handbill list.
     */
    public void getUploadResponse(String result) {
        try {
            // A reply that is not JSON throws here and lands in the catch, which shows a generic
            // toast.
            JSONObject jsonObject = new JSONObject(result);
            // optString never returns null, so equalsIgnoreCase cannot throw even when ResId is
            // missing; the code match ignores case.
            if (jsonObject.optString("ResId").equalsIgnoreCase(AppConstants.RES0000)) {
                // setCancelable(false) leaves Ok as the only way out, so the navigation below runs
                // after every success.
                new AlertDialog.Builder(this).setTitle("Success").setMessage(jsonObject.optString("Response")).setCancelable(false)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Set before startActivity, so HomeNavigation finds it when it
                                // starts.
                                AppConstants.sethandbill = 1;
                                Intent intent = new Intent(Previewhandbill_Activity.this, HomeNavigation.class);
                                // CLEAR_TOP closes the screens above HomeNavigation when it is
                                // already in the task, so back does not return to this preview or
                                // the form.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }
                        }).show();
            } else {
                // Shows the server's own Response text as the error message.
                CommanUtils.ShowError(this, ToastFile.Oops, jsonObject.optString("Response"), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Global.ShowToast(this, ToastFile.somethingwentwrong, 1);
        }
    }
}
