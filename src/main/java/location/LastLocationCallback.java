/*
 * Completes the given task from a last-location reply by passing the status, the location and the
 * task to p8.n_2.b.
 */
package location;

import android.location.Location;

import com.google.android.gms.common.api.Status;

final class LastLocationCallback extends LocationResultCallback {
    final ga.m_2 task;

    LastLocationCallback(LocationServiceClient client, ga.m_2 task) {
        this.task = task;
    }

    @Override
    public final void onLastLocation(Status status, Location location) {
        p8.n_2.b(status, location, this.task);
    }

}
