/*
 * Robolectric tests for the inbox: opening it from the signed-in header, listing threads and
 * routing each to a conversation or promotion screen, the empty state, a conversation with its
 * photo viewer and reply, a reply with a gallery photo whose upload runs in a service, compose
 * validation, and promotion content. Each test starts a local API server with fixtures for the
 * paths it needs, builds the activities under test, and follows the intents they start. Request
 * checks read the server's recorded request lines, which begin with the method and path.
 */
package com.galnoto.shukran.modules.inbox.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnoto.shukran.R;
import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.modules.commons.service.FileUploadingService;
import com.galnoto.shukran.modules.commons.widgets.HeaderSignedInUserNew;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.ShukranApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InboxTest {
    /**
     * Assigned at the start of every test; stopApi stops it after each one.
     */
    private ShukranApiServer server;

    @After
    public void stopApi() {
        server.stop();
    }

    /**
     * Measures and lays the list out at 1000 by 4000 pixels so it can bind rows; without a layout
     * findViewHolderForAdapterPosition can return null. It does not settle, so call it after the
     * data has settled.
     */
    private static RecyclerView laidOut(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /**
     * Keeps recorded requests that start with the prefix, in recording order; callers end the
     * prefix with a space after the path so "POST /api/v1/messages/reply/5 " does not also match a
     * reply to thread 55.
     */
    private static List<String> sent(ShukranApiServer server, String prefix) {
        List<String> found = new ArrayList<>();
        for (String request : server.recorded()) {
            if (request.startsWith(prefix)) found.add(request);
        }
        return found;
    }

    @Test
    public void headerOpensTheInboxWhoseThreadsOpenTheirScreens() throws Exception {
        // Two threads: id 5 with type "2", status true and a thread click path, and id 6 with type
        // "1", is_admin and a promo click path; the first must open the conversation screen and
        // the second the promotion screen.
        server = TestSupport.startApi("api/v1/messages/threads.json", "{\"nbPages\":1,\"data\":["
                + "{\"id\":\"5\",\"title\":\"Card issue\",\"message\":\"Hello\",\"click_path\":\"messages/thread/5\",\"type\":\"2\",\"status\":true,\"date\":1700000000,\"user\":\"Me\"},"
                + "{\"id\":\"6\",\"title\":\"Offer\",\"message\":\"Promo\",\"click_path\":\"messages/promo/6\",\"type\":\"1\",\"status\":false,\"date\":1700000000,\"user\":\"Shukran\",\"is_admin\":true}]}");
        // The header widget is built on a bare activity, so the inbox intent it starts can be read
        // from that activity's shadow.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new HeaderSignedInUserNew(home).findViewById(R.id.img_header_signed_in_inbox).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(InboxActivity.class.getName(), opened.getComponent().getClassName());

        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class, opened).setup().get();
        TestSupport.settle();
        RecyclerView list = laidOut(inbox, R.id.rv_inbox_list);
        assertEquals(2, list.getAdapter().getItemCount());
        // The date of the first thread, whose status is true, must use the camel colour.
        TextView unreadDate = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_inbox_date);
        assertEquals(inbox.getColor(R.color.camel), unreadDate.getCurrentTextColor());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent thread = shadowOf(inbox).getNextStartedActivity();
        assertEquals(InboxConversationMessageActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("5", thread.getStringExtra("thread_id"));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(InboxPromotionMessageActivity.class.getName(), shadowOf(inbox).getNextStartedActivity().getComponent().getClassName());
        // The floating button must start a screen with message type 2; because getIntExtra
        // defaults to 0, a missing extra fails this check.
        inbox.findViewById(R.id.fab).performClick();
        assertEquals(2, shadowOf(inbox).getNextStartedActivity().getIntExtra("arg_message_type", 0));
    }

    @Test
    public void anEmptyInboxShowsItsEmptyState() throws Exception {
        // nbPages 0 with an empty data array is the empty answer.
        server = TestSupport.startApi("api/v1/messages/threads.json", "{\"nbPages\":0,\"data\":[]}");
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class).setup().get();
        ViewGroup states = inbox.findViewById(R.id.component_view_states);
        // Bounded waits instead of a single settle: up to 20 rounds until the activity reports
        // state 2, then up to 10 until the states container holds a child with children of its
        // own; the asserts run even when a bound runs out, so a slow path fails on them rather
        // than hanging.
        for (int i = 0; i < 20 && inbox.getCurrentState() != 2; i++) TestSupport.settle();
        for (int i = 0; i < 10 && (states.getChildCount() == 0 || ((ViewGroup) states.getChildAt(0)).getChildCount() == 0); i++) {
            TestSupport.settle();
        }
        assertEquals(View.GONE, inbox.findViewById(R.id.rv_inbox_list).getVisibility());
        // The empty-state title is read as the first child of the first child of the states
        // container.
        TextView title = (TextView) ((ViewGroup) states.getChildAt(0)).getChildAt(0);
        assertEquals(inbox.getString(R.string.inbox_empty_title), title.getText().toString());
    }

    @Test
    public void aThreadShowsItsMessagesAndOpensReplyAndPhotos() throws Exception {
        // One message with two attachments and nbPages 2, for which the adapter must report two
        // items.
        server = TestSupport.startApi("api/v1/messages/thread/5.json", "{\"nbPages\":2,\"data\":[{\"body\":\"Where is my card?\","
                + "\"from_name\":\"Me\",\"to_name\":\"Shukran\",\"time\":1700000000,\"attachments\":[\"${BASE}p1.jpg\",\"${BASE}p2.jpg\"]}]}");
        Intent intent = new Intent().putExtra("click_path", "messages/thread/5").putExtra("thread_id", "5").putExtra("title", "Card issue");
        InboxConversationMessageActivity thread = Robolectric.buildActivity(InboxConversationMessageActivity.class, intent).setup().get();
        TestSupport.settle();
        RecyclerView list = laidOut(thread, R.id.recycler_view_inbox_message);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Where is my card?", ((TextView) row.findViewById(R.id.txt_inbox_msg)).getText().toString());
        ((ViewGroup) row.findViewById(R.id.inbox_attachments)).getChildAt(1).findViewById(R.id.img_inbox_photo).performClick();
        // Tapping the second attachment must open the full-screen viewer with arg_current_item 1,
        // and the viewer must page through both photos starting on that one.
        Intent photos = shadowOf(thread).getNextStartedActivity();
        assertEquals(PhotoFullPopupActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(1, photos.getIntExtra("arg_current_item", 0));

        PhotoFullPopupActivity viewer = Robolectric.buildActivity(PhotoFullPopupActivity.class, photos).setup().get();
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The close button must finish the viewer.
        viewer.findViewById(R.id.ib_close).performClick();
        assertTrue(viewer.isFinishing());

        // Replying from the thread must carry the thread id and message type 1, while the inbox's
        // new-message button uses 2.
        thread.findViewById(R.id.view_inbox_reply).performClick();
        Intent reply = shadowOf(thread).getNextStartedActivity();
        assertEquals(InboxNewReplyActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals("5", reply.getStringExtra("thread_id"));
        assertEquals(1, reply.getIntExtra("arg_message_type", 0));
    }

    @Test
    public void aReplyWithAPhotoGoesToItsThreadAndTheUploadResultClosesTheScreen() throws Exception {
        // The reply answer returns id 77 and the upload fixture is keyed by that id, so the upload
        // request matches only if the id from the reply answer reaches the upload.
        server = TestSupport.startApi("api/v1/messages/reply/5.json", "{\"message\":\"sent\",\"id\":\"77\"}",
                "api/v1/messages/upload/media/77.json", "{\"status\":\"success\"}");
        Intent intent = new Intent().putExtra("arg_message_type", 1).putExtra("thread_id", "5").putExtra("title", "Card issue");
        InboxNewReplyActivity reply = Robolectric.buildActivity(InboxNewReplyActivity.class, intent).setup().get();
        // The camera icon shows a picker dialog, read as the activity's first fragment; its
        // gallery option must start ACTION_GET_CONTENT for a result.
        reply.findViewById(R.id.img_inbox_camera).performClick();
        TestSupport.settle();
        DialogFragment picker = (DialogFragment) reply.getSupportFragmentManager().getFragments().get(0);
        picker.getDialog().findViewById(R.id.picker_gallery).performClick();
        Intent gallery = shadowOf(reply).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        Uri photo = Uri.parse("content://media/photo/1");
        // The shadow content resolver is given three bytes for the photo URI before the result is
        // delivered with that URI as its data; one image must then appear in the attachment list.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(reply).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
        assertEquals(1, ((RecyclerView) reply.findViewById(R.id.recycler_view_inbox_image)).getAdapter().getItemCount());

        ((EditText) reply.findViewById(R.id.edit_inbox_msg)).setText("Still waiting");
        reply.findViewById(R.id.img_inbox_send).performClick();
        TestSupport.settle();
        // The reply body must be JSON with the typed text under "message".
        assertTrue(sent(server, "POST /api/v1/messages/reply/5 ").get(0).contains("\"message\":\"Still waiting\""));
        // Robolectric records a started service without running it, so the test builds the upload
        // service from the recorded intent and runs onStartCommand itself.
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(FileUploadingService.class, upload).create().startCommand(0, 1);
        // Up to 20 settles until the reply screen finishes; exactly one upload request for id 77
        // must be recorded and the screen must finish with RESULT_OK.
        for (int i = 0; i < 20 && !reply.isFinishing(); i++) TestSupport.settle();
        assertEquals(1, sent(server, "POST /api/v1/messages/upload/media/77 ").size());
        assertTrue(reply.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reply).getResultCode());
    }

    @Test
    public void aNewMessageNeedsASubjectAndABody() throws Exception {
        server = TestSupport.startApi();
        // Message type 2 opens the composer with no thread id or title extras.
        InboxNewReplyActivity compose = Robolectric.buildActivity(InboxNewReplyActivity.class,
                new Intent().putExtra("arg_message_type", 2)).setup().get();
        EditText body = compose.findViewById(R.id.edit_inbox_msg);
        // A whitespace-only body must leave send disabled and real text must enable it.
        body.setText("   ");
        assertFalse(compose.findViewById(R.id.img_inbox_send).isEnabled());
        body.setText("Hello");
        assertTrue(compose.findViewById(R.id.img_inbox_send).isEnabled());
        // With a body but no subject, sending must show the subject error in a snackbar and send
        // nothing; the empty recorded list also shows that opening the composer made no calls.
        compose.findViewById(R.id.img_inbox_send).performClick();
        TestSupport.settle();
        TextView snack = compose.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(compose.getString(R.string.inbox_subject_error), snack.getText().toString());
        assertTrue(server.recorded().isEmpty());
    }

    @Test
    public void aPromotionMessageRendersItsComponents() throws Exception {
        // One text component in the promotion answer; its description must become the container's
        // first child and the container must be visible.
        server = TestSupport.startApi("api/v1/messages/promo/6.json", "{\"data\":[{\"component\":\"ComponentDetailsText\","
                + "\"sub_type\":\"ComponentDetailsText\",\"data\":{\"description\":\"Double points this week\"}}]}");
        Intent intent = new Intent().putExtra("click_path", "messages/promo/6").putExtra("thread_id", "6").putExtra("title", "Offer");
        InboxPromotionMessageActivity promo = Robolectric.buildActivity(InboxPromotionMessageActivity.class, intent).setup().get();
        TestSupport.settle();
        ViewGroup container = promo.findViewById(R.id.container_promotion_inbox);
        assertEquals("Double points this week", ((TextView) container.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, container.getVisibility());
    }
}
