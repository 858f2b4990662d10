/*
 * Callback that, when w2 is called, completes its task from the Status, passing the stored target
 * to p8.n_2.b as the value.
 */
package location;

import com.google.android.gms.common.api.Status;

final class StatusTaskCallback extends p8.e_2.a_2 {
    final Object target;
    final ga.m_2 task;

    StatusTaskCallback(LocationServiceClient client, Object target, ga.m_2 task) {
        this.target = target;
        this.task = task;
    }

    @Override
    public final void w2(Status status) {
        p8.n_2.b(status, this.target, this.task);
    }

}
