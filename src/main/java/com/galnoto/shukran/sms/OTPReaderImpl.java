/*
 * Implements OTPReader with the Play services SMS Retriever. register starts a retriever session
 * and registers an OTPBroadcastReceiver for its broadcast. unregister removes the receiver. The
 * receiver field marks the registered state, so repeated calls to either method do nothing.
 */
package com.galnoto.shukran.sms;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.google.android.gms.auth.api.phone.SmsRetriever;

/**
 * OTP reader on the Play services SMS Retriever API: register() starts the retriever and listens
 * for its broadcast, unregister() stops listening.
 */
public class OTPReaderImpl implements OTPReader {

    private final Context context;
    private final OTPBroadcastReceiver.OnOtpReceivedListener listener;
    private OTPBroadcastReceiver receiver;

    public OTPReaderImpl(Context context, OTPBroadcastReceiver.OnOtpReceivedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void register() {
        // A second register while one is active starts no new session and adds no duplicate
        // receiver.
        if (receiver != null) {
            return;
        }
        // The Task this returns is not observed, so a failed start only shows as no broadcast
        // arriving.
        SmsRetriever.getClient(context).startSmsRetriever();
        receiver = new OTPBroadcastReceiver(listener);
        IntentFilter filter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 on, runtime receivers must state whether they are exported. It must
            // be exported because Play services sends the broadcast, and only senders holding
            // SEND_PERMISSION are accepted.
            context.registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null);
        }
    }

    @Override
    public void unregister() {
        if (receiver != null) {
            // Clearing the field lets a later register start again. It also keeps a second
            // unregister from throwing for an unknown receiver.
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
