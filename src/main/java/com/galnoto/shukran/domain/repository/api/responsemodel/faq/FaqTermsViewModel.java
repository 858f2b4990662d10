/*
 * Row model for a FAQ or terms entry. Callers set the title and description through the setters.
 * getViewType returns the item_faq_tm layout resource id, which is the value this row uses as its
 * view type.
 */
package com.galnoto.shukran.domain.repository.api.responsemodel.faq;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.accounts.viewmodel.BaseViewModel;

public class FaqTermsViewModel extends BaseViewModel {

    private String title;

    private String description;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int getViewType() {
        return R.layout.item_faq_tm;
    }
}
