/*
 * Drives splash-screen startup by making sure a country is configured and then routing any deep
 * link. getCountry is the entry point. A stored country id marks the config as loaded right away.
 * A zero id starts getIpLocation, which stores the looked-up id and then calls getCountryList to
 * copy the matching region's settings into ConfigurationManager before telling the view.
 * handleDeepLinkData does nothing until both the deep link data and the loaded flag are set. Every
 * view callback is guarded by isViewActive.
 */
package com.galnoto.shukran.modules.onboarding.presenter

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.SupportedRegionsInteractorImpl
import com.galnoto.shukran.domain.interactor.interactorimpl.onboarding.GetLocationInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.IpLocation
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository
import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.modules.onboarding.contracts.SplashContract
import com.galnoto.shukran.utils.ConfigurationManager
import com.galnoto.shukran.utils.DeepLinkParser
import org.json.JSONException
import org.json.JSONObject

class SplashPresenter(
        view: SplashContract.View
) : BasePresenter<SplashContract.View>(view), SplashContract.Presenter {

    /**
     * Gate for handleDeepLinkData; set by getCountry when a country id is already stored, or from
     * outside through setConfigLoaded.
     */
    private var isConfigLoaded = false
    /**
     * Held until the config flag is also true; null means there is no link to route.
     */
    private var deepLinkData: JSONObject? = null

    /**
     * Uses the first region whose countryId equals the stored id; any later duplicate with the
     * same id is ignored because the loop returns on the first match.
     */
    private fun getCountryList() {
        val supportedRegionsInteractor = SupportedRegionsInteractorImpl(
                OnBoardingAPIRepository())
        supportedRegionsInteractor.getSupportedRegions(object : InteractorCallback<BaseResponseDataListModel<CountryModel>> {
            override fun onSuccess(model: BaseResponseDataListModel<CountryModel>?, requestCode: Int) {
                if (isViewActive && model != null) {
                    val data = model.data
                    if (data != null)
                        for (i in data.indices) {
                            // For example, a stored id of 3 selects the region whose countryId is
                            // 3, found after the IP lookup or saved earlier.
                            if (data[i].countryId == ConfigurationManager.getInstance().countryId) {
                                val countryModel = data[i]
                                ConfigurationManager
                                        .getInstance()
                                        .setCountryFlag(countryModel.countryFlag)
                                ConfigurationManager
                                        .getInstance()
                                        .setMobileLength(countryModel.mobileNoLength)
                                ConfigurationManager
                                        .getInstance()
                                        .setMobileHint(countryModel.mobileHint)
                                ConfigurationManager
                                        .getInstance()
                                        .setDialCode(countryModel.countryDialCode)
                                ConfigurationManager
                                        .getInstance()
                                        .setCountryId(countryModel.countryId)
                                ConfigurationManager
                                        .getInstance()
                                        .setCountryLanguage(countryModel.currencyLabel.en, countryModel.currencyLabel.ar)
                                // This overload stores the English and Arabic country names along
                                // with the id, after the plain id setter above.
                                ConfigurationManager
                                        .getInstance()
                                        .setCountryId(countryModel.countryId, countryModel.country, countryModel.countryAR)
                                ConfigurationManager
                                        .getInstance()
                                        .setCountryISO(countryModel.isoCode)
                                ConfigurationManager.getInstance().setIsOurBrandsEnabled(countryModel.hasOurBrand)
                                if (isViewActive) view?.onLoadCountrySuccess(countryModel.country)
                                // Returning here skips the empty-name fallback below.
                                return
                            }
                        }
                }
                // Reached when the model or its data is null or no region matches, so the view
                // gets an empty country name instead of a failure.
                if (isViewActive) view?.onLoadCountrySuccess("")
            }

            override fun onError(code: Int, error: Errors, requestCode: Int) {
                if (isViewActive) view?.onError(code, error, requestCode)
            }
        })
    }

    override fun getCountry() {
        // Zero means no country has been stored yet, so one must come from the IP lookup.
        if (ConfigurationManager.getInstance().countryId == 0) getIpLocation() else {
            setConfigLoaded(true)
            handleDeepLinkData()
        }
    }

    override fun getIpLocation() {
        val getLocationInteractor = GetLocationInteractorImpl(
                OnBoardingAPIRepository())
        getLocationInteractor.getLocation(object : InteractorCallback<BaseResponseDataModel<IpLocation>> {
            override fun onSuccess(model: BaseResponseDataModel<IpLocation>?, requestCode: Int) {
                // A null model leaves the id at zero and the view is not notified.
                if (model != null) {
                    ConfigurationManager
                            .getInstance()
                            .setCountryId(model.data.countryId)
                    // getCountryList matches against the id stored just above, so this setter has
                    // to run first.
                    getCountryList()
                }

            }

            override fun onError(code: Int, error: Errors, requestCode: Int) {
                if (isViewActive) view?.onError(code, error, requestCode)
            }
        })
    }

    override fun handleDeepLinkData() {
        var branchUrl: String? = null
        var nonBranchUrl: String? = null
        // If either part is missing the call is a no-op, so it has to be called again once the
        // other part is set.
        if (deepLinkData != null && isConfigLoaded) {
            try {
                branchUrl = if (deepLinkData!!.has("branch_dp")) deepLinkData!!.getString("branch_dp") else null
                // The literal dollar sign is escaped so Kotlin does not treat the key as a string
                // template.
                nonBranchUrl = if (deepLinkData!!.has("\$canonical_url")) {
                    deepLinkData!!.getString("\$canonical_url")
                } else null
                // a non-Branch link overrides the canonical URL
                nonBranchUrl = if (deepLinkData!!.has("+non_branch_link")) {
                    deepLinkData!!.getString("+non_branch_link")
                } else {
                    nonBranchUrl
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }


            // The match is case-sensitive. Such links go through DeepLinkParser, and if it finds
            // no values the normal onboarding flow runs instead.
            if (branchUrl != null && branchUrl.contains("shukran", false)) {
                val deepLinkParser = DeepLinkParser(branchUrl)
                if (deepLinkParser.hasValues() && isViewActive) {
                    view?.onParseSuccessful(deepLinkParser.result)
                } else if (isViewActive) {
                    view?.handleOnBoardingUseCase()
                }
            } else if (isViewActive) {
                // Order of preference: any other Branch URL as is, then the non-Branch or
                // canonical URL, then plain onboarding.
                if (branchUrl != null) {
                    view?.onParseSuccessful(branchUrl)
                } else if (nonBranchUrl != null) {
                    view?.onNonBranchUrlParseSuccessful(nonBranchUrl)
                } else {
                    view?.handleOnBoardingUseCase()
                }
            }
        }
    }

    override fun isUserLoggedIn(): Boolean {
        // Any user who is not a guest counts as logged in.
        return !ConfigurationManager.getInstance().isGuestUser
    }

    override fun setConfigLoaded(configLoaded: Boolean) {
        isConfigLoaded = configLoaded
    }

    override fun setDeepLinkData(deepLinkData: JSONObject?) {
        this.deepLinkData = deepLinkData
    }

}
