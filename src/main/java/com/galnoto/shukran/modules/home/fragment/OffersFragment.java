/*
 * Shows offer categories as tabs over a ViewPager, with a presenter supplying the categories. The
 * argument string set by newInstance is parsed in onCreate into a category id. onViewCreated binds
 * the views, creates the presenter and links tabs to pages. Loading starts from
 * setUserVisibleHint, which asks the presenter for categories and shows a shimmer. The presenter
 * then calls back setCategoriesData, which builds the pager adapter, or onError. The adapter reads
 * its page count, pages and titles from the presenter.
 */
package com.galnoto.shukran.modules.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseFragment;
import com.galnoto.shukran.modules.offers.contracts.OffersHomeContract;
import com.galnoto.shukran.modules.offers.fragments.OffersListFragment;
import com.galnoto.shukran.modules.offers.presenter.OffersHomePresenter;
import com.galnoto.shukran.utils.LocaleHelper;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.TabLayoutUtil;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

public class OffersFragment extends StateBaseFragment implements OffersHomeContract.View {

	private View mView;

	private TabLayout tabLayout;
	private ViewPager viewPager;
	/**
	 * -1 means no category was requested. 0 means the argument ended in something that is not a
	 * number.
	 */
	private int categoryId = -1;

	private OffersHomeContract.Presenter mPresenter;

