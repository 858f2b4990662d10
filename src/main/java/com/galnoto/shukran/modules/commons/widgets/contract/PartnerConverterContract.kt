/*
 * Connects a partner points converter's presenter and view. The presenter filters the points
 * options from a conversion model and sends conversions with an action path and identification
 * token. The view updates the options list and can show an OTP screen, errors or the conversion
 * result.
 */
package com.galnoto.shukran.modules.commons.widgets.contract

import android.content.Context

import com.galnoto.shukran.modules.commons.base.BaseView
import com.galnoto.shukran.modules.commons.base.ScopedPresenter
import com.galnoto.shukran.modules.commons.widgets.model.ConversionOptions
import com.galnoto.shukran.modules.commons.widgets.model.PartnerConversionModel

import java.util.ArrayList

interface PartnerConverterContract {
    interface Presenter: ScopedPresenter{
        fun onConvertButtonClicked(points: String, actionPath: String, identificationToken: String)
        /**
         * Returns null or a list of point strings; the flag selects the P2S case, and the model
         * itself may be null.
         */
        fun filterPoints(model: PartnerConversionModel?, isP2SConversion: Boolean): ArrayList<String>?
    }

    interface View: BaseView{
        fun getViewContext(): Context
        fun updateConversionOptionsList(conversionOptions: List<ConversionOptions>?)
        /**
         * In Kotlin, overriding implementations inherit this empty-string default and cannot
         * redeclare it.
         */
        fun showErrorDialog(body: String?, verifyNumberError: String = "")
        fun showOTPScreen(phoneNumber: String)
        fun hideProgress()
        /**
         * Takes four non-null strings in this order: partner name, result, email address and next
         * action partner name.
         */
        fun onConvertApiSuccess(partnerName: String, result: String, emailAddress: String, nextActionPartnerName: String)
        fun showErrorScreen(body: String?)
    }
}
