/*
 * Checks the contact screen built from the contact details endpoint. For a guest it checks the
 * timing rows, the dial and mail intents and the chat entry; for a member it checks the inbox
 * route and the error state. CONTACT is the shared canned body. launch builds the activity and
 * settles it, so the details response is applied before any view is read.
 */
package com.galnoto.shukran.modules.accounts.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.freshchat.consumer.sdk.Freshchat;
import com.galnoto.shukran.R;
import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.modules.inbox.activity.InboxNewReplyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ShukranApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactUsActivityTest {
    /**
     * Holds two timing entries, so the container gets two rows.
     */
    private static final String CONTACT = "{\"data\":{\"email\":\"care@shukran.test\",\"phone\":\"800123\","
            + "\"timings\":[{\"day\":\"Sunday - Thursday\",\"time\":\"9am - 9pm\"},{\"day\":\"Friday\",\"time\":\"2pm - 9pm\"}]}}";
    private ShukranApiServer server;

    @After
    public void stopApi() {
        server.stop();
    }

    private ContactUsActivity launch() {
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        TestSupport.settle();
        return activity;
    }

    @Test
    public void aGuestSeesTheTimingsAndCallsOrMailsSupport() throws Exception {
        server = TestSupport.startApi("api/v1/contact_us/details.json", CONTACT);
        ContactUsActivity activity = launch();
        ViewGroup timings = activity.findViewById(R.id.containerTiming);
        assertEquals(2, timings.getChildCount());
        // Row text puts the time first, then a comma, then the day.
        assertEquals("9am - 9pm, Sunday - Thursday", ((TextView) timings.getChildAt(0)).getText().toString());
        activity.findViewById(R.id.cardViewCall).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:800123", call.getDataString());
        activity.findViewById(R.id.cardViewEmail).performClick();
        assertEquals("mailto:care@shukran.test", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.cardViewComm).performClick();
        // The conversation shown last must carry the expected tag first in its tag list.
        assertEquals("shukran", Freshchat.shownConversations.get(Freshchat.shownConversations.size() - 1).getTags().get(0));
    }

    @Test
    public void aMemberWritesToTheInboxAndAnErrorShowsTheErrorState() throws Exception {
        server = TestSupport.startApi("api/v1/contact_us/details.json", CONTACT);
        TestSupport.signIn("member-token");
        ContactUsActivity activity = launch();
        // Once signed in, the email card opens the inbox reply screen instead of a mail intent.
        activity.findViewById(R.id.cardViewEmail).performClick();
        assertEquals(InboxNewReplyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Stopped here because the field is reassigned just below; the @After method then stops
        // only the second server.
        server.stop();

        // The plain details path gets a null body and a message is registered under the
        // details.500 key. The relaunched screen must then contain the server error image.
        server = TestSupport.startApi("api/v1/contact_us/details.json", null, "api/v1/contact_us/details.500.json", "{\"message\":\"down\"}");
        activity = launch();
        assertNotNull(activity.findViewById(R.id.img_server_error));
    }
}
