package drawables

import android.view.View

/**
 * View target that can be reset.
 */
interface ResettableImageTarget<T : View> : ViewTarget<T> {

    /**
     * Resets the target.
     */
    fun reset()
}
