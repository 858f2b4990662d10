/*
 * Shows one row of square text buttons, one per item string, and keeps one of them highlighted as
 * the selection. setView must be called with the items and the callback; it builds the buttons,
 * checks the first one and makes this view every button's check listener. Checking a button moves
 * the white text highlight from the old selection and reports the new position. The button whose
 * text is the Other string reports through its click listener instead, and remembers the prior
 * selection so resetToPreviousView can bring it back.
 */
package com.galnoto.shukran.modules.commons.widgets

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.gridlayout.widget.GridLayout
import com.galnoto.shukran.R
import com.galnoto.shukran.modules.commons.typeface.TypefacedRadioButton
import com.galnoto.shukran.utils.ResourceUtils
import com.galnoto.shukran.utils.StringsRepository

class ShukranPointsConverterView : GridLayout, CompoundButton.OnCheckedChangeListener {

    companion object {
        /**
         * Number of columns the display width is divided into when sizing each button; it does not
         * limit how many items setUpView adds.
         */
        const val MAX_ITEMS = 5
    }

    interface OnItemSelectedCallback {
        fun onItemSelected(position: Int)

        fun onOthersClicked()
    }

    private var itemWidth = 0
    /**
     * The button currently shown as selected; onCheckedChanged compares against it to ignore
     * repeat checks, and clearEarlierSelectedItem unchecks it.
     */
    private var selectedButtonView: CompoundButton? = null
    /**
     * Set only when Other becomes the selection, and cleared once resetToPreviousView restores it.
     */
    private var previousSelectedButtonView: CompoundButton? = null
    private var items = emptyList<String>()
    private var listener: OnItemSelectedCallback? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    /**
     * Clears the earlier selected item(setting color & setting as unselected)
     */

    private fun clearEarlierSelectedItem() {
        selectedButtonView?.run {
            setTextColor(ContextCompat.getColor(context, R.color.black_two))
            // The listener is detached around the uncheck so onCheckedChanged never sees it; this
            // is the only place the class unchecks a button.
            setOnCheckedChangeListener(null)
            isChecked = false
            setOnCheckedChangeListener(this@ShukranPointsConverterView)
            // Other gets its click listener only when it becomes selected, so the listener is
            // removed here when it is deselected.
            if (text == StringsRepository.getString(R.string.other, context)) {
                setOnClickListener(null)
            }
        }
    }


    /**
     * Sets up the initial View
     */

    @SuppressLint("InflateParams")
    private fun setUpView() {

        View.inflate(context, R.layout.layout_currency_view, this)

        // Requires the view's context to be an Activity, because the context is cast to read the
        // display metrics.
        val metrics = DisplayMetrics().apply {
            (context as Activity).windowManager?.defaultDisplay?.getMetrics(this)
        }
        // Buttons are square. For example, a 1080 px wide display gives 1080 / 5 = 216 px per
        // column, less the dpToPx(14f) amount.
        itemWidth = metrics.widthPixels / MAX_ITEMS - ResourceUtils.dpToPx(14f)

        items.forEachIndexed { position, item ->
            with(TypefacedRadioButton(context, null, R.attr.radioButtonStyle)) {
                background = ContextCompat.getDrawable(context, R.drawable.currency_selector)
                setTextColor(ContextCompat.getColor(context, R.color.black_two))
                setTypeface(2)
                gravity = Gravity.CENTER
                setButtonDrawable(null)
                layoutParams = GridLayout.LayoutParams().apply {
                    columnSpec = GridLayout.spec(position)
                    rowSpec = GridLayout.spec(0)
                    this.width = itemWidth
                    height = itemWidth
                }
                setOnCheckedChangeListener(this@ShukranPointsConverterView)
                text = item
                tag = position
                // The listener, text and tag are set before this check. So the first item's
                // onCheckedChanged runs here and, unless its text is Other, calls
                // onItemSelected(0) during setView.
                if (position == 0) {
                    isChecked = true
                    selectedButtonView = this
                }
                // The buttons sit in the inflated layoutLinear grid, not a RadioGroup, so only
                // this class keeps the selection single.
                this@ShukranPointsConverterView.findViewById<GridLayout>(R.id.layoutLinear).addView(this)
            }
        }
    }


    /**
     * Callback when the checked state of a compound button changes(Before clicking.)
     *
     * buttonView The compound button view whose state has changed.
     * isChecked  The new checked state of buttonView.
     */

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Tapping an already checked RadioButton does not change its state. Repeat taps on a
        // selected Other therefore reach only its click listener.
        if (buttonView != selectedButtonView) {
            if (buttonView?.text.toString().contentEquals(StringsRepository.getString(R.string.other, context))) {
                buttonView?.setOnClickListener {
                    listener?.onOthersClicked()
                }
                previousSelectedButtonView = selectedButtonView
            } else {
                // The tag holds the position assigned in setUpView.
                listener?.onItemSelected(buttonView?.tag as Int)
            }
            clearEarlierSelectedItem()
            buttonView?.setTextColor(ContextCompat.getColor(context, R.color.white))
            selectedButtonView = buttonView
        }
    }

    /**
     * Resets the selection to the previously selected button
     */
    fun resetToPreviousView() {
        // Checking the previous button with the listener attached runs onCheckedChanged. That call
        // reports onItemSelected for the previous button's position, unchecks Other again and
        // makes the previous button the selection.
        if (previousSelectedButtonView != null) {
            clearEarlierSelectedItem()
            previousSelectedButtonView?.run {
                isChecked = true
                setTextColor(ContextCompat.getColor(context, R.color.white))
                selectedButtonView = previousSelectedButtonView
                previousSelectedButtonView = null
            }
        }
    }

    /**
     * Sets up the initial view
     * @param items List<String>
     * @param listener OnItemSelectedCallback
     */
    fun setView(items: List<String>, listener: OnItemSelectedCallback) {
        this.items = items
        this.listener = listener
        setUpView()
    }

}
