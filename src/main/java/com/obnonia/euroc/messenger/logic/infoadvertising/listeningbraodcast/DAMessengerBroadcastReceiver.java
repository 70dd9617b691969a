/*
 * Reacts to the SMS received broadcast. It joins the parts of the message into one text, then
 * starts DWatchSmsActivity in a new task with the sender and the text as extras under the two
 * public keys.
 */
package com.obnonia.euroc.messenger.logic.infoadvertising.listeningbraodcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

import com.obnonia.euroc.messenger.logic.infoadvertising.viewshowpage.DWatchSmsActivity;

/**
 * Opens the SMS screen with the sender and the text of an incoming SMS.
 */
public class DAMessengerBroadcastReceiver extends BroadcastReceiver {
    public static final String EXTRA_ADDRESS = "sms_address";
    public static final String EXTRA_BODY = "sms_body";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (!Telephony.Sms.Intents.SMS_RECEIVED_ACTION.equals(intent.getAction())) {
            return;
        }
        SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        // With no messages there is nothing to show, so no screen is opened.
        if (messages == null || messages.length == 0) {
            return;
        }
        // a long SMS arrives in parts, all from the same sender
        StringBuilder body = new StringBuilder();
        for (SmsMessage message : messages) {
            body.append(message.getMessageBody());
        }
        Intent screen = new Intent(context, DWatchSmsActivity.class);
        // A receiver's context is not an Activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        screen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The sender is taken from the first part only.
        screen.putExtra(EXTRA_ADDRESS, messages[0].getOriginatingAddress());
        screen.putExtra(EXTRA_BODY, body.toString());
        context.startActivity(screen);
    }
}
