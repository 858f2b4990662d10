/*
 * Shows a dialog listing the point strings passed in as tappable rows, and reports which row was
 * tapped or that none was chosen. showDialog creates the fragment, stores the listener, shows it,
 * and then puts the list into its arguments. When the view is created, onViewCreated reads that
 * list and adds one styled text row and one divider per entry. onResume widens the dialog window
 * to 90% of the screen width each time the fragment resumes.
 */
package com.galnoto.shukran.modules.promotions.fragments

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.galnoto.shukran.R
import com.galnoto.shukran.modules.commons.typeface.TypefacedTextView
import com.galnoto.shukran.utils.LocaleHelper
import com.galnoto.shukran.utils.ResourceUtils

class ShukranPointsDialogFragment : DialogFragment() {

    interface CallbackListener {
        fun onItemClicked(item: String)
        fun onNoItemSelected()
    }

    /**
     * Set only by showDialog; while it is null, taps and back presses still dismiss but report
     * nothing.
     */
    private var listener: CallbackListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.onAttach(activity)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = activity
        // With an activity, a custom Dialog is built so the back key both dismisses the fragment
        // and reports that nothing was selected; otherwise the default dialog is used without that
        // callback.
        return if (context != null && context is Context) {
            object : Dialog(context, theme) {
                override fun onBackPressed() {
                    this@ShukranPointsDialogFragment.dismiss()
                    listener?.onNoItemSelected()
                }
            }
        } else super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.layout_shukran_points_container, container, false)
        val dialog = dialog
        // Requested in onCreateView, before this view becomes the dialog's content, because window
        // features cannot be requested once content is set.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return view
    }

    override fun onResume() {
        super.onResume()
        val activity = activity
        if (activity != null) {
            val displayMetrics = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val dialog = dialog
            if (dialog != null) {
                val window = dialog.window
                if (window != null) {
                    val params = window.attributes
                    // For example, a 1080 px wide display gives a 972 px wide dialog; the height
                    // is left as the window already has it.
                    params.width = (displayMetrics.widthPixels * .9).toInt()
                    window.attributes = params
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val containerPoints = view.findViewById<LinearLayout>(R.id.container_points)
        val arguments = arguments
        if (arguments != null) {
            val pointsList = arguments.getStringArrayList(ARG_LIST)

            // A missing or empty list leaves the container with no rows.
            if (pointsList != null && pointsList.size > 0) {
                val padding = ResourceUtils.dpToPx(24f)
                // Each entry adds a row and then a divider, so three entries add six children,
                // with a divider after the last row too.
                for (points in pointsList) {
                    val activity = activity
                    if (activity != null) {
                        val pointsTextView = TypefacedTextView(activity)
                        pointsTextView.setTypeface(0)
                        pointsTextView.setPadding(padding, padding, padding, padding)
                        pointsTextView.text = points
                        ContextCompat.getColor(activity, R.color.details_contents).let { pointsTextView.setTextColor(it) }
                        pointsTextView.setOnClickListener {
                            // The dialog is dismissed before the listener is given the tapped
                            // row's exact string.
                            dismiss()
                            listener?.onItemClicked(points)
                        }
                        pointsTextView.textSize = 18f
                        containerPoints.addView(pointsTextView)
                        View.inflate(context, R.layout.divider_no_margin, containerPoints)
                    }
                }
            }
        }
    }

    /**
     * A null list is stored as null, which onViewCreated treats the same as an empty one.
     */
    private fun setData(pointsList: ArrayList<String>?) {
        val bundle = Bundle()
        bundle.putStringArrayList(ARG_LIST, pointsList)
        this.arguments = bundle
    }

    companion object {

        private const val ARG_LIST = "argument_list"

        fun showDialog(manager: FragmentManager, list: ArrayList<String>, listener: CallbackListener) {
            val fragment = ShukranPointsDialogFragment()
            fragment.listener = listener
            fragment.show(manager, "ShukranPoints")
            // The arguments are set after show() is called; the list is only read later, in
            // onViewCreated.
            fragment.setData(list)
        }
    }
}
