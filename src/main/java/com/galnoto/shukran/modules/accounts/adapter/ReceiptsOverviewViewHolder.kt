/*
 * Binds the receipts overview card. bindData hands the holder to the Visitor, which can call the
 * OverViewVH setters to fill the saved amount, base and bonus Shukrans, totals, progress and
 * expiry. The three info icons route taps through onClick to ClickCallbacks with the current
 * adapter position and this holder.
 */
package com.galnoto.shukran.modules.accounts.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import com.galnoto.shukran.R
import com.galnoto.shukran.modules.accounts.contract.ReceiptsAndTransactions
import com.galnoto.shukran.modules.commons.typeface.CustomTypeFaceSpan
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.modules.commons.widgets.ProgressReceiptsAndTransaction
import java.util.Locale

class ReceiptsOverviewViewHolder(view: View, private val clickCallbacks: ClickCallbacks) : BaseVH(view),
    ReceiptsAndTransactions.OverViewVH, View.OnClickListener {

    /**
     * Wraps the whole string in a CustomTypeFaceSpan using the bold Sofia Pro font and the given
     * color, so only this fragment is styled once concatenated with plain text.
     */
    private fun getSofiaBoldString(amount: String?, color: Int): SpannableString {
        val font = ResourcesCompat.getFont(itemView.context, R.font.sofiapro_bold)
        val boldTypeface = Typeface.create(font, Typeface.BOLD)
        val bmi = SpannableString(amount)
        val typefaceSpan = CustomTypeFaceSpan("", boldTypeface, color)
        bmi.setSpan(typefaceSpan, 0, bmi.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return bmi
    }

    override fun bindData(visitor: Visitor, adapterPosition: Int) {
        visitor.bind(this, adapterPosition)
        // Listeners are set again on every bind, so a recycled holder keeps routing taps to
        // itself.
        itemView.findViewById<AppCompatImageView>(R.id.imageBaseShukran).setOnClickListener(this)
        itemView.findViewById<AppCompatImageView>(R.id.imageBonusShukran).setOnClickListener(this)
        itemView.findViewById<AppCompatImageView>(R.id.imageShukranExpire).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        clickCallbacks.onDrawableClick(v, adapterPosition, this)
    }

    override fun setSavedAmount(currencyWithSavedAmount: String?, currencyWithSpendingAmount: String?) {
        val ctx = itemView.context
        val mCurrencyWithSavedAmount = getSofiaBoldString(
            currencyWithSavedAmount, ResourcesCompat.getColor(ctx.resources, R.color.black_two, null),
        )

        val mCurrencyWithSpendingAmount = getSofiaBoldString(
            ("" + currencyWithSpendingAmount), ResourcesCompat.getColor(
                ctx.resources, R.color.profile_silver_border
                , null),)

        // Builds one line in this order, separated by single spaces: you_saved text, bold saved
        // amount, by_spending text, spending amount in the profile_silver_border color, shukrans
        // text. TextUtils.concat keeps the spans.
        itemView.findViewById<TypefacedTextView>(R.id.textSavedAmount).text = TextUtils.concat(
            ctx.getString(R.string.you_saved), " ", mCurrencyWithSavedAmount, " ", ctx.getString(R.string.by_spending), " ",
            mCurrencyWithSpendingAmount, " ", ctx.getString(R.string.shukrans)
        )

    }

    override fun setShukranExpiry(shukranExpiry: String?) {
        // A null or empty expiry hides both the text and its info icon. A non-empty value only
        // sets the text and leaves visibility as it is.
        if (!TextUtils.isEmpty(shukranExpiry)) {
            itemView.findViewById<TypefacedTextView>(R.id.textShukranExpiry).text = shukranExpiry
        }
        else {
            itemView.findViewById<TypefacedTextView>(R.id.textShukranExpiry).visibility = View.GONE
            itemView.findViewById<AppCompatImageView>(R.id.imageShukranExpire).visibility = View.GONE
        }


    }

    override fun setShukrans(baseShukrans: String?, bonusShukrans: String?) {
        val context = itemView.context
        // Formatted with Locale.ENGLISH, so locale-sensitive conversions in the string resources
        // follow English conventions whatever the device locale.
        itemView.findViewById<TypefacedTextView>(R.id.textBaseShukran).text =
            String.format(Locale.ENGLISH, context.getString(R.string.base_shukrans), baseShukrans)

        itemView.findViewById<TypefacedTextView>(R.id.textBonusShukranOverview).text =
            String.format(Locale.ENGLISH, context.getString(R.string.bonus_shukrans), bonusShukrans)


    }

    override fun setTotalEarnedShukransAndValue(totalShukrans: String?, value: String?, progress: String?) {

        // A null progress leaves the bar unchanged, and a value that is not a number makes toFloat
        // throw NumberFormatException.
        progress?.let {
            itemView.findViewById<ProgressReceiptsAndTransaction>(R.id.progressBaseAndBonus)
                .setBaseAndBonusShukran(it.toFloat())


        }

        itemView.findViewById<TypefacedTextView>(R.id.textTotalShukrans).text = totalShukrans
        itemView.findViewById<TypefacedTextView>(R.id.textValueOfShukran).text =
            String.format(Locale.ENGLISH, itemView.context.getString(R.string.value_earned_shukrans), value)
    }

    override fun showExpiryToolTip(show: Boolean) {
        itemView.findViewById<AppCompatImageView>(R.id.imageShukranExpire).visibility =
            if (show) View.VISIBLE else View.GONE
    }

    /**
     * Receives info icon taps with the tapped view, the row position and the holder.
     */
    interface ClickCallbacks {
        fun onDrawableClick(
            view: View?, position: Int,
            overviewVH: ReceiptsAndTransactions.OverViewVH
        )
    }

}
