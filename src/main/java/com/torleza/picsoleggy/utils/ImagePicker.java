/*
 * Turns an image-pick or camera result into an upright, moderately downsampled Bitmap.
 * getPickImageIntent builds a chooser over every app able to pick from the external media store.
 * getImageFromResult then decides whether the result came from the camera temp file or from a
 * picked URI. It decodes the image at the coarsest sample size that still meets minWidthQuality,
 * then rotates it by the angle read from EXIF data for camera shots or from the MediaStore
 * orientation column for picked images. The camera branch reads the fixed temp file in the
 * external cache directory, so a capture must already have been written there.
 */
package com.torleza.picsoleggy.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
    private static final String TEMP_IMAGE_NAME = "tempImage";
    private static final String TAG = "ImagePicker";
    /**
     * Public and mutable, so a caller can change the minimum decoded width for all later picks.
     */
    public static int minWidthQuality = 400;
    private static final int DEFAULT_MIN_WIDTH_QUALITY = 400;

    public static Bitmap getImageFromResult(Context context, int resultCode, Intent imageReturnedIntent) {
        File imageFile = ImagePicker.getTempFile(context);
        Bitmap resized = null;
        if (resultCode == Activity.RESULT_OK) {
            Uri selectedImage;
            // Treated as a camera shot when there is no result intent, no data URI, or a URI that
            // points at the temp file; anything else counts as a picked image.
            boolean isCamera = (imageReturnedIntent == null || imageReturnedIntent.getData() == null || imageReturnedIntent.getData().toString().contains(imageFile.toString()));
            if (isCamera) {     /** CAMERA **/
                // The authority is the package name plus ".imageprovider", which must match a
                // provider declared for the app or getUriForFile throws.
                selectedImage = FileProvider.getUriForFile(context,
                        context.getApplicationContext()
                                .getPackageName() + ".imageprovider", imageFile);
            } else {            /** ALBUM **/
                selectedImage = imageReturnedIntent.getData();
            }
            // A result code other than RESULT_OK skips decoding and rotation and returns null.
            resized = ImagePicker.getImageResized(context, selectedImage);
            int rotation = ImagePicker.getRotation(context, selectedImage, isCamera);
            resized = ImagePicker.rotate(resized, rotation);
        }
        return resized;
    }

    public static Intent getPickImageIntent(Context context) {
        Intent chooserIntent;

        Intent galleryIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        List<Intent> intentList = new ArrayList<>();
        intentList = addIntentsToList(context, intentList, galleryIntent);

        if (intentList.size() > 0) {
            // The last targeted intent becomes the chooser's main entry and the rest go in as
            // initial intents, e.g. three gallery apps yield a chooser for the third with two
            // extras; if no app matches, the method returns null.
            chooserIntent = Intent.createChooser(intentList.remove(intentList.size() - 1),
                    "Choose Image");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[intentList.size()]));
        } else {
            chooserIntent = null;
        }

        return chooserIntent;
    }

    private static List<Intent> addIntentsToList(Context context, List<Intent> list, Intent intent) {
        // Adds one copy of the intent per resolving activity, pinned to that package, so the
        // chooser lists each app explicitly.
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resInfo) {
            String packageName = resolveInfo.activityInfo.packageName;
            Intent targetedIntent = new Intent(intent);
            targetedIntent.setPackage(packageName);
            list.add(targetedIntent);
        }
        return list;
    }

    private static Bitmap decodeBitmap(Context context, Uri theUri, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // BitmapFactory rounds a sample size down to a power of two, so 5 decodes at a quarter of
        // the width and 3 at half.
        options.inSampleSize = sampleSize;

        AssetFileDescriptor fileDescriptor = null;
        try {
            fileDescriptor = context.getContentResolver().openAssetFileDescriptor(theUri, "r");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // A URI that cannot be opened returns null here, which also ends the resizing loop.
        if (fileDescriptor == null) return null;

        Bitmap actuallyUsableBitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, options);
        try {
            fileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return actuallyUsableBitmap;
    }

    private static Bitmap getImageResized(Context context, Uri selectedImage) {
        Bitmap bm = null;
        // Tries the smallest decode first and stops at the first one at least minWidthQuality
        // wide, e.g. a 3000-pixel-wide photo stops at sample 5 (750 px) and a 1000-pixel one at
        // sample 3 (500 px); an image narrower than 400 pixels runs down to sample 1 and is
        // returned at full size.
        int[] sampleSizes = new int[]{5, 3, 2, 1};
        int i = 0;
        do {
            bm = decodeBitmap(context, selectedImage, sampleSizes[i]);
            i++;
        } while (bm != null && bm.getWidth() < minWidthQuality && i < sampleSizes.length);

        return bm;
    }

    private static int getRotation(Context context, Uri imageUri, boolean isCamera) {
        int rotation;
        if (isCamera) {
            rotation = getRotationFromCamera(context, imageUri);
        } else {
            rotation = getRotationFromGallery(context, imageUri);
        }
        return rotation;
    }

    private static int getRotationFromCamera(Context context, Uri imageFile) {
        int rotate = 0;
        try {

            context.getContentResolver().notifyChange(imageFile, null);
            // The content URI's path is no file path: read the temp file the camera wrote behind it.
            ExifInterface exif = new ExifInterface(getTempFile(context)
                    .getPath());
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            // Only the three pure rotations map to angles; normal, flipped, transposed or missing
            // orientation tags leave 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotate;
    }

    /**
     * Reads the orientation column of the first row; no row, a missing column or any query error
     * gives 0, and the cursor is closed in every case.
     */
    public static int getRotationFromGallery(Context context, Uri imageUri) {
        Cursor cursor = null;
        try {
            String[] columns = {MediaStore.Images.Media.ORIENTATION};
            cursor = context.getContentResolver().query(imageUri, columns, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex(columns[0]));
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    private static Bitmap rotate(Bitmap bitmap, int rotate) {
        if (rotate != 0) {
            // Getting width & height of the given image.
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();

            Matrix mtx = new Matrix();
            mtx.postRotate(rotate);
            // Rotates the whole image with filtering into a new bitmap; at 90 or 270 degrees the
            // width and height swap.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
        }
        return bitmap;
    }

    private static File getTempFile(Context context) {
        // A fixed file name means each capture overwrites the previous one; mkdirs ensures the
        // cache directory exists before anything is written there.
        File imageFile = new File(context.getExternalCacheDir(), TEMP_IMAGE_NAME);
        imageFile.getParentFile().mkdirs();
        return imageFile;
    }
}