	/** Default Constructor. */
	public OffersFragment() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of this fragment using the provided parameters.
	 *
	 * @return A new instance of fragment OffersFragment.
	 */
	public static OffersFragment newInstance(String fragmentArgs) {
		OffersFragment fragment = new OffersFragment();
		Bundle args = new Bundle();
		args.putString("fragmentArgs", fragmentArgs);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// An argument with no dash leaves categoryId at -1. For example, "offers-12" gives 12.
		if (this.getArguments() != null && this.getArguments().containsKey("fragmentArgs")) {
			String fragmentArgs = this.getArguments().getString("fragmentArgs");
			// The category id is the last dash-separated part of the arguments
			if(!TextUtils.isEmpty(fragmentArgs) && fragmentArgs.contains("-")) {
				String[] argsSplit = fragmentArgs.split("-");
				if(argsSplit[argsSplit.length - 1] != null) {
					try {
						categoryId = Integer.parseInt(argsSplit[argsSplit.length - 1]);
					}
					catch (NumberFormatException numberFormatException) {
						FirebaseCrashlytics.getInstance().log(numberFormatException.toString());
						// Falls back to 0 rather than -1, so setCategoriesData still asks the
						// presenter for a tab position. For example, "offers-abc" gives 0.
						categoryId = 0;
					}
				}
			}
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		mView = inflater.inflate(R.layout.fragment_offers, container, false);
		return mView;
	}

	@Override
	protected String getToolBarTitle() {
		return StringsRepository.getString(R.string.title_offers, getContext());
	}

	@Override
	protected Toolbar getToolbar() {
		return mView.findViewById(R.id.toolbar);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		tabLayout = mView.findViewById(R.id.tab_layout);
		viewPager = mView.findViewById(R.id.view_pager);

		// The presenter must exist before setUserVisibleHint can load data, because that method
		// skips loading while mPresenter or mView is null.
		mPresenter = new OffersHomePresenter(this);

		this.initToolBar(false);

		tabLayout.setupWithViewPager(viewPager);

		// Keeps the tab indicator in step with pages reached by swiping. The tab listener below
		// handles the other direction.
		viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				viewPager.setCurrentItem(tab.getPosition());
				// The analytics label carries the tab title, for example "Refine - " followed by
				// the category name.
				AnalyticsUtil.INSTANCE.sendClicks(getContext(), "Offer", "Tapped", "Refine - " + tab.getText());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});
		// A visibility hint set before the view existed skipped loading. Calling
		// setUserVisibleHint(true) again starts the load now that the view and presenter are
		// ready.
		if (getUserVisibleHint() && !mPresenter.isDataLoaded()) {
			setUserVisibleHint(true);
		}
	}

	@Override
	public int getStatusBarColor() {
		return R.color.white;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected ScopedPresenter getPresenter() {
		return mPresenter;
	}

	/**
	 * The parameter shadows the field. this.categoryId is the id parsed from the arguments, while
	 * the bare categoryId in the RTL branch is the value the presenter passed in.
	 */
	@Override
	public void setCategoriesData(int categoryId) {
		shimmer(false);
		updateViewState(ViewStatesComponent.STATE_DATA_LOADED);

		mView.findViewById(R.id.tab_layout).setVisibility(View.VISIBLE);
		mView.findViewById(R.id.view_pager).setVisibility(View.VISIBLE);
		mView.findViewById(R.id.app_bar).setVisibility(View.VISIBLE);

		// getChildFragmentManager throws if the fragment is not attached, so the adapter is only
		// built while it is added.
		if(isAdded()) {
			OffersFragment.ViewPagerAdapter adapter = new OffersFragment.ViewPagerAdapter(
					getChildFragmentManager());
			viewPager.setAdapter(adapter);

			// A requested category is turned into a page index by the presenter, which is told
			// whether the layout is right-to-left.
			if (this.categoryId != -1)
				viewPager.setCurrentItem(LocaleHelper.isRtl(getContext())?mPresenter.getTabPosition(this.categoryId,true)
						:mPresenter.getTabPosition(this.categoryId,false));
			else if(LocaleHelper.isRtl(getContext()))
				viewPager.setCurrentItem(categoryId);
		}

		TabLayoutUtil.changeTabsFont(tabLayout);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			AnalyticsUtil.INSTANCE.sendScreenViewEvent(getContext(), "Offers");
			// The data-loaded check stops a repeat fetch each time the fragment becomes visible
			// again after categories have arrived.
			if(mPresenter!=null && mView!=null && !mPresenter.isDataLoaded()){
				mPresenter.getCategories();
				shimmer(true);
			}
		}
	}

	@Override
	public void onError(int status, Errors errorResponse, int action) {
		// Before any data has loaded, the base class shows its full error state. Once data exists,
		// only the snackbar appears, so the loaded tabs stay on screen.
		if(mPresenter != null && !mPresenter.isDataLoaded()) {
			super.onError(status, errorResponse, action);
		}
		showSnackbar(errorResponse.message, false);
	}

	/**
	 * Pages are built on demand. FragmentStatePagerAdapter can destroy and rebuild them, and each
	 * is rebuilt from the presenter's tab item at that position.
	 */
	private class ViewPagerAdapter extends FragmentStatePagerAdapter {

		public ViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return OffersListFragment.newInstance(mPresenter.getTabItem(position));
		}

		@Override
		public int getCount() {
			return mPresenter.getTabCount();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mPresenter.getTabItem(position).getName();
		}
	}

	@Override
	public CreationExtras getDefaultViewModelCreationExtras() {
		return CreationExtras.Empty.INSTANCE;
	}

	@Override
	public int getViewStateLayout(int viewState) {
		// Only the shimmer state has its own layout here. Every other state returns 0.
		switch (viewState) {
			case ViewStatesComponent.STATE_SHIMMER:
				return R.layout.component_shimmer_offer_main_fragment;
		}
		return 0;
	}

	@Override
	public boolean isRtl() {
		return LocaleHelper.isRtl(getContext());
	}
	@Override
	public void onViewRendered(View view, int viewState) {
		super.onViewRendered(view, viewState);
		// With no connection, the tabs, app bar and pager are hidden and the retry button fetches
		// the categories again.
		if (viewState == ViewStatesComponent.STATE_NO_INTERNET) {
			tabLayout.setVisibility(View.GONE);
			mView.findViewById(R.id.tab_layout).setVisibility(View.GONE);
			mView.findViewById(R.id.app_bar).setVisibility(View.GONE);
			mView.findViewById(R.id.view_pager).setVisibility(View.GONE);
			view.findViewById(R.id.button_error_action).setVisibility(View.VISIBLE);
			view.findViewById(R.id.button_error_action).setOnClickListener(view1 -> mPresenter.getCategories());
		}
	}

	/**
	 * On, it hides the app bar and pager behind the shimmer. Off, it shows them again and stops
	 * the shimmer.
	 */
	private void shimmer(Boolean isOn)
	{
		if(isOn)
		{
			startShimmer();
			mView.findViewById(R.id.app_bar).setVisibility(View.GONE);
			viewPager.setVisibility(View.GONE);
		}
		else
		{
			mView.findViewById(R.id.app_bar).setVisibility(View.VISIBLE);
			endShimmer();
			viewPager.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onConnectivityChange(boolean isConnected) {
		super.onConnectivityChange(isConnected);
	}

	@Override
	public boolean getUserVisibleHint() {
		return super.getUserVisibleHint();
	}

	@Override
	public void onDestroyView() {
		// Nulling the view references lets the view hierarchy be released. It also makes
		// setUserVisibleHint skip loading until a new view is created.
		tabLayout = null;
		viewPager = null;
		mView = null;
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
