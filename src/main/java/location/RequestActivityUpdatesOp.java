/*
 * Operation that requests activity updates, delivered to a PendingIntent at a given interval. s
 * checks the intent and requires a non-negative interval, then calls requestUpdatesWithInterval
 * with true on the client's service interface. It completes with Status.g once that call returns.
 */
package location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class RequestActivityUpdatesOp extends ApiCallBase {

    final long intervalMillis;
    final PendingIntent intent;

    RequestActivityUpdatesOp(ActivityRecognitionImpl impl,
                                    o8.f_2 client,
                                    long intervalMillis,
                                    PendingIntent intent) {
        super(client);
        this.intervalMillis = intervalMillis;
        this.intent = intent;
    }

    @Override
    protected final void s(o8.a_2.b_2 client)
            throws RemoteException {
        s8.c_2 pendingIntentClient = (PendingIntentClient)client;
        long millis = this.intervalMillis;
        PendingIntent pendingIntent = this.intent;
        s8.q_2.k(pendingIntent);
        // Zero is accepted; any negative interval fails this check before the remote call.
        s8.q_2.b(millis >= 0L, "detectionIntervalMillis must be >= 0");
        ((IFusedLocationProviderService)pendingIntentClient.I()).requestUpdatesWithInterval(millis, true, pendingIntent);
        // Success is set only after the remote call returns; a RemoteException skips it.
        a(Status.g);
    }

}
