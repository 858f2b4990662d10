/*
 * Location callback that completes a task from the status of a callback result and, when a flush
 * completes, notifies the u9.i0_2 callback through zzf.
 */
package location;

import android.os.RemoteException;

final class LocationInfoCallback extends LocationCallbackBase {
        final ga.m_2 task;
        final u9.i0_2 callback;

        LocationInfoCallback(ga.m_2 task, u9.i0_2 provider) {
            this.task = task;
            this.callback = provider;
        }

        @Override
        public final void onCallbackResult(LocationCallbackResult callbackResult) {
            // The status from w() and the task go to p8.n_2.a, which settles the task from that
            // status.
            p8.n_2.a(callbackResult.w(), this.task);
        }

        @Override
        public final void onFlushComplete()
                throws RemoteException {
            this.callback.zzf();
        }

}
