/*
 * Listens for SMS Retriever broadcasts and forwards the consent intent to a listener. register
 * builds a receiver whose listener starts that intent with startActivityForResult under the given
 * request code, so the prompt's result returns to the activity. It registers the receiver on the
 * activity, allowing only senders that hold the SMS Retriever send permission, and returns it so
 * the caller can unregister it.
 */
package com.torleza.picsoleggy.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class SmsReceiver extends BroadcastReceiver {
    public SmsBroadcastReceiverListener smsBroadcastReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            // get status
            Status smsRetrieverStatus = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
            // Only SUCCESS and TIMEOUT are handled; any other status code does nothing.
            switch (smsRetrieverStatus.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // get sms intent and pass
                    Intent messageIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                    smsBroadcastReceiverListener.onSuccess(messageIntent);
                    break;
                case CommonStatusCodes.TIMEOUT:
                    smsBroadcastReceiverListener.onFailure();
                    break;
            }
        }
    }

    /** Registers a receiver that starts the SMS consent prompt for the activity, whose result comes back under requestCode. */
    public static SmsReceiver register(Activity activity, int requestCode) {
        SmsReceiver receiver = new SmsReceiver();
        receiver.smsBroadcastReceiverListener = new SmsBroadcastReceiverListener() {
            @Override
            public void onSuccess(Intent intent) {
                activity.startActivityForResult(intent, requestCode);
            }

            // Timeouts are ignored by receivers made through register.
            @Override
            public void onFailure() {
            }
        };
        IntentFilter filter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // From API 33 a receiver registered at runtime must say whether it is exported, and the
        // overload taking that flag exists only from that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            activity.registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
        else
            activity.registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null);
        return receiver;
    }

    /**
     * onReceive calls this listener without a null check, so it must be set before any broadcast
     * arrives.
     */
    public interface SmsBroadcastReceiverListener {
        public void onSuccess(Intent intent);

        public void onFailure();
    }
}
