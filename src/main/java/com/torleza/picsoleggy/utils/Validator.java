/*
 * Validates user input. Email is a pure check; the mobile, address and pincode checks read an
 * EditText, set an error message on it through Global.setError and return false at the first rule
 * that fails. The order of the checks decides which message the user sees.
 */
package com.torleza.picsoleggy.utils;

import android.app.Activity;
import android.util.Patterns;
import android.widget.EditText;

public class Validator {

    public static boolean isValidEmail(String email) {
        // A null or blank value (as CommanUtils.isNull judges it) fails before the pattern is
        // tried. The pattern is matched against the trimmed text.
        return !CommanUtils.isNull(email) && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean mobileNoValidation(Activity activity, EditText editText) {
        String mobile = editText.getText().toString();
        // Length is measured after trimming, but the digit test runs on the raw text, so padded
        // input fails. "12345" fails here, and "9123456780" passes both checks.
        if (mobile.trim().length() != 10 || !mobile.matches("[0-9]+")) {
            Global.setError(editText, "Enter Valid Mobile Number");
            return false;
        } else if (mobile.matches("[0-5].*")) {
            Global.setError(editText, "Mobile number Cannot start with 0,1,2,3,4,5");
            return false;
        }
        return true;
    }

    public static boolean AddressValidation(Activity activity, EditText editText) {
        String address = editText.getText().toString();
        // A leading space is reported before length. After that, "Ward 4 Hall" (11 characters)
        // fails because fewer than 15 characters remain after trimming.
        if (address.startsWith(" ")) {
            Global.setError(editText, Constants.SpaceError);
            return false;
        } else if (address.trim().length() < 15) {
            Global.setError(editText, "Enter Valid Address");
            return false;
        }
        return true;
    }

    public static boolean pincodeValidation(Activity activity, EditText editText) {
        String pincode = editText.getText().toString();
        // Checks run in this order: empty, leading 0, leading 9, then exactly six digits. So
        // "0123" reports the leading zero, not the wrong length. "400070" passes every check.
        if (pincode.trim().length() == 0) {
            Global.setError(editText, "Kindly Enter Pincode");
            return false;
        } else if (pincode.startsWith("0")) {
            Global.setError(editText, "Pincode cannot start with 0");
            return false;
        } else if (pincode.startsWith("9")) {
            Global.setError(editText, "Pincode Cannot start with 9");
            return false;
        } else if (pincode.length() != 6 || !pincode.matches("[0-9]+")) {
            Global.setError(editText, "Enter Valid Pincode");
            return false;
        }
        return true;
    }
}
