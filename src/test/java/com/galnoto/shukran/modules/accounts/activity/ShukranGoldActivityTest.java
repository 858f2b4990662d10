/*
 * Robolectric test for the gold benefits screen. It signs in, serves a component list that mixes
 * an unknown component with a text component, and checks that only the text component is added to
 * the screen's container.
 */
package com.galnoto.shukran.modules.accounts.activity;

import android.view.ViewGroup;
import android.widget.TextView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ShukranApiServer;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ShukranGoldActivityTest {
    private ShukranApiServer server;

    @After
    public void stopApi() {
        server.stop();
    }

    @Test
    public void goldBenefitsShowTheirKnownComponents() throws Exception {
        // The first entry uses a component name the screen is not expected to render. The second
        // is a text component carrying a description.
        server = TestSupport.startApi("api/v1/user/benefits/gold.json", "{\"data\":["
                + "{\"component\":\"ComponentUnknown\",\"sub_type\":\"ComponentUnknown\"},"
                + "{\"component\":\"ComponentDetailsText\",\"sub_type\":\"ComponentDetailsText\",\"data\":{\"description\":\"Gold members earn more\"}}]}");
        TestSupport.signIn("member-token");
        ShukranGoldActivity activity = Robolectric.buildActivity(ShukranGoldActivity.class).setup().get();
        TestSupport.settle();
        ViewGroup container = activity.findViewById(R.id.goldContainer);
        // Only one child is expected, so the unknown component adds no view and the text component
        // becomes child 0.
        assertEquals(1, container.getChildCount());
        assertEquals("Gold members earn more", ((TextView) container.getChildAt(0)).getText().toString());
    }
}
