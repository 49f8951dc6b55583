// Stand-in for the Paracamera library (not served here): asks the device's camera app for a photo into a file under the
// app's external files dir, then scales, turns upright and compresses it as the builder says.
package com.mindorks.paracamera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Camera {
    public static int REQUEST_TAKE_PHOTO = 1234;

    private final Fragment fragment;
    private final Builder builder;
    private File file;

    private Camera(Fragment fragment, Builder builder) {
        this.fragment = fragment;
        this.builder = builder;
    }

    public void takePicture() {
        Context context = fragment.requireContext();
        File dir = new File(context.getExternalFilesDir(null), builder.directory);
        dir.mkdirs();
        file = new File(dir, builder.name + "." + builder.format);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".imageprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /** The taken photo, processed; null when there is none. */
    public String getCameraBitmapPath() throws IOException {
        Bitmap bitmap = file == null ? null : BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) return null;
        Matrix m = new Matrix();
        if (builder.height > 0 && bitmap.getHeight() > builder.height) m.postScale((float) builder.height / bitmap.getHeight(), (float) builder.height / bitmap.getHeight());
        if (builder.upright) {
            int o = new ExifInterface(file.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            m.postRotate(o == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : o == ExifInterface.ORIENTATION_ROTATE_180 ? 180 : o == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0);
        }
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(builder.format.equalsIgnoreCase("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, builder.compression, out);
        }
        return file.getPath();
    }

    public static class Builder {
        private boolean upright;
        private String directory, name, format;
        private int compression, height;

        public Builder resetToCorrectOrientation(boolean reset) {
            upright = reset;
            return this;
        }

        public Builder setTakePhotoRequestCode(int requestCode) {
            REQUEST_TAKE_PHOTO = requestCode;
            return this;
        }

        public Builder setDirectory(String directory) {
            this.directory = directory;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setImageFormat(String format) {
            this.format = format;
            return this;
        }

        public Builder setCompression(int compression) {
            this.compression = compression;
            return this;
        }

        public Builder setImageHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * Builds only from a Fragment, while Paracamera also builds from an Activity.
         */
        public Camera build(Fragment fragment) {
            return new Camera(fragment, this);
        }
    }
}
