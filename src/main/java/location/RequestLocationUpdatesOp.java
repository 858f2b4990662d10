/*
 * Operation that registers for location updates. s wraps the stored d_2 listener in a new
 * ListenerHolder and calls requestUpdates on the LocationServiceClient with the request and a task
 * from createTask, so this operation's result follows that task. The d_2 listener is built in
 * FusedLocationProviderImpl.a from the caller's listener and looper.
 */
package location;

import android.os.RemoteException;

import com.google.android.gms.location.LocationRequest;

final class RequestLocationUpdatesOp extends LocationApiCall {

        final com.google.android.gms.common.api.internal.d_2 listenerHolder;
        final LocationRequest request;

        RequestLocationUpdatesOp(FusedLocationProviderImpl impl,
                                        o8.f_2 client,
                                        com.google.android.gms.common.api.internal.d_2 listener,
                                        LocationRequest request) {
            super(client);
            this.listenerHolder = listener;
            this.request = request;
        }

        @Override
        protected final void s(o8.a_2.b_2 client)
                throws RemoteException {
            ((LocationServiceClient)client).requestUpdates(
                    new ListenerHolder(listenerHolder), request, FusedLocationProviderImpl.createTask(this));
        }
}
