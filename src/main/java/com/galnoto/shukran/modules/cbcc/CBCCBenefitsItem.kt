/*
 * RecyclerView adapter that shows one row per Benefit, filling the title and icon text views from
 * the Benefit at that position. Rows are inflated from cbcc_benefitlist_item. The child view with
 * id view is visible on every row except the last.
 */
package com.galnoto.shukran.modules.cbcc

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.shukranpay.cardsection.Benefit

class CBCCBenefitsItem(
    val benefits: List<Benefit>,
    val requireContext: Context,
) : RecyclerView.Adapter<CBCCBenefitsItem.MyView>() {
    class MyView(view: View) : RecyclerView.ViewHolder(view) {
        var tvTitle: AppCompatTextView
        var tvIcon: AppCompatTextView
        var view: View

        init {
            // Find the views in the inflated layout
            tvTitle = view.findViewById(R.id.tvTitle)
            tvIcon = view.findViewById(R.id.tvIcon)
            this.view = view.findViewById(R.id.view)
        }
    }

    override fun getItemCount(): Int {
        return benefits.size
    }

    override fun onBindViewHolder(holder: MyView, position: Int) {
        holder.tvTitle.text = benefits[position].title
        holder.tvIcon.text = benefits[position].icon
        // With 3 benefits, positions 0 and 1 show the view and position 2 hides it. The else
        // branch matters because recycled holders may still carry GONE from an earlier last row.
        if (position == benefits.size - 1) {
            holder.view.visibility = View.GONE
        } else {
            holder.view.visibility = View.VISIBLE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyView {
        // Inflate the layout with the TextView
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.cbcc_benefitlist_item, parent, false)
        return MyView(view)
    }
}
