/*
 * Runs one real call through the interactor, the repository and Retrofit against the local API
 * server and checks how its failures reach InteractorCallback.onError. loadCountries clears the
 * error, makes the call and settles the main looper, so the fields hold what the last onError
 * delivered. The test first swaps the country answer for an error body, then stops the server to
 * get the no-network message, once in English and once after switching the app language to Arabic.
 */
package com.galnoto.shukran.domain.interactor.callback;

import com.galnoto.shukran.TestSupport;
import com.galnoto.shukran.domain.interactor.interactorimpl.SupportedRegionsInteractorImpl;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel;
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository;
import com.galnoto.shukran.utils.ConfigurationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ShukranApiServer;

import static org.junit.Assert.assertEquals;

/** The error answers every API call goes through: an HTTP error body, and no network. */
@RunWith(RobolectricTestRunner.class)
public class ResponseWrapperTest {
    /**
     * Written only by onError; onSuccess leaves them alone, which is why loadCountries resets
     * errors before each call.
     */
    private Errors errors;
    private int code;
    private int requestId;

    private void loadCountries() {
        errors = null;
        new SupportedRegionsInteractorImpl(new OnBoardingAPIRepository()).getSupportedRegions(new InteractorCallback<BaseResponseDataListModel<CountryModel>>() {
            public void onSuccess(BaseResponseDataListModel<CountryModel> responseModel, int id) {
            }

            public void onError(int id, Errors e, int errorCode) {
                requestId = id;
                errors = e;
                code = errorCode;
            }
        });
        TestSupport.settle();
    }

    @Test
    public void httpErrorBodyBecomesErrorsAndNoNetworkA502Message() throws Exception {
        ConfigurationManager.getInstance().init(RuntimeEnvironment.getApplication());
        // The null removes the normal country answer and the second pair adds an error body; the
        // test expects that file to come back with HTTP status 422.
        ShukranApiServer server = TestSupport.startApi("api/v1/user/country.json", null, "api/v1/user/country.422.json",
                "{\"message\":\"Not allowed\",\"code\":\"904\",\"button_title\":\"Retry\"}");
        loadCountries();
        assertEquals("Not allowed", errors.getMessage());
        assertEquals("904", errors.code);
        assertEquals("Retry", errors.buttonTitle);
        assertEquals(422, code);
        assertEquals(137, requestId);

        // With the server stopped the call cannot connect, and the app reports that as code 502
        // with a localized message.
        server.stop();
        loadCountries();
        assertEquals("Looks like you’re not connected to Internet.", errors.getMessage());
        assertEquals(502, code);
        // The language change takes effect on the next call, so the same failure now yields the
        // Arabic text.
        ConfigurationManager.getInstance().setAppLanguage("ar");
        loadCountries();
        assertEquals("يبدو أنّك غير متصل بالإنترنت", errors.getMessage());
        assertEquals(502, code);
    }
}
