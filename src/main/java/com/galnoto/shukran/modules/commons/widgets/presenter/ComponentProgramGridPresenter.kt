/*
 * Feeds a grid of program badges from a list fetched by the component's dataPath. getBadges loads
 * the list through ProgramsGridInteractorImpl and stores it in badgesList. It then tells the view
 * to render the badges, or to remove itself when the list is empty or the request fails. After
 * that, the view's adapter reads badgesList back through getItemCount, onBindViewHolder and
 * getData.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter

import com.galnoto.shukran.domain.interactor.callback.InteractorCallback
import com.galnoto.shukran.domain.interactor.interactorimpl.ProgramsGridInteractorImpl
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.carddetail.ProgramGridItem
import com.galnoto.shukran.domain.repository.api.responsemodel.carddetail.ProgramGridList
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.domain.repository.api.retrofit.implementation.MyCardApiRepository
import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.modules.commons.widgets.ComponentProgramGridView
import com.galnoto.shukran.modules.commons.widgets.contract.ComponentProgramGrid
import com.galnoto.shukran.modules.commons.widgets.contract.ComponentProgramGridContract

class ComponentProgramGridPresenter(val mView: ComponentProgramGridView) : BasePresenter<ComponentProgramGridView> (mView), ComponentProgramGrid.Presenter {

    /**
     * Empty until a fetch succeeds, so the grid reports zero items before then, and after a
     * success whose body has no data.
     */
    var badgesList: List<ProgramGridItem> = emptyList()

    override fun getItemCount(): Int {
       return badgesList.size
    }

    override fun onBindViewHolder(vhContract: ComponentProgramGridContract, i: Int) {
         // A badge whose logo is null is bound as an empty string. The index must be below
         // getItemCount().
         vhContract.setBadge(badgesList[i].logo?:"")

    }

    override fun getBadges(data: CommonComponentData<*>?) {

        // A null data argument skips the request completely, so the view gets no data and no
        // removeSelf call.
        data?.dataPath?.let { dataPath ->
            val programsGridInteractor = ProgramsGridInteractorImpl(MyCardApiRepository())
            programsGridInteractor.getData(dataPath,  object :InteractorCallback<ProgramGridList> {
                override fun onError(code: Int, errors: Errors?, extra: Int) {
                    // On error the view is given the error and then removed, so a failed grid does
                    // not stay on screen.
                    if (isViewActive()){
                        view?.onError(code, errors, extra)
                        view?.removeSelf()
                    }
                }

                override fun onSuccess(body: ProgramGridList?, code: Int) {

                    // The list is stored even when the view is inactive. A null body or null data
                    // becomes an empty list, never null.
                    badgesList = body?.data?: emptyList()
                    if (isViewActive()){

                        // For example, a response with three items calls setData. A response with
                        // zero items, or one with no data, calls removeSelf instead.
                        if (badgesList.isNotEmpty()) {
                            view?.setData()
                        }else {
                            view?.removeSelf()
                        }

                    }

                }

            })
        }
    }

    /**
     * Reads from the list without a bounds check, so i must be in 0 until getItemCount().
     */
    override fun getData(i: Int): ProgramGridItem {
        return badgesList[i]
    }
}
