/*
 * Presents a carousel of home shortcut icons. fetchData loads a paginated list through
 * HomeIconsInteractorImpl into the inherited carouselResponse and then tells the view the data is
 * ready. bindViewData maps each item's uniqueCode to a drawable and sets its title. onItemClick
 * forwards the tapped model to the view and logs a click label, and onUserScrolled logs
 * impressions for newly visible items. carouselResponse must hold a successful fetch before
 * binding, clicks or scrolls read it, and viewedItem keeps each item id from being reported twice.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.HomeIconsInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem
import com.galnoto.shukran.domain.repository.api.responsemodel.homecommon.HomeIconResponseModel
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.HomeAPIRepository
import com.galnoto.shukran.domain.repository.api.retrofit.requestmodel.PostParamsModel
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselContract
import com.galnoto.shukran.modules.commons.widgets.contract.CarouselItemContract
import com.galnoto.shukran.modules.commons.widgets.contract.HomeIconsItemContract
import com.galnoto.shukran.utils.analytics.AnalyticsUtil

class HomeIconsPresenter(mView: CarouselContract.View) : CarouselPresenter<CarouselContract.View>(mView) {
    override fun OnRigthTextClick() {
        TODO("Not yet implemented")
    }

    /**
     * These keys are matched against uniqueCode in both bindViewData and onItemClick, so changing
     * one changes both the icon shown and the analytics label.
     */
    private val icReceipts: String = "icon_reciepts"
    private val icClaim: String = "icon_claim_shukrans"
    private val icGold: String = "icon_gold_benefits"
    private val icGiftCard: String = "icon_gift_card_offer"
    private val icOffers: String = "icon_offer"
    private val icCalc: String = "icon_calculator"
    private val icPurchase: String = "icon_purchases"

    override fun bindViewData(viewContract: CarouselItemContract?, position: Int) {
        // A contract that is null or of another type makes this cast throw.
        val contract = viewContract as HomeIconsItemContract
        val item: HomeIconResponseModel = carouselResponse.data[position] as HomeIconResponseModel
        // The icon is set only while the view and its context exist, but the title below is set
        // regardless; requireNotNull throws if a drawable cannot be loaded.
        getView()?.context?.let { ctx ->
            contract.setIcon(when (item.uniqueCode) {
                icReceipts -> requireNotNull(ContextCompat.getDrawable(ctx, R.drawable.ic_transactions))
                icClaim -> requireNotNull(ContextCompat.getDrawable(ctx, R.drawable.ic_claim_shukran))
                icGold -> requireNotNull(ContextCompat.getDrawable(ctx, R.drawable.ic_gold_member))
                icGiftCard -> requireNotNull(ContextCompat.getDrawable(ctx, R.drawable.ic_gift_card))
                icOffers -> requireNotNull(ContextCompat.getDrawable(ctx, R.drawable.ic_offers))
                icCalc -> requireNotNull(ContextCompat.getDrawable(ctx, R.drawable.ic_gold_member))
                icPurchase -> requireNotNull(ContextCompat.getDrawable(ctx, R.drawable.ic_purchase))
                else -> {
                    requireNotNull(ContextCompat.getDrawable(ctx, R.drawable.ic_shukran_nav))
                }
            })


        }
        contract.setText(item.title)
    }

    override fun fetchData(url: String?, postParamsModel: PostParamsModel?) {
        // When either url or params is null no request is made and the view gets no callback.
        url?.let { link ->
            postParamsModel?.let {
                HomeIconsInteractorImpl(HomeAPIRepository()).getData(link, it, object : InteractorCallback<PaginatedResponseModel<HomeIconResponseModel>> {
                    override fun onError(statusCode: Int, errorModel: Errors?, requestType: Int) {
                        if (isViewActive()) {
                            getView()?.onError(statusCode, errorModel, requestType)
                        }
                    }

                    override fun onSuccess(model: PaginatedResponseModel<HomeIconResponseModel>?, type: Int) {
                        model?.let {
                            // The response is stored even while the view is inactive, so data is
                            // kept for a later rebind.
                            this@HomeIconsPresenter.carouselResponse = it
                            if (isViewActive()) {
                                val data = this@HomeIconsPresenter.carouselResponse.data
                                if (!data.isNullOrEmpty()) {
                                    getView()?.onCarouselDataAvailable()
                                } else {
                                    // An empty or null list is reported as an error with status 0,
                                    // request type 0 and an empty Errors.
                                    getView()?.onError(0, Errors(), 0)
                                }
                            }
                        }
                    }

                })
            }
        }
    }

    override fun onItemClick(position: Int) {
        this.carouselResponse?.data?.let { data ->
            val model: HomeIconResponseModel = data[position] as HomeIconResponseModel
            if (isViewActive()) {
                getView()?.context?.let { ctx ->
                    getView()?.onItemClick(model)
                    // Codes without a fixed label here, such as icCalc and icPurchase, use the
                    // item's title as the label.
                    AnalyticsUtil.sendClicks(ctx, "Home", "Tapped", when (model.uniqueCode) {
                        icReceipts -> "Receipts & Transactions"
                        icClaim -> "Claim your Shukrans"
                        icGold -> "Gold Benefits"
                        icGiftCard -> "Gift Card Balance"
                        icOffers -> "Offers-Top"
                        else -> {
                            model.title
                        }
                    })
                }
            }
        }
    }

    override fun onUserScrolled(startPosition: Int, endTarget: Int) {
        this.carouselResponse?.data?.let {
            // The range is inclusive: start 2 and end 4 checks items 2, 3 and 4, and each index
            // must exist in data.
            if (startPosition >= 0 && endTarget >= 0) {
                if (it.isNotEmpty()) {
                    val impressionObjects = ArrayList<Bundle>()
                    for (position: Int in startPosition..endTarget) {
                        val item: CommonItem = it[position] as CommonItem

                        // viewedItem persists across calls, so scrolling back over an item that
                        // was already reported adds nothing.
                        if (!viewedItem.contains(item.id)) {
                            impressionObjects.add(
                                    AnalyticsUtil.makeRecommendedImpression(
                                            item, position, if (getView()?.title.isNullOrEmpty())
                                        "Home Icons" else getView()?.title))
                            viewedItem.add(item.id)
                        }
                    }
                    // At most one batch is sent per scroll call, and only when new items were
                    // found.
                    if (!impressionObjects.isEmpty()) {
                        AnalyticsUtil.sendImpressions(getView()?.context, impressionObjects)
                    }
                }
            }
        }
    }

}
