package com.torleza.picsoleggy.utils.Notification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.torleza.picsoleggy.Model.response.Login_reponse_model;
import com.torleza.picsoleggy.View.ui.Login.LoginActivity;
import com.torleza.picsoleggy.View.ui.SplashScreen.SplashActivity;
import com.torleza.picsoleggy.utils.CommanUtils;
import com.torleza.picsoleggy.utils.Global;
import com.torleza.picsoleggy.utils.Preference.AppPreferenceManager;

import java.util.HashMap;

/**
 * Firebase listener to receive FCM data
 */
public class FireBaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = FireBaseMessagingService.class.getSimpleName();
    private NotificationUtils notificationUtils;
    private int Screen_category = 0;

    /**
     * Builds the intent to open on tap and shows the notification
     * when it is meant for the logged in user
     *
     * @param Title
     * @param MessageTemplate
     * @param onGoing
     * @param autoCancel
     * @param BigModelText
     * @param ImageUrl
     * @param CreatedTime
     * @param NotifyId
     * @param Product_name
     * @param Orderno
     * @param FromAgent
     */
    private void InitaiteDataForNotification(String Title, String MessageTemplate, String onGoing, String autoCancel, String BigModelText, String ImageUrl, String CreatedTime, String NotifyId, String Product_name, String Orderno, String FromAgent) {
        Intent in;
        {
            in = new Intent(getApplicationContext(), SplashActivity.class);
            // Clearing the task means tapping the notification always starts a fresh
            // SplashActivity, with any open screens of the app dropped.
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            in.putExtra("IsFromNotification", true);
            // SplashActivity receives the category so it can route the user; 500 is the category
            // this class treats as chat.
            in.putExtra("Screen_category", Screen_category);
            if (Screen_category == 500) {
                // Only chat notifications carry the sender id, so the splash screen can open that
                // conversation.
                in.putExtra("ChattingWithUserID", FromAgent);
            }
        }

        // The user name is the signed-in mobile number from the stored login, and empty when no one
        // is signed in.
        Login_reponse_model login = new AppPreferenceManager(getApplicationContext()).getLoginResponseModel();
        String userName = login == null ? "" : login.getMOBILE();

        // A notification with no sender, or any chat notification, is shown to whoever is signed
        // in; chat senders were already filtered by the caller.
        if (CommanUtils.isNull(FromAgent) || Screen_category == 500) {
            showNotificationMessageWithBigImage(getApplicationContext(), Title, MessageTemplate, CreatedTime, in, ImageUrl, NotifyId, onGoing, autoCancel, BigModelText, Screen_category, Product_name
            );
        } else {
            // Any other notification that names a sender is shown only when that sender equals the
            // stored mobile number, ignoring case; otherwise it is dropped silently.
            if (!CommanUtils.isNull(FromAgent) && FromAgent.equalsIgnoreCase(userName)) {
                showNotificationMessageWithBigImage(getApplicationContext(), Title, MessageTemplate, CreatedTime, in, ImageUrl, NotifyId, onGoing, autoCancel, BigModelText, Screen_category, Product_name);

            }
        }
    }

    /**
     * Executing log out
     */
    private void callLogout() {
        // Any failure here is only printed, so a partly finished logout can leave the user signed
        // in.
        try {
            AppPreferenceManager appPreferenceManager = new AppPreferenceManager(getApplicationContext());
            appPreferenceManager.setIsLogin(false);
            // Clearing keeps the terms acceptance flag, so the user is not asked to accept again
            // after a logout pushed from the server.
            appPreferenceManager.clearAllPreferences();
            SharedPreferences preferences = getSharedPreferences("Spotlight", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor =
                    preferences.edit();
            editor.clear();
            // The remove after clear() changes nothing, because clear() already removes every key
            // in this file.
            editor.remove("Spotlight");
            editor.apply();

            // This starts an activity from a service, so NEW_TASK is required; CLEAR_TASK drops
            // any screens that are still open.
            Intent in = new Intent(getApplicationContext(), LoginActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handling push notification message
     *
     * @param data Map file for Received data
     */
    private void handleDataMessage(HashMap<String, String> data) {
        Global.sout("push json: " + data.toString());
        try {
            String title = data.get("title");
            String message = data.get("message");
            String onGoing = data.get("onGoing");
            String autoCancel = data.get("autoCancel");
            String bigText = data.get("bigText");
            String imageUrl = data.get("image");
            // The shown time is when the message arrives on the device, not a time sent in the
            // payload.
            String timestamp = String.valueOf(System.currentTimeMillis());
            String notify_ID = data.get("notifyID");
            String Product_name = data.get("Product_name");
            String Order_ID = data.get("Order_ID");
            String userid = data.get("userid");
            String App_ID = data.get("App_ID");
            // A missing or non-numeric Screen_Category throws here, and the catch below drops the
            // whole message before anything is shown.
            Screen_category = Integer.parseInt(data.get("Screen_Category"));

            Global.sout("title: " + title);
            Global.sout("message: " + message);
            Global.sout("onGoing: " + onGoing);
            Global.sout("autoCancel: " + autoCancel);
            Global.sout("bigText: " + bigText);
            Global.sout("imageUrl: " + imageUrl);
            Global.sout("timestamp: " + timestamp);
            Global.sout("Screen_category: " + Screen_category);
            Global.sout("Product_name: " + Product_name);
            Global.sout("Order_ID: " + Order_ID);
            // Messages without an App_ID are ignored; only App_ID "4" (ignoring case) is acted on
            // below.
            if (CommanUtils.isNull(App_ID)) {
                return;
            }


            if (App_ID.equalsIgnoreCase("4")) {
                String Currentuserid = "";
                if (Screen_category == 500) {
                    // Skip chat notifications from the user whose chat is currently open
                    SharedPreferences mPre_Chat = getApplicationContext().getSharedPreferences("Pref_ChatNotifcation", Context.MODE_PRIVATE);
                    Currentuserid = mPre_Chat.getString("CurrentlyChatingUser", "");
                    // A message without a sender id is always shown, even while a chat is open.
                    if (CommanUtils.isNull(userid) || !userid.equalsIgnoreCase(Currentuserid)) {
                        InitaiteDataForNotification(title, message, onGoing, autoCancel, bigText, imageUrl, timestamp, notify_ID, Product_name, Order_ID, userid);
                        return;
                    }
                    // The message comes from the user whose chat is open, so no notification is
                    // posted.
                    return;
                } else if (Screen_category == 100) {
                    // Category 100 is a forced logout; it posts no notification.
                    callLogout();
                } else {
                    InitaiteDataForNotification(title, message, onGoing, autoCancel, bigText, imageUrl, timestamp, notify_ID, Product_name, Order_ID, userid);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handling push notification message
     *
     * @param messageBody JSON object data from Notification payload
     */
    private void handleNotification(String messageBody) {
        // If the app is in background, firebase itself handles the notification
        NotificationUtils.isAppIsInBackground(getApplicationContext());
    }

    /**
     * Register IN Server
     *
     * @param token FCM registration id
     */
    private void sendRegistrationToServer(final String token) {
        // This only logs the token; nothing is sent over the network from here.
        Global.sout("sendRegistrationToServer: " + token);
    }

    /**
     * Show the notification to Notify the user
     *
     * @param context
     * @param Title
     * @param MessageTemplate
     * @param CreatedTime
     * @param i
     * @param ImageUrl
     * @param NotifyId
     * @param onGoing
     * @param autoCancel
     * @param BigModelText
     * @param Screen_category
     * @param Product_name
     */
    private void showNotificationMessageWithBigImage(Context context, String Title, String MessageTemplate, String CreatedTime, Intent i, String ImageUrl, String NotifyId, String onGoing, String autoCancel, String BigModelText, int Screen_category, String Product_name) {
        notificationUtils = new NotificationUtils(context);
        // These are the same flags the intent already carries; NotificationUtils sets them again.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(Title, MessageTemplate, CreatedTime, i, ImageUrl, NotifyId, onGoing, autoCancel, BigModelText, Screen_category, Product_name);
    }

    /**
     * Store FCM id in Shared preference
     *
     * @param token FCM Token id
     */
    private void storeRegIdInPref(String token) {
        SharedPreferences pref = getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("regId", token);
        // The flag is reset to "no" on every new token, marking that this token has not been sent
        // to a server yet.
        editor.putString("IsTokensendToServer", "no");
        // commit() writes to disk synchronously, so the token is stored before the topic calls
        // below.
        editor.commit();

        try {
            FirebaseMessaging.getInstance().unsubscribeFromTopic("LeggyC_AllDevices");
            // Unsubscribing and then subscribing ties the topic to the current token; failures are
            // only printed.
            FirebaseMessaging.getInstance().subscribeToTopic("LeggyC_AllDevices");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Received firebase Message
     *
     * @param remoteMessage
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // RemoteMessage may carry both payloads, and each is handled on its own.
        if (remoteMessage == null)
            return;
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Global.sout("Notification Body: " + remoteMessage.getNotification().getBody());
            handleNotification(remoteMessage.getNotification().getBody());
        }
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Global.sout("Data Payload: " + remoteMessage.getData().toString());
            try {
                HashMap<String, String> data = new HashMap<String, String>();
                // Firebase returns a Map, and handleDataMessage takes a HashMap, so the entries
                // are copied into one.
                data.putAll(remoteMessage.getData());
                handleDataMessage(data);
            } catch (Exception e) {
            }
        }
    }

    /**
     * On New Firebase token is Generated
     *
     * @param refreshedToken
     */
    @Override
    public void onNewToken(@NonNull String refreshedToken) {
        super.onNewToken(refreshedToken);
        // Saving reg id to shared preferences
        storeRegIdInPref(refreshedToken);

        sendRegistrationToServer(refreshedToken);

        // Notify UI that registration has completed
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", refreshedToken);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }
}
