/*
 * Shows a compact list of receipts and transactions as a server-driven component. setupView
 * inflates the layout and creates a ReceiptsAndTransactionsPresenter bound to this view, plus an
 * adapter that reads from that same presenter. setComponentData hands the data path to the
 * presenter, which answers through the ReceiptsAndTransactions.View callbacks. setData or
 * noDataToDisplay switch between the list and the empty state, onDataFetched attaches pagination,
 * setDataForComp decides whether the view-all link shows, and setClickData opens one receipt. The
 * filter controls stay hidden, and the view-all link opens the full receipts activity.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.FilterData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.modules.accounts.activity.ReceiptDetailsActivity;
import com.galnoto.shukran.modules.accounts.activity.SpayReceiptsAndTransactionsActivity;
import com.galnoto.shukran.modules.accounts.adapter.ReceiptsAndTransactionsAdapter;
import com.galnoto.shukran.modules.accounts.adapter.ReceiptsOverviewViewHolder;
import com.galnoto.shukran.modules.accounts.contract.ReceiptsAndTransactions;
import com.galnoto.shukran.modules.accounts.presenter.ReceiptsAndTransactionsPresenter;
import com.galnoto.shukran.modules.brands.adapters.DividerItemDecoration;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;

import java.util.List;

import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults;
import com.paginate.Paginate;

public class ComponentReceiptsTransactionList extends ConstraintLayout implements ReceiptsAndTransactions.View, ShukranComponentContract<CommonData>,
        ReceiptsOverviewViewHolder.ClickCallbacks, Paginate.Callbacks {
    /**
     * Log tag taken from the runtime class, so a subclass logs under its own name.
     */
    private final String TAG = this.getClass().getSimpleName();
    private RecyclerView rvTransaction;
    private Spinner spinnerDateRange;
    private Spinner spinnerTransactionType;
    private ReceiptsAndTransactions.Presenter presenter;
    private LinearLayout layoutItemTitle;
    private View viewDivider;
    private ConstraintLayout constraintNoContent;
    private TextView textLabelDateRange;
    private TextView textLabelTransType;
    private TextView tvViewAllTrans;
    private Paginate paginate;
    private LinearLayout llViewAllTrans;
    private ConstraintLayout parentLayout;

    public ComponentReceiptsTransactionList(Context context) {
        super(context);
        setupView(context);
    }

    public ComponentReceiptsTransactionList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }


    public ComponentReceiptsTransactionList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    /**
     * Every constructor calls this, so each instance has its presenter, adapter and views ready
     * before any data arrives. The presenter must exist before the adapter is built, because the
     * adapter is given it.
     */
    protected void setupView(Context context) {
        View.inflate(context, R.layout.component_spay_recepipts_trans, this);

        presenter = new ReceiptsAndTransactionsPresenter(this);

        rvTransaction = findViewById(R.id.rv_transactions);
        constraintNoContent = findViewById(R.id.constraint_no_content);
        parentLayout = findViewById(R.id.parentLayout);
        tvViewAllTrans = findViewById(R.id.tv_view_all_trans);
        llViewAllTrans = findViewById(R.id.ll_view_all_trans);
        textLabelDateRange = findViewById(R.id.textLabelDateRange);
        spinnerDateRange = findViewById(R.id.spinnerDateRange);
        textLabelTransType = findViewById(R.id.textLabelTransType);
        spinnerTransactionType = findViewById(R.id.spinnerTransactionType);
        layoutItemTitle = findViewById(R.id.layout_item_title);
        viewDivider = findViewById(R.id.view_divider);

        // The adapter and this view share one presenter, so notifyDataSetChanged in setData shows
        // whatever rows the presenter now holds. This view is also passed as the row click
        // callback.
        ReceiptsAndTransactionsAdapter adapter = new ReceiptsAndTransactionsAdapter(presenter, this, true);
        rvTransaction.setAdapter(adapter);
        rvTransaction.addItemDecoration(new DividerItemDecoration(getContext(), 0, 0));

        // The date-range and transaction-type labels and spinners stay hidden in this component.
        textLabelDateRange.setVisibility(GONE);
        spinnerDateRange.setVisibility(GONE);
        textLabelTransType.setVisibility(GONE);
        spinnerTransactionType.setVisibility(GONE);

        llViewAllTrans.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the full receipts and transactions screen from the view's own context.
                getContext().startActivity(new Intent(getContext(), SpayReceiptsAndTransactionsActivity.class));
            }
        });
    }

    @Override
    public String getScreenName() {
        return ShukranComponentDefaults.getScreenName(this);
    }

    @Override
    public void setScreenName(String mScreenName) {
        ShukranComponentDefaults.setScreenName(this, mScreenName);
    }

    @Override
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack componentStateCallBack) {
        ShukranComponentDefaults.setStateCallBack(this, componentStateCallBack);
    }

    @Override
    public void removeSelf() {
        ShukranComponentDefaults.removeSelf(this);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Needs a non-null componentData, and only its data path is used. A missing path is logged and
     * leaves the component as inflated, with no request made.
     */
    @Override
    public void setComponentData(CommonComponentData<CommonData> componentData) {
        if (componentData.getDataPath() != null)
            presenter.getTransactionList(componentData.getDataPath());
        else
            Log.e(TAG, "Data in Action Button component is null");
    }

    @Override
    public void onError(int errorType, Errors error, int requestCode) {

    }

    /**
     * Presenter callback for a non-empty result. The list, header and divider replace the empty
     * state, and the adapter is refreshed because it reads its rows from the shared presenter.
     */
    @Override
    public void setData() {
        isLoadingInProgress = false;
        parentLayout.setVisibility(VISIBLE);
        rvTransaction.setVisibility(VISIBLE);
        layoutItemTitle.setVisibility(VISIBLE);
        viewDivider.setVisibility(VISIBLE);
        rvTransaction.getAdapter().notifyDataSetChanged();
        constraintNoContent.setVisibility(View.GONE);
    }


    /**
     * Presenter callback for an empty result. The parent stays visible so the empty-state layout
     * can show in place of the list, header and divider.
     */
    @Override
    public void noDataToDisplay() {
        isLoadingInProgress = false;
        parentLayout.setVisibility(VISIBLE);
        rvTransaction.setVisibility(View.GONE);
        layoutItemTitle.setVisibility(View.GONE);
        viewDivider.setVisibility(View.GONE);
        constraintNoContent.setVisibility(VISIBLE);
    }

    Boolean isLoadingInProgress = false;

    @Override
    public boolean hasLoadedAllItems() {
        return false;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    /**
     * Reports the view as active only while it is attached to a window.
     */
    @Override
    public boolean isActive() {
        return isAttachedToWindow();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void setDateFilter(List<FilterData> filterList, FilterData mCurrentDateFilter) {
    }

    /**
     * Each call builds a new Paginate on the list. Loading is triggered when two items remain
     * before the end, and a loading row is added at the bottom.
     */
    @Override
    public void onDataFetched() {
        paginate = Paginate.with(rvTransaction, this)
                .setLoadingTriggerThreshold(2).addLoadingListItem(true).build();
    }

    @Override
    public void onDrawableClick(View view, int clickType, ReceiptsAndTransactions.OverViewVH holder) {

    }

    @Override
    public void setDialogInfo(String date, String dialogMessage) {

    }

    @Override
    public void setBrandsFilter(List<FilterData> filterList, FilterData mCurrentBrandFilter) {

    }

    /**
     * Opens receipt details with the click path, invoice number and original transaction number as
     * extras under these keys.
     */
    @Override
    public void setClickData(String url, String invoiceNo, String originalTransactionNo) {
        Intent mIntent = new Intent(getContext(), ReceiptDetailsActivity.class);
        mIntent.putExtra("click_path", url);
        mIntent.putExtra("arg_invoice_no", invoiceNo);
        mIntent.putExtra("arg_original_transaction", originalTransactionNo);
        getContext().startActivity(mIntent);
    }

    /**
     * Tells Paginate there is nothing more to load. The null check covers a completion that
     * arrives before onDataFetched has built it.
     */
    @Override
    public void onPageLoadCompleted() {
        if (paginate != null) paginate.setHasMoreDataToLoad(false);
        isLoadingInProgress = false;
    }

    /**
     * Shows the view-all link only when there are more than five items: a size of 6 shows it, and
     * a size of 5 hides it.
     */
    @Override
    public void setDataForComp(int size) {

        if (size > 5) {
            llViewAllTrans.setVisibility(View.VISIBLE);
        } else {
            llViewAllTrans.setVisibility(View.GONE);
        }
    }
}
