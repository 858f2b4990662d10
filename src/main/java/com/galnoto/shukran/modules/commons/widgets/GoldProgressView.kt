/*
 * Displays a gold-tier progress ring with a message and an optional validity line, behind a
 * shimmer placeholder. setupView inflates the layout, makes the ring invisible, creates the
 * presenter and the state handler, and starts the shimmer. setComponentData then passes the host's
 * data to the presenter. The presenter replies through setProgress, which fills the ring and
 * texts, ends the shimmer and reveals the ring, or through onError, which ends the shimmer and
 * hides the whole view. The message gets a bold, double-sized middle section built by
 * getSpannableStringBuilder.
 */
package com.galnoto.shukran.modules.commons.widgets

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.modules.commons.base.ComponentViewStateHandler
import com.galnoto.shukran.modules.commons.base.StateLayoutProvider
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.modules.commons.widgets.contract.GoldProgressContract
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract
import com.galnoto.shukran.modules.commons.widgets.model.ProgressDataModel
import com.galnoto.shukran.modules.commons.widgets.presenter.GoldProgressPresenter
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonData

/**
 * A custom component showing the gold tier progress provided by its presenter
 */
class GoldProgressView : RelativeLayout, ShukranComponentContract<CommonData>,
    GoldProgressContract.View, StateLayoutProvider {
    private lateinit var mPresenter: GoldProgressPresenter
    private lateinit var viewStateHandler: ComponentViewStateHandler

    constructor(context: Context) : super(context) {
        setupView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        setupView(context)
    }

    override fun setComponentData(data: CommonComponentData<CommonData>) {
        mPresenter.getProgress(data)
    }

    override fun isActive(): Boolean {
        return isAttachedToWindow
    }

    /**
     * For example, 97 becomes 95, while 95 and 100 pass through unchanged, so the ring never looks
     * almost full without being full.
     */
    override fun setProgress(mProgressData: ProgressDataModel) {
        // progress between 96 and 99 is shown as 95
        val finalProgress = if (mProgressData.progress in 96..99) 95 else mProgressData.progress
        findViewById<LinearCircularProgressBar>(R.id.viewGoldProgress).setProgressWithAnimation(finalProgress)
        // A null message sets the text to null, clearing whatever was shown.
        var spannableString = mProgressData.message?.let { getSpannableStringBuilder(it) }
        findViewById<TypefacedTextView>(R.id.textGoldMessage).text = spannableString
        // A null or empty validity text leaves that view as the layout set it, and any earlier
        // value is not cleared.
        if (!mProgressData.validityText.isNullOrEmpty()) {
            findViewById<TypefacedTextView>(R.id.textGoldValidity).text = mProgressData.validityText
            findViewById<TypefacedTextView>(R.id.textGoldValidity).visibility = View.VISIBLE
        }
        // Only tier type 1 changes the ring background, and other types keep the current one.
        if (mProgressData.tierType == 1) findViewById<LinearCircularProgressBar>(R.id.viewGoldProgress).setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.camel_50
            )
        )
        // The ring becomes visible only after the shimmer ends, undoing the INVISIBLE set in
        // setupView.
        viewStateHandler.endShimmer()
        findViewById<LinearCircularProgressBar>(R.id.viewGoldProgress).visibility = View.VISIBLE
    }

    override fun getView(): View {
        return this
    }

    /**
     * Only the shimmer state has a placeholder layout, and other states map to 0.
     */
    override fun getViewStateLayout(state: Int): Int {
        return when (state) {
            ViewStatesComponent.STATE_SHIMMER -> R.layout.layout_shimmer_shukran_gold_progress
            else -> 0
        }
    }

    override fun onViewRendered(view: View?, visibleChildCount: Int) {
        // no op
    }

    override fun onError(errorCode: Int, errors: Errors?, service: Int) {
        viewStateHandler.endShimmer()
        // GONE rather than INVISIBLE, so the failed component takes no space.
        visibility = View.GONE
    }


    // Bolds and doubles the size of the text from the second separated part up to the third
    private fun getSpannableStringBuilder(validity: String): SpannableStringBuilder {
        val separator = getView().context.getString(R.string.separator_line_break)
        // The separator string is treated as a regex both here and when finding matches below.
        // Trailing empty parts are dropped, so a message ending in a separator does not gain an
        // extra part.
        val validityTextMan: Array<String> = validity.split(separator.toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val str1 = SpannableStringBuilder(validity)
        // More than two parts after trimming implies at least two separator matches, so indexes 0
        // and 1 below exist. For "ASBSC" with separator S, the parts are A, B and C, and the span
        // covers "BS". "ASBS" yields only A and B and stays plain.
        if (validityTextMan.size > 2) {
            val separatorMatches = separator.toRegex().findAll(validity).toList()
            // start lies just past the first separator and end just past the second, so the styled
            // range includes the second separator itself.
            val start = separatorMatches[0].range.last + 1
            val end = separatorMatches[1].range.last + 1
            str1.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            str1.setSpan(RelativeSizeSpan(2f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return str1
    }

    private fun setupView(context: Context) {
        inflate(context, R.layout.layout_gold_progress, this)
        // INVISIBLE keeps the ring's space in the layout while the shimmer runs.
        findViewById<LinearCircularProgressBar>(R.id.viewGoldProgress).visibility = View.INVISIBLE
        mPresenter = GoldProgressPresenter(this)
        viewStateHandler = ComponentViewStateHandler(this, this)
        // The shimmer starts at construction and ends only in setProgress or onError.
        viewStateHandler.startShimmer()
    }
}
