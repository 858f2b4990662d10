/*
 * Splits the dial-code picker so that the presenter owns the country list and the selection while
 * the view only redraws. The adapter asks getItemsCount, passes each row as RowItems to bindViews
 * and reports clicks by index to onItemClicked. initPresenter takes the previously chosen code and
 * the list, both nullable.
 */
package com.galnoto.shukran.modules.onboarding.contracts

import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CountryModel
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.PhoneCountry
import com.galnoto.shukran.modules.commons.base.ScopedPresenter
import com.galnoto.shukran.modules.commons.base.ViewStateContract
import java.util.ArrayList

interface CountryCodePickerContract {

    interface View : ViewStateContract {

        fun setCountryData(position: Int)

        /**
         * Receives both the previous and the new selected positions, so both rows can be redrawn.
         */
        fun notifyItemClicked(oldPosition: Int, newPosition: Int)
    }

    interface Presenter : ScopedPresenter {

        fun getItemsCount(): Int

        fun bindViews(rowItems: RowItems, index: Int)

        fun onItemClicked(index: Int)

        fun getSelectedCountry(): CountryModel

        fun initPresenter(existingSelectedCountryCode: String?, list: ArrayList<PhoneCountry>?)
    }

    interface RowItems {

        var countryCode: String?

        var countryFlag: String?

        var countrySelected: Boolean

        /**
         * Unlike the other row values, the name is non-null.
         */
        var countryName: String
    }
}
