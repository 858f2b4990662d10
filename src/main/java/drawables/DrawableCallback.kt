package drawables

import android.graphics.drawable.Drawable

/**
 * Contract between image-loading library callback and view target.
 */
interface DrawableCallback {

    /**
     * Called when image loading starts.
     *
     * @param placeholder drawable to be set as placeholder, can be null.
     */
    fun onLoadStarted(placeholder: Drawable?)

    /**
     * Called when image loading fails.
     *
     * @param errorDrawable drawable to be set as error drawable, can be null.
     */
    fun onLoadFailed(errorDrawable: Drawable?)

    /**
     * Called when the loaded image is ready.
     *
     * @param resource loaded drawable, can be null.
     */
    fun onResourceReady(resource: Drawable?)
}
