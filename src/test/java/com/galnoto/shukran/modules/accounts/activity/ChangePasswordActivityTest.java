/*
 * Covers changing the password, setting a new one from a reset link, and the own-brands list that
 * opens a store page, each against canned API responses. The change helper fills both password
 * fields, presses the button and returns the two input errors joined by a bar, so one string shows
 * the state of both fields. The error helper turns a missing error into an empty string, so the
 * joined text never contains null.
 */
package com.galnoto.shukran.modules.accounts.activity;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.TestSupport;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import apiserver.ShukranApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
    private ShukranApiServer server;

    @After
    public void stopApi() {
        server.stop();
    }

    /**
     * Callers split on the bar to check one side: index 0 is the current-password field and index
     * 1 is the new-password field.
     */
    private String change(ChangePasswordActivity activity, String current, String next) {
        ((EditText) activity.findViewById(R.id.edit_current_password)).setText(current);
        ((EditText) activity.findViewById(R.id.edit_new_password)).setText(next);
        activity.findViewById(R.id.btn_password_change).performClick();
        TestSupport.settle();
        return error(activity, R.id.txt_input_current_password) + "|" + error(activity, R.id.txt_input_new_password);
    }

    private static String error(android.app.Activity activity, int id) {
        CharSequence error = ((TextInputLayout) activity.findViewById(id)).getError();
        return error == null ? "" : error.toString();
    }

    @Test
    public void passwordIsChangedOnTheApi() throws Exception {
        server = TestSupport.startApi("api/v1/user/profile/password/change.json", "{\"success\":true}");
        TestSupport.signIn("member-token");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        change(activity, "oldpass1", "newpass1");
        // The pattern only requires current_password to come before new_password in the body, not
        // the exact text.
        assertTrue(server.recorded().get(0).matches("POST /api/v1/user/profile/password/change .*\"current_password\":\"oldpass1\".*\"new_password\":\"newpass1\".*"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyAndShortPasswordsAreRefusedAndAnApiErrorIsShown() throws Exception {
        // Only the key change.400.json is registered for this endpoint, so the one attempt that
        // reaches the server gets the Wrong password message.
        server = TestSupport.startApi("api/v1/user/profile/password/change.400.json", "{\"message\":\"Wrong password\"}");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // Empty fields are refused locally, with a separate message on each field.
        assertEquals(activity.getString(R.string.error_current_password_empty) + "|" + activity.getString(R.string.error_new_password_empty),
                change(activity, "", ""));
        // A three-character new password is refused by the length rule, and only the new-password
        // side is checked.
        assertEquals(activity.getString(R.string.password_length_error), change(activity, "oldpass1", "abc").split("\\|")[1]);
        // Neither refused attempt reached the server.
        assertTrue(server.recorded().isEmpty());
        // The API message lands on the current-password field, and the screen stays open.
        assertEquals("Wrong password", change(activity, "oldpass1", "newpass1").split("\\|")[0]);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aResetLinkSetsANewPasswordWhenBothMatch() throws Exception {
        server = TestSupport.startApi("api/v1/reset/password.json", "{\"success\":true}");
        // The reset token arrives in a map extra named DeepLinkData, and its token entry is sent
        // back as token.
        HashMap<String, String> link = new HashMap<>();
        link.put("token", "reset-1");
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class,
                new Intent().putExtra("DeepLinkData", link)).setup().get();
        ((EditText) activity.findViewById(R.id.edit_reset_new_password)).setText("newpass1");
        ((EditText) activity.findViewById(R.id.edit_reset_confirm_password)).setText("newpass2");
        activity.findViewById(R.id.btn_password_reset).performClick();
        // Differing values are caught before any request, and only the confirm field carries the
        // mismatch error.
        assertEquals(activity.getString(R.string.password_mismatch_error), error(activity, R.id.txt_input_reset_confirm_password));
        ((EditText) activity.findViewById(R.id.edit_reset_confirm_password)).setText("newpass1");
        activity.findViewById(R.id.btn_password_reset).performClick();
        TestSupport.settle();
        // The exact body holds just the new password and the token from the link.
        assertEquals("POST /api/v1/reset/password {\"password\":\"newpass1\",\"token\":\"reset-1\"}", server.recorded().get(0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ourBrandsOpenTheirAppsStorePage() throws Exception {
        server = TestSupport.startApi("api/v1/brands/ours.json", "{\"data\":[{\"logo\":\"${BASE}max.png\",\"android_package_name\":\"com.max.app\"}]}");
        ShopOurBrandsActivity activity = Robolectric.buildActivity(ShopOurBrandsActivity.class).setup().get();
        TestSupport.settle();
        RecyclerView brands = activity.findViewById(R.id.rv_shop_our_brands);
        // Laid out by hand so the row view holders exist before one is clicked.
        brands.measure(0, 0);
        brands.layout(0, 0, 1000, 2000);
        brands.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row's android_package_name becomes a market details URI.
        assertEquals("market://details?id=com.max.app", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
