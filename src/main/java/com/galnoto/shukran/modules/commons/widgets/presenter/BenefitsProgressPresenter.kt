/*
 * Presenter tied to a BebefitProgressContract view, built on BasePresenter, which receives that
 * view at construction.
 */
package com.galnoto.shukran.modules.commons.widgets.presenter

import com.galnoto.shukran.modules.commons.base.BasePresenter
import com.galnoto.shukran.modules.commons.widgets.contract.BebefitProgressContract

class BenefitsProgressPresenter(view: BebefitProgressContract.View) : BasePresenter<BebefitProgressContract.View>(view), BebefitProgressContract.Presenter
{
    override fun getProgress(url:String)
    {
        TODO("not implemented")
    }
}
