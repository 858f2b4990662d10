/*
 * Listens for SMS broadcasts and rebuilds each message from its PDUs. When the sender matches a
 * fixed name, it takes a four-digit code from the body. The code goes to a process-wide Observable
 * singleton, whose observers get it on the thread running onReceive. Any exception during parsing
 * is caught and logged.
 */
package com.galnoto.shukran.modules.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.util.Log;

import java.util.Observable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmsReceiver extends BroadcastReceiver {
    private static final String TAG = SmsReceiver.class.getCanonicalName();

    /**
     * Returns the first four consecutive digits, or an empty string when there are none; for "code
     * 123456" the match is "1234".
     */
    private String getVerificationCode(String message) {

        String code = "";
        Pattern p = Pattern.compile("(\\d{4})");
        Matcher m = p.matcher(message);
        if (m.find()) code = m.group(0);
        return code;
    }

    /**
     * Exact case-insensitive match; a null address throws, and onReceive's catch block logs it.
     */
    private boolean verifySender(String senderAddress) {
        return senderAddress.equalsIgnoreCase("SHUKRAN");
    }

    public static class ObservableObject extends Observable {
        private static ObservableObject instance = new ObservableObject();

        private ObservableObject() {
        }

        public static ObservableObject getInstance() {
            return instance;
        }

        void updateValue(Object data) {
            synchronized (this) {
                // Observable.notifyObservers does nothing unless the changed flag is set first.
                setChanged();
                notifyObservers(data);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();        //get the SMS message passed in
        if (bundle != null) {
            //retrieve the SMS message received
            try {
                Object[] pdus = (Object[]) bundle.get("pdus");
                if (pdus != null) {
                    for (Object pdu : pdus) {

                        SmsMessage smsMessage;
                        // From M on, the PDU encoding comes in the format extra; older platforms
                        // use the overload without a format.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            String format = bundle.getString("format");
                            smsMessage = SmsMessage.createFromPdu((byte[]) pdu, format);
                        } else {
                            smsMessage = SmsMessage.createFromPdu((byte[]) pdu);
                        }
                        if (smsMessage != null) {
                            String senderAddress = smsMessage.getDisplayOriginatingAddress();
                            String message = smsMessage.getDisplayMessageBody();
                            // A non-matching sender ends the whole method, so later PDUs in the
                            // same broadcast are not examined.
                            if (!verifySender(senderAddress))
                                return;
                            String code = getVerificationCode(message);

                            // An empty code is still published when the body has no four-digit
                            // run.
                            ObservableObject.getInstance().updateValue(code);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG,"onReceive: ",e);
            }
        }
    }
}
