/*
 * Draws a progress bar showing the base share of a base-plus-bonus split. A caller sets the bonus
 * percentage through setBaseAndBonusShukran, which derives base as the remainder of 100. On every
 * layout pass, the viewBaseProgress child is resized to the base share of the measured width minus
 * a fixed gap.
 */
package com.galnoto.shukran.modules.commons.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.galnoto.shukran.R

class ProgressReceiptsAndTransaction : LinearLayout {
    var baseShukran = 0f
    var bonusShukran = 0f
    /**
     * The gap in pixels taken from the _9dp dimension; it is subtracted from the width before the
     * split is applied.
     */
    var space = 0

    constructor(context: Context?) : super(context) {
        setupView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        setupView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        setupView()
    }

    /**
     * Returns the base share of the usable width. Example: bonus 25 and base 75, with
     * measuredWidth 409 and space 9, give 75/100 × 400 = 300 px. If base is 0 or less, the result
     * is 0.
     */
    private fun calculateBaseShukranWidth(): Int {

        val totalPoints = baseShukran + bonusShukran
        if (baseShukran > 0)
            return ((baseShukran / totalPoints) * (measuredWidth - space)).toInt()

        return 0
    }

    private fun setUpProgress(progressView: View) {
        val params = progressView.layoutParams as LayoutParams
        val width = calculateBaseShukranWidth()
        // Reassigning layoutParams requests another layout, so skipping an unchanged width keeps
        // onLayout from triggering itself again.
        if (params.width == width) return
        params.width = width
        progressView.layoutParams = params
    }

    private fun setupView() {
        View.inflate(context, R.layout.view_progress_receipts_and_transaction, this)
        space = context.resources.getDimensionPixelSize(R.dimen._9dp)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Nothing is resized until at least one value is positive, so the bar keeps its inflated
        // width by default.
        if (baseShukran > 0 || bonusShukran > 0) {
            val viewProgress = findViewById<View>(R.id.viewBaseProgress)
            setUpProgress(viewProgress)
        }
    }

    /**
     * The argument is a percentage; for example, 30 gives bonus 30 and base 70. The change takes
     * effect at the next layout pass.
     */
    fun setBaseAndBonusShukran(bonusShukran: Float) {
        this.bonusShukran = bonusShukran
        this.baseShukran = 100 - bonusShukran
    }
}
