/*
 * Builds the client for ActivityRecognitionClient.API: d casts the options object, then returns a
 * PendingIntentClient made from the context, looper, settings and both callbacks.
 */
package location;

import android.content.Context;
import android.os.Looper;

final class ClientBuilder
extends o8.a_2.a_3 {
    @Override
    public final o8.a_2.f_2 d(Context context, Looper looper, s8.e_2 settings, Object object, p8.d_2 connectionCallbacks, p8.i_2 connectionFailedListener) {
        o8.a_2.d_2.c_2 options = (o8.a_2.d_2.c_2) object;
        return new PendingIntentClient(context, looper, settings, connectionCallbacks, connectionFailedListener);
    }
}
