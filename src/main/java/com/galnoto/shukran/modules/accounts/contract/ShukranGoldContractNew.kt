/*
 * Contract for a screen whose view supplies a container ViewGroup and whose presenter fetches a
 * skeleton and reports isDataLoaded.
 */
package com.galnoto.shukran.modules.accounts.contract

import android.view.ViewGroup

import com.galnoto.shukran.modules.commons.base.ScopedPresenter
import com.galnoto.shukran.modules.commons.base.ViewStateContract

interface ShukranGoldContractNew {
    interface View : ViewStateContract {
        val getContainer: ViewGroup
        fun onDataLoaded()
    }

    interface Presenter : ScopedPresenter {
        fun fetchSkeleton()
        val isDataLoaded: Boolean
    }
}
