/*
 * Builds and posts system notifications from push payload strings, and offers static helpers to
 * clear every notification, turn a timestamp string into milliseconds and test whether the app's
 * package runs in the foreground. An instance keeps the context it was given;
 * showNotificationMessage then fetches the notification manager, registers one shared
 * high-importance channel on Android O and later, picks a big-picture or big-text style depending
 * on whether an image can be downloaded, and posts under the numeric id carried in the payload.
 * The notificationManager field is set only inside showNotificationMessage.
 */
package com.torleza.picsoleggy.utils.Notification;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Patterns;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.torleza.picsoleggy.R;
import com.torleza.picsoleggy.utils.CommanUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * This utils for FCM Messages
 */

public class NotificationUtils {
    private static final String TAG = "NotificationUtils";
    /**
     * Every notification goes to this one channel; creating a channel again with the same id
     * leaves the importance and sound it was first created with unchanged.
     */
    private static final String CHANNEL_ID = "channel_01";
    private static final String CHANNEL_NAME = "Default Channel";
    private Context mContext;
    private NotificationManager notificationManager;

    public NotificationUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Clearing the notifications
     *
     * @param context
     */
    public static void clearNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            // Cancels every notification this app has posted, not only those built by this class.
            manager.cancelAll();
        }
    }

    /**
     * Get the Time from string
     *
     * @param dateString
     * @return The milli second from given Date time
     */
    public static long getTimeMilliSec(String dateString) {
        // The pattern is year-month-day, then 24-hour hour:minute:second, read in the device's
        // default time zone; a string that does not match lands in the catch, and the method
        // returns 0.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Get Date from String
            Date date = format.parse(dateString);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Check the app is in background
     *
     * @param context
     * @return
     */
    public static boolean isAppIsInBackground(Context context) {
        // Starts as background and turns false only when some foreground-importance process lists
        // this app's package; with no such process the result stays true.
        boolean isInBackground = true;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (String activeProcess : processInfo.pkgList) {
                    if (activeProcess.equals(context.getPackageName())) {
                        isInBackground = false;
                    }
                }
            }
        }
        return isInBackground;
    }

    /**
     * Downloading push notification image from url
     *
     * @param url
     */

    public Bitmap getBitmapFromURL(String url) {
        try {
            // Initiate the HTTP Connection to get Bitmap
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            return BitmapFactory.decodeStream(input);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Creating the notification
     *
     * @param title           notification title
     * @param message         notification message
     * @param timeStamp
     * @param intent          Notification open type
     * @param imageUrl        image Url for nofite
     * @param NotifyId
     * @param onGoing         Ongoing mode to be enabled or not
     * @param autoCancel      Mode to auto cancell the notification
     * @param bigText
     * @param Screen_category
     */

    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent, String imageUrl, String NotifyId, String onGoing, String autoCancel, String bigText, int Screen_category, String Product_name)
    {
        // Check for empty push message
        if (CommanUtils.isNull(message)) {
            // Payloads whose message CommanUtils.isNull rejects are dropped before any intent or
            // channel is set up.
            return;
        }

        // From Android 13 on, posting needs the runtime POST_NOTIFICATIONS grant; without it the
        // method returns with nothing shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        {
            // A tap starts the target in a new task and clears any existing task, so the opened
            // screen becomes the task's only activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // A request code of its own per notification, so FLAG_CANCEL_CURRENT leaves the
            // PendingIntents of earlier notifications valid.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(mContext, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
                channel.setSound(alarmSound, new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build());
                channel.enableLights(true);
                channel.enableVibration(true);
                notificationManager.createNotificationChannel(channel);
            }

            // autoCancel and onGoing arrive as strings; only a case-insensitive "true" enables
            // them, so a null, missing or any other value leaves them off.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel("true".equalsIgnoreCase(autoCancel))
                    .setOngoing("true".equalsIgnoreCase(onGoing))
                    .setSound(alarmSound)
                    .setContentIntent(resultPendingIntent)
                    .setShowWhen(true)
                    .setWhen(System.currentTimeMillis());

            NotificationCompat.Style style;
            // If we have a valid imageUrl, use a BigPictureStyle
            if (!CommanUtils.isNull(imageUrl) && Patterns.WEB_URL.matcher(imageUrl).matches()) {
                Bitmap bitmap = getBitmapFromURL(imageUrl);
                if (bitmap != null) {
                    // In this style the summary shows bigText with its HTML rendered to plain
                    // text, while the text style passes bigText unchanged.
                    style = new NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmap)
                            .setBigContentTitle(title)
                            .setSummaryText(Html.fromHtml(bigText, Html.FROM_HTML_MODE_LEGACY).toString());
                } else {
                    style = new NotificationCompat.BigTextStyle()
                            .bigText(bigText)
                            .setBigContentTitle(title)
                            .setSummaryText(title);
                }
            } else {
                style = new NotificationCompat.BigTextStyle()
                        .bigText(bigText)
                        .setBigContentTitle(title)
                        .setSummaryText(title);
            }

            mBuilder.setStyle(style);
            Notification notification = mBuilder.build();

            try {
                // The payload's notifyID is the system id, so two pushes with the same id replace
                // each other; a missing or non-numeric id throws NumberFormatException, and the
                // built notification is not posted.
                notificationManager.notify(Integer.parseInt(NotifyId), notification);
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
        }
    }
}
