/*
 * Covers changing the email identifier, which ends in account verification and a result handed
 * back, and confirming a phone number already tied to another account. The email flow runs in
 * order: an empty-input error, the change request, a verify screen started for result with the new
 * value, and finally the returned result turned into this screen's own result.
 */
package com.galnoto.shukran.modules.accounts.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.modules.onboarding.activity.VerifyAccountActivity;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ShukranApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditProfileIdentifierActivityTest {
    private ShukranApiServer server;

    @After
    public void stopApi() {
        server.stop();
    }

    @Test
    public void anEmailChangeIsVerifiedAndReturned() throws Exception {
        server = TestSupport.startApi("api/v1/user/change/identifiers.json", "{\"data\":{\"identification_token\":\"tmp-1\"}}");
        TestSupport.signIn("member-token");
        Intent intent = new Intent().putExtra(EditProfileIdentifierActivity.MODIFY_TYPE_KEY, EditProfileIdentifierActivity.MODIFY_TYPE_EMAIL);
        EditProfileIdentifierActivity activity = Robolectric.buildActivity(EditProfileIdentifierActivity.class, intent).setup().get();
        activity.findViewById(R.id.buttonContinue).performClick();
        // Nothing has been typed yet, so the email input shows the empty-email error.
        assertEquals(activity.getString(R.string.error_empty_email), ((TextInputLayout) activity.findViewById(R.id.inputEmail)).getError().toString());

        ((EditText) activity.findViewById(R.id.editTextEmail)).setText("new@mail.test");
        activity.findViewById(R.id.buttonContinue).performClick();
        TestSupport.settle();
        assertTrue(server.recorded().get(0).matches("POST /api/v1/user/change/identifiers .*\"identifier\":\"new@mail.test\".*"));
        // Started for result so the reply returns to this screen, with lookup_value carrying the
        // new address.
        Intent verify = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(VerifyAccountActivity.class.getName(), verify.getComponent().getClassName());
        assertEquals("new@mail.test", verify.getStringExtra("lookup_value"));

        // The data intent holds only x, yet the result carries the typed address under
        // MODIFY_TYPE_VALUE, so the value comes from this screen and not from the verify screen's
        // data.
        shadowOf(activity).receiveResult(verify, Activity.RESULT_OK, new Intent().putExtra("x", 1));
        assertEquals("new@mail.test", shadowOf(activity).getResultIntent().getStringExtra(EditProfileIdentifierActivity.MODIFY_TYPE_VALUE));
    }

    @Test
    public void aPhoneAlreadyInUseIsConfirmedOnTheApi() throws Exception {
        server = TestSupport.startApi("api/v1/otp/validate.json", "{\"data\":{\"state\":\"IDENTIFIERS_CHANGED\"}}");
        // lookup_value fills the description text, and otp_token is sent on confirm as
        // identification_token.
        Intent intent = new Intent().putExtra("lookup_value", "501234567").putExtra("otp_token", "tok").putExtra("otp", "1234");
        UpdatePhoneConfirmationActivity activity = Robolectric.buildActivity(UpdatePhoneConfirmationActivity.class, intent).setup().get();
        assertEquals(activity.getString(R.string.phone_already_in_use_desc, "501234567"),
                ((TextView) activity.findViewById(R.id.description)).getText().toString());
        activity.findViewById(R.id.buttonUpdate).performClick();
        TestSupport.settle();
        // The confirm flag travels as the number 1 in the validate request.
        assertTrue(server.recorded().get(0).matches("POST /api/v1/otp/validate .*\"identification_token\":\"tok\".*\"confirm\":1.*"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
