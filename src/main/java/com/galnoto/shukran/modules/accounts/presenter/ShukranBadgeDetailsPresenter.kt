/*
 * Loads badge details for a document id, stores the response in mBadgeDetails and builds the
 * screen from its component list. A component named "ComponentHeader" feeds the app bar. Every
 * other component is turned into a view by ComponentKit, added to the view's container and then
 * given its data. isDataLoaded and getShareURL read the stored response, so both reflect the last
 * successful load.
 */
package com.galnoto.shukran.modules.accounts.presenter

import android.util.Log
import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.BadgesDetailsInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonDetails
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.BadgesAPIRepository
import com.galnoto.shukran.modules.accounts.contract.ShukranProgrammeDetailsContract
import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.modules.factory.ComponentKit

internal class ShukranBadgeDetailsPresenter(view: ShukranProgrammeDetailsContract.View) :
    BasePresenter<ShukranProgrammeDetailsContract.View>(view), ShukranProgrammeDetailsContract.Presenter {

    private val TAG = ShukranBadgeDetailsPresenter::class.java.simpleName
    /**
     * Null until a load succeeds while the view is active.
     */
    private var mBadgeDetails: CommonDetails<CommonData>? = null

    override fun getShareURL(): String? {
        // Returns an empty string instead of null when nothing is loaded or the share URL is null.
        return if (mBadgeDetails != null && mBadgeDetails!!.shareUrl != null) {
            mBadgeDetails?.shareUrl
        } else {
            ""
        }
    }

    override fun isDataLoaded(): Boolean =
        if (mBadgeDetails != null && mBadgeDetails!!.componentData != null && mBadgeDetails!!.componentData!!.size > 0) {
            true
        } else {
            false
        }

    override fun getProgrammeDetails(documentId: String?) {
        // A null document id makes no request, and the view gets no callback.
        documentId?.let {
            BadgesDetailsInteractorImpl(BadgesAPIRepository())
                .getBadgesDetails(documentId, object : InteractorCallback<CommonDetails<CommonData>> {
                    override fun onSuccess(eventDetails: CommonDetails<CommonData>?, code: Int) {
                        if (isViewActive) {
                            // Expects a non-null response; a null one throws NullPointerException
                            // at this assertion.
                            mBadgeDetails = eventDetails!!
                            setComponents(mBadgeDetails)
                            view?.onDataSet()
                        }
                    }

                    override fun onError(errorCode: Int, errors: Errors?, code: Int) {
                        if (isViewActive) {
                            view?.onError(errorCode, errors, code)
                        }
                    }
                })
        }
    }

    private fun setComponents(details: CommonDetails<CommonData>?) {
        var data: List<CommonComponentData<CommonData>>? = null
        details?.let {
            data = details.componentData
        }
        // Components are built only when both the list and the container exist; otherwise only an
        // error is logged.
        if (data != null && view?.getContainer() != null) {

            val componentkit = ComponentKit(view?.getContainer())
            // Every component built here gets the screen name "Event".
            componentkit.setScreenName("Event")
            for (commonComponentData in data!!) {
                if (commonComponentData.component == "ComponentHeader") {
                    view?.setAppBarData(commonComponentData.data)
                } else {
                    val componentContract = componentkit.getView(commonComponentData.component, commonComponentData.subType)
                    // Components for which ComponentKit returns null are skipped. The rest are
                    // appended in list order, each added to the container before its data is set.
                    if (componentContract != null) {
                        view!!.getContainer()!!.addView(componentContract.view)
                        componentContract.setComponentData(commonComponentData)
                    }
                }
            }

        } else {
            Log.e(TAG, "Data in components is null")
        }
    }

}
