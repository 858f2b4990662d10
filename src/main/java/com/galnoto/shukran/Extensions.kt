package com.galnoto.shukran

import com.galnoto.shukran.modules.commons.base.BaseView

//Make sure to use this function to access a view from Presenter from Interactor result call backs
inline fun <T : BaseView> T.updateView(block: T.() -> Unit) {
    if (isActive()) {
        block()
    }
}
