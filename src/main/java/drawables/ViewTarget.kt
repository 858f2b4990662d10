package drawables

import android.view.View

/**
 * Contract between image loading library and target view.
 */
interface ViewTarget<out T : View> : DrawableCallback {

    /**
     * View that the image will be loaded in.
     */
    val view: T
}
