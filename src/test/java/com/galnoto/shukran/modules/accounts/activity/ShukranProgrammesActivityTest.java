/*
 * Robolectric tests for the programmes list and a programme's details. The list test serves the
 * same two-row page for a body reporting two pages and expects both pages to load. It then taps
 * the first row and checks the extras of the details intent. The details test serves a header and
 * a text component and reads the text from the details container.
 */
package com.galnoto.shukran.modules.accounts.activity;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ShukranApiServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShukranProgrammesActivityTest {
    /**
     * Two programmes per page with nbPages 2. When both pages are loaded this yields 2 × 2 = 4
     * rows.
     */
    private static final String PAGE = "{\"nbPages\":2,\"data\":[{\"id\":7,\"click_path\":\"programs/7\",\"background_image\":\"${BASE}a.png\",\"progress\":40},"
            + "{\"id\":8,\"click_path\":\"programs/8\",\"background_image\":\"${BASE}b.png\",\"progress\":100}]}";
    private ShukranApiServer server;

    @After
    public void stopApi() {
        server.stop();
    }

    @Test
    public void everyPageOfProgrammesLoadsAndARowOpensItsDetails() throws Exception {
        server = TestSupport.startApi("api/v1/programs.json", PAGE);
        ShukranProgrammesActivity activity = Robolectric.buildActivity(ShukranProgrammesActivity.class).setup().get();
        TestSupport.settle();
        RecyclerView list = activity.findViewById(R.id.rvBadgesList);
        // The item count is checked before layout because the adapter count does not depend on
        // view holders.
        assertEquals(4, list.getAdapter().getItemCount());
        // Laying the list out binds row holders so that position 0 can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShukranProgrammeDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("programs/7", next.getStringExtra("click_path"));
        // The numeric id 7 of the first row is passed as the badge_id int extra, next to its
        // click_path.
        assertEquals(7, next.getIntExtra("badge_id", 0));
    }

    @Test
    public void programmeDetailsShowTheirComponents() throws Exception {
        // The details response has a header component followed by a text component, plus a share
        // URL.
        server = TestSupport.startApi("api/v1/programs/7.json", "{\"share_url\":\"https://s/7\",\"data\":["
                + "{\"component\":\"ComponentHeader\",\"sub_type\":\"ComponentHeader\",\"data\":{\"image\":\"${BASE}h.png\"}},"
                + "{\"component\":\"ComponentDetailsText\",\"sub_type\":\"ComponentDetailsText\",\"data\":{\"description\":\"Earn double\"}}]}");
        Intent intent = new Intent().putExtra("click_path", "programs/7");
        ShukranProgrammeDetailsActivity activity = Robolectric.buildActivity(ShukranProgrammeDetailsActivity.class, intent).setup().get();
        TestSupport.settle();
        ViewGroup container = activity.findViewById(R.id.containerBadgeDetail);
        // The text "Earn double" is expected at child 0 of the container, so the header is not the
        // container's first child.
        assertEquals("Earn double", ((TextView) container.getChildAt(0)).getText().toString());
    }
}
