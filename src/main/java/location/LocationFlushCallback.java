/*
 * Location callback that completes a task from the status of a callback result and, when a flush
 * completes, notifies the u9.l0_2 callback through zze.
 */
package location;

import android.os.RemoteException;

final class LocationFlushCallback extends LocationCallbackBase {
        final ga.m_2 task;
        final u9.l0_2 callback;

        LocationFlushCallback(ga.m_2 task, u9.l0_2 callback) {
            this.task = task;
            this.callback = callback;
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
            this.callback.zze();
        }

}
