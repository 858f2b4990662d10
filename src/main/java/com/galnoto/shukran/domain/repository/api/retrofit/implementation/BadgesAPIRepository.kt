/*
 * Fetches badge data through a BadgesService that the base class's createService builds once per
 * repository instance. Both methods return nothing. Each passes the service's call object and the
 * caller's ResponseWrapper to RetrofitAPIHelper.enqueue, so results reach the caller only through
 * that wrapper.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.implementation

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel
import com.galnoto.shukran.domain.repository.api.responsemodel.badges.BadgeModel
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails
import com.galnoto.shukran.domain.repository.api.retrofit.apicontract.BadgesApiRepositoryContract
import com.galnoto.shukran.domain.repository.api.retrofit.service.BadgesService

class BadgesAPIRepository : BaseAPIRepository(), BadgesApiRepositoryContract {

    /**
     * This is built during construction and shared by both methods. It is declared nullable, so
     * each use below dereferences it with !!.
     */
    private var apiService: BadgesService? = createService(BadgesService::class.java)

    /**
     * The page number goes to the service unchanged, and no range check on it happens here.
     */
    override fun getBadgesList(page: Int, responseWrapper: ResponseWrapper<PaginatedResponseModel<BadgeModel>>) {
        val observable = apiService!!.getBadgesList(page)
        RetrofitAPIHelper.enqueue(observable, responseWrapper)
    }

    override fun getBadgeDetails(url:String,responseWrapper: ResponseWrapper<CommonDetails<CommonData>>) {
        val observable = apiService!!.getBadgeDetails(url)
        RetrofitAPIHelper.enqueue(observable, responseWrapper)
    }
}
