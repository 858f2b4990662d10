/*
 * A function object that, each time it is invoked, builds a new PartnerPointConverterViewPresenter
 * bound to the given ComponentPartnerConversionView.
 */
package com.galnoto.shukran.modules.commons.widgets

import com.galnoto.shukran.modules.commons.widgets.presenter.PartnerPointConverterViewPresenter

internal class ComponentPartnerConversionViewMPresenterClosure2(
    private val view: ComponentPartnerConversionView
) : () -> PartnerPointConverterViewPresenter {

    override fun invoke(): PartnerPointConverterViewPresenter {
        return PartnerPointConverterViewPresenter(view)
    }
}
