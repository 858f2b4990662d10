/*
 * Checks the event header video path against a local API server: the event detail screen's play
 * button must start an intent whose data is the server's media URL, PlayerActivity must hand that
 * URI to its VideoView, and a PlayerActivity built with no intent data must already be finishing
 * after setup.
 */
package com.galnoto.shukran.modules.player;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.modules.home.activity.EventDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ShukranApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    private ShukranApiServer server;

    @After
    public void stopApi() {
        server.stop();
    }

    @Test
    public void headerVideoPlaysInThePlayerAndNoVideoClosesIt() throws Exception {
        server = TestSupport.startApi();
        // The click_path extra selects which event the API server answers with; the detail screen
        // is built from that response.
        Intent event = new Intent(RuntimeEnvironment.getApplication(), EventDetailActivity.class).putExtra("click_path", "events/details/1");
        EventDetailActivity activity = Robolectric.buildActivity(EventDetailActivity.class, event).setup().get();
        // The play button is only inspected after settling, so the event response has been applied
        // to the header first.
        TestSupport.settle();
        View play = activity.findViewById(R.id.img_play_video);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The expected URL is built from baseUrl, so the media path in the response is resolved
        // against whatever port this server got.
        assertEquals(server.baseUrl() + "media/kids-fun-day.mp4", next.getDataString());

        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, next).setup().get();
        VideoView video = player.findViewById(R.id.video_view);
        assertEquals(next.getDataString(), shadowOf(video).getVideoURIString());
        // The no-video case: a PlayerActivity built without an intent has nothing to play and must
        // be finishing straight after setup.
        assertTrue(Robolectric.buildActivity(PlayerActivity.class).setup().get().isFinishing());
    }
}
