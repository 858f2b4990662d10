/*
 * Shows a carousel of highlight images. fetchData loads a paginated list through the interactor
 * and keeps it in carouselResponse, then tells the view that data is ready or reports an error.
 * bindViewData and onItemClick read that stored list by position, so they must only run after a
 * fetch has succeeded. A tapped item is passed to the view and logged as a click event with its
 * title.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter

import android.os.Bundle

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.HighlightsCarouselInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem
import com.galnoto.shukran.domain.repository.api.responsemodel.home.HighlightsResponseModel
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.HomeAPIRepository
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselContract
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselItemContract
import com.galnoto.shukran.modules.commons.widgets.contract.HighlightsItemContract
import com.galnoto.shukran.utils.Validator
import com.galnoto.shukran.utils.analytics.AnalyticsUtil

class HighlightsCarouselPresenter(view: CarouselContract.View) :
    CarouselPresenter<CarouselContract.View>(view) {
    override fun bindViewData(item: CarouselItemContract?, position: Int) {
        // The cast throws if the item is null or of another contract type.
        val highlightItem = item as HighlightsItemContract
        // Both non-null assertions throw if no fetch has succeeded yet; position must be inside
        // the stored list.
        val data: HighlightsResponseModel =
            carouselResponse!!.data!![position] as HighlightsResponseModel
        highlightItem.setImage(data.image)
    }

    override fun fetchData(url: String, postParamsModel: PostParamsModel?) {
        HighlightsCarouselInteractorImpl(HomeAPIRepository()).getData(
            url,
            object : InteractorCallback<PaginatedResponseModel<HighlightsResponseModel>> {
                override fun onError(statusCode: Int, errors: Errors?, requestType: Int) {
                    // Results that arrive after the view is no longer active are dropped, so
                    // nothing touches a view that has gone away.
                    if (isViewActive) {
                        view?.onError(statusCode, errors, requestType)
                    }
                }

                override fun onSuccess(data: PaginatedResponseModel<HighlightsResponseModel>?, headerData: Int) {
                    if (isViewActive) {
                        carouselResponse = data
                        // A null body, null data or empty list counts as a failure. For example, a
                        // size of 0 sends headerData as the status code with an empty Errors and
                        // request type 0.
                        if ((carouselResponse?.data?.size ?: 0) > 0) {
                            view?.onCarouselDataAvailable()
                        } else {
                            view?.onError(headerData, Errors(), 0)
                        }
                    }
                }
            })
    }

    override fun OnRigthTextClick() {
        TODO("Not yet implemented")
    }

    override fun onItemClick(position: Int) {
        // The item is handed on as a CommonItem; its title becomes the analytics label.
        val data: CommonItem = carouselResponse!!.data!![position] as HighlightsResponseModel
        view?.onItemClick(data)

        // Analytics
        AnalyticsUtil.sendClicks(
            view?.context, "Highlights",
            "Tapped",
            data.title
        )
    }

    override fun onUserScrolled(startIndex: Int, endIndex: Int) {
        // A negative index means no visible range, so nothing is checked.
        if (startIndex < 0 || endIndex < 0) {
            return
        }
        val dataList = carouselResponse
        if (dataList == null || Validator.isNullOrEmptyList(dataList.data)) {
            return
        }
        val bundleList = ArrayList<Bundle>()
        for (i in startIndex..endIndex) {
            // no impression bundle is collected per item
        }
        if (bundleList.isNotEmpty())
            AnalyticsUtil.sendImpressions(view?.context, bundleList)
    }
}
