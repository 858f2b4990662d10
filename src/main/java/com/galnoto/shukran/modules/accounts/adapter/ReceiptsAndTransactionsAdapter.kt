/*
 * Feeds the receipts and transactions list from a presenter that decides each row's view type and
 * data. Layout resource ids serve as view types, so onCreateViewHolder can pick the holder class
 * directly. The presenter is passed to each holder as its Visitor.
 */
package com.galnoto.shukran.modules.accounts.adapter

import android.view.ViewGroup
import com.galnoto.shukran.R
import com.galnoto.shukran.modules.accounts.contract.ReceiptsAndTransactions
import com.galnoto.shukran.modules.commons.base.BaseAdapter

class ReceiptsAndTransactionsAdapter(
    val presenter: ReceiptsAndTransactions.AdapterPresenter,
    private val clickListener: ReceiptsOverviewViewHolder.ClickCallbacks,
    private val fromCardComp: Boolean = false
) :
    BaseAdapter<BaseVH>() {

    private var maxCount: Int = 5

    override fun getItemCount(): Int {
        // In card mode the list is capped at maxCount, so 8 items show 5 and 3 items show 3.
        // Otherwise every presenter item is shown.
        return if (fromCardComp && presenter.getItemCount() > 5)
            maxCount
        else
            presenter.getItemCount()
    }

    override fun getItemViewType(position: Int): Int = presenter.getItemViewType(position)

    override fun onBindViewHolder(viewHolder: BaseVH, i: Int) {
        super.onBindViewHolder(viewHolder, i)
        viewHolder.bindData(presenter, i)


    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseVH {
        // Any view type other than the four layouts throws IllegalArgumentException, so presenter
        // view types must match them. Only the overview holder gets the click callbacks.
        return when (viewType) {
            R.layout.item_receipts_and_transactions_header -> ReceiptsHeaderViewHolder(
                getView(
                    viewGroup,
                    viewType
                )
            )
            R.layout.item_receipts_and_transactions_details -> ReceiptsTransactionViewHolder(
                getView(
                    viewGroup,
                    viewType
                )
            )
            R.layout.item_receipts_and_transactions_overview_card -> ReceiptsOverviewViewHolder(
                getView(viewGroup, viewType),
                clickListener
            )
            R.layout.item_receipts_and_transactions_list_details -> ReceiptsTransactionListViewHolder(
                getView(viewGroup, viewType)
            )
            else -> throw IllegalArgumentException()
        }
    }


}
