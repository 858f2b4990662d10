/*
 * A carousel of exclusive offers built on CarouselView. It supplies the offers adapter, the title,
 * a shimmer placeholder layout and a SpecialOfferPresenter, and it opens the offer details screen
 * when an item is tapped. Component data is handed to the presenter as skeleton data. An error
 * notifies the optional state callback and hides the whole carousel.
 */
package com.galnoto.shukran.modules.commons.widgets

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonItem
import com.galnoto.shukran.modules.commons.widgets.adapter.CarouselAdapter
import com.galnoto.shukran.modules.commons.widgets.adapter.OffersAdapter
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract
import com.galnoto.shukran.modules.commons.widgets.presenter.SpecialOfferPresenter
import com.galnoto.shukran.modules.offers.OfferDetailsActivity
import com.galnoto.shukran.utils.StringsRepository

class SpecialOffersCarousel : CarouselView {

    /**
     * Null until setStateCallBack is called; before that, onError only hides the view.
     */
    private var styleViewCallback: ShukranViewAdditionsContract.ComponentStateCallBack? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) :
            super(context, attributeSet, defStyle)

    constructor(context: Context, attributeSet: AttributeSet?) :
            super(context, attributeSet)

    override fun getCarouselAdapter(): CarouselAdapter<*> = OffersAdapter(presenter)

    override fun getTitle() = StringsRepository.getString(R.string.title_exclusive_offer, context)


    override fun getView() = this

    override fun getViewStateLayout(index: Int) = R.layout.component_shimmer_offers

    override fun initPresenter() {
        presenter = SpecialOfferPresenter(this)
        // The cast holds because presenter was just assigned a SpecialOfferPresenter; the observer
        // gets that presenter and receives every scroll of the list.
        recyclerView.addOnScrollListener(ImpressionsObserver(presenter as SpecialOfferPresenter))
    }

    override fun onError(errorCode: Int, errors: Errors, index: Int) {
        super.onError(errorCode, errors, index)
        styleViewCallback?.onError()
        // GONE takes the carousel out of the layout entirely, after the base class and the state
        // callback have handled the error.
        visibility = View.GONE
    }

    override fun onItemClick(commonItem: CommonItem) {
        val intent = Intent(context, OfferDetailsActivity::class.java)
        // The click path and the title passed to the details screen come straight from the tapped
        // item.
        intent.putExtra("click_path", commonItem.clickPath)
        intent.putExtra("arg_title", commonItem.title)
        context.startActivity(intent)
    }

    override fun onRightTextClick() {
        TODO("Not yet implemented")
    }

    override fun setComponentData(data: CommonComponentData<CommonComponentData<Any>>) {
        // Data is not kept here; the presenter receives it unchanged.
        presenter.setSkeletonData(data)
    }

    override fun setStateCallBack(styleViewCallback: ShukranViewAdditionsContract.ComponentStateCallBack) {
        this.styleViewCallback = styleViewCallback
    }
}
