package com.galnoto.shukran.modules.commons.widgets.adapter

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CirclePagerIndicatorDecoration : RecyclerView.ItemDecoration() {
    /**
     * Height of the space the indicator takes up at the bottom of the view.
     */
    private val mIndicatorHeight = (DP * 16).toInt()

    /**
     * Indicator stroke width.
     */
    private val mIndicatorStrokeWidth = (DP * 3.5).toFloat()

    /**
     * Indicator width.
     */
    private val mIndicatorItemLength = (DP * 3.5).toFloat()
    /**
     * Padding between indicators.
     */
    private val mIndicatorItemPadding = DP * 8

    /**
     * Some more natural animation interpolation
     */
    private val mInterpolator: Interpolator = AccelerateDecelerateInterpolator()

    private val mPaint: Paint = Paint()
    private val colorActive = 0xFFC79E59
    private val colorInactive = 0x34757575
    private fun drawHighlights(c: Canvas, dX: Float, dY: Float, activePosition: Int, progress: Float, isRTL: Boolean) {
        mPaint.color = colorActive.toInt()
        // width of item indicator including padding
        val itemWidth = mIndicatorItemLength + mIndicatorItemPadding
        if (progress == 0f) {
            // no swipe, draw a normal indicator
            val highlightStart = dX + itemWidth * activePosition
            c.drawCircle(
                    highlightStart,
                    dY,
                    mIndicatorItemLength / 2,
                    mPaint)
        } else {
            var highlightStart: Float
            if (isRTL) {
                highlightStart = dX - itemWidth * activePosition - (mIndicatorItemLength + mIndicatorItemPadding)
                highlightStart += mIndicatorItemLength * progress + mIndicatorItemPadding * progress
            } else {
                highlightStart = dX + itemWidth * activePosition
                highlightStart += mIndicatorItemLength * progress + mIndicatorItemPadding * progress
            }
            // draw the filled circle according to the scroll
            c.drawCircle(
                    highlightStart,
                    dY,
                    mIndicatorItemLength / 2,
                    mPaint)
        }
    }

    private fun drawInactiveIndicators(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, itemCount: Int, isRTL: Boolean) {
        mPaint.color = colorInactive
        // width of item indicator including padding
        val itemWidth = mIndicatorItemLength + mIndicatorItemPadding
        var start = indicatorStartX
        for (i in 0 until itemCount) {
            // draw the line for every item
            c.drawCircle(start, indicatorPosY, mIndicatorItemLength / 2, mPaint)
            if (isRTL) start -= itemWidth else start += itemWidth
        }
    }

    private fun isRtl(view: View): Boolean {
        return view.layoutDirection == View.LAYOUT_DIRECTION_RTL

    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom = mIndicatorHeight
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val itemCount = parent.adapter!!.itemCount
        // center horizontally, calculate width and subtract half from center
        val totalLength = mIndicatorItemLength * itemCount
        val paddingBetweenItems = Math.max(0, itemCount - 1) * mIndicatorItemPadding
        val indicatorTotalWidth = totalLength + paddingBetweenItems
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f
        // center vertically in the allotted space
        val indicatorPosY = parent.height - mIndicatorStrokeWidth
        val indicatorStartXFinal = if (isRtl(parent)) (parent.width + indicatorTotalWidth) / 2f else indicatorStartX
        drawInactiveIndicators(c, indicatorStartXFinal, indicatorPosY, itemCount, isRtl(parent))

        // find active page (which should be highlighted)
        val layoutManager = parent.layoutManager as LinearLayoutManager?
        val activePosition = layoutManager!!.findFirstVisibleItemPosition()
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }

        // find offset of active page (if the user is scrolling)
        val activeChild = layoutManager.findViewByPosition(activePosition) ?: return
        val left = activeChild.left
        val width = activeChild.width
        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        val progress = mInterpolator.getInterpolation(left * -1 / width.toFloat())
        val progressFinal = if (isRtl(parent)) mInterpolator.getInterpolation(activeChild.right * -1 / width.toFloat()) else progress
        drawHighlights(c, indicatorStartXFinal, indicatorPosY, activePosition, progressFinal, isRtl(parent))
    }

    companion object {
        private val DP = Resources.getSystem().displayMetrics.density
    }

    init {
        mPaint.strokeWidth = mIndicatorStrokeWidth
        mPaint.style = Paint.Style.STROKE
        mPaint.isAntiAlias = true
    }
}
