package com.galnoto.shukran.modules.home.contracts

import com.galnoto.shukran.modules.commons.base.ScopedPresenter
import com.galnoto.shukran.modules.commons.base.ViewStateContract

/**
 * Contract between view and presenter to manage the MyAccountGuest screen
 */
interface MyAccountGuestContract {

    interface View : ViewStateContract {

    }

    interface Presenter : ScopedPresenter {

    }
}
