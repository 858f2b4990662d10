/*
 * Defines the interfaces between the consent screen's presenter and view. The presenter loads
 * details from a data path and submits a consent choice, and the view receives the loaded details,
 * the update result or an error code with its request code.
 */
package com.galnoto.shukran.modules.cataboom.contract

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.modules.cataboom.model.CataboomConsentDetail
import com.galnoto.shukran.modules.cataboom.model.CataboomUpdateDetails
import com.galnoto.shukran.modules.commons.base.BaseView
import com.galnoto.shukran.modules.commons.base.ScopedPresenter

interface CataboomConsentContract {

    interface Presenter : ScopedPresenter {

        fun getCataboomDetails(dataPath: String)

        fun updateDetails(consent: Boolean)

    }

    interface View : BaseView {

        fun onDataLoadComplete(overviewDetail: CataboomConsentDetail)

        fun onResponseError(code: Int, errors: Errors?, reqcode: Int)

        fun updateConsentResponse(updateDetails: CataboomUpdateDetails)
    }
}
