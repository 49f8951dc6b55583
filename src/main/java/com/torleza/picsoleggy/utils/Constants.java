/*
 * Holds app-wide values as static fields: a fixed AES key, three mutable session strings, response
 * and key names, and user-facing message texts. Nothing here reads or sets them; other code shares
 * them through the class.
 */
package com.torleza.picsoleggy.utils;

import java.nio.charset.StandardCharsets;

public class Constants {

    /** AES key with which Global.getPublickKey opens the SSL key the server sends. */
    public static final byte[] keyValue = "PicksoLeggyKey01".getBytes(StandardCharsets.US_ASCII);

    /**
     * These three are mutable statics that are shared across the whole process, so a value
     * assigned anywhere is the one every later reader sees.
     */
    public static String SSLKey = "";
    public static String SSLToken = "";
    public static String LoginUserID = "";

    /**
     * RES0000 has four zeros and res000 has three, so they are different values and a comparison
     * must use the one that matches what it is checking.
     */
    public static final String RES0000 = "RES0000";
    public static final String res000 = "RES000";
    public static final String LEGGYID = "LEGGY";
    public static final String TORLEZA_BDN_ADMIN_ID = "BDNADMIN";
    public static final String MOBILE = "MOBILE";
    public static final String EMAIL = "EMAIL";
    public static final String IMAG_URL = "IMAG_URL";
    public static final String isABTEST = "isABTEST";

    /**
     * Fixed English texts for picker options, error messages and progress messages.
     */
    public static final String TakePhoto = "Take Photo";
    public static final String ChoosefromGallery = "Choose from Gallery";
    public static final String CANCEL = "Cancel";
    public static final String SpaceError = "Cannot start with space";
    public static final String CHECK_INTERNET_CONN = "Please check your internet connection";
    public static final String DATA_NOT_FOUND = "Data not found";
    public static final String caps_invalidApikey = "INVALID API KEY";
    public static final String Entermessage = "Enter message";
    public static final String nofile = "No file selected";
    public static final String sendingimage = "Sending image...";
}
