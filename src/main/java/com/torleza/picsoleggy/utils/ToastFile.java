/*
 * Holds the fixed English texts the app shows in toasts, snackbars and dialogs, grouped only by
 * being user-facing. The tests compare shown messages against these constants, so changing a text
 * here changes what they expect.
 */
package com.torleza.picsoleggy.utils;

public class ToastFile {

    public static final String Invalid = "Invalid";
    public static final String Oops = "Oops";
    /**
     * Same text as Constants.CHECK_INTERNET_CONN.
     */
    public static final String internetConnection = "Please check your internet connection";
    /**
     * The name Snackbar refers to a message string, not to the Material Snackbar class.
     */
    public static final String Snackbar = "No internet connection";
    public static final String something_went_wrong = "Something went wrong";
    /**
     * Differs from something_went_wrong only by the added "Please try again".
     */
    public static final String somethingwentwrong = "Something went wrong. Please try again";
    public static final String NoRecordFound = "No record found";
    public static final String NoFAQ = "No FAQ found";
    public static final String notAutorised = "You are not authorised";
    public static final String ValidOTP = "Enter valid OTP";
    public static final String PermissionRequired = "Permission required";
    public static final String ProvidePermission = "Kindly provide all permissions to continue";
    public static final String PermissionFailed = "Permission request failed";
    public static final String PermissionDeny = "Permission denied";
    public static final String SampleCount = "Enter sample count";
    /**
     * These three texts cover entry of the sample count: when it is missing, when it is too high
     * and when it is zero.
     */
    public static final String lessthan25 = "Sample count should be less than 25";
    public static final String Cannotstartwithzero = "Sample count cannot be 0";
    public static final String Upload1doc = "Upload at least 1 document";
    /**
     * The two minimum amounts, Rs 50 and Rs 500, are separate messages for different checks.
     */
    public static final String Morethan50 = "Order amount should be more than Rs 50";
    public static final String Morethan500 = "Amount should be more than Rs 500";
    public static final String ValidAmount = "No valid amount to pay";
    public static final String NothingSelected = "Nothing selected";
    public static final String Nomaterial = "No material found";
    public static final String InchargeFeedback = "Kindly provide feedback for the lab in-charge";
    public static final String BrandFeddback = "Kindly provide feedback for the brand";
    public static final String LME = "Kindly provide feedback for the LME";
    public static final String Imagedownloaded = "Image downloaded";
    /**
     * The constant is named file but its text is "File not found".
     */
    public static final String file = "File not found";
}
