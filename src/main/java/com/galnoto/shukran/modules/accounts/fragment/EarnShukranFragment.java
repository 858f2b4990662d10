/*
 * Runs a calculator screen that shows how many Shukran points an entered amount earns at a chosen
 * brand, with sale and non-sale figures and an optional co-branded card rate. A ViewAnimator
 * switches between a searchable three-column brand grid and the conversion panel, and the
 * isBrandsShowing flag tracks which one is up. The amount (currency), the selected co-brand slug
 * and the toggle state are shared fields, and whenever any of them changes while an amount is
 * present, the earnings request is sent again through EarnShukranPresenter. Presenter callbacks
 * then fill in the brand list, the balance, the co-brand grid and the formatted earnings.
 */
package com.galnoto.shukran.modules.accounts.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataListModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.BaseResponseDataModel;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CoBrandedConversionData;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.CoBrandedConversionResponse;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.EarnConversionData;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.ShukranBalance;
import com.galnoto.shukran.modules.accounts.adapter.CalculatorBrandsItemDecoration;
import com.galnoto.shukran.modules.accounts.contract.EarnShukranContract;
import com.galnoto.shukran.modules.accounts.presenter.EarnShukranPresenter;
import com.galnoto.shukran.modules.brands.adapters.BrandsListAdapter;
import com.galnoto.shukran.modules.commons.base.BaseAdapter;
import com.galnoto.shukran.modules.commons.base.RecyclerViewListner;
import com.galnoto.shukran.modules.commons.base.ViewStateContract;
import com.galnoto.shukran.modules.commons.widgets.ListenerAwareSwitchCompat;
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent;
import com.galnoto.shukran.modules.commons.widgets.adapter.CoBrandListAdapter;
import com.galnoto.shukran.modules.webview.WebViewActivity;
import com.galnoto.shukran.modules.widgets.NpaGridLayoutManager;
import com.galnoto.shukran.utils.ConfigurationManager;
import com.galnoto.shukran.utils.HtmlCompat;
import com.galnoto.shukran.utils.StringsRepository;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class EarnShukranFragment extends BaseCalculatorFragment implements View.OnClickListener,
        EarnShukranContract.View, RecyclerViewListner.OnItemClickListener {

    /**
     * Child indices inside viewAnimator: 0 is the conversion panel and 1 is the brand list, so
     * they must match the order of children in the layout.
     */
    private static final int EARN_CONVERSION = 0;
    private static final int BRANDS_LIST = 1;
    private AppCompatImageView arrowImageView;
    private TextView tvBrand;
    private RecyclerView brandsList;
    private GridView coBrandsList;
    /**
     * Starts true because setUpBrandView opens the brand list when the view is created; each click
     * that switches panels flips it through toggleIsShowing.
     */
    private boolean isBrandsShowing = true;
    private ViewAnimator viewAnimator;
    private EarnShukranContract.Presenter presenter;
    private Group constraintGroup;
    private LinearLayout errorSelectBrand;
    private TextView shukranSaleValue, shukranNonSaleValue;
    private Group groupConversionValue;
    private ViewStatesComponent brandSearchStates;
    private EditText brandSearch;
    /**
     * Latest brand search text, kept so the no-content state can quote what the user searched for.
     */
    private String brandSearchText;
    private ListenerAwareSwitchCompat lascLearnMore;
    private TextView tvLearnMoreCta;
    private ConstraintLayout clCoBrandedShukranToggle;
    /**
     * Amount text last entered in the calculator, or empty when none; every earnings request
     * parses it with Double.valueOf.
     */
    private String currency;
    /**
     * Slug of the selected co-branded card; it is sent to the presenter only while the toggle is
     * on, and an empty string is sent otherwise.
     */
    private String coBrandSlug = "";
    private boolean isCoBrandSlugAvailable = false;
    private ConstraintLayout constraintLayout;
    /**
     * Index into the co-branded card list that setCbccSelectedData reads; it stays 0 until the
     * user taps a grid cell.
     */
    private int defaultCoBrnadSelectedPosition = 0;

    @Override
    public void onClick(View v) {
        // The chevron and the brand label share one handler, so tapping either one switches
        // panels.
        switch (v.getId()) {
            case R.id.img_chevron:
            case R.id.text_select_brand:
                handleBrandClick();
                break;
            case R.id.text_load_my_balance:
                presenter.getBalance();
                // Hides the load-balance button once the balance request is sent, so it cannot be
                // tapped again.
                v.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Swaps between the brand list and the conversion panel depending on isBrandsShowing, then
     * flips the flag so the next tap goes the other way.
     */
    private void handleBrandClick() {
        // Clearing the search box when it holds text goes through the text watcher, so the brand
        // list is filtered again with an empty query.
        brandSearch.getText().clear();
        if (!isBrandsShowing) {
            displayBrandList();
            hideSoftKeyBoard();
        } else {
            viewAnimator.setDisplayedChild(EARN_CONVERSION);
            arrowImageView.setImageDrawable(ContextCompat.getDrawable(arrowImageView.getContext(), R.drawable.ic_chevron_left_black));
            // Rotates the same chevron drawable to -90 while the conversion panel is up;
            // displayBrandList turns it to 90 for the list.
            arrowImageView.setRotation(-90);
        }
        toggleIsShowing();
    }

    @Override
    public void setBalanceData(final ShukranBalance shukranBalance) {
        if (shukranBalance != null) {
            currencyValue.setText(shukranBalance.balance);
            if (!TextUtils.isEmpty(tvBrand.getText())) {
                groupConversionValue.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onViewRendered(View rootView, int state) {
        // Hides the main content group when the no-internet state is rendered, so the error layout
        // is not drawn over the calculator.
        if (state == ViewStatesComponent.STATE_NO_INTERNET) {
            constraintGroup.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onTextEntered(final CharSequence s) {
        currency = (s != null && !TextUtils.isEmpty(s.toString())) ? s.toString() : "";
        if (!TextUtils.isEmpty(tvBrand.getText())) {
            // Assumes s holds text that parses as a number; the co-brand slug is passed only while
            // the toggle is on, for example "" when it is off.
            presenter.getShukranEarnings(Double.valueOf(s.toString()),isCoBrandSlugAvailable? coBrandSlug:"");
        } else {
            errorSelectBrand.setVisibility(View.VISIBLE);
            errorSelectBrand.setPadding(0, 0, 0, 0);
            final TextView tvErrorMessage = errorSelectBrand.findViewById(R.id.text_error);
            tvErrorMessage.setText(StringsRepository.getString(R.string.select_brand_message, getContext()));
        }
        // Lets the amount field shrink to its text while it holds a value; onTextCleared sets it
        // back to full width.
        final ViewGroup.LayoutParams layoutParams = currencyValue.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        currencyValue.setLayoutParams(layoutParams);
    }

    @Override
    protected void onTextCleared() {
        // Resetting currency stops the toggle, grid and brand handlers from asking for earnings
        // again until a new amount is typed.
        currency = "";
        groupConversionValue.setVisibility(View.GONE);
        final ViewGroup.LayoutParams layoutParams = currencyValue.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        currencyValue.setLayoutParams(layoutParams);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calculator_earn_shukran_fragment, container, false);
        constraintLayout = view.findViewById(R.id.parent_earn_shukran);
        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        setRecyclerViewAdapter();
        setUpCurrencyConversionView();
        setUpBrandView();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is made here, before onViewCreated, because the brand adapter is built on
        // it; the co-branded card data is requested once for each fragment creation.
        presenter = new EarnShukranPresenter(this);
        presenter.getCoBrandedShukranEarnings();
    }

    private void initViews(final View view) {
        constraintGroup = view.findViewById(R.id.constraint_group);
        arrowImageView = view.findViewById(R.id.img_chevron);
        arrowImageView.setOnClickListener(this);
        tvBrand = view.findViewById(R.id.text_select_brand);
        tvBrand.setOnClickListener(this);
        brandSearch = view.findViewById(R.id.text_user_search);
        viewAnimator = view.findViewById(R.id.view_container);
        brandsList = view.findViewById(R.id.rv_brands_list);
        coBrandsList = view.findViewById(R.id.gv_co_brands);
        errorSelectBrand = view.findViewById(R.id.include_error);
        final TextView tvErrorMessage = errorSelectBrand.findViewById(R.id.text_error);
        tvErrorMessage.setText(StringsRepository.getString(R.string.select_brand_message, getContext()));
        lascLearnMore = view.findViewById(R.id.switchCoBrandedLearnMore);
        // Called before the checked-change listener is set further down.
        lascLearnMore.doSetListener();
        tvLearnMoreCta = view.findViewById(R.id.tvLearnMore);
        clCoBrandedShukranToggle = view.findViewById(R.id.clCoBrandedShukranToggle);
        brandSearchStates = view.findViewById(R.id.brand_state_component);
        // Only onViewRendered does any work in this contract; the other callbacks are empty,
        // isActive returns false and the layout id is 0.
        brandSearchStates.setViewStateContract(new ViewStateContract() {

            @Override
            public boolean isActive() {
                return false;
            }

            @Override
            public int getViewStateLayout(int viewStateId) {
                return 0;
            }

            @Override
            public void showErrorDialog(Errors errors) {
            }

            @Override
            public View showProgress(int layout) {
                return null;
            }

            @Override
            public void hideDynamicProgress() {
            }

            @Override
            public void onError(int statusCode, Errors error, int errorType) {
            }

            @Override
            public void onNothingToLoad(String type) {
            }

            @Override
            public void onPageLoadCompleted() {
            }

            @Override
            public void startShimmer() {
            }

            @Override
            public void endShimmer() {
            }

            @Override
            public void onViewRendered(View rootView, int state) {
                // When a search finds no brand, hides the no-content image and shows a message
                // built from the search text in place of the generic empty state.
                if (state == ViewStatesComponent.STATE_NO_CONTENT && !TextUtils.isEmpty(brandSearchText)) {
                    rootView.findViewById(R.id.img_no_content).setVisibility(View.GONE);
                    final TextView tvErrorMsg = rootView.findViewById(R.id.text_error_msg);
                    tvErrorMsg.setText(HtmlCompat.fromHtml(StringsRepository.getString(R.string.brand_search_not_found,
                            EarnShukranFragment.this.getContext(), brandSearchText)));
                }
            }
        });

        // Keeps isCoBrandSlugAvailable in step with the switch, recalculates for any entered
        // amount, and shows the co-brand grid and the learn-more link only while it is on.
        lascLearnMore.setOnCheckedChangeListener((compoundButton, b) -> {
            isCoBrandSlugAvailable = b;
            if (!TextUtils.isEmpty(currency)) {  // if calculate shukran not empty then api calling will continue
                presenter.getShukranEarnings(Double.valueOf(currency), isCoBrandSlugAvailable ? coBrandSlug : "");
            }
            if (isCoBrandSlugAvailable) {
                coBrandsList.setVisibility(View.VISIBLE);
                tvLearnMoreCta.setVisibility(View.VISIBLE);
            } else {
                coBrandsList.setVisibility(View.GONE);
                tvLearnMoreCta.setVisibility(View.GONE);
            }
        });
    }

    /**
     * initCommonViews comes from the base class and has to run first, because loadMyBalance and
     * currencyName are used right after it.
     */
    private void setUpCurrencyConversionView() {
        shukranSaleValue = viewAnimator.findViewById(R.id.text_sale_value);
        shukranNonSaleValue = viewAnimator.findViewById(R.id.text_non_sale_value);
        groupConversionValue = viewAnimator.findViewById(R.id.group_show_balance);
        initCommonViews(viewAnimator);

        // Guest users get no load-balance button; signed-in users get this fragment's onClick for
        // it.
        if (ConfigurationManager.getInstance().isGuestUser()) {
            loadMyBalance.setVisibility(View.GONE);
        } else {
            loadMyBalance.setOnClickListener(this);
        }
        currencyName.setText(ConfigurationManager.getInstance().getCurrencyCode());
    }

    private void setUpBrandView() {
        // Opens the brand list and fetches brands; the co-brand call then shows the same list
        // child again without another fetch, and last the search watcher is attached.
        displayBrandList();
        displayCoBrandList();
        addTextWatcher();
    }

    private void addTextWatcher() {
        brandSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke filters again through the presenter, and the result comes back
                // through onBrandsListAvailable.
                brandSearchText = s.toString();
                presenter.filterBrands(brandSearchText);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void displayBrandList() {
        // The shimmer hides the content group until onBrandsListAvailable calls endShimmer.
        startShimmer();
        presenter.getBrands();
        viewAnimator.setDisplayedChild(BRANDS_LIST);  // Display brand list
        arrowImageView.setImageDrawable(ContextCompat.getDrawable(arrowImageView.getContext(), R.drawable.ic_chevron_left_black));
        arrowImageView.setRotation(90);
    }

    private void displayCoBrandList() {
        viewAnimator.setDisplayedChild(BRANDS_LIST);
        arrowImageView.setImageDrawable(ContextCompat.getDrawable(arrowImageView.getContext(), R.drawable.ic_chevron_left_black));
        arrowImageView.setRotation(90);
    }

    @Override
    public void onShukranEarningsError(final Errors errors) {
        Snackbar.make(constraintLayout, errors.message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onGetBrandsError(final Errors errors) {
        Snackbar.make(constraintLayout, errors.message, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onError(final int errorCode, final Errors errors, final int position) {
        hideProgress();
        // Stops here once the fragment is detached, since the messages below need an activity and
        // a view.
        if (getActivity() == null) {
            return;
        }
        switch (position) {
            case 502:
            case 503:
                Snackbar.make(constraintLayout, StringsRepository.getString(R.string.looks_like_you_are_not_connected, getActivity()), Snackbar.LENGTH_LONG).show();
                updateViewState(ViewStatesComponent.STATE_NO_INTERNET);
                break;
            case 403:
            case 409:
                super.onError(errorCode, errors, position);
                break;
            default:
                if (errorCode != 207) {
                    Snackbar.make(constraintLayout, errors.message, Snackbar.LENGTH_LONG).show();
                }

        }
    }

    @Override
    public void OnItemClick(final View view, final int position) {
        final String brand = presenter.getSelectedBrand(position);
        // Reads the amount straight from the field, because a balance loaded through
        // setBalanceData fills the field without going through onTextEntered.
        currency = currencyValue.getText().toString();
        tvBrand.setText(brand);
        tvBrand.setHint("");
        tvBrand.setTextColor(ContextCompat.getColor(view.getContext(), R.color.black_85));
        toggleIsShowing();

        viewAnimator.setDisplayedChild(EARN_CONVERSION);
        errorSelectBrand.setVisibility(View.GONE);
        arrowImageView.setImageDrawable(ContextCompat.getDrawable(arrowImageView.getContext(), R.drawable.ic_chevron_left_black));
        arrowImageView.setRotation(-90);
        if (!TextUtils.isEmpty(currency)) { // if calculate shukran not empty then api calling will continue
            presenter.getShukranEarnings(Double.valueOf(currency), isCoBrandSlugAvailable ? coBrandSlug : "");
        }
    }

    private void toggleIsShowing() {
        isBrandsShowing = !isBrandsShowing;
    }

    private void setRecyclerViewAdapter() {
        // Sets a three-column grid with 6dp spacing; the adapter reads its items from the
        // presenter, so presenter.filterBrands changes what it shows.
        brandsList.addItemDecoration(new CalculatorBrandsItemDecoration((int) getResources().getDimension(R.dimen._6dp)));
        brandsList.setLayoutManager(new NpaGridLayoutManager(getContext(), 3));
        final BaseAdapter<BrandsListAdapter.BrandsViewHolder> adapter = new BrandsListAdapter(presenter);
        brandsList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onBrandsListAvailable() {
        endShimmer();
        if (presenter.getItemCount() == 0) {
            brandSearchStates.changeViewState(ViewStatesComponent.STATE_NO_CONTENT);
        } else {
            brandSearchStates.resetViews();
        }
        if (brandsList.getAdapter() != null) {
            brandsList.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void setShukranEarnings(final BaseResponseDataListModel<EarnConversionData> data) {
        hideProgress();
        if (data != null && !TextUtils.isEmpty(currencyValue.getText())) {
            // Expects at least two entries: index 0 is shown as the sale value and index 1 as the
            // non-sale value.
            EarnConversionData saleData = data.getData().get(0);
            EarnConversionData nonSaleData = data.getData().get(1);
            // English locale with the pattern 0.## gives a dot separator and at most two decimals,
            // for example 3.456 becomes 3.46 and 10.0 becomes 10.
            NumberFormat formatter = NumberFormat.getInstance(Locale.ENGLISH);
            if (formatter instanceof DecimalFormat) {
                ((DecimalFormat) formatter).applyPattern("0.##");
            }
            if (!TextUtils.isEmpty(saleData.pointValue) && !TextUtils.isEmpty(nonSaleData.pointValue)) {
                double saleValue = Double.valueOf(saleData.pointValue);
                double nonSaleValue = Double.valueOf(nonSaleData.pointValue);
                shukranSaleValue.setText(formatter.format(saleValue));
                // Uses the co-branded colour while the card toggle is on, so the user can see that
                // the card rate was applied.
                shukranSaleValue.setTextColor(isCoBrandSlugAvailable ? getResources().getColor(R.color.co_branded_card_earning)
                        : getResources().getColor(R.color.black_two));
                shukranNonSaleValue.setText(formatter.format(nonSaleValue));
                shukranNonSaleValue.setTextColor(isCoBrandSlugAvailable ? getResources().getColor(R.color.co_branded_card_earning)
                        : getResources().getColor(R.color.black_two));
                groupConversionValue.setVisibility(View.VISIBLE);
                loadMyBalance.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setCoBrandedCardShukranEarnings(BaseResponseDataModel<CoBrandedConversionResponse> coBrandedConversionResponse) {
        if (coBrandedConversionResponse != null && coBrandedConversionResponse.getData() != null
                && coBrandedConversionResponse.getData().getCoBrandToggleText() != null
                && !coBrandedConversionResponse.getData().getCoBrandToggleText().isEmpty()) {
            lascLearnMore.setText(coBrandedConversionResponse.getData().getCoBrandToggleText());
            if (coBrandedConversionResponse.getData().getCoBrandedConversionDataList() != null
                    && !coBrandedConversionResponse.getData().getCoBrandedConversionDataList().isEmpty()) {
                clCoBrandedShukranToggle.setVisibility(View.VISIBLE);
                CoBrandListAdapter adapter = new CoBrandListAdapter(coBrandedConversionResponse.getData().getCoBrandedConversionDataList());
                coBrandsList.setAdapter(adapter);
                setGridViewHeightBasedOnChildren(coBrandsList, 3);
                setCbccSelectedData(coBrandedConversionResponse.getData().getCoBrandedConversionDataList());

                coBrandsList.setOnItemClickListener((parent, view, position, id) -> {
                    adapter.highlightSelectedItem(position);
                    // Tapping a cell moves the selection and recomputes the slug, link and
                    // earnings for that card.
                    defaultCoBrnadSelectedPosition = position;
                    setCbccSelectedData(coBrandedConversionResponse.getData().getCoBrandedConversionDataList());
                });
            }
        }
    }

    private void setCbccSelectedData(List<CoBrandedConversionData> coBrandedConversionDataList) {
        // Uses the stored selection index; if any of slug, link name or link action is missing,
        // the previous slug and link are left as they were.
        CoBrandedConversionData coBrandedConversionData = coBrandedConversionDataList.get(defaultCoBrnadSelectedPosition);
        if (coBrandedConversionData != null && coBrandedConversionData.getCoBrandSlug() != null && !coBrandedConversionData.getCoBrandSlug().isEmpty() &&
                coBrandedConversionData.getCtaName() != null && !coBrandedConversionData.getCtaName().isEmpty()
                && coBrandedConversionData.getCtaAction() != null && !coBrandedConversionData.getCtaAction().isEmpty()) {
            setLearnMoreCta(coBrandedConversionData.getCtaName(), coBrandedConversionData.getCtaAction());
            coBrandSlug = coBrandedConversionData.getCoBrandSlug();
            if (!TextUtils.isEmpty(currency)) {
                presenter.getShukranEarnings(Double.valueOf(currency), isCoBrandSlugAvailable ? coBrandSlug : "");
            }
        }
    }


    /**
     * Sets a fixed GridView height from the first cell's measured height, because a GridView does
     * not grow with its content on its own.
     */
    public void setGridViewHeightBasedOnChildren(GridView gridView, int columns) {
        Adapter listAdapter = gridView.getAdapter();
        if (listAdapter == null)
            return;

        int totalHeight = 0;
        int items = listAdapter.getCount();

        // Measures only item 0 with unspecified size constraints; this needs at least one item,
        // which the caller guarantees by checking that the list is not empty.
        View view = listAdapter.getView(0, null, gridView);
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        totalHeight += height;
        if (items > columns) {
            // Integer division sets the row count: 5 items in 3 columns gives 5/3 = 1, plus 1, so
            // 2 rows of height; 3 or fewer items keep a single row.
            totalHeight = height * (int) ((items / columns) + 1.0F);
        }

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }

    private void setLearnMoreCta(String ctaName, final String ctaAction) {
        // Makes the whole link text clickable without an underline; it opens the in-app web view
        // only when the action starts with "http".
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                if (ctaAction.startsWith("http") || ctaAction.startsWith("https")) {
                    WebViewActivity.Companion.newWebActivity(ctaAction, getContext());
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // The link name is parsed as HTML, then the click span is laid over its whole length.
        Spanned spanText = HtmlCompat.fromHtml(ctaName);
        SpannableString spannableOutput = new SpannableString(spanText);
        spannableOutput.setSpan(clickableSpan, 0, spannableOutput.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLearnMoreCta.setText(spannableOutput);
        // LinkMovementMethod is required for a ClickableSpan in a TextView to receive taps.
        tvLearnMoreCta.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public int getViewStateLayout(int forState) {
        // Provides a layout only for the shimmer state, the brand-list placeholder; every other
        // state gets 0.
        return forState == ViewStatesComponent.STATE_SHIMMER ? R.layout.shimmer_calculator_brands_list : 0;
    }

    @Override
    public void startShimmer() {
        super.startShimmer();
        // Hides the calculator content while the shimmer is running, and endShimmer shows it
        // again.
        constraintGroup.setVisibility(View.GONE);
    }

    @Override
    public void endShimmer() {
        super.endShimmer();
        constraintGroup.setVisibility(View.VISIBLE);
    }
}
