/*
 * Collects static helpers used across screens: setters for Android text widgets that tolerate
 * null, date formatting and conversion, masking of phone numbers and email addresses, toasts, a
 * single shared progress dialog, Glide image loading, bitmap resizing, rupee price formatting and
 * AES-based decryption through AESUtils or a key from Constants. Most setters replace a value that
 * CommanUtils.isNull flags with an empty string, and they print any exception rather than throw
 * it. Product sync state lives in AppPreferenceManager: syncProduct compares the server's sync
 * count with the stored one, and StoresyncProduct records the server count so later checks return
 * false until it changes. Some helpers are instance methods, so callers need a Global object for
 * them.
 */
package com.torleza.picsoleggy.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.Html;
import android.util.Base64;
import android.view.ScaleGestureDetector;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class Global {

    /**
     * These are process-wide mutable values that any class may read or overwrite, and they last
     * only as long as the process.
     */
    public static int OTP=0;
    public static String OS = "";
    public static String Version = "";
    public static String type = "";
    public static String mobile = "";


    private Context context;

    /**
     * A shared static list, so its contents persist across screens for the life of the process.
     */
    public static ArrayList<String> tabname_home = new ArrayList<>();
    public static String Selectfromfirst            = "Please Select From date first";
    public static String Server                     = "Server Error";
    public static String Server_unable              = "Unable to connect to server. Please try after sometime";
    public static String Greaterthanfrom            = "To date should be greater than from date";
    /**
     * Only the most recently shown dialog is tracked; showing another replaces this reference, so
     * the earlier one can no longer be dismissed through hideProgressDialog.
     */
    private static ProgressDialog progressDialog;

    public Global(Context context) {
        this.context = context;
    }

    /**
     * Replaces a value that CommanUtils.isNull flags with an empty string so the button never
     * shows null, skips a null button, and prints any exception instead of throwing; the other set
     * helpers below follow the same pattern.
     */
    public static void setButtonText(Button mButton, String value) {
        try {
            value = CommanUtils.isNull(value) ? "" : value;
            if (mButton != null)
                mButton.setText(value);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void setEditText(EditText mEditText, String value) {
        try {
            value = CommanUtils.isNull(value) ? "" : value;
            if (mEditText != null)
                mEditText.setText(value);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Besides showing the error icon and message, moves focus to the field so the user lands on
     * the invalid input.
     */
    public static void setError(EditText mEditText, String value) {
        try {
            value = CommanUtils.isNull(value) ? "" : value;
            if (mEditText != null) {
                mEditText.setError(value);
                mEditText.requestFocus();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void setChekbox(CheckBox checkBox, String value) {
        try {
            value = CommanUtils.isNull(value) ? "" : value;
            if (checkBox != null)
                checkBox.setText(value);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void setTextview(TextView txtvw, String value) {

        try {
            value = CommanUtils.isNull(value) ? "" : value;
            if (txtvw != null)
                txtvw.setText(value);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Parses the value as HTML via Html.fromHtml, so tags such as bold render as styling instead
     * of literal text.
     */
    public static void setSpanedTextview(TextView txtvw, String value) {
        try {
            value = CommanUtils.isNull(value) ? "" : value;
            if (txtvw != null)
                txtvw.setText(Html.fromHtml(value));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true when the sync count in the stored version response differs from the count saved
     * by StoresyncProduct, e.g. server 5 against stored 4 gives true; with no stored version
     * response it returns false.
     */
    public static boolean syncProduct(Context context) {
        AppPreferenceManager mAppPreferenceManager = new AppPreferenceManager(context);

        if (mAppPreferenceManager.getversionResponseModel() != null) {
            if (mAppPreferenceManager.getversionResponseModel().getSyncproduct() != mAppPreferenceManager.getSynProductCount())
                return true;
            else
                return false;
        } else {
            return false;
        }
    }

    /**
     * Copies the server's sync count into the stored count, so syncProduct returns false until a
     * newer version response carries a different number; with no stored version response the call
     * fails inside the try and nothing changes.
     */
    public static void StoresyncProduct(Context context) {
        try {
            AppPreferenceManager mAppPreferenceManager = new AppPreferenceManager(context);
            mAppPreferenceManager.setSynProductCount(mAppPreferenceManager.getversionResponseModel().getSyncproduct());
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
    /**
     * The spinner is not cancellable, so the back button cannot dismiss it and each call needs a
     * matching hideProgressDialog.
     */
    public static ProgressDialog showProgressDialog(Context mContext, String mMsg)
    {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage(mMsg);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }
    /**
     * An instance method acting on the static dialog; it dismisses only a dialog that is showing,
     * so repeated calls, or calls before any show, do nothing.
     */
    public void hideProgressDialog() {

        try {
            if(progressDialog!=null && progressDialog.isShowing()) {
                progressDialog.dismiss();

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Uses the device's default locale; the pattern follows SimpleDateFormat, and an invalid
     * pattern throws IllegalArgumentException to the caller.
     */
    public static String getCurrentDateTimeWithFormat(String dateFormat) {
        String currentDateTime = "";
        SimpleDateFormat dateFormat_new = new SimpleDateFormat(dateFormat);
        Date date = new Date();
        currentDateTime = dateFormat_new.format(date);

        return currentDateTime;
    }
    /**
     * Clears Glide's in-memory cache before each load, so the image is decoded again rather than
     * reused from memory; the app icon shows while loading and on failure.
     */
    public void DisplayImage(Activity mActivity, String Image_URL, ImageView mImageView) {
        Glide.get(mActivity).clearMemory();
        Glide.with(mActivity).load(Image_URL)
                .asBitmap()
                .placeholder(R.drawable.app_icon)
                .dontAnimate()
                .error(R.drawable.app_icon)
                .into(mImageView);
    }

    /**
     * Keeps Glide's default caching, so repeated URLs load from memory or disk, with no
     * placeholder.
     */
    public void DisplayImagewithCache(Activity mActivity, String Image_URL, ImageView mImageView) {
        Glide.with(mActivity).load(Image_URL)
                .asBitmap()
                .into(mImageView);
    }

    /**
     * Skips both the memory and disk caches, so every call fetches the URL afresh and fades it in;
     * this suits images that change while keeping the same URL.
     */
    public void DisplayImagewithLoader(Activity mActivity, String Image_URL, ImageView mImageView) {
        Glide.get(mActivity).clearMemory();
        Glide.with(mActivity).load(Image_URL)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(mImageView);
    }

    /**
     * True only for a non-null array with at least one element; null and empty both give false.
     */
    public static boolean checkList(Object[] listArray) {
        boolean flag = false;
        try {
            if (listArray != null)
                flag = listArray.length > 0;

        } catch (NullPointerException e) {
            flag = false;
        }
        return flag;
    }

    /**
     * Applies the same rule to collections: null or size zero gives false.
     */
    public static boolean checkArryList(Collection<?> listArray) {
        boolean flag = false;
        try {
            if (listArray != null)
                flag = listArray.size() > 0;

        } catch (NullPointerException e) {
            flag = false;
        }
        return flag;
    }

    /**
     * Each API check returns true unconditionally, so branches that depend on them always take the
     * newer-API path.
     */
    public Boolean checkForApi21() {
        return true;
    }

    public Boolean checkForApi14() {
        return true;
    }


    public Boolean checkForApi11() {
        return true;
    }

    /**
     * Formats the current time as day/month/year with a 12-hour clock and an AM/PM marker, in the
     * default locale.
     */
    public static String CurrentDate() {
        String currentDate = "";
        String DATE_FORMAT = "dd/MM/yyyy hh:mm aa";
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        Calendar c = Calendar.getInstance();
        currentDate = sdf.format(c.getTime());
        return currentDate;
    }

    /**
     * Type must be non-null: a null Type throws inside the try, the exception is printed and the
     * view is left untouched.
     */
    public static void SetMaskedText(TextView mTextView, String value, String Type) {
        try {

            value = CommanUtils.isNull(value) ? "" : value;

            if (Type.equalsIgnoreCase(Constants.MOBILE)) {
                if(!CommanUtils.isNull(value)) {
                    // Keeps the first three digits and replaces the rest with seven X characters,
                    // e.g. 1234567890 becomes 123XXXXXXX; the last digit is captured but dropped.
                    value = value.replaceAll("\\b(\\d{3})\\d+(\\d)", "$1XXXXXXX");
                }
            } else if (Type.equalsIgnoreCase(Constants.EMAIL)) {
                if(!CommanUtils.isNull(value)) {
                    value = value.replaceAll("\\b(\\w{3})[^@]+@\\S+(\\.[^\\s.]+)", "$1xxxxxxxxxxxx");
                }
            }

            if (mTextView != null)
                mTextView.setText(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses with sourceFormat and reformats with destinationFormat, e.g. yyyy-MM-dd to
     * dd/MM/yyyy; any parse or format failure is printed and returns null.
     */
    public static String Req_Date_Req(String date, String
            sourceFormat, String destinationFormat) {
        DateFormat source = new SimpleDateFormat(sourceFormat);
        DateFormat target = new SimpleDateFormat(destinationFormat);
        try {
            return target.format(source.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Parses and reformats in the same yyyy-MM-dd pattern, which pads single-digit fields; because
     * SimpleDateFormat is lenient by default, out-of-range values roll into the next month or
     * year. Unparseable input is returned unchanged.
     */
    public static String convertDate(String date) {
        String toset = date;
        try {

            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
            toset = inputFormat.format(inputFormat.parse(date));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return toset;
    }

    public static void printLog(int type, String TAG, String text, String exception) {
    }

    public static void sout(String message) {
    }

    /**
     * Delegates to AESUtils; any failure returns an empty string.
     */
    public static String DecryptURL(String strEncUrl) {
        try {
            return AESUtils.decrypt(strEncUrl);
        } catch (Exception e) {
            e.printStackTrace();
            return "";

        }
    }

    /**
     * Unlike DecryptURL, a failure here returns null, so callers must check for it.
     */
    public static String encryptURL(String strDecUrl) {
        try {
            return AESUtils.encrypt(strDecUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Type 1 gives a short toast and any other value a long one; prefixing an empty string turns a
     * null message into the text "null".
     */
    public static void ShowToast(Activity mContext, String msg, int type) {
        try {
            if (type == 1) {
                Toast.makeText(mContext, "" + msg, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, "" + msg, Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Scales so the longer side equals maxSize while keeping the aspect ratio, e.g. 4000x3000 with
     * maxSize 1000 gives ratio 1.33 and 1000x750; a square image goes through the else branch, and
     * smaller images are scaled up.
     */
    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Uses the Indian English currency format, forces the rupee sign ₹ because checkForApi14
     * always returns true, and rounds to whole units, e.g. "99.5" shows 100 under the format's
     * default half-even rounding; a non-numeric value throws NumberFormatException to the caller.
     */
    public String convertNumberToPrice(String value) {
        Double amount = Double.parseDouble(value);
        NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        DecimalFormat df = (DecimalFormat) format;
        DecimalFormatSymbols symbols = df.getDecimalFormatSymbols();
        symbols.setCurrencySymbol((checkForApi14()) ? "₹" : "₨");
        df.setDecimalFormatSymbols(symbols);
        df.setMaximumFractionDigits(0);
        return  df.format(amount);

    }

    /**
     * Builds the key straight from the raw bytes in Constants.keyValue, so their length must be
     * 16, 24 or 32 bytes or cipher initialisation throws InvalidKeyException.
     */
    private static Key generateKey() {
        return new SecretKeySpec(Constants.keyValue, "AES");
    }


    /**
     * Base64-decodes the input, decrypts it with the provider's default mode and padding for
     * "AES", and builds the string with the platform default charset; every crypto failure is
     * thrown to the caller rather than caught.
     */
    public static String getPublickKey(String var) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        Key key = generateKey();
        Cipher c = Cipher.getInstance("AES");
        c.init(Cipher.DECRYPT_MODE, key);
        byte[] decodedValue = Base64.decode(var, Base64.DEFAULT);
        byte[] decryptedBytes = c.doFinal(decodedValue);
        String decryptedValue = new String(decryptedBytes);

        return decryptedValue;
    }

    /**
     * A non-static inner class with a private constructor, so only code inside Global can create
     * it, and each instance needs an enclosing Global object.
     */
    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        private Matrix matrix = new Matrix();

        private ScaleListener() {
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float factor = detector.getScaleFactor();
            // Clamps each step's factor into 0.1 to 5.0, e.g. 7.2 becomes 5.0.
            factor = Math.max(0.1f, Math.min(factor, 5.0f));
            // setScale replaces the matrix on every event, so it holds only the latest clamped
            // factor rather than a running product.
            matrix.setScale(factor, factor);
            return true;
        }
    }
}
