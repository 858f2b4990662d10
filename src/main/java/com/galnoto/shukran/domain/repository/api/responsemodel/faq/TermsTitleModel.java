/*
 * Row model holding a title set by the caller. getViewType returns the terms title layout resource
 * id as this row's view type.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.faq;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.accounts.viewmodel.BaseViewModel;

public class TermsTitleModel extends BaseViewModel {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getViewType() {
        return R.layout.item_terms_and_cond_title;
    }
}
