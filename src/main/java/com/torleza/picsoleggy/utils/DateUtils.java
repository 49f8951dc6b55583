package com.torleza.picsoleggy.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /** Chat dates are written with Locale.US, the locale the chat screens parse them with. */
    public static String GetCurrentDateTime(String format) {
        return new SimpleDateFormat(format, Locale.US).format(new Date());
    }

    /** Re-formats date from sourceFormat to destinationFormat; null when it does not parse. */
    public static String Req_Date_Req(String date, String sourceFormat, String destinationFormat) {
        try {
            // Only the parse is pinned to Locale.US; the output uses the device's default locale,
            // so AM/PM and month names follow the device.
            return new SimpleDateFormat(destinationFormat).format(new SimpleDateFormat(sourceFormat, Locale.US).parse(date));
        } catch (Exception e) {
            return null;
        }
    }

    /** Pads a picked date to its format, e.g. "5-3-2024" with "dd-MM-yyyy" gives "05-03-2024". */
    public static String convertDate(String date, String format) {
        String converted = Req_Date_Req(date, format, format);
        return converted != null ? converted : date;
    }

    /**
     * Uses the caller's format as given; any failure, a null date included, gives null.
     */
    public static Date dateFromString(String date, SimpleDateFormat format) {
        try {
            return format.parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    /** The time of a chat message, e.g. "10:15 AM"; null when the date does not parse. */
    public static String GiveDateFormatedforchatlist(String date, String format) {
        return Req_Date_Req(date, format, "hh:mm a");
    }

    /**
     * True when millis falls on the calendar day before today in the device's time zone; the year
     * is compared too, so on 1 January a time on 31 December of the previous year counts.
     */
    public static boolean isYesterday(long millis) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        return yesterday.get(Calendar.YEAR) == day.get(Calendar.YEAR) && yesterday.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }
}
