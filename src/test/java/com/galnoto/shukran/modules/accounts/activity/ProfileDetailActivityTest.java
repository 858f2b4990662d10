/*
 * Covers the profile screen: loading and saving, picking a nationality through ChooserActivity,
 * deleting the account through DeleteAccountActivity, and the broadcast sent when the delete terms
 * are refused. Child screens are built separately from the intent the profile started. Their
 * result intent is then fed back with receiveResult, which exercises the chain from profile to
 * child and back. clickDialog presses a button on the newest dialog fragment.
 */
package com.galnoto.shukran.modules.accounts.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.modules.onboarding.activity.SplashActivity;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import apiserver.ShukranApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileDetailActivityTest {
    /**
     * Carries ids beside the names for nationality, country and city, and the save request sends
     * city_id taken from here.
     */
    private static final String PROFILE = "{\"data\":{\"name\":\"Sara\",\"gender\":\"female\",\"dob\":\"1990-05-01\",\"email\":\"sara@test\","
            + "\"phone\":\"501234567\",\"nationality\":\"Emirati\",\"nationality_id\":\"4\",\"country\":\"UAE\",\"country_id\":\"1\",\"city\":\"Dubai\",\"city_id\":\"9\"}}";
    private ShukranApiServer server;

    @After
    public void stopApi() {
        server.stop();
    }

    /**
     * Assumes the last fragment in the manager is the dialog just shown. It settles before looking
     * so that dialog can be found, and settles after clicking so the click's work is done before
     * the next step.
     */
    private static void clickDialog(FragmentActivity activity, int button) {
        TestSupport.settle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().getFragments()
                .get(activity.getSupportFragmentManager().getFragments().size() - 1);
        dialog.getDialog().findViewById(button).performClick();
        TestSupport.settle();
    }

    @Test
    public void theProfileLoadsAndIsSavedOnlyWithAName() throws Exception {
        // The update endpoint answers with the same profile body.
        server = TestSupport.startApi("api/v1/user/profile.json", PROFILE, "api/v1/user/update/profile.json", PROFILE);
        TestSupport.signIn("member-token");
        ProfileDetailActivity activity = Robolectric.buildActivity(ProfileDetailActivity.class).setup().get();
        TestSupport.settle();
        EditText name = activity.findViewById(R.id.edit_profile_full_name);
        assertEquals("Sara", name.getText().toString());
        // An empty name must set the full-name error and send nothing.
        name.setText("");
        activity.findViewById(R.id.btn_profile_save).performClick();
        assertEquals(activity.getString(R.string.error_full_name_empty),
                ((TextInputLayout) activity.findViewById(R.id.input_profile_full_name)).getError().toString());
        assertTrue(server.recorded().isEmpty());

        name.setText("Sara Ali");
        activity.findViewById(R.id.btn_profile_save).performClick();
        TestSupport.settle();
        // Fields not edited, such as city_id 9, are sent from the loaded profile along with the
        // new name.
        assertTrue(server.recorded().get(0).matches("POST /api/v1/user/update/profile .*\"name\":\"Sara Ali\".*\"city_id\":\"9\".*"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void aChooserReturnsTheChosenNationality() throws Exception {
        server = TestSupport.startApi("api/v1/user/profile.json", PROFILE,
                "api/v1/user/nationality.json", "{\"data\":[{\"id\":\"4\",\"name\":\"Emirati\"},{\"id\":\"5\",\"name\":\"Indian\"}]}");
        ProfileDetailActivity profile = Robolectric.buildActivity(ProfileDetailActivity.class).setup().get();
        TestSupport.settle();
        profile.findViewById(R.id.edit_profile_nationality).performClick();
        // The current nationality_id 4 is passed as choose_id to the chooser.
        Intent open = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals("4", open.getStringExtra("choose_id"));

        ChooserActivity chooser = Robolectric.buildActivity(ChooserActivity.class, open).setup().get();
        TestSupport.settle();
        RecyclerView list = chooser.findViewById(R.id.rv_country_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is Indian, the second canned entry, and the confirm button then sets the chooser's
        // result.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        chooser.findViewById(R.id.btn_password_confirm).performClick();
        Intent result = shadowOf(chooser).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // Feeding the chooser's own result intent back fills the nationality field with the chosen
        // name.
        shadowOf(profile).receiveResult(open, Activity.RESULT_OK, result);
        assertEquals("Indian", ((EditText) profile.findViewById(R.id.edit_profile_nationality)).getText().toString());
    }

    @Test
    public void aDeletedAccountSignsOutAndRestartsTheApp() throws Exception {
        // The terms body holds one DeleteAccount component with a single delete_info_list entry,
        // which is why the notes list below has one row.
        server = TestSupport.startApi("api/v1/user/profile.json", PROFILE,
                "api/v1/user/delete-account/terms.json", "{\"data\":[{\"component\":\"DeleteAccount\",\"data\":{\"title\":\"Delete account\","
                        + "\"sub_title\":\"Before you go\",\"confirmation_message\":\"Are you sure?\",\"action_path\":\"user/delete-account\","
                        + "\"delete_info_list\":[{\"desc\":\"Your Shukrans are lost\"}]}}]}",
                "api/v1/user/delete-account.json", "{\"data\":{\"title\":\"Request received\",\"sub_title\":\"We will contact you\"}}");
        TestSupport.signIn("member-token");
        ProfileDetailActivity profile = Robolectric.buildActivity(ProfileDetailActivity.class).setup().get();
        TestSupport.settle();
        profile.findViewById(R.id.text_profile_delete_account).performClick();
        Intent open = shadowOf(profile).getNextStartedActivityForResult().intent;

        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class, open).setup().get();
        TestSupport.settle();
        assertEquals(1, ((RecyclerView) delete.findViewById(R.id.rv_delete_notes)).getAdapter().getItemCount());
        delete.findViewById(R.id.buttonDeleteAcc).performClick();
        // Two dialogs appear in turn after the delete button, and each is accepted with its
        // positive button before the screen reports RESULT_OK.
        clickDialog(delete, R.id.dialog_button_positive);
        clickDialog(delete, R.id.dialog_button_positive);
        assertEquals(Activity.RESULT_OK, shadowOf(delete).getResultCode());

        // Returning that result to the profile signs the member out, so the app restarts at the
        // splash screen as a guest.
        shadowOf(profile).receiveResult(open, Activity.RESULT_OK, shadowOf(delete).getResultIntent());
        assertEquals(SplashActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ConfigurationManager.getInstance().isGuestUser());
    }

    @Test
    public void aRemovedMemberIsToldTheSessionIsForbidden() throws Exception {
        // Only the terms.403 key is registered, and no one is signed in.
        server = TestSupport.startApi("api/v1/user/delete-account/terms.403.json", "{\"message\":\"Forbidden\"}");
        // The receiver is registered before the activity is built, so a broadcast sent during
        // launch is caught.
        List<String> received = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        }, new IntentFilter("forbidden"));
        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        TestSupport.settle();
        // Exactly one broadcast must arrive, with the forbidden action.
        assertEquals(Collections.singletonList("forbidden"), received);
        // without terms the delete button has nothing to confirm
        delete.findViewById(R.id.buttonDeleteAcc).performClick();
    }
}
