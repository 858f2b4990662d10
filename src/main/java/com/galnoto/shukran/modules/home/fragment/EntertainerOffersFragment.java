/*
 * Shows a guest offers screen: a language-specific promotional image and a button that records a
 * tap and opens the login flow chosen by OnBoardingUtil. The layout is inflated in onCreateView
 * and kept in mView, which shimmer, getToolbar and onViewCreated all read, so none of them work
 * before the view is created. No presenter is created here. The only contract callbacks are
 * onError, which always shows a snackbar, and setCategoriesData, which only ends the shimmer.
 */
package com.galnoto.shukran.modules.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.modules.commons.base.StateBaseFragment;
import com.galnoto.shukran.modules.offers.contracts.OffersHomeContract;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.LocaleHelper;
import com.galnoto.shukran.utils.OnBoardingUtil;
import com.galnoto.shukran.utils.StringsRepository;
import com.galnoto.shukran.utils.TabLayoutUtil;
import com.galnoto.shukran.utils.analytics.AnalyticsUtil;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;

public class EntertainerOffersFragment extends StateBaseFragment implements OffersHomeContract.View {

  private TabLayout tabLayout;
  private ConstraintLayout v_container;
  /**
   * Set in onCreateView and read in shimmer, getToolbar and onViewCreated.
   */
  private View mView;
  private ImageView ivEntertainer;
  private Button btn_get_started;

  public static EntertainerOffersFragment newInstance(String fragmentArgs) {
    Bundle arguments = new Bundle();
    arguments.putString("fragmentArgs", fragmentArgs);
    EntertainerOffersFragment fragment = new EntertainerOffersFragment();
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * Boxed Boolean: unboxing throws on a null argument.
   */
  private void shimmer(Boolean showShimmer) {
    if (showShimmer) {
      startShimmer();
      mView.findViewById(R.id.app_bar).setVisibility(View.GONE);
    } else {

      mView.findViewById(R.id.app_bar).setVisibility(View.VISIBLE);
      endShimmer();
    }
  }

  @Override
  public int getStatusBarColor() {
    return R.color.white;
  }

  @Override
  protected String getToolBarTitle() {
    return StringsRepository.getString(R.string.title_offers, getContext());
  }

  /**
   * Looked up on every call rather than cached, so it depends on mView being set.
   */
  @Override
  protected Toolbar getToolbar() {
    return mView.findViewById(R.id.toolbar);
  }

  @Override
  public boolean getUserVisibleHint() {
    return super.getUserVisibleHint();
  }

  @Override
  public int getViewStateLayout(int viewState) {
    if (viewState == ViewStatesComponent.STATE_SHIMMER) {
      return R.layout.component_shimmer_offer_main_fragment;
    }
    return 0;
  }


  @Override
  public boolean isRtl() {
    return LocaleHelper.isRtl(getContext());
  }

  @Override
  protected void onConnectivityChange(boolean isConnected) {
    super.onConnectivityChange(isConnected);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mView = inflater.inflate(R.layout.fragment_entertainer_offer, container, false);
    return mView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  /**
   * Never changes the view state; every error, before or after any content, is only a snackbar
   * message.
   */
  @Override
  public void onError(int statusCode, Errors errors, int eventType) {
    showSnackbar(errors.message, false);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // mView is the same view passed in, since onCreateView returned it.
    v_container = mView.findViewById(R.id.v_container);
    ivEntertainer = mView.findViewById(R.id.ivEntertainer);

    btn_get_started = mView.findViewById(R.id.btn_get_started);
    btn_get_started.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        AnalyticsUtil.INSTANCE.sendClicks(getContext(), EntertainerOffersFragment.class.getSimpleName(), "Tapped", "Lets Get Started");
        OnBoardingUtil.showAppropriateLoginScreen(getContext(), false, null);
      }
    });
    // Compared ignoring case, so "en" and "EN" get the English image; any other language, such as
    // "ar", gets the _ar image.
    String appLanguage = ConfigurationManager.getInstance().getAppLanguage();
    if (appLanguage.equalsIgnoreCase("en")) {
      ivEntertainer.setImageDrawable(getContext().getDrawable(R.drawable.guest_entertainer));
    } else {
      ivEntertainer.setImageDrawable(getContext().getDrawable(R.drawable.guest_entertainer_ar));
    }
  }

  /**
   * Restores the app bar hidden by shimmer(true) and restyles the tab fonts.
   */
  @Override
  public void setCategoriesData(int tabPosition) {
    shimmer(false);
    TabLayoutUtil.changeTabsFont(tabLayout);
  }

  /**
   * Does not call the superclass, so pager visibility changes reach neither the base class nor
   * getUserVisibleHint, which keeps returning whatever super last stored.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
  }
}
