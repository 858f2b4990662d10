/*
 * Each test serves one or two JSON bodies from the local API server, calls one interactor with its
 * real repository and checks the parsed model and, where asserted, the request the server
 * recorded. start writes the bodies under api/v1 and returns the full URL for interactors that
 * take one; tests of fixed endpoints ignore the return value. Answer collects what the callback
 * delivers, and its get settles the main looper and fails with the error text if onError ran.
 * @Before initialises ConfigurationManager, and @After stops the server that start created.
 */
package com.galnoto.shukran.domain.interactor.interactorimpl;

import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback;
import com.galnoto.shukran.domain.interactor.interactorimpl.onboarding.LookupInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedDataResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ReceiptsList;
import com.galnoto.shukran.domain.repository.api.responsemodel.Config.ConfigModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.cbcc.model.CBCCBannerChanges;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem;
import com.galnoto.shukran.domain.repository.api.responsemodel.homecommon.HomeIconResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.inbox.InboxModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.LookUpResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.Otp;
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.UserInfo;
import com.galnoto.shukran.domain.repository.api.responsemodel.promotions.CoalitionVerifyResponseModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.ShukranPayIntroModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.store.StoreDetailModel;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.*;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.CoalitionVerifyRequestModel;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.LookUpModel;
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel;
import com.galnoto.shukran.modules.cataboom.model.CataboomConsentDetail;
import com.galnoto.shukran.modules.cataboom.model.CataboomUpdateDetails;
import com.galnoto.shukran.modules.commons.widgets.model.ActionButtonModel;
import com.galnoto.shukran.modules.commons.widgets.model.HeaderViewModel;
import com.galnoto.shukran.utils.ConfigurationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import apiserver.ShukranApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** One API job per group: interactor -> repository -> Retrofit -> API stand-in, checking what the app gets parsed. */
@RunWith(RobolectricTestRunner.class)
public class DomainJobsTest {
    /**
     * Set only by start, and stopApi calls stop on it, so every test has to call start.
     */
    private ShukranApiServer server;

    /** What one call delivered. */
    static class Answer<T> implements InteractorCallback<T> {
        T data;
        Errors errors;
        /**
         * requestId is written by both callbacks, so it holds the id of whichever one ran.
         */
        int code, requestId;

        public void onSuccess(T responseModel, int requestId) {
            data = responseModel;
            this.requestId = requestId;
        }

        public void onError(int requestId, Errors errors, int errorCode) {
            this.errors = errors;
            code = errorCode;
            this.requestId = requestId;
        }

        /**
         * Callbacks arrive through the main looper, so it is settled before reading. On error the
         * assertion compares null with "message code", so a failure prints the error text. data
         * can still be null if no callback ran.
         */
        T get() {
            TestSupport.settle();
            assertEquals(null, errors == null ? null : errors.message + " " + code);
            return data;
        }
    }

