/*
 * In right-to-left locales, swaps the default shimmer for one built by DirectionBuilder, a
 * Shimmer.Builder subclass that returns itself from getThis so chained setters keep its type;
 * other locales keep ShimmerFrameLayout's default.
 */
package com.galnoto.shukran.modules.commons.widgets

import android.content.Context
import android.util.AttributeSet
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.galnoto.shukran.utils.LocaleHelper

class ComponentShimmer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyle) {

    init {
        if (LocaleHelper.isRtl(getContext())) {
            // 2: right-to-left sweep for RTL locales
            setShimmer(DirectionBuilder().setDirection(2).build())
        }
    }
    class DirectionBuilder : Shimmer.Builder<DirectionBuilder>() {
        var direction: Int = 0
            private set

        override fun getThis(): DirectionBuilder {
           return this;
        }
    }


}
