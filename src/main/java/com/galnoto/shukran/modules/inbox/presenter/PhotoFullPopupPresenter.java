/*
 * Holds a list of image attachment strings for its view: setInboxAttachments stores the list it is
 * given and fetchImageAttachments returns that same list, or an empty one if nothing was set.
 */
package com.galnoto.shukran.modules.inbox.presenter;

import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.modules.commons.base.BasePresenter;
import com.galnoto.shukran.modules.inbox.contracts.PhotoFullPopupContract;

import java.util.ArrayList;

public class PhotoFullPopupPresenter extends BasePresenter<PhotoFullPopupContract.View> implements PhotoFullPopupContract.Presenter {

    private ArrayList<String> mImageAttachemnts = new ArrayList<>();
    public PhotoFullPopupPresenter(PhotoFullPopupContract.View view) {
        super(view);
    }

    private ArrayList<String> getImageAttachements(){
        return mImageAttachemnts;
    }

    @Override
    public ArrayList<String> fetchImageAttachments() {
        return getImageAttachements();
    }

    @Override
    public void onErrorHandler(int requestId, Errors error, int errorCode) {

    }

    @Override
    public void setInboxAttachments(ArrayList<String> mImageAttachemnts) {
        // Keeps the caller's list object itself, so later changes made by the caller show up in
        // fetchImageAttachments.
        this.mImageAttachemnts  = mImageAttachemnts;
    }
}
