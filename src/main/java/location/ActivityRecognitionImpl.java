/*
 * Implements two activity-recognition calls, requesting and removing updates for a PendingIntent,
 * by wrapping each in an operation object and handing it to the client's h method, which returns
 * the pending Status result.
 */
package location;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

public final class ActivityRecognitionImpl implements u9.b_2 {
    @Override
    public final o8.g_2<Status> a(o8.f_2 client, PendingIntent intent) {
        return client.h(new RemoveActivityUpdatesOp(this, client, intent));
    }

    @Override
    public final o8.g_2<Status> b(o8.f_2 client, long intervalMillis, PendingIntent pendingIntent) {
        return client.h(new RequestActivityUpdatesOp(this, client, intervalMillis, pendingIntent));
    }

}
