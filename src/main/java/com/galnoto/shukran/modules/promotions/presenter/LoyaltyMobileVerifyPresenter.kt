/*
 * Loads a partner's verification settings, then checks a phone or card number the user typed and
 * sends it to the partner verify API. getData must succeed first: its success callback stores
 * partnerDetailsModel, the default country and the minimum card length, and picks the card or
 * phone input layout. verifyNumber and verifyCardNumber read that shared state through non-null
 * assertions, so they rely on data having loaded, and both pass valid input to
 * verifyPartnerNumber. Every callback touches the view only while isViewActive holds.
 */
package com.galnoto.shukran.modules.promotions.presenter

import android.text.TextUtils

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.CoalitionVerifyInteractorImpl
import com.galnoto.shukran.domain.interactor.interactorimpl.NequatyDataInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.PhoneCountry
import com.galnoto.shukran.domain.repository.api.responsemodel.promotions.CoalitionVerifyResponseModel
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.PromotionsAPIRepository
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.CoalitionVerifyRequestModel
import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.modules.commons.widgets.model.PartnerDetailsModel
import com.galnoto.shukran.modules.promotions.contract.LoyaltyMobileVerifyContract

class LoyaltyMobileVerifyPresenter(mView: LoyaltyMobileVerifyContract.View) : BasePresenter<LoyaltyMobileVerifyContract.View>(mView), LoyaltyMobileVerifyContract.Presenter {
    
    private var partnerDetailsModel: PartnerDetailsModel? = null
    private var mSelectedCountryModel: PhoneCountry? = null
    private var cardLength: String? = null
    private var conversion_validation_type: String? = null
    
    /**
     * Card input is checked against a minimum length only, so with cardLength "16" a 15-digit
     * entry shows the card error while 16 or more digits go on to verification.
     */
    override fun verifyCardNumber(countryCode: String, cardNumber: String) {
        if (TextUtils.isEmpty(cardNumber))
            view?.setEmptyInputError()
        else
            if (cardNumber.length < cardLength?.toInt()!!)
                view?.setInvalidInputErrorForCard()
            else
                verifyPartnerNumber(countryCode, cardNumber, partnerDetailsModel?.clickPath!!)
    }
    
    /**
     * Copies the picked CountryModel into the PhoneCountry shape that the partner data uses. It
     * redraws the phone input against the partner's own country list and keeps the copy as the
     * selection that verifyNumber reads.
     */
    override fun onCountryItemSelected(countryModel: CountryModel) {
        var phoneCountry = PhoneCountry()
        phoneCountry.id = countryModel.countryId
        phoneCountry.code = countryModel.countryDialCode
        phoneCountry.isoCode = countryModel.isoCode
        phoneCountry.flag = countryModel.countryFlag
        phoneCountry.phoneNumberLimit = countryModel.mobileNoLength
        phoneCountry.phonePlaceHolder = countryModel.mobileHint
        view?.setPhoneData(partnerDetailsModel?.phoneCountry!!, selectedCountry = phoneCountry)
        mSelectedCountryModel = phoneCountry
    }
    
    override fun getEventCategory(): String? {
        return partnerDetailsModel?.googleAnalyticsModel?.eventLabel
    }
    
    /**
     * Becomes true only when a success response carried non-null data, because the field is
     * assigned even when data is null.
     */
    override fun isDataLoaded() = partnerDetailsModel != null
    
    override fun getData(partner: String, mode: String) {
        NequatyDataInteractorImpl(PromotionsAPIRepository()).getPartnerDetails(partner, mode, object : InteractorCallback<BaseResponseDataModel<PartnerDetailsModel>> {
            override fun onSuccess(responseModel: BaseResponseDataModel<PartnerDetailsModel>?, index: Int) {
                if (isViewActive) {
                    view?.endShimmer()
                    val data = responseModel?.data
                    data?.let {
                        view?.setTitles(it.title, it.subTitle)

                        // The first country in the partner's list becomes the default, and the
                        // assertions in the layout calls below need that list to have at least one
                        // entry.
                        mSelectedCountryModel = it.phoneCountry?.firstOrNull()
                        cardLength = it.inputMinLength
                        conversion_validation_type = responseModel?.data?.conversionValidationType
                        
                        // The match ignores case, so "card" or "CARD" chooses the card layout,
                        // while any other value, null included, falls through to the phone layout.
                        if(responseModel?.data?.conversionValidationType.equals("card",true))
                        {
                            view?.setCardData(it.phoneCountry,
                                    selectedCountry = mSelectedCountryModel!!, errorMsg = it.inputMinLength)
                        }
                        else {
                            view?.setPhoneData(it.phoneCountry, selectedCountry = mSelectedCountryModel!!)
                        }

                    }
                    // The field is assigned after the view has been filled, so isDataLoaded turns
                    // true only once titles and inputs are set.
                    partnerDetailsModel = data
                    view?.handleGAEvents("view", "NA")
                }
            }
            
            override fun onError(errorCode: Int, error: Errors?, index: Int) {
                if (isViewActive) {
                    view?.endShimmer()
                    view?.onError(errorCode, error, index)
                }
            }
        })
    }
    
    override fun verifyNumber(countryCode: String, phoneNumber: String) {
        // Phone numbers must match the limit exactly. With phoneNumberLimit "9", nine digits pass
        // while eight or ten show the invalid error. With no selected country or no limit, the
        // flag stays false and the invalid error is shown.
        var isValidNumber = false
        if (TextUtils.isEmpty(phoneNumber)) {
            view?.setEmptyInputError()
            return
        } else mSelectedCountryModel?.let {
            val pattern = it.phoneNumberLimit
            if (pattern != null && phoneNumber.length == pattern.toInt()) isValidNumber = true
        }
        
        if (isValidNumber)
            verifyPartnerNumber(countryCode, phoneNumber, partnerDetailsModel?.clickPath!!)
        else
            view?.setInvalidInputError()
    }
    
    /**
     * API call to verify the entered phone or card number with the partner
     */
    private fun verifyPartnerNumber(countryCode: String, phoneNumber: String, mode: String) {
        // The partner's clickPath from the loaded details arrives here as mode, together with the
        // number and dial code in the request body.
        CoalitionVerifyInteractorImpl(PromotionsAPIRepository()).verifyNumber(mode, CoalitionVerifyRequestModel(phoneNumber, countryCode), object : InteractorCallback<BaseResponseDataModel<CoalitionVerifyResponseModel>> {
            override fun onSuccess(responseModel: BaseResponseDataModel<CoalitionVerifyResponseModel>?, index: Int) {
                if (isViewActive) {
                    view?.hideDynamicProgress()
                    responseModel?.data?.let {
                        // Only a valid result with loaded partner details reaches onVerifySuccess.
                        // An invalid result just hides the progress indicator and shows nothing
                        // else.
                        if (it.isValid)
                            if (partnerDetailsModel != null) {
                                view?.onVerifySuccess(it.state, it.identifierToken, it.data_path, it.type)
                            }
                    }
                }
            }
            
            // Failures hide the progress indicator and pass the code, error body and index through
            // to the view unchanged.
            override fun onError(errorCode: Int, error: Errors?, index: Int) {
                if (isViewActive) {
                    view?.hideDynamicProgress()
                    view?.onError(errorCode, error, index)
                }
            }
        })
    }
}
