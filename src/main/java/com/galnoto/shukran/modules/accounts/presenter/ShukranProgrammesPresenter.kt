/*
 * Pages through the badge list from BadgesListInteractorImpl and hands the accumulated badges to
 * the programmes view. pageCount counts pages already received and also serves as the next page
 * index. numberofPages holds the server's page total, and getBadges fetches only while pageCount
 * is below it. onRefresh resets both counters so page 0 is fetched again, and onLoadMore asks for
 * the next page. Rows bind from badgeItems by position, and a click opens the details screen with
 * the badge's click path and id.
 */
package com.galnoto.shukran.modules.accounts.presenter

import android.content.Intent

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.BadgesListInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel
import com.galnoto.shukran.domain.repository.api.responsemodel.badges.BadgeModel
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.BadgesAPIRepository
import com.galnoto.shukran.modules.accounts.activity.ShukranProgrammeDetailsActivity
import com.galnoto.shukran.modules.accounts.contract.ShukranProgrammesContract
import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.modules.home.contracts.BadgesRowContract

class ShukranProgrammesPresenter(view: ShukranProgrammesContract.View) : BasePresenter<ShukranProgrammesContract.View>(view), ShukranProgrammesContract.Presenter {

    private var badgeItems: ArrayList<BadgeModel> = ArrayList()
    private var pageCount = 0
    /**
     * Starts at 1 so the first getBadges call passes the pageCount < numberofPages check before
     * any response has arrived.
     */
    private var numberofPages = 1

    override fun onRefresh() {
        // The shimmer shows only when no badges are held. A refresh over existing items keeps them
        // visible until the new first page arrives.
        if (!isDataLoaded()){
           view?.let { it.startShimmer() }
        }
        pageCount = 0
        numberofPages = 1
        getBadges()
    }

    override fun getShukranBadges() {

    }

    override fun getBadgesCount(): Int {
        return badgeItems.size
    }

    override fun isDataLoaded(): Boolean {
        return badgeItems?.let{it.size !=0 } ?: false

    }

    override fun onBindBadgeRow(badgesRowContract: BadgesRowContract, position: Int) {
        val model = badgeItems[position]
        val imageUrl = model.backgroundImage
        badgesRowContract.setBackgroundImage(imageUrl)
        val progress = model.progress
        badgesRowContract.setProgress(progress.toInt())
    }

    override fun onProgrammeClicked(position: Int) {
        val mProgrammeItem = badgeItems[position]
        val mContext = view?.getContext()
        val mIntent = Intent(mContext, ShukranProgrammeDetailsActivity::class.java)
        val item = mProgrammeItem.clickPath
        mIntent.putExtra("click_path", item)
        val id: Int = mProgrammeItem.id.toInt()
        mIntent.putExtra("badge_id", id)
        mContext?.startActivity(mIntent)
    }



    override fun onErrorHandler(code: Int, errors: Errors?, errorType: Int) {
        if (isViewActive){
            // When badges are already held, the error is reported with the fixed type 1001 instead
            // of the given errorType, so the view gets a different type whenever a list exists.
            if (badgeItems.size > 0){
                view?.let { it.onError(code, errors, 1001) }

            }else{
                view?.let { it.onError(code, errors, errorType) }

            }
        }

    }

    private fun fetchData() {
        BadgesListInteractorImpl(BadgesAPIRepository()).getBadgesList(pageCount, object : InteractorCallback<PaginatedResponseModel<BadgeModel>> {
            override fun onError(code: Int, errors: Errors?, errorType: Int) {
                onErrorHandler(code, errors, errorType)
            }

            override fun onSuccess(data: PaginatedResponseModel<BadgeModel>?, code: Int) {
                // A response for page 0 replaces the list, which is how a refresh discards old
                // badges. This clear runs even when the view is no longer active.
                if (badgeItems != null && pageCount == 0){
                    badgeItems.clear()
                }
                if (isViewActive){
                    // For example, with nbPages 3, three successes move pageCount to 1, then 2,
                    // then 3. Only after the third does getHadLoadedAllItems return true and
                    // onPageLoadCompleted fire.
                    pageCount++
                    numberofPages = data!!.nbPages
                    badgeItems.addAll(data!!.data)
                    if (getHadLoadedAllItems()){
                        view?.let { it.onPageLoadCompleted() }
                    }

                    if (badgeItems.size > 0){
                        view?.setProgrammesData(badgeItems)
                    }else{
                        // If the accumulated list is still empty, the view is told there is
                        // nothing to load, with an empty message string.
                        view?.let { it.onNothingToLoad("") }
                    }
                }
            }

        })
    }

    fun getBadges() {
        if (pageCount < numberofPages) {
            fetchData()
        }
    }


    override fun onLoadMore(loadMore: Boolean) {
        getBadges()
    }

    override fun getHadLoadedAllItems(): Boolean {
        return pageCount == numberofPages
    }
}
