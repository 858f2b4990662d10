/*
 * Feeds a pager with one InboxPhotoViewerFragment per image URL. The URLs are fetched once from
 * the presenter when the adapter is built.
 */
package com.galnoto.shukran.modules.inbox.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galnoto.shukran.modules.inbox.contracts.PhotoFullPopupContract;
import com.galnoto.shukran.modules.inbox.fragment.InboxPhotoViewerFragment;

import java.util.ArrayList;

public class PhotoPopupPagerAdapter extends FragmentStatePagerAdapter {

    private PhotoFullPopupContract.Presenter mPresenter;

    private ArrayList<String> mImageAttachments;

    public PhotoPopupPagerAdapter(FragmentManager fm, PhotoFullPopupContract.Presenter presenter) {
        super(fm);
        mPresenter = presenter;
        // The list is read once here. A presenter change afterwards is not seen unless a new
        // adapter is constructed.
        getImageAttachments();
    }

    private void getImageAttachments() {
        mImageAttachments = mPresenter.fetchImageAttachments();
    }

    @Override
    public int getCount() {
        return mImageAttachments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is created for each call. FragmentStatePagerAdapter calls this when it
        // needs a fragment for a page.
        return InboxPhotoViewerFragment.newInstance(mImageAttachments.get(position));
    }
}
