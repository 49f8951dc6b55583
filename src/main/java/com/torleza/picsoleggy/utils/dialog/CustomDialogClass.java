/*
 * A title-less dialog that shows a single Bitmap in the custom_dialog layout.
 */
package com.torleza.picsoleggy.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.torleza.picsoleggy.R;

/** Shows one picked image full size. */
public class CustomDialogClass extends Dialog {

    private final Bitmap bitmap;

    public CustomDialogClass(Activity activity, Bitmap bitmap) {
        super(activity);
        this.bitmap = bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_dialog);
        ((ImageView) findViewById(R.id.img_show)).setImageBitmap(bitmap);
    }
}
