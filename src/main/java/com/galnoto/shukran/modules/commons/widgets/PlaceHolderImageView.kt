package com.galnoto.shukran.modules.commons.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.net.Uri
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.galnoto.shukran.R

/**
 * A thin wrapper around {@link AppCompatImageView} that backgrounds should always a place holder image (that has place holder logic built in).
 * If such is not needed, please use {@link ImageView} which doesn't come with the placeholder.
 * */
class PlaceHolderImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        setBackgroundResource(R.drawable.place_holder_background)
    }

    override fun setImageBitmap(bm: Bitmap?) {
        background = null
        super.setImageBitmap(bm)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        if (drawable is VectorDrawable) {
            setBackgroundResource(R.drawable.place_holder_background)
        } else if (drawable is VectorDrawableCompat) {
            setBackgroundResource(R.drawable.place_holder_background)
        } else {
            background = null
        }
        super.setImageDrawable(drawable)
    }

    override fun setImageResource(resId: Int) {
        background = null
        super.setImageResource(resId)
    }

    override fun setImageURI(uri: Uri?) {
        background = null
        super.setImageURI(uri)
    }
}
