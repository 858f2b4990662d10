/*
 * Adapts PendingResultCallback to a task: each of the three results converts its status code with
 * u9.g_2.b, wraps the outcome in a Status, and hands it with taskSource to p8.n_2.a.
 */
package location;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;

final class PendingStatusCallback
extends PendingResultCallbackStub {
    final ga.m_2 taskSource;

    PendingStatusCallback(ga.m_2 taskSource) {
        super();
        this.taskSource = taskSource;
    }

    @Override
    public final void onAddGeofencesResult(int statusCode, String[] ids) {
        p8.n_2.a(new Status(u9.g_2.b(statusCode)), this.taskSource);
    }

    @Override
    public final void onRemoveGeofencesResult(int statusCode, String[] ids) {
        p8.n_2.a(new Status(u9.g_2.b(statusCode)), this.taskSource);
    }

    @Override
    public final void onPendingIntentResult(int statusCode, PendingIntent pendingIntent) {
        p8.n_2.a(new Status(u9.g_2.b(statusCode)), this.taskSource);
    }
}
