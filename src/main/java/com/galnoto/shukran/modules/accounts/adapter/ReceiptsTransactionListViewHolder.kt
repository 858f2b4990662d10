/*
 * Fills one transaction row of the list screen. The adapter calls bindData, which passes this
 * holder to the visitor's TransactionListVH overload, and the visitor then calls the setters to
 * fill the brand, date, arrow, amount and expiry fields. Three setters take a type string and
 * branch on whether it contains "CREDIT", so the caller must pass the same type to each one for
 * the arrow, the amount colour and the expiry line to agree.
 */
package com.galnoto.shukran.modules.accounts.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.galnoto.shukran.R
import com.galnoto.shukran.modules.accounts.contract.ReceiptsAndTransactions
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView

class ReceiptsTransactionListViewHolder(view: View) : BaseVH(view),
    ReceiptsAndTransactions.TransactionListVH {

    /**
     * The static type of this picks the TransactionListVH overload of Visitor.bind at compile
     * time.
     */
    override fun bindData(visitor: Visitor, position: Int) {
        visitor.bind(this, position)
    }

    override fun setBrand(brand: String) {
        itemView.findViewById<TypefacedTextView>(R.id.textBrand).text = brand
    }

    override fun setDate(date: String) {
        itemView.findViewById<TypefacedTextView>(R.id.textDate).text = date.toString()
    }

    /**
     * The match is a case-sensitive substring test. Any type that contains "CREDIT" gets the
     * credit arrow, and every other value gets the debit arrow.
     */
    override fun setTranType(tranType: String, type: String) {
        itemView.findViewById<TypefacedTextView>(R.id.textTransType).text = tranType
        if (type.contains("CREDIT")) {
            itemView.findViewById<AppCompatImageView>(R.id.iv_trans_arrow).setImageDrawable(ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_credit_arrow, null))
        } else {
            itemView.findViewById<AppCompatImageView>(R.id.iv_trans_arrow).setImageDrawable(ResourcesCompat.getDrawable(itemView.resources, R.drawable.ic_debit_arrow, null))
        }
    }

    override fun setAmount(amount: String, type: String) {
        itemView.findViewById<TypefacedTextView>(R.id.textAmount).text = amount.toString()
        // This uses the same test as the arrow. For example, "CREDIT" paints the amount
        // boring_green and "DEBIT" paints it coral.
        if (type.contains("CREDIT")) {
            itemView.findViewById<TypefacedTextView>(R.id.textAmount).setTextColor(
                ResourcesCompat.getColor(
                    itemView.resources,
                    R.color.boring_green, null
                )
            )
        } else {
            itemView.findViewById<TypefacedTextView>(R.id.textAmount).setTextColor(
                ResourcesCompat.getColor(
                    itemView.resources,
                    R.color.coral, null
                )
            )
        }
    }

    /**
     * The expiry text is set only for credit types. For any other type the view is hidden and
     * keeps whatever text it held before.
     */
    override fun setExpiringDate(expiringDate: String, type: String) {
        if (type.contains("CREDIT")) {
            itemView.findViewById<TypefacedTextView>(R.id.textExpiringDate).text = expiringDate.toString()
            itemView.findViewById<TypefacedTextView>(R.id.textExpiringDate).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TypefacedTextView>(R.id.textExpiringDate).visibility = View.GONE
        }
    }


}
