/*
 * Drives the screen that changes a user's email or mobile identifier. It validates the entered
 * value and posts a change request; on success it passes the returned temporary token to the view
 * and starts verification. It also keeps the selected country in mSelectedCountryModel, which is
 * filled either from ConfigurationManager or from the user's pick in onCountryItemSelected. When
 * no country flag is stored, getCountryCode fetches the supported regions. It stores the flag of
 * the region whose dial code matches the stored one, then calls itself again so the stored values
 * reach the view.
 */
package com.galnoto.shukran.modules.accounts.presenter

import android.text.TextUtils
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.ChangeIdentifiersInteracorImpl
import com.galnoto.shukran.domain.interactor.interactorimpl.SupportedRegionsInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel
import com.galnoto.shukran.domain.repository.api.responsemodel.onboarding.LookUpResponse
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.LookUpModel
import com.galnoto.shukran.modules.accounts.contract.EditProfileIdentifierContract
import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.utils.ConfigurationManager
import com.galnoto.shukran.utils.Validator

class EditProfileIdentifierPresenter(view: EditProfileIdentifierContract.View) :
    BasePresenter<EditProfileIdentifierContract.View>(view), EditProfileIdentifierContract.Presenter {

    /**
     * Starts as an empty CountryModel; getCountryCode fills its fields in place, while
     * onCountryItemSelected replaces the whole object.
     */
    private var mSelectedCountryModel = CountryModel()
    /**
     * Holds the last region list from the server and is read only by the dial-code match in
     * loadCountryinformation.
     */
    private var countryDetails: List<CountryModel> = mutableListOf()

    override fun validateLookUp(type: String) {
        val countryCode = view?.countryCode
        val value = view?.lookUpValue
        // Nothing happens when the view is gone or either input is null.
        if (countryCode != null && value != null) {
            val validationResult = Validator.validateEmailOrMobile(value)
            // 1: the entered value is valid
            if (validationResult == 1) {
                val model = getLookUpModel(value, countryCode, type)
                initiateChangeIdentifierAPI(model)
            } else {
                // Any result other than 1 goes back to the view unchanged so it can show the
                // matching message.
                view?.onLookupInvalid(validationResult)
            }
        }
    }

    private fun initiateChangeIdentifierAPI(model: LookUpModel) {
        view?.showProgress()
        val changeIdentifiersInteracor = ChangeIdentifiersInteracorImpl(OnBoardingAPIRepository())
        changeIdentifiersInteracor
            .changeIdentifier(model, object : InteractorCallback<BaseResponseDataModel<LookUpResponse>> {
                override fun onSuccess(result: BaseResponseDataModel<LookUpResponse>?, code: Int) {
                    // The token update and the start of verification happen only when the response
                    // carries data; the progress indicator is hidden either way.
                    result?.data?.let {
                        view?.udpateTempToken(it.token)
                        view?.startVerification()
                    }
                    view?.hideDynamicProgress()
                }

                override fun onError(errorCode: Int, errors: Errors?, code: Int) {
                    view?.onError(errors)
                }
            })
    }

    /**
     * the following method is to get model for lookup api
     *
     * @param identifier represents actual value
     * @param dialCode the selected dial code
     * @param type - weather its email or mobile
     */
    fun getLookUpModel(identifier: String, dialCode: String, type: String): LookUpModel {
        val model = LookUpModel()
        model.lookup_value = identifier
        model.dial_code = dialCode
        model.lookup_type = type
        return model
    }

    override fun getCountryCode() {

        val selectedCountryFlag = ConfigurationManager.getInstance().countryFlag
        // An empty stored flag means the country is not resolved yet, so the region list is
        // fetched using the stored dial code.
        if (selectedCountryFlag.isEmpty()) {
            val selectedCountryCode = ConfigurationManager.getInstance().dialCode
            loadCountryinformation(selectedCountryCode)
        } else {
            // Each stored value is pushed to the view and also copied onto the selected model, so
            // getCountryModel matches what is shown.
            val countryModel = mSelectedCountryModel
            val dialCode = ConfigurationManager.getInstance().dialCode
            view?.setDialCode(dialCode)
            countryModel.countryDialCode = dialCode
            val mobileLength = ConfigurationManager.getInstance().mobileLength
            view?.setMobileLength(mobileLength)
            countryModel.mobileNoLength = mobileLength
            val countryFlag = ConfigurationManager.getInstance().countryFlag
            view?.setCountryFlag(countryFlag)
            countryModel.countryFlag = countryFlag
            countryModel.countryId = ConfigurationManager.getInstance().countryId
            countryModel.mobileHint = ConfigurationManager.getInstance().mobileHint
        }
    }

    override fun getCountryModel(): CountryModel? {
        return mSelectedCountryModel
    }


    /**
     * @param existingSelectedCountryCode to know weather User has country code selected or not
     * This is to get the list of countries available from the server
     */
    fun loadCountryinformation(existingSelectedCountryCode: String) {
        view?.showProgress()
        val supportedRegionsInteractorImpl = SupportedRegionsInteractorImpl(OnBoardingAPIRepository())
        supportedRegionsInteractorImpl
            .getSupportedRegions(object : InteractorCallback<BaseResponseDataListModel<CountryModel>> {
                override fun onSuccess(data: BaseResponseDataListModel<CountryModel>?, code: Int) {
                    // Does no work, not even hiding progress, once the view is no longer active.
                    if (!isViewActive) return
                    view?.hideDynamicProgress()
                    // A response without a list leaves countryDetails and the view's country
                    // fields unchanged.
                    val countryDetailsResponse = data?.data ?: return
                    countryDetails = countryDetailsResponse
                    // With an empty dial code the list is only stored. Otherwise the first region
                    // whose dial code equals the stored one has its flag saved, and the re-entered
                    // getCountryCode then takes its non-empty branch and fills the view. If no
                    // region matches, the view's country fields stay unset.
                    if (!TextUtils.isEmpty(existingSelectedCountryCode)) {
                        val countryDetailsResponseSize = countryDetails.size
                        for (i in 0 until countryDetailsResponseSize) {
                            if (countryDetails[i].countryDialCode == existingSelectedCountryCode) {
                                ConfigurationManager.getInstance().countryFlag = countryDetails[i].countryFlag
                                getCountryCode()
                                break
                            }
                        }
                    }
                }

                override fun onError(errorCode: Int, error: Errors, code: Int) {
                    if (!isViewActive) return
                    view?.hideDynamicProgress()
                }
            })
    }

    /**
     * Updates all four view fields from the picked country, then makes it the model that
     * getCountryModel returns.
     */
    override fun onCountryItemSelected(country: CountryModel) {
        view?.setDialCode(country.countryDialCode)
        view?.setCountryFlag(country.countryFlag)
        view?.setMobileHint(country.mobileHint)
        view?.setMobileLength(country.mobileNoLength)
        mSelectedCountryModel = country
    }
}
