/*
 * Robolectric tests for the brands tab, brand and store details, brand and store search, recent
 * searches, the brand store map list and the caller dialog. Each test starts a local API server,
 * either with its own bodies or with no arguments. It drives the screens through clicks, text
 * changes and broadcasts, then checks list texts, the requests the server recorded, and the
 * intents or results the screens produce. Hosting, launching and text-joining helpers come from
 * OffersTest. Recent searches are read back from preferences through recent(), so their order can
 * be compared as a plain string.
 */
package com.galnoto.shukran.modules.brands;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnoto.shukran.R;
import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.modules.brands.activity.BrandDetailsActivity;
import com.galnoto.shukran.modules.brands.activity.BrandSearchActivity;
import com.galnoto.shukran.modules.brands.activity.BrandSearchStoreActivity;
import com.galnoto.shukran.modules.brands.activity.StoreDetailActivity;
import com.galnoto.shukran.modules.brands.contracts.BrandSearchStoreListContract;
import com.galnoto.shukran.modules.brands.fragment.CallerDialogFragment;
import com.galnoto.shukran.modules.home.fragment.BrandsFragment;
import com.galnoto.shukran.utils.PreferencesManager;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import apiserver.ShukranApiServer;

import static com.galnoto.shukran.modules.offers.OffersTest.host;
import static com.galnoto.shukran.modules.offers.OffersTest.launch;
import static com.galnoto.shukran.modules.offers.OffersTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrandsTest {
    private ShukranApiServer server;

    @After
    public void stopApi() {
        server.stop();
    }

    /**
     * Taps a row, lets the resulting work finish, and returns the next activity the host started.
     * The list must already be laid out so the holder exists.
     */
    private static Intent clickRow(Activity activity, RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestSupport.settle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Turns the stored recent-searches string into a comma list of values in stored order. Each
     * entry is a JSON object followed by "&#!". For example,
     * {"key":1,"value":"A","clickPath":"p","type":1}&#! becomes "A,".
     */
    private static String recent() {
        return PreferencesManager.getString(RuntimeEnvironment.getApplication(), "recent_searches", "")
                .replaceAll("\\{\"key\":\\d+,\"value\":\"([^\"]*)\"[^}]*}&#!", "$1,");
    }

    @Test
    public void brandsTabShowsCategoryTabsExperiencedAndAllBrandsAndOpensABrand() throws Exception {
        server = TestSupport.startApi();
        // Hosts the brands fragment in an activity via the helper from OffersTest.
        AppCompatActivity activity = host(BrandsFragment.newInstance(null));
        TabLayout tabs = activity.findViewById(R.id.tab_brands);
        assertEquals("All", tabs.getTabAt(0).getText().toString());
        assertEquals("Fashion", tabs.getTabAt(1).getText().toString());
        RecyclerView grid = activity.findViewById(R.id.brands_recycler_view);
        // The grid holds 7 items, starting with the experienced-brands section and then the
        // all-brands section.
        assertEquals(7, grid.getAdapter().getItemCount());
        assertTrue(texts(grid).startsWith("Brands you experienced|All brands"));
        // Row 3 is the brand whose details path is brands/details/7.
        Intent next = clickRow(activity, grid, 3);
        assertEquals(BrandDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("brands/details/7", next.getStringExtra("click_path"));
    }

    @Test
    public void brandCategoryTabLoadsTheNextPageOnScroll() throws Exception {
        server = TestSupport.startApi();
        AppCompatActivity activity = host(BrandsFragment.newInstance(null));
        ((ViewPager) activity.findViewById(R.id.brands_viewpager)).setCurrentItem(1);
        TestSupport.settle();
        List<String> pages = new ArrayList<>();
        for (String request : server.recorded()) {
            if (request.startsWith("POST /api/v1/brands/list/fashion ")) {
                pages.add(request.replaceAll(".*page\\\\u003d(\\d).*", "$1"));
            }
        }
        // Loading the tab and then scrolling is expected to request page 0 and then page 1, in
        // that order.
        assertEquals(List.of("0", "1"), pages);
        RecyclerView list = activity.findViewById(R.id.brands_list);
        assertEquals(4, list.getAdapter().getItemCount());
        Intent next = clickRow(activity, list, 1);
        assertEquals("Splash", next.getStringExtra("arg_brand_title"));
    }

    @Test
    public void brandAndStoreDetailsShowComponentsShareRetryAndReload() throws Exception {
        // The details body is registered as null and a message is registered under the 7.500 name.
        // With this setup the first load is expected to fail, as the visible retry button asserts
        // below.
        server = TestSupport.startApi("api/v1/brands/details/7.json", null,
                "api/v1/brands/details/7.500.json", "{\"message\":\"Down\"}");
        BrandDetailsActivity brand = launch(BrandDetailsActivity.class, "click_path", "brands/details/7");
        View retry = brand.findViewById(R.id.button_error_action);
        assertEquals(View.VISIBLE, retry.getVisibility());
        // The server is restarted with no arguments before retrying, so the retry loads a
        // successful details body.
        server.stop();
        server = TestSupport.startApi();
        retry.performClick();
        TestSupport.settle();
        assertTrue(texts(brand.findViewById(R.id.container)).contains("Fashion, shoes and beauty for the whole family."));
        shadowOf(brand).clickMenuItem(R.id.menu_share);
        Intent share = shadowOf(brand).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text is built from the running server's base URL, so it changes with each
        // server start.
        assertEquals(server.baseUrl() + "share/brands/7", share.getStringExtra(Intent.EXTRA_TEXT));

        server.stop();
        // A third server answers the details path with a single text component. This lets the
        // reload be told apart from the earlier content.
        server = TestSupport.startApi("api/v1/brands/details/7.json", "{\"data\":[{\"component\":\"ComponentDetailsText\","
                + "\"sub_type\":\"ComponentDetailsText\",\"data\":{\"description\":\"New season arrivals.\"}}]}");
        // The filter_reload_promo_details broadcast makes the open details screen fetch again.
        // Afterwards the container holds only the new text.
        brand.sendBroadcast(new Intent("filter_reload_promo_details"));
        TestSupport.settle();
        assertEquals("New season arrivals.", texts(brand.findViewById(R.id.container)));

        StoreDetailActivity store = launch(StoreDetailActivity.class, "click_path", "stores/details/31");
        assertTrue(texts(store.findViewById(R.id.container)).contains("Open daily from 10:00 to 22:00."));
    }

    @Test
    public void searchFindsBrandsAndStoresAndOpensThem() throws Exception {
        server = TestSupport.startApi();
        BrandSearchActivity search = launch(BrandSearchActivity.class);
        // The extra is set after launch. The receipts test below shows the activity reads it when
        // a result is tapped, so setting it late still takes effect.
        search.getIntent().putExtra("FROMRECEIPTS", false);
        EditText text = search.findViewById(R.id.edt_search_text);
        RecyclerView list = search.findViewById(R.id.rv_brands_search);
        // Two characters are enough to trigger a search; the later test shows one is not.
        text.setText("Ce");
        TestSupport.settle();
        // The results list has a stores header, two stores with distance and address, then a
        // brands header and the brand. That puts the first store at position 1 and the brand at
        // position 4.
        assertEquals("Stores|Centrepoint Mall of the Emirates|2.5 km|Mall of the Emirates, Dubai|Centrepoint Deira City Centre"
                + "|14.2 km|Deira City Centre, Dubai|Brands|Centrepoint", texts(list));
        Intent store = clickRow(search, list, 1);
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("stores/details/31", store.getStringExtra("arg_store_id"));
        assertEquals("Centrepoint Mall of the Emirates", store.getStringExtra("arg_title"));

        Intent stores = clickRow(search, list, 4);
        assertEquals(BrandSearchStoreActivity.class.getName(), stores.getComponent().getClassName());
        // Opening a brand's stores passes a query that ends in a brand_id filter of 7, plus the
        // search path for the store list.
        assertTrue(stores.getStringExtra("arg_brand_query_param").endsWith("&numericFilters=brand_id=7"));
        assertEquals("search/queries", stores.getStringExtra("arg_store_list_url"));
        // Both tapped results are saved, newest first: the brand tapped second comes before the
        // store tapped first.
        assertEquals("Centrepoint,Centrepoint Mall of the Emirates,", recent());
    }

    @Test
    public void recentSearchesKeepFiveNewestFirstAndOneOrNoCharacterDoesNotSearch() throws Exception {
        server = TestSupport.startApi();
        StringBuilder saved = new StringBuilder();
        // Seeds five saved searches, A to E, in the same "&#!"-separated form that recent()
        // parses.
        for (String name : new String[]{"A", "B", "C", "D", "E"}) {
            saved.append("{\"key\":1,\"value\":\"").append(name).append("\",\"clickPath\":\"p\",\"type\":1}&#!");
        }
        PreferencesManager.set(RuntimeEnvironment.getApplication(), "recent_searches", saved.toString());
        BrandSearchActivity search = launch(BrandSearchActivity.class);
        search.getIntent().putExtra("FROMRECEIPTS", false);
        RecyclerView list = search.findViewById(R.id.rv_brands_search);
        assertEquals("Recent searches|A|B|C|D|E", texts(list));
        EditText text = search.findViewById(R.id.edt_search_text);
        text.setText("Ce");
        TestSupport.settle();
        clickRow(search, list, 4);
        // Tapping a brand puts it at the front. The list keeps five entries, so the oldest, E, is
        // dropped.
        assertEquals("Centrepoint,A,B,C,D,", recent());
        text.setText("C");
        TestSupport.settle();
        // A single character empties the list and sends no request.
        assertEquals(0, list.getAdapter().getItemCount());
        text.setText("");
        TestSupport.settle();
        // Clearing the text shows the saved searches again, in their new order.
        assertEquals("Recent searches|Centrepoint|A|B|C|D", texts(list));
        // Only the "Ce" search reached the server. The one-character and empty inputs made no
        // request.
        assertEquals(1, server.recorded().size());
        // Position 3 is B, after the header, the tapped brand and A. Tapping B moves it to the
        // front while the others keep their order.
        clickRow(search, list, 3);
        assertEquals("B,Centrepoint,A,C,D,", recent());

        server.stop();
        // Both indexes return no hits, so the view-states component shows a no-results message
        // that names the query.
        server = TestSupport.startApi("api/v1/search/queries.json",
                "{\"results\":[{\"index\":\"brands\",\"hits\":[]},{\"index\":\"stores\",\"hits\":[]}]}");
        text.setText("Zz");
        TestSupport.settle();
        assertTrue(texts(search.findViewById(R.id.component_view_states)).startsWith("No results found for Zz"));
    }

    @Test
    public void searchFromReceiptsReturnsTheChosenBrand() throws Exception {
        server = TestSupport.startApi();
        BrandSearchActivity search = launch(BrandSearchActivity.class);
        // Coming from receipts, tapping a brand finishes the search and returns it as a result
        // instead of opening its details.
        search.getIntent().putExtra("FROMRECEIPTS", true);
        ((EditText) search.findViewById(R.id.edt_search_text)).setText("Ce");
        TestSupport.settle();
        clickRow(search, search.findViewById(R.id.rv_brands_search), 4);
        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // The brand id is returned as a string extra, which the receipts screen later reads as an
        // integer.
        assertEquals("7", shadowOf(search).getResultIntent().getStringExtra("SelectedBrandID"));
        assertEquals("Centrepoint", shadowOf(search).getResultIntent().getStringExtra("SelectedBrand"));
    }

    /**
     * Subclass of the store list screen that records markers and the zoom bounds in fields instead
     * of drawing a map. This lets the test check what the presenter sends to the map.
     */
    public static class MapSpy extends BrandSearchStoreActivity {
        final List<String> markers = new ArrayList<>();
        LatLngBounds bounds;

        @Override
        public void setMarker(LatLng latLng, String title, String storeId) {
            // Each marker is stored as "title@storeId" so that order and content can be compared
            // as one list.
            markers.add(title + "@" + storeId);
        }

        @Override
        public void setMapZoomLevel(LatLngBounds latLngBounds) {
            bounds = latLngBounds;
        }

        /**
         * Calls the presenter's map-ready callback directly, standing in for the map signalling
         * that it is ready.
         */
        void mapReady() {
            ((BrandSearchStoreListContract.Presenter) getPresenter()).onMapReady();
        }
    }

    @Test
    public void brandStoreListShowsStoresMarkersAndOpensAStore() throws Exception {
        server = TestSupport.startApi();
        // The URL, brand query and store name extras are what the search screen passes when it
        // opens a brand's stores.
        MapSpy stores = launch(MapSpy.class, "arg_store_list_url", "search/queries",
                "arg_brand_query_param", "query=&numericFilters=brand_id=7", "arg_store_name", "Centrepoint");
        // The first recorded request names the stores index in its body.
        assertTrue(server.recorded().get(0).contains("\"indexName\":\"stores\""));
        RecyclerView list = stores.findViewById(R.id.rv_store_list);
        assertTrue(texts(list).startsWith("Centrepoint Mall of the Emirates (2.5 km)|Mall of the Emirates, Dubai"));
        stores.mapReady();
        assertEquals(List.of("Centrepoint Mall of the Emirates@stores/details/31", "Centrepoint Deira City Centre@stores/details/31"),
                stores.markers);
        // The bounds handed to setMapZoomLevel must contain a point near both stores.
        assertTrue(stores.bounds.contains(new LatLng(25.2, 55.3)));
        // Tapping the name of row 0 opens that store's details with its id and title.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_store_list_item_name).performClick();
        Intent store = shadowOf(stores).getNextStartedActivity();
        assertEquals("stores/details/31", store.getStringExtra("arg_store_id"));
        assertEquals("Centrepoint Mall of the Emirates", store.getStringExtra("arg_title"));
        // Tapping directions on row 1 starts a navigation intent whose data holds that store's
        // coordinates.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txt_store_list_item_directions).performClick();
        assertEquals("google.navigation:q=25.252,55.331", shadowOf(stores).getNextStartedActivity().getDataString());
    }

    @Test
    public void callerDialogDialsTheChosenNumber() throws Exception {
        server = TestSupport.startApi();
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The dialog is given two phone numbers. Its tag is then used to find it in the fragment
        // manager.
        CallerDialogFragment.showDialog(activity.getSupportFragmentManager(), new ArrayList<>(List.of("800123", "800456")));
        TestSupport.settle();
        CallerDialogFragment dialog = (CallerDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CallerDialogFragment");
        View numbers = dialog.requireView().findViewById(R.id.container_caller);
        assertTrue(texts(numbers).endsWith("800123|800456"));
        ((android.view.ViewGroup) numbers).getChildAt(((android.view.ViewGroup) numbers).getChildCount() - 1).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:800456", dial.getDataString());
    }
}
