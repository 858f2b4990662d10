/*
 * Declares the splash screen's view and presenter: the presenter looks up IP location and country,
 * reports login state, and takes deep-link data and a config-loaded flag through setters, while
 * the view receives parse results and the country.
 */
package com.galnoto.shukran.modules.onboarding.contracts

import android.content.Context
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.modules.commons.base.BaseView
import com.galnoto.shukran.modules.commons.base.ScopedPresenter
import org.json.JSONObject
import java.util.HashMap

interface SplashContract {

    interface View : BaseView {

        fun handleOnBoardingUseCase()

        /**
         * Overloaded by the next method, so a parse result arrives either as string pairs or as a
         * nullable string.
         */
        fun onParseSuccessful(data: HashMap<String, String>)

        fun onParseSuccessful(data: String?)

        fun onError(code: Int, error: Errors, requestType: Int)

        fun onNonBranchUrlParseSuccessful(url: String?)

        fun onLoadCountrySuccess(country: String)

        /**
         * Declared as a property, so every View implementation must supply a Context.
         */
        val context: Context
    }

    interface Presenter : ScopedPresenter {

        fun getIpLocation()

        fun getCountry()

        fun isUserLoggedIn(): Boolean

        fun setDeepLinkData(deepLinkData: JSONObject?)

        fun setConfigLoaded(configLoaded: Boolean)

        fun handleDeepLinkData()
    }
}
