/*
 * Declares the badge calls a repository must offer: a paged badge list and a detail lookup by data
 * path. Both return nothing and hand their result to the given ResponseWrapper, so callers get
 * data only through that listener.
 */
package com.galnoto.shukran.domain.repository.api.retrofit.apicontract

import com.galnoto.shukran.domain.interactor.callback.ResponseWrapper
import com.galnoto.shukran.domain.repository.api.responsemodel.PaginatedResponseModel
import com.galnoto.shukran.domain.repository.api.responsemodel.badges.BadgeModel
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails

/**
 * Contract class define the API which is supported to get the Badges data.
 * */
interface BadgesApiRepositoryContract {
    /**
     * page picks which page of BadgeModel items comes back; this BadgeModel is from the badges
     * package.
     */
    fun getBadgesList(page: Int, responseWrapperListener: ResponseWrapper<PaginatedResponseModel<BadgeModel>>)
    /**
     * dataPath names the badge resource whose details arrive as CommonDetails of CommonData.
     */
    fun getBadgeDetails(dataPath:String,responseWrapperListener: ResponseWrapper<CommonDetails<CommonData>>)
}
