/*
 * Collects the name, address, pincode, mobile and email for a handbill and forwards them, trimmed,
 * with the template URL. onCreate reads that URL before initView, which binds the fields, sets up
 * the toolbar and Preview button and loads the thumbnail. Validate gates the button. It checks
 * name, mobile and email in that order and stops at the first failure, so only one field is
 * flagged at a time. Address and pincode are forwarded as typed.
 */
package com.torleza.picsoleggy.View.ui.HandbillModule;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.utils.Constants;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.Validator;

/**
 * Form for the details printed on the chosen template (Constants.IMAG_URL); Preview opens
 * Previewhandbill_Activity with the template and the details.
 */
public class HandBillform extends AppCompatActivity implements View.OnClickListener {

    public String TAG = getClass().getSimpleName();
    private Toolbar mToolbar;
    private String image_url;
    private ImageView img_thumbnail;
    private EditText edt_name, edt_address, edt_pincode, edt_mobile, edt_email;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_handbillform);
        // Must be read before initView, which calls replace on it to load the thumbnail, so the
        // extra has to be present.
        image_url = getIntent().getStringExtra(Constants.IMAG_URL);
        initView();
    }

    private void Navigation() {
        mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle("Handbill Details");
        mToolbar.setTitleTextColor(Color.WHITE);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the form without sending anything; the entered text is lost.
                HandBillform.this.finish();
            }
        });
    }

    private void initView() {
        img_thumbnail = findViewById(R.id.img_thumbnail);
        edt_name = findViewById(R.id.edt_name);
        edt_address = findViewById(R.id.edt_address);
        edt_pincode = findViewById(R.id.edt_pincode);
        edt_mobile = findViewById(R.id.edt_mobile);
        edt_email = findViewById(R.id.edt_email);
        Button btn_preview = findViewById(R.id.btn_preview);
        btn_preview.setOnClickListener(this);
        Navigation();
        // Backslashes become forward slashes, so img\1.jpg loads as img/1.jpg; default_img shows
        // while loading and on failure.
        Glide.with(this).load(image_url.replace("\\", "/")).placeholder(R.drawable.default_img).error(R.drawable.default_img).into(img_thumbnail);
    }

    private boolean Validate() {
        // trim makes a name of only spaces count as empty; the error is set on the name field.
        if (edt_name.getText().toString().trim().length() == 0) {
            Global.setError(edt_name, getString(R.string.fill_user));
            return false;
        } else if (!Validator.mobileNoValidation(this, edt_mobile)) {
            return false;
        } else if (!Validator.isValidEmail(edt_email.getText().toString())) {
            Global.setError(edt_email, "Enter valid Email-id");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Because && short-circuits, Validate runs only for the Preview button, and a failed check
        // keeps the user on the form.
        if (v.getId() == R.id.btn_preview && Validate()) {
            // These keys must match those Previewhandbill_Activity reads: Name, Address, Pincode,
            // Mobile, Email and Constants.IMAG_URL.
            startActivity(new Intent(this, Previewhandbill_Activity.class)
                    .putExtra(Constants.IMAG_URL, image_url)
                    .putExtra("Name", edt_name.getText().toString().trim())
                    .putExtra("Address", edt_address.getText().toString().trim())
                    .putExtra("Pincode", edt_pincode.getText().toString().trim())
                    .putExtra("Mobile", edt_mobile.getText().toString().trim())
                    .putExtra("Email", edt_email.getText().toString().trim()));
        }
    }
}
