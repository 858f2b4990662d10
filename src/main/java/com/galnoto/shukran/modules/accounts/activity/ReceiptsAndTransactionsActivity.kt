/*
 * Shows a paginated list of receipts and transactions that can be narrowed by a brand, picked in
 * BrandSearchActivity, and by a date range chosen in a spinner. onCreate creates the presenter,
 * shares it with the list adapter, hides the content behind a shimmer and asks for the first data.
 * The presenter then calls back through the view contract to fill the filters, show rows, report
 * no content or report errors. Paginate asks isLoading and hasLoadedAllItems and calls onLoadMore
 * for later pages. A filter change goes through resetViewData, which stores the filter in the
 * presenter and reloads from the start, while isLoadingInProgress, itemSelected and the spinner
 * counters carry state between these callbacks.
 */
package com.galnoto.shukran.modules.accounts.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.accounts.FilterData
import com.galnoto.shukran.modules.accounts.adapter.ReceiptsAndTransactionsAdapter
import com.galnoto.shukran.modules.accounts.adapter.ReceiptsOverviewViewHolder
import com.galnoto.shukran.modules.accounts.contract.ReceiptsAndTransactions
import com.galnoto.shukran.modules.accounts.presenter.ReceiptsAndTransactionsPresenter
import com.galnoto.shukran.modules.brands.activity.BrandSearchActivity
import com.galnoto.shukran.modules.brands.adapters.DividerItemDecoration
import com.galnoto.shukran.modules.commons.base.RecyclerViewListner
import com.galnoto.shukran.modules.commons.base.ScopedPresenter
import com.galnoto.shukran.modules.commons.base.StateBaseActivity
import com.galnoto.shukran.modules.commons.typeface.TypefacedEditText
import com.galnoto.shukran.modules.home.fragment.HelpDialog
import com.galnoto.shukran.utils.ResourceUtils
import com.galnoto.shukran.utils.StringsRepository
import com.galnoto.shukran.utils.analytics.AnalyticsUtil
import com.paginate.Paginate
import com.galnoto.shukran.modules.commons.widgets.ViewStatesComponent

/**
 * Acts as the presenter's view, receives icon and row clicks from the list, and answers Paginate's
 * paging callbacks.
 */
