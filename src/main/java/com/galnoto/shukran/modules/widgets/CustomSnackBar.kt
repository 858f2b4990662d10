/*
 * Builds a five-second bottom bar on a white, unpadded background that shows a title and a
 * description. make inflates the content view under a parent found from the given view, hands it
 * to the constructor as both the content and its animation callback, then fills both texts.
 */
package com.galnoto.shukran.modules.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.galnoto.shukran.R
import com.galnoto.shukran.modules.widgets.extensions.findSuitableParent

class CustomSnackBar(
    parent: ViewGroup,
    contentView: CustomSnackBarView
) : BaseTransientBottomBar<CustomSnackBar>(parent, contentView, contentView) {

    init {
        // This runs after the base constructor has created the wrapper view, so this colour and
        // the zero padding override the wrapper's own background and padding.
        getView().setBackgroundColor(ContextCompat.getColor(view.context, R.color.white))
        getView().setPadding(0, 0, 0, 0)
    }

    companion object {
        fun make(
            view: View,
            message: String,
            desc: String
        ): CustomSnackBar {
            // When findSuitableParent yields null, the let block is skipped and make throws
            // instead of returning.
            findSuitableParent(view)?.let { parentView ->
                val customView = LayoutInflater.from(view.context).inflate(
                    R.layout.layout_custom_snackbar,
                    parentView,
                    false
                ) as CustomSnackBarView
                val newSnackBar = CustomSnackBar(parentView, customView)
                val snackBarTitle =
                    newSnackBar.getView().findViewById<TextView>(R.id.snackBarTitle)
                snackBarTitle.text = message
                val snackBarMessage =
                    newSnackBar.getView().findViewById<TextView>(R.id.snackBarDesc)
                snackBarMessage.text = desc

                // The value is in milliseconds, so the bar hides itself after five seconds.
                newSnackBar.setDuration(5000)
                return newSnackBar
            }
            throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
        }
    }
}
