/*
 * Shows a paged list of receipts and transactions that two spinners filter, one for date range and
 * one for transaction type, through a presenter that this activity creates and drives. onCreate
 * hides the content, starts a shimmer and asks for the initial data. The view callbacks then fill
 * the spinners, show the list or the empty state, and build the Paginate helper. After both
 * spinners have fired their first selection, any later pick resets the list through resetViewData,
 * which reuses the load-more path. The flags isLoadingInProgress, itemSelected and
 * noOfSpinnersInitialized carry state between these callbacks.
 */
package com.galnoto.shukran.modules.accounts.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.FilterData
import com.galnoto.shukran.modules.accounts.adapter.BaseVH
import com.galnoto.shukran.modules.accounts.adapter.ReceiptsAndTransactionsAdapter
import com.galnoto.shukran.modules.accounts.adapter.ReceiptsOverviewViewHolder
import com.galnoto.shukran.modules.accounts.contract.ReceiptsAndTransactions
import com.galnoto.shukran.modules.accounts.presenter.ReceiptsAndTransactionsPresenter
import com.galnoto.shukran.modules.brands.adapters.DividerItemDecoration
import com.galnoto.shukran.modules.commons.base.BaseAdapter
import com.galnoto.shukran.modules.commons.base.RecyclerViewListner
import com.galnoto.shukran.modules.commons.base.ScopedPresenter
import com.galnoto.shukran.modules.commons.base.StateBaseActivity
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.modules.home.fragment.HelpDialog
import com.galnoto.shukran.utils.ResourceUtils
import com.galnoto.shukran.utils.StringsRepository
import com.galnoto.shukran.utils.analytics.AnalyticsUtil
import com.paginate.Paginate
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent

