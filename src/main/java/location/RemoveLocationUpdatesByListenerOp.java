/*
 * Operation that unregisters a u9.m_2 location listener. s builds a reference with e_2.b from the
 * listener and u9.m_2's simple name, matching the name used when registering in
 * FusedLocationProviderImpl.a. It calls removeUpdates with that reference and true, and passes a
 * task from createTask so that the task's completion is reported back to this operation.
 */
package location;

import android.os.RemoteException;

final class RemoveLocationUpdatesByListenerOp extends LocationApiCall {

        final u9.m_2 listener;

        RemoveLocationUpdatesByListenerOp(FusedLocationProviderImpl impl,
                                                 o8.f_2 client, u9.m_2 listener) {
            super(client);
            this.listener = listener;
        }

        @Override
        protected final void s(o8.a_2.b_2 client)
                throws RemoteException {
            ((LocationServiceClient)client).removeUpdates(
                    com.google.android.gms.common.api.internal.e_2.b(listener, u9.m_2.class.getSimpleName()), true,
                    FusedLocationProviderImpl.createTask(this));
        }

}
