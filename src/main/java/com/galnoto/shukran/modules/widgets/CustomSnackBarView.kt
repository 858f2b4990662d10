/*
 * Acts as the content of CustomSnackBar. It inflates its own child layout and keeps the
 * snackBarImage view. As the bar's ContentViewCallback, it scales that image from zero to full
 * size when the bar comes in, and animates nothing on the way out.
 */
package com.galnoto.shukran.modules.widgets

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.ContentViewCallback
import com.galnoto.shukran.R

class CustomSnackBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ContentViewCallback {
    private val tickImage: ImageView

    init {
        inflate(context, R.layout.view_custom_snack_bar, this)

        tickImage = findViewById(R.id.snackBarImage)
        // The image may draw into the padding area, so the overshoot past full size is not clipped
        // at the layout's inner edge.
        clipToPadding = false
    }

    override fun animateContentIn(
        delay: Int,
        duration: Int
    ) {
        val scaleX: ObjectAnimator =
            ObjectAnimator.ofFloat(tickImage, View.SCALE_X, 0f, 1f)
        val scaleY: ObjectAnimator =
            ObjectAnimator.ofFloat(tickImage, View.SCALE_Y, 0f, 1f)
        val scale = AnimatorSet()
        // Both axes pass 1 briefly before settling back. The set always runs for 800 ms and
        // ignores the delay and duration the bar passes in.
        scale.interpolator = OvershootInterpolator()
        scale.duration = 800
        scale.playTogether(scaleX, scaleY)
        scale.start()
    }

    override fun animateContentOut(
        delay: Int,
        duration: Int
    ) {
    }
}
