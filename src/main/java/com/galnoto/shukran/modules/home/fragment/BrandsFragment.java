/*
 * Shows the brands screen as a tab strip over a pager of brand lists, with a search action in the
 * options menu. Loading starts in setUserVisibleHint once the fragment is visible, its view exists
 * and the presenter reports no data: it calls presenter.getBrandTabsList and shows the shimmer
 * placeholder. The presenter answers through setCategoriesData, which reveals the views, installs
 * a BrandsTabAdapter and picks the first tab from the category id parsed in onCreate. The adapter
 * takes its page count, pages and titles from the presenter on every call, so the presenter must
 * hold the tab list before the adapter is set.
 */
package com.galnoto.shukran.modules.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.modules.brands.activity.BrandSearchActivity;
import com.galnoto.shukran.modules.brands.contracts.BrandsContract;
import com.galnoto.shukran.modules.brands.fragment.TabAllBrands;
import com.galnoto.shukran.modules.brands.fragment.TabBrands;
import com.galnoto.shukran.modules.brands.presenter.BrandsPresenter;
import com.galnoto.shukran.modules.commons.base.ScopedPresenter;
import com.galnoto.shukran.modules.commons.base.StateBaseFragment;
import com.galnoto.shukran.utils.LocaleHelper;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.TabLayoutUtil;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

public class BrandsFragment extends StateBaseFragment implements BrandsContract.View {
  private TabLayout tabLayout;
  private BrandsContract.Presenter presenter;
  private ViewPager viewPager;
  private Toolbar toolbar;
  /**
   * Stays -1 when the arguments carry no '-' and becomes 0 when the part after it is not a number;
   * setCategoriesData treats only -1 as "no category".
   */
  private int categoryId = -1;
  private View mContentView;

  public static BrandsFragment newInstance(String fragmentArgs) {
    Bundle arguments = new Bundle();
    arguments.putString("fragmentArgs", fragmentArgs);
    BrandsFragment fragment = new BrandsFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * Needs mContentView and viewPager, so it only works between onViewCreated and onDestroyView.
   * Hides the app bar and pager while the base class shows its placeholder, then shows them again.
   */
  private void shimmer(boolean showShimmer) {
    if (showShimmer) {
      startShimmer();
      mContentView.findViewById(R.id.app_bar).setVisibility(View.GONE);
      viewPager.setVisibility(View.GONE);
    } else {
      mContentView.findViewById(R.id.app_bar).setVisibility(View.VISIBLE);
      endShimmer();
      viewPager.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected ScopedPresenter getPresenter() {
    return presenter;
  }

  @Override
  public int getStatusBarColor() {
    return R.color.white;
  }

  @Override
  public TabLayout getTabLayout() {
    return null;
  }

  @Override
  protected String getToolBarTitle() {
    return StringsRepository.getString(R.string.title_brands, getContext());
  }

  @Override
  protected Toolbar getToolbar() {
    return toolbar;
  }

  @Override
  public int getViewStateLayout(int viewState) {
    if (viewState == ViewStatesComponent.STATE_SHIMMER) {
      return R.layout.shimmer_brands_fragment;
    }
    return 0;
  }

  @Override
  public boolean isRtl() {
    return LocaleHelper.isRtl(getActivity());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    // Example: "brands-12" splits into ["brands", "12"], giving 12. "brands-x" fails to parse and
    // gives 0. "brands-" splits into ["brands"] because split drops trailing empty parts, so that
    // also gives 0.
    if (getArguments() != null && getArguments().containsKey("fragmentArgs")) {
      String args = getArguments().getString("fragmentArgs");
      // The category id is the part after the last '-'
      if (!TextUtils.isEmpty(args) && args.contains("-")) {
        String[] splits = args.split("-");
        if (splits[splits.length - 1] != null) {
          try {
            categoryId = Integer.parseInt(splits[splits.length - 1]);
          } catch (NumberFormatException numberFormatException) {
            FirebaseCrashlytics.getInstance().log(numberFormatException.toString());
            categoryId = 0;
          }
        }
      }
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu_brands, menu);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_brands, container, false);
  }

  @Override
  public void onDestroyView() {
    // Drops view references once the view is gone; setUserVisibleHint checks mContentView so it
    // will not start a load for a destroyed view.
    toolbar = null;
    viewPager = null;
    mContentView = null;
    super.onDestroyView();
  }

  @Override
  public void onError(int statusCode, Errors errors, int eventType) {
    // Runs the base class's error handling only while no tabs have loaded, and always shows the
    // message as a snackbar, so an error after loading leaves the shown tabs in place.
    if (presenter != null && !presenter.isDataLoaded()) {
      super.onError(statusCode, errors, eventType);
      showSnackbar(errors.message, false);
    } else {
      showSnackbar(errors.message, false);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Consumes only the search item; any other item returns false whatever the superclass
    // returned.
    super.onOptionsItemSelected(item);
    if (item.getItemId() == R.id.brands_search) {
      AnalyticsUtil.INSTANCE.sendClicks(getContext(), "Brands", "Tapped", "Search");
      Intent searchIntent = new Intent(getActivity(), BrandSearchActivity.class);
      searchIntent.putExtra("FROMRECEIPTS", false);
      startActivity(searchIntent);
      return true;
    }
    return false;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mContentView = view;
    viewPager = view.findViewById(R.id.brands_viewpager);
    tabLayout = view.findViewById(R.id.tab_brands);
    toolbar = view.findViewById(R.id.toolbar);
    // The strip is bound before any adapter exists; its tabs and titles come from the adapter set
    // later in setCategoriesData.
    tabLayout.setupWithViewPager(viewPager);
    // A new presenter is made for each created view; until then getPresenter returns null and the
    // load guard in setUserVisibleHint skips loading.
    presenter = new BrandsPresenter(this);
    initToolBar(false);
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        AnalyticsUtil.INSTANCE.sendClicks(getContext(), "Brands", "Tapped", "Refine -  " + tab.getText());
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }
    });
    // A visibility hint that arrived before the view existed skipped the load because mContentView
    // was null, so it is replayed here.
    if (getUserVisibleHint()) {
      if (!presenter.isDataLoaded()) setUserVisibleHint(true);
    }
  }

