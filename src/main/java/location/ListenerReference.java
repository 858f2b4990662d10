/*
 * Contract for an object that holds a replaceable d_2 listener, with get, set and clear.
 */
package location;

import com.google.android.gms.common.api.internal.d_2;

public interface ListenerReference {

    void setListener(d_2 listener);

    d_2 getListener();

    void clear();

}
