/*
 * Keeps the list of countries for a dial-code picker, fills each list row from it and tracks which
 * row is selected. initPresenter runs first: it records the dial code to preselect, then either
 * builds the list from the PhoneCountry items passed in or, without a list, calls getData to load
 * supported regions through SupportedRegionsInteractorImpl. Both paths mark the country whose dial
 * code matches, store its flag in ConfigurationManager and hand its index to the view. Afterwards
 * the view reads getItemsCount and bindViews per row, onItemClicked moves the selection, and
 * getSelectedCountry returns the current choice.
 */
package com.galnoto.shukran.modules.onboarding.presenter

import android.text.TextUtils
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.SupportedRegionsInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.PhoneCountry
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.OnBoardingAPIRepository
import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.modules.onboarding.contracts.CountryCodePickerContract
import com.galnoto.shukran.utils.ConfigurationManager
import java.util.ArrayList

/**
 * Country Code Picker Presenter contains the logic to display the country codes
* */
class CountryCodePickerPresenter(view: CountryCodePickerContract.View) :
    BasePresenter<CountryCodePickerContract.View?>(view), CountryCodePickerContract.Presenter {

    /**
     * Backing list for the rows; getData replaces it with the loaded list, while initPresenter
     * appends to it.
     */
    private var countryDetails: List<CountryModel> = ArrayList()
    /**
     * Position of the chosen country; it stays 0 when no dial code matches, so the first row is
     * then reported to the view even though its itemSelected flag is never set.
     */
    private var selectedIndex = 0
    private var existingSelectedCountryCode: String? = null

    override fun getItemsCount(): Int = countryDetails.size

    override fun bindViews(rowItems: CountryCodePickerContract.RowItems, index: Int) {
        countryDetails.isEmpty()
        val model = countryDetails[index]
        rowItems.countryCode = model.countryDialCode
        rowItems.countryFlag = model.countryFlag
        rowItems.countrySelected = model.itemSelected
        // Shows the Arabic name when the app language is "ar" and the English name otherwise; a
        // missing name becomes an empty string.
        rowItems.countryName = if (ConfigurationManager.getInstance().appLanguage == "ar") {
            model.countryAR ?: ""
        } else {
            model.country ?: ""
        }
    }

    override fun onItemClicked(index: Int) {
        if (!countryDetails.isEmpty()) {
            // Clears the old flag before setting the new one, so clicking the row that is already
            // selected leaves it selected. For example, moving from row 2 to row 5 tells the view
            // (2, 5) so both rows are redrawn.
            countryDetails[selectedIndex].itemSelected = false
            countryDetails[index].itemSelected = true
            val oldIndex = selectedIndex
            selectedIndex = index
            view?.notifyItemClicked(oldIndex, index)
        }
    }

    /**
     * Grab the country code with the help of the interactor
     * */
    fun getData() {
        val onBoardingApiRepository = OnBoardingAPIRepository()
        val interactor = SupportedRegionsInteractorImpl(onBoardingApiRepository)

        interactor.getSupportedRegions(object : InteractorCallback<BaseResponseDataListModel<CountryModel>?> {

            override fun onSuccess(t: BaseResponseDataListModel<CountryModel>?, requestCode: Int) {
                // Results that arrive after the view has gone are dropped.
                if (isViewActive) {
                    if (t?.data != null) {
                        countryDetails = t.data!!
                        if (!TextUtils.isEmpty(existingSelectedCountryCode)) {
                            // The first matching dial code wins: a match at position 3 sets
                            // selectedIndex to 3 and saves that country's flag in
                            // ConfigurationManager.
                            for (item in 0 until countryDetails.size) {
                                if (countryDetails[item].countryDialCode == existingSelectedCountryCode) {
                                    countryDetails[item].itemSelected = true
                                    selectedIndex = item
                                    ConfigurationManager.getInstance().countryFlag = countryDetails[item].countryFlag
                                    break
                                }
                            }
                        }
                        view?.setCountryData(selectedIndex)
                    } else {
                        // A response without data is reported as having nothing to load.
                        view?.onNothingToLoad("")
                    }
                }
            }

            override fun onError(status: Int, error: Errors, reqCode: Int) {
                if (isViewActive) view?.onError(status, error, reqCode)
            }
        })
    }

    /**
     * Call this only once the list is filled; on an empty list the index lookup throws.
     */
    override fun getSelectedCountry(): CountryModel = countryDetails[selectedIndex]

    /**
     * Update the country details with the existing data
     * If the existing data is not available then fetch the response from the API
     * */
    override fun initPresenter(existingSelectedCountryCode: String?, list: ArrayList<PhoneCountry>?) {
        this.existingSelectedCountryCode = existingSelectedCountryCode
        if (list != null) {
            for (item in list) {
                (countryDetails as ArrayList<CountryModel>).add(CountryModel().also {
                    it.isoCode = item.isoCode
                    it.countryDialCode = item.code
                    it.countryFlag = item.flag
                    // The phone length limit and the id are converted to Int for CountryModel.
                    it.mobileNoLength = item.phoneNumberLimit.toInt()
                    it.countryId = item.id.toInt()
                    it.mobileHint = item.phonePlaceHolder
                })
            }
            if (!TextUtils.isEmpty(existingSelectedCountryCode)) {
                for (item in 0 until countryDetails.size) {
                    if (countryDetails[item].countryDialCode == existingSelectedCountryCode) {
                        countryDetails[item].itemSelected = true
                        selectedIndex = item
                        ConfigurationManager.getInstance().countryFlag = countryDetails[item].countryFlag
                        break
                    }
                }
            }
            // When view is null the elvis operator falls through to getData, so the list is loaded
            // from the server instead.
            view?.setCountryData(selectedIndex) ?: getData()
        } else {
            getData()
        }
    }
}