  @Override
  public void onViewRendered(View rootView, int viewState) {
    super.onViewRendered(rootView, viewState);
    // With no connection, the tabs, app bar and pager are hidden and the error button retries by
    // asking the presenter for the tab list again.
    if (viewState == ViewStatesComponent.STATE_NO_INTERNET) {
      View tv_slider = mContentView.findViewById(R.id.tab_brands);
      tv_slider.setVisibility(View.GONE);
      View app_bar = mContentView.findViewById(R.id.app_bar);
      app_bar.setVisibility(View.GONE);
      View brands_viewpager = mContentView.findViewById(R.id.brands_viewpager);
      brands_viewpager.setVisibility(View.GONE);
      View errorView = rootView.findViewById(R.id.button_error_action);
      errorView.setVisibility(View.VISIBLE);
      errorView.setOnClickListener(v -> presenter.getBrandTabsList());
    }
  }

  /**
   * Called when the tabs have loaded. The first page comes from the presenter's position for
   * categoryId in the current text direction when a category was passed. Otherwise, in
   * right-to-left layouts, it comes from tabPosition. In left-to-right layouts it stays on the
   * pager's default page.
   */
  @Override
  public void setCategoriesData(int tabPosition) {
    shimmer(false);
    updateViewState(ViewStatesComponent.STATE_DATA_LOADED);
    View tv_slider = mContentView.findViewById(R.id.tab_brands);
    tv_slider.setVisibility(View.VISIBLE);
    View app_bar = mContentView.findViewById(R.id.app_bar);
    app_bar.setVisibility(View.VISIBLE);
    View brands_viewpager = mContentView.findViewById(R.id.brands_viewpager);
    brands_viewpager.setVisibility(View.VISIBLE);
    // getChildFragmentManager throws if the fragment is not attached, so the adapter is only built
    // while added.
    if (isAdded()) {
      BrandsTabAdapter adapter = new BrandsTabAdapter(getChildFragmentManager());
      viewPager.setAdapter(adapter);
      // Runs after setAdapter because the tabs are rebuilt from the new adapter.
      TabLayoutUtil.changeTabsFont(tabLayout);
      if (categoryId != -1) {
        if(isRtl()) {
          int position = presenter.getTabPosition(categoryId, true);
          viewPager.setCurrentItem(position);
        }else{
          int position = presenter.getTabPosition(categoryId, false);
          viewPager.setCurrentItem(position);
        }
      } else {
        if(isRtl()) {
          viewPager.setCurrentItem(tabPosition);
        }
      }
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      AnalyticsUtil.INSTANCE.sendScreenViewEvent(getContext(), "Offers");
      // Loads only once per view: a second visible hint after data arrived does nothing but send
      // the analytics event.
      if (presenter != null && mContentView != null && !presenter.isDataLoaded()) {
        presenter.getBrandTabsList();
        shimmer(true);
      }
    }
  }

  /**
   * Inner class so it reads the fragment's presenter directly. Pages live in the child fragment
   * manager and are rebuilt from presenter data when restored.
   */
  public class BrandsTabAdapter extends FragmentStatePagerAdapter {
    BrandsTabAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public int getCount() {
      return presenter.getTabCount();
    }

    @Override
    public Fragment getItem(int position) {
      // The presenter decides which position gets the "all brands" page; every other position gets
      // a single tab page for its item.
      if (presenter.getIsFirstItem(position)) return TabAllBrands.newInstance(presenter.getTabItem(position));
      else return TabBrands.newInstance(presenter.getTabItem(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return presenter.getTabItem(position).getName();
    }
  }
}
