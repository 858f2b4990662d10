/*
 * Holds the current d_2 listener behind synchronized access. Replacing it with a different
 * listener first calls a() on the old one.
 */
package location;

import com.google.android.gms.common.api.internal.d_2;

final class ListenerHolder implements ListenerReference {
    private d_2 listener;

    ListenerHolder(d_2 listener) {
        this.listener = listener;
    }

    // Clears the previous listener before replacing it
    @Override
    public final synchronized void setListener(d_2 listener2) {
        // Setting the same instance again does nothing, so a() is never called on the listener
        // being kept.
        if (this.listener != listener2) {
            this.listener.a();
            this.listener = listener2;
        }
    }

    @Override
    public final synchronized d_2 getListener() {
        return this.listener;
    }

    @Override
    public final void clear() {
    }

}
