/*
 * Writes debug messages to the Android log under the tag "Logger".
 */
package com.torleza.picsoleggy.utils;

import android.util.Log;

public class Logger {

    public static void debug(String message) {
        // Concatenating with "" turns a null message into the text "null".
        Log.d("Logger", "" + message);
    }
}
