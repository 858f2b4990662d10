/*
 * Splits a program badge grid into two roles. The presenter owns the item count and per-position
 * data, loads badges from component data, and binds items into holder contracts. The view
 * refreshes, reports errors or removes itself. Neither interface extends the shared base contracts
 * that the other presenters and views here use.
 */
package com.galnoto.shukran.modules.commons.widgets.contract

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.carddetail.ProgramGridItem
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData

interface ComponentProgramGrid {

    interface Presenter {
        fun getItemCount(): Int
        /**
         * Binds through the holder contract, so the presenter only hands over a badge and never
         * touches views.
         */
        fun onBindViewHolder(holder: ComponentProgramGridContract, position: Int)
        fun getData(position: Int): ProgramGridItem
        /**
         * Accepts nullable component data.
         */
        fun getBadges(badges: CommonComponentData<*>?)
    }

    interface View {
        fun setData()
        fun onError(
            errorCode: Int,
            error: Errors?,
            requestCode: Int
        )
        fun removeSelf()
    }
}
