/*
 * Shows a set of photos full screen, one per swipeable page, with a close button. onCreate
 * inflates the layout, then reads the photo paths from the launching Intent, hands them to a
 * presenter and builds a pager adapter around that presenter. The pager then opens at the index
 * passed in the Intent. The close button finishes the activity.
 */
package com.galnoto.shukran.modules.inbox.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.galnoto.shukran.R;
import com.galnoto.shukran.modules.commons.base.BaseActivity;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.inbox.adapters.PhotoPopupPagerAdapter;
import com.galnoto.shukran.modules.inbox.contracts.PhotoFullPopupContract;
import com.galnoto.shukran.modules.inbox.presenter.PhotoFullPopupPresenter;

import java.util.ArrayList;

public class PhotoFullPopupActivity extends BaseActivity
        implements View.OnClickListener,
        PhotoFullPopupContract.View {

    /**
     * Created in initializeView and returned by getPresenter, so it is null until onCreate has
     * run.
     */
    private PhotoFullPopupContract.Presenter mPresenter;

    private void initializeView() {
        mPresenter = new PhotoFullPopupPresenter(this);
        Intent intent = getIntent();
        ArrayList<String> photoPaths = intent.getStringArrayListExtra("arg_photo_full");
        // Paths are given to the presenter before setAdapter, because the adapter is built around
        // this presenter.
        mPresenter.setInboxAttachments(photoPaths);
        setAdapter();

    }

    private void setAdapter() {
        PhotoPopupPagerAdapter mAdapter = new PhotoPopupPagerAdapter(getSupportFragmentManager(), mPresenter);
        ViewPager vpPager = findViewById(R.id.viewpager);
        vpPager.setAdapter(mAdapter);
        // With no such extra the pager stays on the first page, index 0.
        int currentItem = getIntent().getIntExtra("arg_current_item", 0);
        vpPager.setCurrentItem(currentItem);
    }

    private void setClickListeners() {
        findViewById(R.id.ib_close).setOnClickListener(this);
    }

    @Override
    protected ScopedPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onConnectivityChange(boolean isConnected) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate so it applies to the window being created.
        setTheme(R.style.AppTheme_BlackBackground);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_photo);
        initializeView();
        setClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
