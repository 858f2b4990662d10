/*
 * Checks how EventTracker spreads one event across tracking SDKs. Every event goes to Branch as
 * "Name {params}"; MoEngage and Bloomreach get it only once the cached config_data enables them. A
 * second part follows the member id: sendMembershipId sets it as the Branch identity and as
 * MembershipNo in later events, and clear turns both back to the guest value.
 */
package com.galnoto.shukran.utils.branch;

import android.app.Application;

import com.exponea.sdk.Exponea;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.utils.PreferencesManager;
import com.moengage.core.analytics.MoEngageTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.branch.referral.Branch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {

    @Test
    public void eventsGoToBranchAndToMoEngageAndBloomreachWhenTheConfigEnablesThem() {
        Application app = RuntimeEnvironment.getApplication();
        Branch branch = Branch.getAutoInstance(app);
        EventTracker.INSTANCE.clear(app); // a guest: earlier tests may have signed a member in
        // Sizes are read first because the recorder lists may hold entries from earlier calls;
        // unchanged sizes later show that nothing was sent.
        int moEngageEvents = MoEngageTracker.events.size();
        int bloomreachEvents = Exponea.events.size();
        CommonItem offer = new CommonItem();
        offer.setId(42);
        offer.setTitle("Summer");
        EventTracker.INSTANCE.sendOffersClick(app, offer, "Fashion");
        // A guest is tagged "GUEST USER", and the params keep the order the tracker adds them.
        assertEquals("Offers {MembershipNo=GUEST USER, Category=Fashion, Content_Id=42, Content=Summer}", last(branch.loggedEvents));
        assertEquals(moEngageEvents, MoEngageTracker.events.size());
        assertEquals(bloomreachEvents, Exponea.events.size());

        PreferencesManager.set(app, "config_data", "{\"enable_moengage\":true,\"enable_bloomreach\":true}");
        EventTracker.INSTANCE.sendMembershipId(app, "M-5");
        EventTracker.INSTANCE.sendLogin(app);
        EventTracker.INSTANCE.sendStoreClick(app, "City Centre", "17", "Brand");
        assertEquals("M-5", branch.identity);
        // Login is second from the end because the store click was logged after it.
        assertEquals("Login {MembershipNo=M-5}", branch.loggedEvents.get(branch.loggedEvents.size() - 2));
        assertEquals("StoreLocator {MembershipNo=M-5, Content=City Centre, StoreId=17, Content_Type=Brand}", last(branch.loggedEvents));
        assertTrue(last(MoEngageTracker.events).startsWith("StoreLocator {"));
        // Bloomreach gets snake_case event and property names rather than Branch's.
        assertTrue(last(Exponea.events).startsWith("store_click {") && last(Exponea.events).contains("membership_no=M-5"));

        EventTracker.INSTANCE.clear(app);
        EventTracker.INSTANCE.sendBrandClick(app, "Babyshop");
        assertEquals("GUEST USER", branch.identity);
        // After clear, Branch's identity is "GUEST USER" with a space, but Bloomreach gets
        // "GUEST_USER" with an underscore.
        assertTrue(last(Exponea.events).startsWith("brand_click {") && last(Exponea.events).contains("membership_no=GUEST_USER"));
    }

    private static String last(List<String> list) {
        return list.get(list.size() - 1);
    }
}
