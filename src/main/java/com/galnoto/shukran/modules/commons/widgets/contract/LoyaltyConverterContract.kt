/*
 * Connects a loyalty points converter's presenter and view. The presenter is set up with a
 * conversion model, supplies the other selectable items, and reacts to clicks and to received
 * point counts. The view reports calculated points with vendor, currency and minimum order value.
 * It also shows success messages or error dialogs and hides progress.
 */
package com.galnoto.shukran.modules.commons.widgets.contract

import android.content.Context

import com.galnoto.shukran.domain.repository.api.responsemodel.loyality.LoyaltyConversionModel
import com.galnoto.shukran.modules.commons.base.BaseView
import com.galnoto.shukran.modules.commons.base.ScopedPresenter

interface LoyaltyConverterContract {
    interface Presenter: ScopedPresenter {
        fun getOtherItems(): ArrayList<String>
        fun onSetComponent(model: LoyaltyConversionModel)
        /**
         * The label may be null, while onConvertClicked requires a non-null label.
         */
        fun onOtherShukranPointsClicked(label: String?)
        /**
         * Points arrive as an Int count.
         */
        fun onShukranPointsReceived(points: Int)
        fun onConvertClicked(label: String)
    }

    interface View: BaseView {
        fun getViewContext(): Context
        fun setView(items: List<String>)
        /**
         * Converted points and the minimum order value are Ints, paired with vendor name and
         * currency code strings.
         */
        fun onPointsCalculated(
            convertedPoints: Int,
            vendorName: String,
            currencyCode: String,
            orderMinValue: Int
        )

        /**
         * The body may be null.
         */
        fun showErrorDialog(body: String?)
        fun hideProgress()
        fun onSuccess(title: String, body: String)
    }
}
