/*
 * Pairs a scoped presenter that loads components by type with a view-state view. The view is told
 * when loading finishes and can supply a container.
 */
package com.galnoto.shukran.modules.commons.widgets.contract

import android.view.ViewGroup

import com.galnoto.shukran.modules.commons.base.ScopedPresenter
import com.galnoto.shukran.modules.commons.base.ViewStateContract

interface ComponentsContract {
    interface View : ViewStateContract {
        fun onComponentsLoaded()
        /**
         * Returns null when no container is available.
         */
        fun getContainer(): ViewGroup?
    }

    interface Presenter : ScopedPresenter {
        fun getComponents(type: String)
    }

}
