/*
 * Handles the SMS Retriever broadcast. It ignores other actions, missing extras and non-success
 * statuses. On success it pulls the first run of 4 to 8 digits from the message text and hands it
 * to the listener. extractOtp has package access, so the digit matching can be called without a
 * broadcast.
 */
package com.galnoto.shukran.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast and hands the code found in the message to its listener.
 */
public class OTPBroadcastReceiver extends BroadcastReceiver {

    /**
     * find takes the first match, and greedily up to 8 digits. "Code 12 and 345678" gives
     * "345678", because "12" is too short. "123456789" gives "12345678".
     */
    private static final Pattern OTP_PATTERN = Pattern.compile("\\d{4,8}");

    public interface OnOtpReceivedListener {
        void onOtpRetrieved(String otp);
    }

    private final OnOtpReceivedListener listener;

    public OTPBroadcastReceiver(OnOtpReceivedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The receiver is registered for this action only, but any other action is still ignored.
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // EXTRA_STATUS holds a Status parcelable. A missing status or a timeout status drops the
        // broadcast.
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            String otp = extractOtp(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE));
            // No digits in the message, or no listener, means no callback.
            if (otp != null && listener != null) {
                listener.onOtpRetrieved(otp);
            }
        }
    }

    /**
     * @return the first group of 4 to 8 digits of the message, or null
     */
    static String extractOtp(String message) {
        // A null message yields null instead of failing in the matcher.
        if (message == null) {
            return null;
        }
        Matcher matcher = OTP_PATTERN.matcher(message);
        return matcher.find() ? matcher.group() : null;
    }
}
