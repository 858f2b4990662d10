package com.galnoto.shukran.modules.widgets.extensions

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * The view a snack bar can be added to: the nearest CoordinatorLayout, else the window's content
 * FrameLayout, else the outermost FrameLayout found on the way up
 */
fun findSuitableParent(view: View): ViewGroup? {
    var current: View? = view
    var fallback: ViewGroup? = null
    do {
        if (current is CoordinatorLayout) {
            return current
        } else if (current is FrameLayout) {
            if (current.id == android.R.id.content) {
                return current
            }
            fallback = current
        }
        val parent = current?.parent
        current = if (parent is View) parent else null
    } while (current != null)
    return fallback
}
