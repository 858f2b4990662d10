/*
 * A list component that shows recent receipts and transactions in a RecyclerView, with an empty
 * state and a "view all" link. setComponentData sends a data path to the presenter, and the
 * presenter's results come back through setDataForComp or noDataToDisplay, which toggle between
 * the list and the empty layout. The adapter is built on the same presenter, so refreshing the
 * list only needs a notify. Item taps are forwarded to the presenter by position, and the
 * setClickData callback opens the receipt details screen.
 */
package com.galnoto.shukran.modules.commons.widgets;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnoto.shukran.R;
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors;
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.FilterData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData;
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData;
import com.galnoto.shukran.modules.accounts.activity.ReceiptDetailsActivity;
import com.galnoto.shukran.modules.accounts.activity.ReceiptsAndTransactionsActivity;
import com.galnoto.shukran.modules.accounts.adapter.BaseVH;
import com.galnoto.shukran.modules.accounts.adapter.ReceiptsAndTransactionsAdapter;
import com.galnoto.shukran.modules.accounts.adapter.ReceiptsOverviewViewHolder;
import com.galnoto.shukran.modules.accounts.contract.ReceiptsAndTransactions;
import com.galnoto.shukran.modules.accounts.presenter.ReceiptsAndTransactionsPresenter;
import com.galnoto.shukran.modules.brands.adapters.DividerItemDecoration;
import com.galnoto.shukran.modules.commons.base.BaseAdapter;
import com.galnoto.shukran.modules.commons.base.RecyclerViewListner;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract;
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract;
import com.paginate.Paginate;

import java.util.List;

public class ComponentReceiptsTransaction extends ConstraintLayout implements ReceiptsAndTransactions.View, ShukranComponentContract<CommonData>, ReceiptsOverviewViewHolder.ClickCallbacks, Paginate.Callbacks, RecyclerViewListner.OnItemClickListener {

    private final String TAG = getClass().getSimpleName();

    public ComponentReceiptsTransaction(Context context) {
        super(context);
        setupView(context);
    }

    public ComponentReceiptsTransaction(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public ComponentReceiptsTransaction(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    /**
     * The presenter is created before the adapter because the adapter is constructed with it as
     * its source. This view is passed in as the click callback target, and the adapter reports
     * item taps through OnItemClick.
     */
    protected void setupView(Context context) {
        inflate(context, R.layout.component_recepipts_trans, this);
        presenter = new ReceiptsAndTransactionsPresenter(this);
        rvTransaction = this.findViewById(R.id.rv_transaction);
        parentLayout = this.findViewById(R.id.parentLayout);
        tvViewAllTrans = findViewById(R.id.tv_view_all_trans);
        llViewAllTrans = findViewById(R.id.ll_view_all_trans);
        textLabelTransactionHistory = findViewById(R.id.textLabelTransactionHistory);
        constraintNoContent = findViewById(R.id.constraint_no_content);
        BaseAdapter<BaseVH> adapter = new ReceiptsAndTransactionsAdapter(presenter, this, true);
        rvTransaction.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        rvTransaction.addItemDecoration(new DividerItemDecoration(getContext(), 0, 0));
        // The "view all" row opens the full receipts and transactions screen with no extras.
        llViewAllTrans.setOnClickListener(v -> {
            Intent i = new Intent(getContext(), ReceiptsAndTransactionsActivity.class);
            getContext().startActivity(i);
        });
    }

    private ReceiptsAndTransactions.Presenter presenter;
    RecyclerView rvTransaction;
    ConstraintLayout parentLayout;
    ConstraintLayout constraintNoContent;
    private TextView tvViewAllTrans;
    private TextView textLabelTransactionHistory;
    private LinearLayout llViewAllTrans;
    private Paginate paginate;
    /**
     * Set back to false whenever a page result, an empty result or a page-completion callback
     * arrives.
     */
    Boolean isLoadingInProgress = false;

    @Override
    public boolean hasLoadedAllItems() {
        return false;
    }

    @Override
    public void setDialogInfo(@Nullable String dialogMsg, @Nullable String dialogTitle) {

    }

    @Override
    public void setData() {

    }

    @Override
    public void onDataFetched() {
        // Each call builds a new Paginate on the list, with a loading row and a trigger two items
        // before the end. Its load behaviour comes from this class's hasLoadedAllItems, isLoading
        // and onLoadMore.
        paginate = Paginate.with(rvTransaction, this)
                .setLoadingTriggerThreshold(2)
                .addLoadingListItem(true)
                .build();
    }

    @Override
    public void setClickData(String click_path, String arg_invoice_no, String original_transaction) {
        // The details screen receives the click path, the invoice number and the
        // original-transaction value under these three extra keys.
        Intent intent = new Intent(getContext(), ReceiptDetailsActivity.class);
        intent.putExtra("click_path", click_path);
        intent.putExtra("arg_invoice_no", arg_invoice_no);
        intent.putExtra("arg_original_transaction", original_transaction);
        getContext().startActivity(intent);
    }

    @Override
    public void setDateFilter(@Nullable List<FilterData> data, @Nullable FilterData selected) {

    }

    @Override
    public void setBrandsFilter(@Nullable List<FilterData> filters, @Nullable FilterData selected) {

    }

    @Override
    public void setDataForComp(int size) {
        isLoadingInProgress = false;
        parentLayout.setVisibility(VISIBLE);
        rvTransaction.setVisibility(VISIBLE);
        constraintNoContent.setVisibility(GONE);
        // A full notify is used because the adapter reads its rows from the presenter, which
        // already holds the new data.
        rvTransaction.getAdapter().notifyDataSetChanged();
        // The "view all" link appears only above five results: six shows it, and five or fewer
        // hides it.
        if (size > 5) {
            llViewAllTrans.setVisibility(VISIBLE);
        } else {
            llViewAllTrans.setVisibility(GONE);
        }
    }

    @Override
    public void noDataToDisplay() {
        isLoadingInProgress = false;
        // The parent layout is made visible here too, so an empty result still shows the
        // empty-state layout in place of the list.
        parentLayout.setVisibility(VISIBLE);
        rvTransaction.setVisibility(GONE);
        constraintNoContent.setVisibility(VISIBLE);
    }

    @Override
    public void onPageLoadCompleted() {
        isLoadingInProgress = false;
    }

    @Override
    public void onError(int code, Errors errors, int requestType) {

    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public boolean isActive() {
        return isAttachedToWindow();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void removeSelf() {
        ShukranComponentContract.super.removeSelf();
    }

    @Override
    public void setStateCallBack(ShukranViewAdditionsContract.ComponentStateCallBack componentStateCallBack) {
        ShukranComponentContract.super.setStateCallBack(componentStateCallBack);
    }

    @Override
    public void setComponentData(CommonComponentData<CommonData> componentData) {
        // Without a data path, the only action is the log line, so the list and empty state keep
        // their layout defaults.
        if (componentData.getDataPath() != null) {
            presenter.getDataForComp(componentData.getDataPath());
        } else {
            Log.e(TAG, "Data in Action Button component is null");
        }
    }


    @Override
    public String getScreenName() {
        return ShukranComponentContract.super.getScreenName();
    }

    @Override
    public void setScreenName(String screenName) {
        ShukranComponentContract.super.setScreenName(screenName);
    }

    @Override
    public void onDrawableClick(View view, int position, ReceiptsAndTransactions.OverViewVH viewHolder) {

    }

    @Override
    public void OnItemClick(View v, int position) {
        // Only the position is passed on; the presenter resolves which receipt it refers to.
        presenter.getClickItem(position);
    }

    @Override
    public void onLoadMore() {

    }
}
