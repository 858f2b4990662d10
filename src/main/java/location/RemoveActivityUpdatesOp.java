/*
 * Operation that removes activity updates for a PendingIntent. s casts the connected client to
 * PendingIntentClient, asks it to remove updates for the intent, and then completes with Status.g.
 */
package location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

final class RemoveActivityUpdatesOp extends ApiCallBase {

    final PendingIntent intent;

    RemoveActivityUpdatesOp(ActivityRecognitionImpl impl, o8.f_2 client, PendingIntent intent) {
        super(client);
        this.intent = intent;
    }

    @Override
    protected final void s(o8.a_2.b_2 client)
            throws RemoteException {
        ((PendingIntentClient)client).removeActivityUpdates(this.intent);
        // Success is set only after the removal call returns; a RemoteException skips it.
        a(Status.g);
    }

}