    @Before
    public void init() {
        ConfigurationManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopApi() {
        server.stop();
    }

    private String start(String path, String json, String... more) throws Exception {
        // Two slots for the main path and body, plus one per entry of more, which must come in
        // path/body pairs. For example, start("a", j, "b", k) gives files = {"api/v1/a.json", j,
        // "api/v1/b.json", k}.
        String[] files = new String[more.length + 2];
        files[0] = "api/v1/" + path + ".json";
        files[1] = json;
        for (int i = 0; i < more.length; i += 2) {
            files[i + 2] = "api/v1/" + more[i] + ".json";
            files[i + 3] = more[i + 1];
        }
        server = TestSupport.startApi(files);
        // Returns, for example, baseUrl + "api/v1/home/icons". This relies on baseUrl ending in a
        // slash, as the expected value of the config assertion also does.
        return server.baseUrl() + "api/v1/" + path;
    }

    @Test
    public void configAndHomeSkeletonParseComponentsBySubType() throws Exception {
        // ${BASE} in a body is expected back as the server's base URL, as the data path assertion
        // below checks.
        start("skeleton/home", "{\"data\":[{\"component\":\"ComponentsView\",\"sub_type\":\"ComponentHeader\","
                + "\"data\":{\"title\":\"Hello\"}},{\"component\":\"Carousel\",\"sub_type\":\"OffersCarousel\","
                + "\"data_path\":\"${BASE}api/v1/offers\",\"payload\":{\"params\":\"page=0\"}}]}");
        Answer<ConfigModel> config = new Answer<>();
        // The config answer comes from the copied stub data, not from an override; its API base
        // URL is expected to point at this server.
        new GetConfigInteractorImpl(new ConfigAPIRepository()).getConfiguration("prod", "Android", 1, "en", config);
        assertEquals(server.baseUrl() + "api/v1/", config.get().getApiBaseUrl());
        assertTrue(config.data.getTierChanegs().get(0).getValue());

        Answer<BaseResponseDataListModel<CommonComponentData>> skeleton = new Answer<>();
        new GetSkeletonInteractorImpl(new OnBoardingAPIRepository()).getHomeSkeleton(skeleton);
        // The casts check that components are parsed by sub_type: ComponentHeader's data comes
        // back as a HeaderViewModel.
        CommonComponentData header = skeleton.get().getData().get(0);
        assertEquals("Hello", ((HeaderViewModel) header.getData()).getTitle());
        CommonComponentData carousel = skeleton.data.getData().get(1);
        assertEquals(server.baseUrl() + "api/v1/offers", carousel.getDataPath());
        assertEquals("page=0", carousel.getPayload().getParams());
    }

    @Test
    public void lookupThenOtpSignInGiveTheStateAndTokens() throws Exception {
        // The server answers from the identifier-suffixed file, while the recorded request
        // asserted below is a POST to lookup/identifier that carries the number in its body.
        start("lookup/identifier/501234567", "{\"data\":{\"identification_token\":\"idt\"}}",
                "otp/login/validate", "{\"data\":{\"token\":"
                        + "{\"token_type\":\"Bearer\",\"access_token\":\"acc\"},\"user\":{\"id\":7,\"hash\":\"h7\"}}}");
        LookUpModel lookUp = new LookUpModel();
        lookUp.setDial_code("+971");
        lookUp.setLookup_value("501234567");
        lookUp.setLookup_type("mobile");
        Answer<BaseResponseDataModel<LookUpResponse>> looked = new Answer<>();
        new LookupInteractorImpl(new OnBoardingAPIRepository()).lookUp(lookUp, looked);
        assertEquals("idt", looked.get().getData().getToken());
        // The recorded line is the assertion message, so a mismatch prints it. The regex escapes +
        // and {, and the leading .* lets other fields come before dial_code.
        assertTrue(server.recorded().get(0), server.recorded().get(0).matches(
                "POST /api/v1/lookup/identifier \\{.*\"dial_code\":\"\\+971\",\"identifier\":\"501234567\",\"type\":\"mobile\"}"));

        Otp otp = new Otp("1234");
        // The OTP call carries the identification token that the lookup returned; the second
        // recorded request checks it.
        otp.token = "idt";
        Answer<BaseResponseDataModel<UserInfo>> signedIn = new Answer<>();
        new VerifyLoginWithOtpInteractorImpl(new OnBoardingAPIRepository()).verifyLoginWithOtp(otp, signedIn);
        UserInfo user = signedIn.get().getData();
        assertEquals("acc", user.token.getAccessToken());
        assertEquals("h7", user.user.getHash());
        assertTrue(server.recorded().get(1).contains("\"otp\":\"1234\",\"identification_token\":\"idt\""));
    }

    @Test
    public void homeIconsComeAsPagedItems() throws Exception {
        String url = start("home/icons", "{\"hits\":[{\"id\":3,\"title\":\"Scan\",\"action_path\":\"scan\","
                + "\"next_path\":\"${BASE}api/v1/scan\",\"disabled\":true}],\"nbPages\":1}");
        Answer<PaginatedResponseModel<HomeIconResponseModel>> icons = new Answer<>();
        // An empty PostParamsModel is enough, because this body's fields do not depend on params.
        new HomeIconsInteractorImpl(new HomeAPIRepository()).getData(url, new PostParamsModel(), icons);
        HomeIconResponseModel icon = icons.get().getHits().get(0);
        assertEquals("Scan", icon.getTitle());
        assertTrue(icon.getDisabled());
        assertEquals(1, icons.data.getNbPages());
    }

    @Test
    public void offerListPostsTheParamsAndPages() throws Exception {
        String url = start("offers/list", "{\"hits\":[{\"id\":9,\"title\":\"20% off\",\"click_path\":\"${BASE}api/v1/offers/9\","
                + "\"tier_type\":2}],\"page\":0,\"nbPages\":3,\"nbHits\":25}");
        PostParamsModel params = new PostParamsModel();
        params.setParams("page=0");
        Answer<PaginatedResponseModel<CommonItem>> offers = new Answer<>();
        new OfferListInteractorImpl(new OffersAPIRepository()).getData(url, params, offers);
        CommonItem offer = offers.get().getHits().get(0);
        assertEquals("20% off", offer.getTitle());
        assertEquals(Integer.valueOf(2), offer.getTierType());
        assertEquals(3, offers.data.getNbPages());
        assertEquals("POST /api/v1/offers/list {\"params\":\"page\\u003d0\"}", server.recorded().get(0));
    }

    @Test
    public void storeDetailParsesItsAddressScheduleComponent() throws Exception {
        String url = start("stores/5", "{\"id\":\"5\",\"share_url\":\"https://s/5\",\"data\":[{\"component\":\"ComponentsView\","
                + "\"sub_type\":\"ComponentAddressSchedule\",\"data\":{\"address\":\"Mall 1\","
                + "\"timings\":[{\"day_from\":\"Sun\",\"time_from\":\"10:00\"}],\"location\":{\"lat\":\"25.1\",\"lng\":\"55.2\"}}}]}");
        Answer<CommonDetails> store = new Answer<>();
        new StoreDetailInteractorImpl(new BrandsAPIRepository()).getStoreDetail(url, 1, "hash", store);
        assertEquals("https://s/5", store.get().getShareUrl());
        // The component list holds CommonComponentData, whose data for ComponentAddressSchedule is
        // expected to be a StoreDetailModel, hence the two casts.
        StoreDetailModel detail = (StoreDetailModel) ((CommonComponentData) store.data.getComponentData().get(0)).getData();
        assertEquals("Mall 1", detail.getAddress());
        assertEquals("10:00", detail.getTimings().get(0).getTimeFrom());
        // getLong returns the lng value of the location.
        assertEquals("55.2", detail.getLocation().getLong());
    }

    @Test
    public void inboxListGivesTheMessages() throws Exception {
        String url = start("messages", "{\"hits\":[{\"id\":\"m1\",\"title\":\"Welcome\",\"message\":\"Hi\",\"status\":true,"
                + "\"date\":1700000000,\"is_admin\":true}],\"nbPages\":1}");
        Answer<PaginatedResponseModel<InboxModel>> inbox = new Answer<>();
        // The page goes in the URL's query string, not in a params body.
        new InboxInteractorImpl(new InboxAPIRepository()).getInboxList(url + "?page=1", inbox);
        InboxModel message = inbox.get().getHits().get(0);
        assertEquals("Welcome", message.getTitle());
        assertTrue(message.isAdmin());
        assertEquals(106, inbox.requestId);
    }

    @Test
    public void receiptsListGivesHeaderReceiptsAndPages() throws Exception {
        start("user/transactions", "{\"data\":{\"header\":{\"totalShukran\":\"120\"},\"list\":[{\"invoice_no\":\"INV1\","
                + "\"shukran_earned\":\"12\",\"timestamp\":1700000000}]},\"nbPages\":2,\"nbHits\":11}");
        Answer<PaginatedDataResponseModel<ReceiptsList>> receipts = new Answer<>();
        new ReceiptsListInteractorImpl(new AccountsRepository()).getReceiptsList(0, 3, 1, "4.1.59", receipts);
        ReceiptsList list = receipts.get().getData();
        assertEquals("120", list.getHeader().getTotalShukran());
        assertEquals("INV1", list.getList().get(0).getInvoiceNo());
        assertEquals(Integer.valueOf(2), receipts.data.getNbPages());
    }

    @Test
    public void shukranPayIntroGivesTheSteps() throws Exception {
        String url = start("wallet/intro", "{\"header_text\":\"Pay\",\"click_path\":\"${BASE}x\","
                + "\"steps\":[{\"text\":\"Add a card\",\"link\":\"l1\"}]}");
        Answer<ShukranPayIntroModel> intro = new Answer<>();
        new ShukranPayInteractorImpl(new ShukranPayApiRepository()).getShukranPaySteps(url, 1, "hash", intro);
        assertEquals("Pay", intro.get().getHeaderText());
        assertEquals("Add a card", intro.data.getSteps().get(0).getText());
    }

    @Test
    public void coalitionVerifyPostsTheNumberAndGivesTheToken() throws Exception {
        String url = start("coalition/verify", "{\"data\":{\"success\":true,\"identification_token\":\"pt\"}}");
        Answer<BaseResponseDataModel<CoalitionVerifyResponseModel>> verified = new Answer<>();
        new CoalitionVerifyInteractorImpl(new PromotionsAPIRepository())
                .verifyNumber(url, new CoalitionVerifyRequestModel("501234567", "+971"), verified);
        CoalitionVerifyResponseModel model = verified.get().getData();
        assertTrue(model.isValid());
        assertEquals("pt", model.getIdentifierToken());
        assertEquals("POST /api/v1/coalition/verify {\"identifier\":\"501234567\",\"dial_code\":\"+971\"}", server.recorded().get(0));
    }

    @Test
    public void cbccDetailsGiveTheBannerComponents() throws Exception {
        String url = start("cbcc/details", "{\"data\":[{\"component\":\"ComponentsView\","
                + "\"sub_type\":\"ComponentCBCCBanner\",\"data\":{\"title\":\"Card\",\"banner_image\":\"b.png\"}}]}");
        Answer<CBCCBannerChanges> cbcc = new Answer<>();
        new CBCCDetailsInteractorImpl(new CBCCDetailsAPIRepository()).getOfferDetails(url, 1, cbcc);
        CommonData banner = cbcc.get().getData().get(0).getData();
        assertEquals("Card", banner.getTitle());
        assertEquals("b.png", banner.getBannerImage());
    }

    @Test
    public void eventDetailGivesIdAndActionButton() throws Exception {
        String url = start("events/4", "{\"id\":\"4\",\"data\":[{\"component\":\"ComponentsView\",\"sub_type\":\"ComponentBtnAction\","
                + "\"data\":{\"button_text\":\"Attend\",\"action_path\":\"${BASE}api/v1/events/4/attend\",\"is_external\":1}}]}");
        Answer<CommonDetails<CommonData>> event = new Answer<>();
        new EventDetailInteractorImpl(new EventsApiRepository()).getEventDetailData(url, 1, "hash", event);
        assertEquals("4", event.get().getEventId());
        ActionButtonModel button = (ActionButtonModel) event.data.getComponentData().get(0).getData();
        assertEquals("Attend", button.getButtonText());
        // is_external stays a number, so it is compared with 1 rather than true.
        assertEquals(1, button.isExternal());
    }

    @Test
    public void cataboomDetailsThenConsentUpdate() throws Exception {
        String url = start("cataboom/details", "{\"data\":{\"button_txt\":\"Play\",\"success\":true}}",
                "user/cataboom/update-details", "{\"data\":{\"success\":true,\"url\":\"https://game/1\"}}");
        Answer<BaseResponseDataModel<CataboomConsentDetail>> details = new Answer<>();
        // Both calls share one interactor; the second uses its own fixed endpoint, not the URL
        // start returned.
        CataboomInteractorImpl interactor = new CataboomInteractorImpl(new CataboomAPIRepository());
        interactor.getCataboomDetails(url, details);
        assertEquals("Play", details.get().getData().getButtonTxt());

        HashMap<String, String> consent = new HashMap<>();
        consent.put("consent", "YES");
        Answer<BaseResponseDataModel<CataboomUpdateDetails>> updated = new Answer<>();
        interactor.updateDetails(consent, updated);
        assertEquals("https://game/1", updated.get().getData().getUrl());
        // The assertion expects the consent update to be recorded entry 0, with nothing from the
        // details call ahead of it.
        assertEquals("POST /api/v1/user/cataboom/update-details {\"consent\":\"YES\"}", server.recorded().get(0));
    }
}
