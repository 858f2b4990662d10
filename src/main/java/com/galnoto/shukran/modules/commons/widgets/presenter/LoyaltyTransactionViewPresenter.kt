/*
 * Loads a loyalty transaction widget in two chained requests: getTransactionData fetches a
 * component layout from the given path and hands the dataPath of the first "ComponentContainer"
 * entry to getTransactionList, which fetches the history and updates the view. Each call builds a
 * new TransactionViewInteractorImpl over a new PromotionsAPIRepository. Every callback checks
 * isViewActive first, so nothing is sent to an inactive view.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.TransactionViewInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.PromotionsAPIRepository
import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.modules.commons.widgets.ComponentLoyaltyTransactionView
import com.galnoto.shukran.modules.commons.widgets.contract.LoyaltyTransactionContract
import com.galnoto.shukran.modules.commons.widgets.model.TransactionHistoryResponse

class LoyaltyTransactionViewPresenter(mView: ComponentLoyaltyTransactionView) : BasePresenter<ComponentLoyaltyTransactionView>(mView), LoyaltyTransactionContract.Presenter {

    override fun getTransactionData(path: String) {
        TransactionViewInteractorImpl(PromotionsAPIRepository()).getTransactionData(path, object : InteractorCallback<CommonDetails<CommonData>> {
            override fun onSuccess(details: CommonDetails<CommonData>?, requestType: Int) {
                // If details is null, this does nothing at all, so the shimmer keeps running and
                // the widget is not hidden.
                if (isViewActive() && details != null) {
                    if (details.componentData.isNotEmpty()) {
                        for (comp in details.componentData) {
                            if (comp.component == "ComponentContainer") {
                                getTransactionList(comp.dataPath)
                                // Returning here skips the endShimmer and hide calls below. Only
                                // the first container found is followed, and the shimmer then
                                // stays on until the list request answers.
                                return
                            }
                        }
                    }
                    // This is reached when componentData is empty or no entry is a
                    // ComponentContainer.
                    getView()?.endShimmer()
                    getView()?.hideTransactionHistoryView()
                }
            }

            override fun onError(statusCode: Int, errorModel: Errors?, requestType: Int) {
                if (isViewActive()) {
                    getView()?.endShimmer()
                    // The shimmer is stopped before the error is passed on, so a failed request
                    // never leaves the loading effect running.
                    getView()?.onError(statusCode, errorModel, requestType)
                }
            }
        })
    }

    override fun getTransactionList(path: String) {
        TransactionViewInteractorImpl(PromotionsAPIRepository()).getTransactionList(path, object : InteractorCallback<BaseResponseDataModel<TransactionHistoryResponse>> {
            override fun onSuccess(model: BaseResponseDataModel<TransactionHistoryResponse>?, requestType: Int) {
                if (isViewActive()) {
                    getView()?.endShimmer()
                    // If model or its data is null, the shimmer still ends but the widget is
                    // neither hidden nor filled.
                    model?.data?.let {
                        // A null list hides the whole widget, while an empty list shows the
                        // no-history state instead.
                        if (it.transactionHistoryItems == null) {
                            getView()?.hideTransactionHistoryView()
                        } else if(it.transactionHistoryItems!!.isEmpty()) {
                                getView()?.showNoTransactionHistoryView()
                        } else if (it.transactionHistoryItems!!.isNotEmpty()) {
                            // At most five items are shown. For example, 8 items become a new
                            // mutable list of the first 5, while 3 items are passed on as the same
                            // list.
                            val transactionList = if (it.transactionHistoryItems!!.size > 5)
                                it.transactionHistoryItems!!.take(5).toMutableList() else it.transactionHistoryItems
                            getView()?.showTransactionList(transactionList)
                            // This gets the whole response, not the trimmed list.
                            getView()?.showActionButton(it)
                        }
                    }
                }
            }

            // The error handling is the same as in getTransactionData: stop the shimmer, then
            // forward the status code, error model and request type.
            override fun onError(statusCode: Int, errorModel: Errors?, requestType: Int) {
                if (isViewActive()) {
                    getView()?.endShimmer()
                    getView()?.onError(statusCode, errorModel, requestType)
                }
            }

        })
    }


}
