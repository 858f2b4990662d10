/*
 * Checks that the account verification screen fills its OTP field only from an SMS sent by
 * SHUKRAN. send builds a raw 3GPP SMS-DELIVER PDU and broadcasts it as SMS_RECEIVED, with gsm7
 * packing the text into 7-bit septets. The main looper is idled after each broadcast so receivers
 * run before the field is read.
 */
package com.galnoto.shukran.modules.receiver;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.galnoto.shukran.R;
import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.modules.onboarding.activity.VerifyAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

import apiserver.ShukranApiServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SmsReceiverTest {

    @Test
    public void theVerificationScreenIsFilledOnlyWithTheCodeOfAnSmsFromShukran() throws Exception {
        ShukranApiServer server = TestSupport.startApi();
        // try/finally stops the server even when an assertion fails, as this class has no @After.
        try {
            VerifyAccountActivity verify = Robolectric.buildActivity(VerifyAccountActivity.class).setup().get();
            TestSupport.settle();
            EditText code = verify.findViewById(R.id.edit_otp);
            // A code from the BANK sender must leave the field empty.
            send("BANK", "Your code is 9999");
            assertEquals("", code.getText().toString());
            send("SHUKRAN", "Your Shukran verification code is 4821");
            assertEquals("4821", code.getText().toString());
        } finally {
            server.stop();
        }
    }

    /** The system's SMS_RECEIVED broadcast, one GSM SMS-DELIVER PDU from an alphanumeric sender. */
    private static void send(String sender, String body) {
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0); // no SMSC address
        pdu.write(0x04); // SMS-DELIVER
        // The address length counts semi-octets of the packed sender, rounded up: SHUKRAN is 7 × 7
        // = 49 bits, and (49 + 3) / 4 = 13.
        pdu.write((sender.length() * 7 + 3) / 4); // sender length in semi-octets
        pdu.write(0xD0); // alphanumeric sender
        pdu.writeBytes(gsm7(sender));
        pdu.write(0); // protocol id
        pdu.write(0); // GSM 7-bit alphabet
        pdu.writeBytes(new byte[]{0x62, 0x30, 0x60, 0x21, 0, 0, 0}); // 2026-03-06 12:00:00
        // With the 7-bit alphabet, the user data length counts characters (septets), not packed
        // bytes.
        pdu.write(body.length());
        pdu.writeBytes(gsm7(body));
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        intent.putExtra("pdus", new byte[][]{pdu.toByteArray()});
        intent.putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] gsm7(String text) { // letters, digits and space are the same in the GSM alphabet
        // Output needs ceil(7n / 8) bytes: BANK is 28 bits, so (28 + 7) / 8 = 4 bytes.
        byte[] packed = new byte[(text.length() * 7 + 7) / 8];
        for (int bit = 0; bit < text.length() * 7; bit++) {
            // Bit i of the stream is bit i % 7 of character i / 7, written to bit i % 8 of byte i
            // / 8, so each character starts right where the previous one ends. Only characters
            // below 128 fit in 7 bits.
            if ((text.charAt(bit / 7) >> (bit % 7) & 1) != 0) {
                packed[bit / 8] |= 1 << (bit % 8);
            }
        }
        return packed;
    }
}
