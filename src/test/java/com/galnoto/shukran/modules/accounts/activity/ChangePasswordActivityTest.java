package com.galnoto.shukran.modules.accounts.activity;

import android.widget.EditText;

import com.galnoto.shukran.R;
import com.galnoto.shukran.TestSupport;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ShukranApiServer;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest {
    private ShukranApiServer server;

    @After
    public void stopApi() {
        server.stop();
    }

    private String change(ChangePasswordActivity activity, String current, String next) {
        ((EditText) activity.findViewById(R.id.edit_current_password)).setText(current);
        ((EditText) activity.findViewById(R.id.edit_new_password)).setText(next);
        activity.findViewById(R.id.btn_password_change).performClick();
        TestSupport.settle();
        return error(activity, R.id.txt_input_current_password) + "|" + error(activity, R.id.txt_input_new_password);
    }

    private static String error(ChangePasswordActivity activity, int id) {
        CharSequence error = ((TextInputLayout) activity.findViewById(id)).getError();
        return error == null ? "" : error.toString();
    }

    @Test
    public void passwordIsChangedOnTheApi() throws Exception {
        server = TestSupport.startApi("api/v1/user/profile/password/change.json", "{\"success\":true}");
        TestSupport.signIn("member-token");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        change(activity, "oldpass1", "newpass1");
        assertTrue(server.recorded().get(0).matches("POST /api/v1/user/profile/password/change .*\"current_password\":\"oldpass1\".*\"new_password\":\"newpass1\".*"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyAndShortPasswordsAreRefusedAndAnApiErrorIsShown() throws Exception {
        server = TestSupport.startApi("api/v1/user/profile/password/change.400.json", "{\"message\":\"Wrong password\"}");
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        assertEquals(activity.getString(R.string.error_current_password_empty) + "|" + activity.getString(R.string.error_new_password_empty),
                change(activity, "", ""));
        assertEquals(activity.getString(R.string.password_length_error), change(activity, "oldpass1", "abc").split("\\|")[1]);
        assertTrue(server.recorded().isEmpty());
        assertEquals("Wrong password", change(activity, "oldpass1", "newpass1").split("\\|")[0]);
        assertFalse(activity.isFinishing());
    }
}
