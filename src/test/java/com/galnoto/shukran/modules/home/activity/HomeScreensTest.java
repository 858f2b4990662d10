/*
 * Robolectric tests for the screens that home components open: an events component and its full
 * list with paging, and the event, article, campaign and coupon detail activities, each checked
 * against a local API server started per test. Detail screens are started through the launch
 * helper of OffersTest and searched with the pipe-ending text helper of HomeActivityTest. The
 * share helper reads the text the share menu hands to the chooser.
 */
package com.galnoto.shukran.modules.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.factory.ComponentKit;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

import apiserver.ShukranApiServer;

import static com.galnoto.shukran.modules.home.activity.HomeActivityTest.texts;
import static com.galnoto.shukran.modules.offers.OffersTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens the home components open. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    /**
     * Assigned at the start of every test; stopApi stops it after each one.
     */
    private ShukranApiServer server;

    @After
    public void stopApi() {
        server.stop();
    }

    /**
     * Expects the share item to start a chooser whose EXTRA_INTENT holds the real send intent, as
     * Intent.createChooser builds it; the returned string is that inner intent's EXTRA_TEXT, which
     * the tests compare with the server base URL plus a share path.
     */
    private static String shared(Activity activity) {
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void theEventsComponentsSeeAllOpensTheListWhichLoadsItsNextPageAndOpensAnEvent() throws Exception {
        // Four hits with ids 1 to 4 and nbPages 2; the same fixture answers every page request, so
        // two loaded pages give the eight rows asserted later.
        StringBuilder hits = new StringBuilder();
        for (int i = 1; i <= 4; i++) {
            hits.append(i > 1 ? "," : "").append("{\"id\":").append(i).append(",\"title\":\"Event ").append(i)
                    .append("\",\"concept\":\"Babyshop\",\"timestamp\":1893456000,\"click_path\":\"events/details/1\"}");
        }
        server = TestSupport.startApi("api/v1/events/list.json", "{\"nbPages\":2,\"hits\":[" + hits + "]}");
        // The component is parsed from JSON in the API's shape; its payload params carry a
        // timestamp placeholder and ask for four hits per page.
        CommonComponentData<?> component = new Gson().fromJson("{\"component\":\"ComponentList\",\"sub_type\":\"EventsComponentView\","
                + "\"header_title\":\"Events\",\"data_path\":\"events/list\",\"payload\":{\"params\":\"filters=timestamp>{timestamp}&hitsPerPage=4\"}}",
                CommonComponentData.class);
        // A bare activity with a LinearLayout as content hosts the widget; the kit builds the view
        // for the component and sub type, and the view is added to the container before its data
        // is set.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout container = new LinearLayout(home);
        home.setContentView(container);
        ShukranComponentContract events = new ComponentKit(container).getView(component.getComponent(), component.getSubType());
        View widget = events.getView();
        container.addView(widget);
        events.setComponentData(component);
        TestSupport.settle();
        // Because the text helper ends every entry with a pipe, this match needs the event title
        // to come right after another text view's entry and be followed directly by the concept
        // text.
        assertTrue(texts(widget).contains("|Event 3|Babyshop|"));
        // The see-all link must start EventsActivity, and that started intent is used to build the
        // list screen.
        widget.findViewById(R.id.txt_eventsview_allnews).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        EventsActivity activity = Robolectric.buildActivity(EventsActivity.class, intent).setup().get();
        TestSupport.settle();
        RecyclerView list = activity.findViewById(R.id.events_list);
        // Measuring and laying out by hand gives the RecyclerView a size so it can bind rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000); // all four rows shown: the next page is due
        TestSupport.settle();

        List<String> pages = server.recorded().stream().filter(r -> r.startsWith("POST /api/v1/events/list") && r.contains("page\\u003d"))
                .map(r -> r.substring(r.lastIndexOf("page"))).collect(Collectors.toList());
        assertEquals("[page\\u003d0\"}, page\\u003d1\"}]", pages.toString());
        assertEquals(8, list.getAdapter().getItemCount());

        // Tapping the first row must open the event detail with that hit's click path.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("events/details/1", next.getStringExtra("click_path"));
    }

    @Test
    public void eventShowsItsComponentsAndSharesItsLink() throws Exception {
        server = TestSupport.startApi();
        // The launch helper passes click_path as a string extra and settles before returning.
        EventDetailActivity activity = launch(EventDetailActivity.class, "click_path", "events/details/1");
        assertTrue(texts(activity.findViewById(R.id.container)).contains("Kids fun day|"));
        assertEquals(server.baseUrl() + "share/events/1", shared(activity));
    }

    @Test
    public void articleShowsItsComponentsOrTheErrorStateWithRetry() throws Exception {
        // Only the details/2 path gets a fixture under a 500 name, so article 1 loads its normal
        // content while article 2 must leave the container empty and show the error action button.
        server = TestSupport.startApi("api/v1/news/details/2.500.json", "{\"message\":\"Server error\"}");
        ArticleDetailsActivity activity = launch(ArticleDetailsActivity.class, "click_path", "news/details/1");
        assertTrue(texts(activity.findViewById(R.id.container)).contains("Five ways to earn more Shukrans|"));
        assertEquals(server.baseUrl() + "share/news/1", shared(activity));

        activity = launch(ArticleDetailsActivity.class, "click_path", "news/details/2");
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.container)).getChildCount());
        assertEquals(android.view.View.VISIBLE, activity.findViewById(R.id.button_error_action).getVisibility());
    }

    @Test
    public void campaignShowsItsComponentsAndRefreshesWithoutDuplicates() throws Exception {
        server = TestSupport.startApi();
        CampaignDetailsActivity activity = launch(CampaignDetailsActivity.class, "click_path", "campaigns/1");
        LinearLayout container = activity.findViewById(R.id.container);
        int shown = container.getChildCount();
        assertTrue(texts(container).contains("Double Shukrans weekend|Earn double Shukrans"));
        // Calling onRefresh directly and comparing child counts checks that a refresh replaces the
        // components instead of appending a second copy.
        activity.onRefresh();
        TestSupport.settle();
        assertEquals(shown, container.getChildCount());
        assertEquals(server.baseUrl() + "share/campaigns/1", shared(activity));
    }

    @Test
    public void couponShowsItsComponents() throws Exception {
        server = TestSupport.startApi();
        // Built by hand because the launch helper only puts string extras and the event identifier
        // here is an int.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponDetailsActivity.class)
                .putExtra("click_path", "coupons/11").putExtra("argument_event_identifier", 11).putExtra("arg_title", "20% OFF");
        CouponDetailsActivity activity = Robolectric.buildActivity(CouponDetailsActivity.class, intent).setup().get();
        TestSupport.settle();
        assertTrue(texts(activity.findViewById(R.id.container)).contains("20% off your next Babyshop purchase"));
    }
}
