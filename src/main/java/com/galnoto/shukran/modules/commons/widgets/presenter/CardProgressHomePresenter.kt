/*
 * Loads progress-card data for a home-screen component. setSkeletonData stores the component
 * description and starts a fetch from its dataPath, and refreshCard repeats that fetch from the
 * stored value. Each fetch sends the result or error to the view through an InteractorCallback,
 * but only while isViewActive() is true.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.CardProgressHomeInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.HomeAPIRepository
import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.modules.commons.widgets.contract.CardProgressHomeContract
import com.galnoto.shukran.modules.commons.widgets.model.ProgressDataModel

class CardProgressHomePresenter(view: CardProgressHomeContract.View) : BasePresenter<CardProgressHomeContract.View>(view),
    CardProgressHomeContract.Presenter
{
    // Stays null until setSkeletonData runs, so refreshCard has nothing to reload before then.
    private var commonData:CommonComponentData<*>? = null

    override fun setSkeletonData(data: CommonComponentData<*>)
    {
        // The data is stored before the fetch starts so that a later refreshCard call can reuse
        // its dataPath.
        this.commonData = data
        getCardData(data.dataPath)
    }

    private fun getCardData(dataPath: String)
    {
        // A new repository and interactor are created on every fetch, so each call to
        // setSkeletonData or refreshCard issues its own request.
        val repository: HomeAPIRepository = HomeAPIRepository()
        val interactor = CardProgressHomeInteractorImpl(repository)
        interactor.getCardProgress(dataPath, object : InteractorCallback<BaseResponseDataModel<ProgressDataModel>>
        {
            override fun onError(code: Int, error: Errors, extra: Int)
            {
                // Results for a view that is no longer active are dropped, and the stored
                // commonData is kept.
                if (isViewActive())
                    view?.onError(code, error, extra)
            }

            override fun onSuccess(result: BaseResponseDataModel<ProgressDataModel>, code: Int)
            {
                if (isViewActive())
                    view?.setCardDetails(result)
            }
        })
    }

    // Re-fetches using the stored dataPath. If setSkeletonData has not run yet, this does nothing.
    override fun refreshCard()
    {
        commonData?.let { getCardData(it.dataPath) }
    }



}
