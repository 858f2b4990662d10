/*
 * Shows a programme progress card. setComponentData passes the model to setProgress, which clamps
 * the percentage, fills the progress bar, sets a title whose middle section is enlarged and
 * bolded, and hides the see-benefits action and the validity text. Loading, shimmer, error-dialog
 * and empty-state calls from BebefitProgressContract.View are delegated to ViewStateHelper with
 * this view, while the component contract members go to ShukranComponentDefaults. Each constructor
 * runs setupView, which inflates the layout, styles the card and creates the presenter with this
 * view. An error from a request hides the whole card.
 */
package com.galnoto.shukran.modules.commons.widgets

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.galnoto.shukran.R
import com.galnoto.shukran.domain.repository.api.responsemodel.Errors
import com.galnoto.shukran.domain.repository.api.responsemodel.commonresponsemodels.CommonComponentData
import com.galnoto.shukran.modules.commons.base.ViewStateHelper
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.modules.commons.widgets.contract.BebefitProgressContract
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentContract
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranViewAdditionsContract
import com.galnoto.shukran.modules.commons.widgets.model.ProgrammeProgressModel
import com.galnoto.shukran.modules.commons.widgets.presenter.BenefitsProgressPresenter
import com.galnoto.shukran.modules.commons.widgets.contract.ShukranComponentDefaults

class ComponentProgrammeProgressView : CardView, ShukranComponentContract<ProgrammeProgressModel>,
    BebefitProgressContract.View {

    override fun startShimmer() {
        ViewStateHelper.startShimmer(this)
    }

    override fun endShimmer() {
        ViewStateHelper.endShimmer(this)
    }

    override fun setScreenName(screenName: String?) = ShukranComponentDefaults.setScreenName(this, screenName)

    override fun setStateCallBack(callBack: ShukranViewAdditionsContract.ComponentStateCallBack?) =
        ShukranComponentDefaults.setStateCallBack(this, callBack)

    override fun getViewStateLayout(state: Int): Int {
        return ViewStateHelper.getViewStateLayout(this, state)
    }

    override fun showErrorDialog(errors: Errors?) {
        ViewStateHelper.showErrorDialog(this, errors)
    }

    override fun onViewRendered(view: View?, type: Int) {}

    override fun onPageLoadCompleted() {
        ViewStateHelper.onPageLoadCompleted(this)
    }

    override fun showProgress(nothingToLoadResourceId: Int): View =
        ViewStateHelper.showProgress(this, nothingToLoadResourceId)

    override fun hideDynamicProgress() {
        ViewStateHelper.hideDynamicProgress(this)
    }

    override fun onNothingToLoad(message: String?) {
        ViewStateHelper.onNothingToLoad(this, message)
    }

    /**
     * Counts as active only while attached to a window.
     */
    override fun isActive(): Boolean = isAttachedToWindow

    override fun getView(): View = this

    override fun removeSelf() = ShukranComponentDefaults.removeSelf(this)

    override fun getScreenName(): String = ShukranComponentDefaults.getScreenName(this)


    override fun setComponentData(componentData: CommonComponentData<ProgrammeProgressModel>) {
        componentData?.apply {
            data?.apply {
                setProgress(this)
            }
        }
    }

    /**
     * Assigned in setupView, which every constructor calls, so it is initialised once construction
     * finishes.
     */
    private lateinit var mPresenter: BenefitsProgressPresenter

    constructor(context: Context) : super(context) {
        setupView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setupView(context)
    }

    constructor(context: Context, attr: AttributeSet?, defStyleAttrs: Int) : super(context, attr, defStyleAttrs) {
        setupView(context)
    }

    fun setupView(context: Context) {
        View.inflate(context, R.layout.shukran_programme_progress, this)
        // Card corners use the 5dp dimension converted to pixels, and elevation 0 drops the card
        // shadow.
        radius = context.resources.getDimensionPixelSize(R.dimen._5dp).toFloat()
        cardElevation = 0f
        mPresenter = BenefitsProgressPresenter(this)

        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = context.resources.getDimensionPixelSize(R.dimen._16dp)
    }

    /**
     * Unlike the other delegating methods, an error here just hides the card, whatever the
     * resource id or request id.
     */
    override fun onError(resID: Int, errors: Errors?, requestId: Int) {
        visibility = View.GONE
    }


    private fun setProgress(model: ProgrammeProgressModel?) {
        model?.apply {

            // Values 96 to 99 are drawn as 95, so 97 shows 95 while 100 still shows a full bar;
            // values outside that range are used as given.
            var progress = progress
            if (progress in 96..99)
                progress = 95

            setCardBackgroundColor(ContextCompat.getColor(view.context, R.color.white_two))
            findViewById<ProgressBar>(R.id.pv_shukran_progress).progress = progress
            findViewById<TypefacedTextView>(R.id.txt_progress_title).text = (getSpannableStringBuilder(message))
            findViewById<TypefacedTextView>(R.id.tv_see_benefits_action).visibility = View.GONE
            findViewById<TypefacedTextView>(R.id.tv_shukran_valid).visibility = View.GONE
        }
    }

    private fun getSpannableStringBuilder(inputString: String): SpannableStringBuilder {

        // The separator comes from a string resource and is compiled as a regex, so any regex
        // metacharacters in it take their regex meaning.
        val breakTex = view.context.getString(R.string.separator_line_break)

        val breakRegex = Regex(breakTex)
        // Trailing empty pieces are dropped, so a message ending in the separator does not count
        // an extra piece.
        val substrings = inputString.split(breakRegex).dropLastWhile { it.isEmpty() }.toTypedArray()

        val sbl = SpannableStringBuilder(inputString)
        // With three or more pieces, the span runs from the first occurrence of the second piece
        // to the first occurrence of the third. If the separator were #, "You have#250#points"
        // gives sindex 9 and endIndex 13, so "250#" is bold and twice the size. With fewer than
        // three pieces the text is returned unstyled.
        if (substrings.size > 2){
            val sindex = inputString.indexOf(substrings[1])
            val endIndex = inputString.indexOf(substrings[2])
            sbl.setSpan(StyleSpan(Typeface.BOLD), sindex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
            sbl.setSpan(RelativeSizeSpan(2f), sindex, endIndex, SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return sbl
    }
}