class SpayReceiptsAndTransactionsActivity : StateBaseActivity(), ReceiptsAndTransactions.View, ReceiptsOverviewViewHolder.ClickCallbacks, RecyclerViewListner.OnItemClickListener, Paginate.Callbacks {
    private lateinit var presenter: ReceiptsAndTransactions.Presenter
    private lateinit var paginate: Paginate
    /**
     * Reported to Paginate through isLoading. It is set in onLoadMore and cleared in setData,
     * onPageLoadCompleted and noDataToDisplay, so no second page request starts while one is
     * pending.
     */
    private var isLoadingInProgress = false
    /**
     * Set when a filter change or retry starts a reload. The next shimmer render reads it once and
     * clears it.
     */
    private var itemSelected = false
    /**
     * One counter shared by both spinners. Each spinner's setup-time onItemSelected call bumps it,
     * 0 to 1 to 2, and only once it equals noOfTotalSpinners do selections trigger reloads.
     */
    private var noOfSpinnersInitialized = 0
    private var noOfTotalSpinners = 2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spay_receipts_and_transactions)
        initToolBar(true)
        presenter = ReceiptsAndTransactionsPresenter(this)
        // The adapter takes the concrete presenter class, so this cast holds only while presenter
        // is a ReceiptsAndTransactionsPresenter.
        val adapter: BaseAdapter<BaseVH> = ReceiptsAndTransactionsAdapter(presenter as ReceiptsAndTransactionsPresenter, this)
        findViewById<RecyclerView>(R.id.rvTransaction).adapter = adapter
        adapter.setOnItemClickListener(this)
        setItemDecoration()
        // The content container stays hidden behind the shimmer until setData or noDataToDisplay
        // makes it visible.
        findViewById<View>(R.id.parentLayout).visibility = View.GONE
        startShimmer()
        presenter.getDataForSPay()
        AnalyticsUtil.sendScreenViewEvent(this, "Receipts & Transactions")
        val textLabelTransactionType = findViewById<TypefacedTextView>(R.id.textLabelTransactionType)
        textLabelTransactionType.visibility = View.GONE
    }

    private fun setItemDecoration() {
        val itemDecoration = DividerItemDecoration(this, 0, 0)
        // Adapter view types are layout ids here, so a divider is drawn only under detail rows and
        // never under other row kinds.
        itemDecoration.setCondition { parent, itemPosition -> parent?.adapter?.getItemViewType(itemPosition) == R.layout.item_receipts_and_transactions_list_details }
        val recyclerView = findViewById<RecyclerView>(R.id.rvTransaction)
        recyclerView.addItemDecoration(itemDecoration)
    }

    /**
     * paginate is lateinit and is assigned only here. resetViewData and onPageLoadCompleted use it
     * without a check, so this must run before either of them.
     */
    override fun onDataFetched() {
        val callbacks = this
        // A threshold of 2 asks onLoadMore for the next page when the list scrolls within two
        // items of its end. The loading row appears while isLoading is true.
        paginate = Paginate.with(findViewById<RecyclerView>(R.id.rvTransaction), callbacks)
                .setLoadingTriggerThreshold(2)
                .addLoadingListItem(true)
                .build()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard is needed because onDataFetched may never have run, for example when the first
        // load ended in an error or with no data.
        if (::paginate.isInitialized) {
            paginate.unbind()
        }
    }

    override fun onLoadMore() {
        // The flag is set before the request so Paginate sees isLoading true and does not fire
        // again for the same page.
        isLoadingInProgress = true
        presenter.onSpayLoadMore()
    }

    override fun hasLoadedAllItems(): Boolean {
        return presenter.hadLoadedAllItems
    }

    override fun isLoading(): Boolean {
        return isLoadingInProgress
    }

    override fun onPageLoadCompleted() {
        super.onPageLoadCompleted()
        // Turns further paging off, so hasLoadedAllItems is no longer consulted until
        // resetViewData switches paging back on.
        paginate.setHasMoreDataToLoad(false)
        isLoadingInProgress = false
    }

    override fun setData() {
        endShimmer()
        isLoadingInProgress = false
        val findViewById1 = findViewById<View>(R.id.parentLayout)
        findViewById1.visibility = View.VISIBLE
        val findViewById = findViewById<RecyclerView>(R.id.rvTransaction)
        findViewById.visibility = View.VISIBLE
        // The whole adapter is refreshed, so new pages and reset results redraw the same way.
        findViewById.adapter?.notifyDataSetChanged()
        // The non-null assertion relies on initToolBar in onCreate having installed an action bar.
        supportActionBar!!.title = getString(R.string.trans_history)
    }

    override fun onDrawableClick(view: View?, position: Int, contract: ReceiptsAndTransactions.OverViewVH) {
        val findViewById1 = findViewById<AppCompatImageView>(R.id.imageBaseShukran)
        // Each view is matched by reference against what the activity's findViewById returns for
        // each icon id, giving 0, 1 or 2 together with the row position. A view matching none of
        // the three does nothing.
        if (view == findViewById1) presenter.onDrawableClick(BASE_SHUKRAN, position) else if (view == findViewById<AppCompatImageView>(R.id.imageBonusShukran)) presenter.onDrawableClick(BONUS_SHUKRAN, position) else if (view == findViewById<AppCompatImageView>(R.id.imageShukranExpire)) presenter.onDrawableClick(EXPIRY_SHUKRAN, position)
    }

    override fun setDialogInfo(title: String?, description: String?) {
        val helpDialog = HelpDialog.Builder(supportFragmentManager)
        // A single OK button dismisses the dialog.
        helpDialog.setTitle(title).setMessage(description).setButtonNegative(getString(R.string.ok)).showDialog()
    }

    override fun setDateFilter(dateList: List<FilterData>, default: FilterData?) {
        val keyAdapter = ArrayAdapter<FilterData>(this, R.layout.receipts_and_transaction_spinner_item, dateList)
        keyAdapter.setDropDownViewResource(R.layout.receipts_and_transaction_spinner_item)
        findViewById<AppCompatSpinner>(R.id.spinnerDateRange).adapter = keyAdapter
        // Setting the default selection here is what produces the first onItemSelected call, which
        // the counter below swallows.
        findViewById<AppCompatSpinner>(R.id.spinnerDateRange).setSelection(keyAdapter.getPosition(default))
        findViewById<AppCompatSpinner>(R.id.spinnerDateRange).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Example: at setup the date spinner fires (counter 1) and then the type spinner
                // fires (counter 2). The user's next date pick reaches this branch and reloads
                // with both current ids.
                if (noOfSpinnersInitialized == noOfTotalSpinners) {
                    itemSelected = true
                    val selectedItem = findViewById<AppCompatSpinner>(R.id.spinnerTransactionType).selectedItem as FilterData
                    // A type entry with a null id abandons the reload silently, while the date
                    // entry's id is asserted non-null.
                    val transactionPosition = selectedItem.id ?: return
                    val tranId = transactionPosition.toInt()
                    val month = dateList[position].id!!
                    resetViewData(tranId, month.toInt())
                } else noOfSpinnersInitialized += 1
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    fun resetViewData(selectedTransactionType: Int, selectedMonth: Int) {
        // The presenter gets the new filters first, so the onLoadMore call below fetches under
        // them.
        presenter.setSpinnerData(selectedTransactionType, selectedMonth)
        startShimmer()
        findViewById<RecyclerView>(R.id.rvTransaction).visibility = View.GONE
        // Paging is reopened because onPageLoadCompleted may have switched it off for the previous
        // filter.
        paginate.setHasMoreDataToLoad(true)
        onLoadMore()
    }

    /**
     * Mirrors setDateFilter with the roles swapped: the picked entry supplies the transaction type
     * and the date spinner's current item supplies the month.
     */
    override fun setBrandsFilter(brands: List<FilterData>, default: FilterData?) {
        val transactionTypeAdapter = ArrayAdapter<FilterData>(this, R.layout.receipts_and_transaction_spinner_item, brands)
        transactionTypeAdapter.setDropDownViewResource(R.layout.receipts_and_transaction_spinner_item)
        findViewById<AppCompatSpinner>(R.id.spinnerTransactionType).adapter = transactionTypeAdapter
        findViewById<AppCompatSpinner>(R.id.spinnerTransactionType).setSelection(transactionTypeAdapter.getPosition(default))
        findViewById<AppCompatSpinner>(R.id.spinnerTransactionType).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (noOfSpinnersInitialized == noOfTotalSpinners) {
                    itemSelected = true
                    val selectedItem = findViewById<AppCompatSpinner>(R.id.spinnerDateRange).selectedItem as FilterData
                    // A date entry with a null id abandons the reload, while the picked type
                    // entry's id is asserted non-null.
                    val month = selectedItem.id ?: return
                    val tranId = brands[position].id!!
                    resetViewData(tranId.toInt(), month.toInt())
                } else noOfSpinnersInitialized += 1
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    override fun onViewRendered(view: View?, viewType: Int) {
        when (viewType) {
            ViewStatesComponent.STATE_NO_CONTENT -> {
                setNoContentStateConstraint(view)
                val title1 = view?.findViewById<TextView>(R.id.text_header)
                title1?.text = StringsRepository.getString(R.string.receipts_not_found_title, this)
                val desc1 = view?.findViewById<TextView>(R.id.text_error_msg)
                desc1?.text = StringsRepository.getString(R.string.receipts_not_found_desc, this)
                val retry1 = view?.findViewById<AppCompatButton>(R.id.button_error_action)
                retry1?.visibility = View.VISIBLE
                retry1?.text = StringsRepository.getString(R.string.try_again, this)
                // Retry goes through setState, which reloads with the current filter ids.
                retry1?.setOnClickListener(View.OnClickListener { setState() })
            }
            ViewStatesComponent.STATE_NO_INTERNET -> {
                setNoInternetStateConstraint(view)
                val retry = view?.findViewById<AppCompatButton>(R.id.button_error_action)
                retry?.visibility = View.VISIBLE
                retry?.setOnClickListener(View.OnClickListener { setState() })
            }
            ViewStatesComponent.STATE_SHIMMER -> {
                // Only a shimmer started by a filter change or retry hides the group view. The
                // flag is cleared so later shimmer renders keep it.
                if (itemSelected) {
                    itemSelected = false
                    val view1 = view?.findViewById<View>(R.id.group)
                    view1?.visibility = View.INVISIBLE
                }
            }
            else -> {
            }
        }
    }

    override fun onError(errorCode: Int, errors: Errors?, requestCode: Int) {
        // Show the error page only while no data has been loaded yet
        if (!presenter.isDataLoaded) {
            super.onError(errorCode, errors, requestCode)
        } else {
            // After data has loaded, errors show as a snackbar and the list stays. With a null
            // errors the text becomes the string "null".
            Snackbar.make(findViewById<View>(R.id.root), errors?.message.toString(), Snackbar.LENGTH_LONG).show()
        }
    }

    private fun setNoInternetStateConstraint(constraint: View?) {
        // Clones the state layout's current constraints, changes only the image's top margin to
        // 64dp and applies them back.
        val constraintLayout = constraint
                ?.findViewById<View>(R.id.constraint_parent) as ConstraintLayout?
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.setMargin(R.id.img_no_internet, ConstraintSet.TOP, ResourceUtils.dpToPx(64f))
        constraintSet.applyTo(constraintLayout)
    }

    private fun setNoContentStateConstraint(constraint: View?) {
        // Same approach as the no-internet state, with the empty-content image pushed down 120dp.
        val constraintLayout = constraint?.findViewById<View>(R.id.constraint_parent) as ConstraintLayout?
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        constraintSet.setMargin(R.id.img_no_content, ConstraintSet.TOP, ResourceUtils.dpToPx(120f))
        constraintSet.applyTo(constraintLayout)
    }

    override fun noDataToDisplay() {
        endShimmer()
        isLoadingInProgress = false
        val findViewById = findViewById<View>(R.id.parentLayout)
        val rvTransaction = findViewById<RecyclerView>(R.id.rvTransaction)
        findViewById.visibility = View.VISIBLE
        // The container stays visible so the spinners remain usable while the list is hidden and
        // the no-content state fills its place.
        rvTransaction.visibility = View.GONE
        updateViewState(ViewStatesComponent.STATE_NO_CONTENT)
    }

    override fun getPresenter(): ScopedPresenter {
        return presenter
    }

    override fun getViewStateLayout(viewType: Int): Int {
        return when (viewType) {
            // Only the shimmer state gets a layout from this screen. Every other state returns 0.
            ViewStatesComponent.STATE_SHIMMER -> R.layout.shimmer_receipts_list
            else -> 0
        }
    }

    override fun OnItemClick(view: View?, position: Int) {
        // The presenter resolves the position to a row and answers through setClickData.
        presenter.getClickItem(position)
    }

    override fun setClickData(skuNo: String?, skuRefNo: String?, date: String?) {
        val intent = Intent(this, ReceiptDetailsActivity::class.java)
        // The receiving activity reads the three values as string extras under these keys, so
        // renaming a key changes what it receives.
        intent.putExtra("click_path", skuNo)
        intent.putExtra("arg_invoice_no", skuRefNo)
        intent.putExtra("arg_original_transaction", date)
        startActivity(intent)
    }

    /**
     * Intentionally empty: this screen does nothing with this callback.
     */
    override fun setDataForComp(month: Int) {}

    private fun setState() {
        // Retry first resets the state view. Setting itemSelected then makes the coming shimmer
        // hide the group view, as a filter change does.
        updateViewState(ViewStatesComponent.STATE_RESET)
        itemSelected = true
        startShimmer()
        var transactionTypeId: Int
        var monthId: Int
        val selectedItem = findViewById<AppCompatSpinner>(R.id.spinnerDateRange).selectedItem
        // Spinner item null check
        if (selectedItem != null && findViewById<AppCompatSpinner>(R.id.spinnerTransactionType).selectedItem != null) {
            val menDateRangeSelected = findViewById<AppCompatSpinner>(R.id.spinnerDateRange).selectedItem as FilterData
            val menTransactionTypeSelected = findViewById<AppCompatSpinner>(R.id.spinnerTransactionType).selectedItem as FilterData
            // A null id on either entry returns early and leaves the shimmer running with no
            // request made.
            monthId = menDateRangeSelected.id?.toInt() ?: return
            transactionTypeId = menTransactionTypeSelected.id?.toInt() ?: return
            presenter.getSpayReceitps(transactionTypeId, monthId)
        } else {
            // With no spinner selections yet, the filters never loaded, so the full initial load
            // is repeated.
            presenter.getDataForSPay()
        }
    }

    /**
     * These ids tell presenter.onDrawableClick which of the three icons a row's tap came from.
     */
    companion object {
        const val BASE_SHUKRAN = 0
        const val BONUS_SHUKRAN = 1
        const val EXPIRY_SHUKRAN = 2
    }
}