class ReceiptsAndTransactionsActivity : StateBaseActivity(), ReceiptsAndTransactions.View,
    ReceiptsOverviewViewHolder.ClickCallbacks,
    RecyclerViewListner.OnItemClickListener, Paginate.Callbacks {

    /**
     * Built only in onDataFetched, so onPageLoadCompleted and resetViewData depend on the first
     * data having arrived before they run.
     */
    private lateinit var paginate: Paginate
    private lateinit var presenter: ReceiptsAndTransactions.Presenter
    /**
     * Set in onLoadMore and cleared by setData, noDataToDisplay and onPageLoadCompleted; Paginate
     * reads it through isLoading so that no second page is requested while one is pending.
     */
    private var isLoadingInProgress = false
    /**
     * Raised whenever a reload comes from a retry or a filter change, and consumed once by the
     * next shimmer render, which then hides the group view.
     */
    private var itemSelected = false
    /**
     * Counts the filter callbacks that arrive during setup. setBrandsFilter adds one, and
     * onItemSelected adds one while the count is below noOfTotalSpinners. Only once the count
     * reaches 2 does a spinner selection reload the list. For example, setBrandsFilter moves it
     * from 0 to 1, the spinner's initial selection callback moves it to 2, and the user's next
     * pick reloads.
     */
    private var noOfSpinnersInitialized = 0
    private var noOfTotalSpinners = 2
    /**
     * Kept as a string but parsed with toInt before every presenter call, so it must stay numeric;
     * otherwise NumberFormatException is thrown.
     */
    private var selectedBrandId = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receipts_and_transactions)
        initToolBar(true)

        // The presenter must exist before the adapter, because the adapter is built around it.
        presenter = ReceiptsAndTransactionsPresenter(this)
        findViewById<RecyclerView>(R.id.rvTransaction).adapter =
            ReceiptsAndTransactionsAdapter(presenter as ReceiptsAndTransactionsPresenter, this)
                .apply {
                    setOnItemClickListener(this@ReceiptsAndTransactionsActivity as RecyclerViewListner.OnItemClickListener)
                }
        // The content stays hidden until setData or noDataToDisplay shows it again.
        findViewById<View>(R.id.parentLayout).visibility = View.GONE
        startShimmer()

        // Only starts the first load; the results come back through setData, setBrandsFilter,
        // setDateFilter, onDataFetched, noDataToDisplay or onError.
        presenter.getData()
        AnalyticsUtil.sendScreenViewEvent(this,"Receipts & Transactions")
    }

    /**
     * Only the shimmer state gets a layout of its own here; every other state returns 0.
     */
    override fun getViewStateLayout(viewState: Int): Int {
        return if (viewState == ViewStatesComponent.STATE_SHIMMER) {
            R.layout.shimmer_receipts_list
        } else 0
    }

    override fun getPresenter(): ScopedPresenter = presenter

    /**
     * Maps the tapped icon to BASE_SHUKRAN, BONUS_SHUKRAN or EXPIRY_SHUKRAN and passes it to the
     * presenter with the row position; a click on any other view does nothing.
     */
    override fun onDrawableClick(view: View?, position: Int, contract: ReceiptsAndTransactions.OverViewVH) {
        when (view) {
            findViewById<AppCompatImageView>(R.id.imageBaseShukran) -> {
                presenter.onDrawableClick(BASE_SHUKRAN, position)
            }
            findViewById<AppCompatImageView>(R.id.imageBonusShukran) -> {
                presenter.onDrawableClick(BONUS_SHUKRAN, position)
            }
            findViewById<AppCompatImageView>(R.id.imageShukranExpire) -> {
                presenter.onDrawableClick(EXPIRY_SHUKRAN, position)
            }
        }
    }

    override fun isLoading() = isLoadingInProgress

    /**
     * The presenter decides when paging ends.
     */
    override fun hasLoadedAllItems() = presenter.hadLoadedAllItems

    /**
     * Raises the loading flag before the request so that Paginate sees isLoading as true at once.
     */
    override fun onLoadMore() {
        isLoadingInProgress = true
        presenter.onLoadMore()
    }

    override fun onDestroy() {
        super.onDestroy()
        // paginate is lateinit and is never built if the first load fails, so it is unbound only
        // when it exists.
        if (::paginate.isInitialized) {
            paginate.unbind()
        }
    }

    override fun onPageLoadCompleted() {
        super.onPageLoadCompleted()
        // Stops Paginate from asking for more pages and from showing its loading row.
        paginate.setHasMoreDataToLoad(false)
        isLoadingInProgress = false
    }

    /**
     * Fills in the layouts of the error states once the base class has inflated them; both retry
     * buttons go through setState.
     */
    override fun onViewRendered(viewHolder: View?, viewState: Int) {
        when (viewState) {
            // no content
            ViewStatesComponent.STATE_NO_CONTENT -> {
                setNoContentStateConstraint(viewHolder)
                viewHolder?.findViewById<AppCompatTextView>(R.id.text_header)?.text =
                    StringsRepository.getString(R.string.receipts_not_found_title, this)
                viewHolder?.findViewById<AppCompatTextView>(R.id.text_error_msg)?.text =
                    StringsRepository.getString(R.string.receipts_not_found_desc, this)
                viewHolder?.findViewById<AppCompatButton>(R.id.button_error_action)?.apply {
                    visibility = View.VISIBLE
                    text = StringsRepository.getString(R.string.try_again, this@ReceiptsAndTransactionsActivity)
                    setOnClickListener {
                        setState()
                    }
                }
            }

            // network error
            ViewStatesComponent.STATE_NO_INTERNET -> {
                setNoInternetStateConstraint(viewHolder)
                viewHolder?.findViewById<AppCompatButton>(R.id.button_error_action)?.apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        setState()
                    }
                }
            }

            // loading
            ViewStatesComponent.STATE_SHIMMER -> {
                // The flag is cleared right away, so only the first shimmer after a reload hides
                // the group view.
                if (itemSelected) {
                    itemSelected = false
                    viewHolder?.findViewById<View>(R.id.group)?.visibility = View.INVISIBLE
                }
            }
        }
    }

    /**
     * Clones the current constraints, moves the no-internet image 64dp down from the top and
     * applies them back to the same layout.
     */
    private fun setNoInternetStateConstraint(dataForFetchHolder: View?) {
        val constraintLayout = dataForFetchHolder?.findViewById<ConstraintLayout>(R.id.constraint_parent)
        val noDoc = ConstraintSet()
        noDoc.clone(constraintLayout)
        noDoc.setMargin(
            R.id.img_no_internet, ConstraintSet.TOP, ResourceUtils.dpToPx(64f))
        noDoc.applyTo(constraintLayout)
    }

    /**
     * Same approach as for no internet, but it pushes the no-content image 120dp down.
     */
    private fun setNoContentStateConstraint(dataForFetchHolder: View?) {
        val constraintLayout = dataForFetchHolder?.findViewById<ConstraintLayout>(R.id.constraint_parent)
        val noDoc = ConstraintSet()
        noDoc.clone(constraintLayout)
        noDoc.setMargin(
            R.id.img_no_content, ConstraintSet.TOP, ResourceUtils.dpToPx(120f))
        noDoc.applyTo(constraintLayout)
    }

    // Reloads after an error, with the selected date range if there is one.
    private fun setState() {
        // Clears the error screen before the shimmer is started again.
        updateViewState(ViewStatesComponent.STATE_RESET)
        itemSelected = true
        startShimmer()
        // The spinner has no selected item until setDateFilter has given it an adapter; in that
        // case the full initial load is repeated instead of a filtered one.
        if (findViewById<AppCompatSpinner>(R.id.spinnerDateRange).selectedItem != null) {
            (findViewById<AppCompatSpinner>(R.id.spinnerDateRange).selectedItem as FilterData).id?.toInt()?.let { dateRangeId ->
                presenter.getReceitps(selectedBrandId.toInt(), dateRangeId)
            }
        } else {
            presenter.getData()
        }
    }


    /**
     * Before any data has loaded, the base class shows a full error state. After that, a Snackbar
     * keeps the list visible, and its text is "null" when errors or its message is null.
     */
    override fun onError(type: Int, errors: Errors?, eventSource: Int) {
        if (!presenter.isDataLoaded) {
            super.onError(type, errors, eventSource)
        } else {
            Snackbar.make(findViewById<View>(R.id.root), errors?.message.toString(), Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Building Paginate here binds it to the list. A threshold of 2 asks for the next page when
     * the user scrolls within two items of the end, and addLoadingListItem(true) shows a loading
     * row meanwhile.
     */
    override fun onDataFetched() {
        paginate = Paginate.with(findViewById<RecyclerView>(R.id.rvTransaction), this)
            .setLoadingTriggerThreshold(2).addLoadingListItem(true).build()
    }

    override fun setDataForComp(pos: Int) {}

    /**
     * Ends the shimmer, clears the loading flag, shows the content and redraws the whole list from
     * the presenter's data.
     */
    override fun setData() {
        endShimmer()
        isLoadingInProgress = false
        findViewById<View>(R.id.parentLayout).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.rvTransaction).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.rvTransaction).adapter?.notifyDataSetChanged()
    }

    /**
     * Counts as one setup step toward enabling the date spinner, then makes the brand field open
     * the brand search screen for a result.
     */
    override fun setBrandsFilter(brands: List<FilterData>, selectedBrand: FilterData?) {
        // Capped at noOfTotalSpinners: 0 becomes 1, 1 becomes 2, and 2 stays 2.
        noOfSpinnersInitialized = when (noOfSpinnersInitialized) {
            noOfTotalSpinners -> {
                noOfTotalSpinners
            }
            else -> {
                noOfSpinnersInitialized.plus(1)
            }
        }
        findViewById<TypefacedEditText>(R.id.tvSearchableBrands).setOnClickListener {
            val intent = Intent(this, BrandSearchActivity::class.java)
            // Sends the FROMRECEIPTS flag to BrandSearchActivity.
            intent.putExtra("FROMRECEIPTS", true)
            resultLauncher.launch(intent)
        }
    }


    /**
     * Registered as a property initializer, which happens when the activity is constructed and so
     * before it starts, as the Activity Result API requires.
     */
    var resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result->
        if (result.resultCode == Activity.RESULT_OK) {
           // Both extras are required on RESULT_OK; a missing one throws NullPointerException at
           // the !!.
           val selectedBrandId1 = result.data?.getStringExtra("SelectedBrandID")!!
            val selectdBrand =  result.data?.getStringExtra("SelectedBrand")!!
            selectedBrandId1?.let {
                // The presenter's list is cleared before the reload, so rows from the old brand
                // are not mixed with the new ones.
                presenter.resetListforBrands()
                findViewById<TypefacedEditText>(R.id.tvSearchableBrands).setText(selectdBrand)
                selectedBrandId = it
                itemSelected = true
                (findViewById<AppCompatSpinner>(R.id.spinnerDateRange).selectedItem as FilterData).id?.toInt()?.let { dateRangeId ->
                    resetViewData(selectedBrandId.toInt(), dateRangeId)
                }
            }

        }
    }

    /**
     * Fills the date spinner from dateList and preselects timeFrameList. getPosition matches items
     * with equals.
     */
    override fun setDateFilter(dateList: List<FilterData>, timeFrameList: FilterData?) {
        val adapter = ArrayAdapter(
            this,
            R.layout.receipts_and_transaction_spinner_item,
            dateList)
        adapter.setDropDownViewResource(R.layout.receipts_and_transaction_spinner_item)
        findViewById<AppCompatSpinner>(R.id.spinnerDateRange).adapter = adapter
        findViewById<AppCompatSpinner>(R.id.spinnerDateRange).setSelection(adapter.getPosition(timeFrameList))
        // The listener is attached after setSelection, but Android still delivers the initial
        // selection once the spinner is laid out, and noOfSpinnersInitialized absorbs that call.
        findViewById<AppCompatSpinner>(R.id.spinnerDateRange).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long,
            ) {
                // Runs on every selection, including the initial one that only moves the counter.
                presenter.resetListforBrands()
                if (noOfSpinnersInitialized == noOfTotalSpinners) {
                    itemSelected = true
                    // Reloads with the current brand and the chosen range; every range in dateList
                    // needs a non-null id.
                    resetViewData(selectedBrandId.toInt(), dateList[position].id!!)
                } else {
                    noOfSpinnersInitialized++
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Stores the filter in the presenter, shows the shimmer and hides the old rows. It then turns
     * paging back on after onPageLoadCompleted may have turned it off, and asks for the first page
     * through onLoadMore so the loading flag is set.
     */
    fun resetViewData(selectedBrandId: Int, dateRangeId: Int) {
        presenter.setSpinnerData(selectedBrandId, dateRangeId)
        startShimmer()
        findViewById<RecyclerView>(R.id.rvTransaction).visibility = View.GONE
        paginate.setHasMoreDataToLoad(true)
        onLoadMore()
    }


    /**
     * Shows the presenter's help text in a dialog whose only button is OK.
     */
    override fun setDialogInfo(title: String?, message: String?) {
        HelpDialog.Builder(supportFragmentManager)
            .setTitle(title)
            .setMessage(message)
            .setButtonNegative(getString(R.string.ok))
            .showDialog()
    }

    /**
     * Ends the shimmer and loading and hides the list, then shows the no-content state, whose
     * retry button reloads through setState.
     */
    override fun noDataToDisplay() {
        endShimmer()
        isLoadingInProgress = false
        findViewById<View>(R.id.parentLayout).visibility = View.VISIBLE
        findViewById<RecyclerView>(R.id.rvTransaction).visibility = View.GONE
        updateViewState(ViewStatesComponent.STATE_NO_CONTENT)
    }

    /**
     * Opens ReceiptDetailsActivity with the path, invoice number and original transaction, each of
     * which may be null.
     */
    override fun setClickData(path: String?, invoicno: String?, originalTransaction: String?) {
        val intent = Intent(this, ReceiptDetailsActivity::class.java)
        intent.putExtra("click_path", path)
        intent.putExtra("arg_invoice_no", invoicno)
        intent.putExtra("arg_original_transaction", originalTransaction)
        startActivity(intent)
    }

    /**
     * Only the position is forwarded; the presenter resolves which item was tapped.
     */
    override fun OnItemClick(v: View?, position: Int) {
        presenter.getClickItem(position)
    }



    /**
     * Adds a divider decoration whose condition compares the adapter's view type with the
     * receipt-details layout id, so only those rows get a divider.
     */
    private fun setItemDecoration() {
        val dividerItemDecoration = DividerItemDecoration(
            this, 0, 0
        )

        // Draw the divider only for receipt detail rows.
        dividerItemDecoration.setCondition { parent, childViewPosition ->
            parent?.adapter?.getItemViewType(childViewPosition) == R.layout.item_receipts_and_transactions_details
        }
        findViewById<RecyclerView>(R.id.rvTransaction).addItemDecoration(dividerItemDecoration)
    }

    /**
     * Codes telling presenter.onDrawableClick which information icon was tapped.
     */
    companion object {
        const val BASE_SHUKRAN = 0
        const val BONUS_SHUKRAN = 1
        const val EXPIRY_SHUKRAN = 2
    }

}
