/*
 * Pairs the campaign details screen with its presenter: the presenter fetches details by click
 * path and pushes app-bar data, built components, share text and errors back through the view.
 */
package com.galnoto.shukran.modules.home.contracts

import android.view.ViewGroup

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.modules.commons.base.BaseView
import com.galnoto.shukran.modules.commons.base.ScopedPresenter

interface CampaignDetailsContract {

    interface View : BaseView {
        /**
         * Nullable; when it returns null the presenter builds no components at all.
         */
        fun getContainer(): ViewGroup?
        fun setAppBar(commonData: CommonData)
        fun onDataSet()
        fun showShareSheet(shareText:String)
        fun onError(code: Int, errors: Errors?, requestId: Int)
    }

    interface Presenter : ScopedPresenter {
        fun doRefresh()
        fun getCampaignDetail(clickPath: String)
        fun isDataLoaded(): Boolean
        fun onShareMenuClicked()
    }
}
