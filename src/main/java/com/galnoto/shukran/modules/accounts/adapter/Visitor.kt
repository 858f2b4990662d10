/*
 * A holder passes itself and its position here from bindData, and the holder's static type selects
 * which of the three bind overloads runs.
 */
package com.galnoto.shukran.modules.accounts.adapter

import com.galnoto.shukran.modules.accounts.contract.ReceiptsAndTransactions

interface Visitor {
    fun bind(holder: ReceiptsAndTransactions.TransactionVH, position: Int)
    fun bind(holder: ReceiptsAndTransactions.OverViewVH, position: Int)
    fun bind(holder: ReceiptsAndTransactions.TransactionListVH, position: Int)
}
