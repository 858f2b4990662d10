/*
 * Implements location-provider calls over a connected client. Requests for updates and their
 * removal are wrapped in operation objects and queued through client.h. b instead fetches the last
 * location synchronously: it looks up the LocationServiceClient under CLIENT_KEY, starts the
 * request with a fresh task, then blocks for up to 30 seconds on a latch that LastLocationListener
 * releases after storing the location. createTask is shared by the operation classes so a task's
 * completion is reported to the operation that created it.
 */
package location;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import u9.k_2;

public final class FusedLocationProviderImpl implements u9.d_2 {

    // Creates a task source whose completion is reported to the given result holder
    static ga.m_2 createTask(p8.c_2 callback) {
        // The listener is attached before the task source is returned, so the callback sees the
        // completion even if it happens right away.
        ga.m_2<Object> task = new ga.m_2<>();
        task.a().c(new TaskStatusListener(callback));
        return task;
    }

    @Override
    public final o8.g_2<Status> a(o8.f_2 client, LocationRequest locationRequest, u9.m_2 listener, Looper looper) {
        Looper myLooper;
        // A null looper means the calling thread's looper, checked first with the message "invalid
        // null looper".
        if (looper == null) {
            s8.q_2.l(Looper.myLooper(), "invalid null looper");
            myLooper = Looper.myLooper();
        } else {
            myLooper = looper;
        }
        // The listener is bound to the chosen looper and tagged with u9.m_2's simple name; removal
        // in RemoveLocationUpdatesByListenerOp uses the same name.
        return client.h(new RequestLocationUpdatesOp(this, client,
                com.google.android.gms.common.api.internal.e_2.a(listener, myLooper, u9.m_2.class.getSimpleName()),
                locationRequest));
    }

    @Override
    public final Location b(o8.f_2 googleApiClient) {
        s8.q_2.b(googleApiClient != null, "GoogleApiClient parameter is required.");
        LocationServiceClient service =
                (LocationServiceClient)googleApiClient.j(LocationApiConstants.CLIENT_KEY);
        AtomicReference atomicReference = new AtomicReference();
        CountDownLatch countDownLatch = new CountDownLatch(1);
        ga.m_2 task = new ga.m_2<>();
        try {
            // If starting the request throws, the method returns null at once and never waits.
            service.getLastLocation(new k_2.a_2().a(), task);
        } catch (Exception e) {
            return null;
        }
        // The listener is attached only after the request has started, so a request that failed to
        // start never leaves a waiter behind.
        task.a().c(new LastLocationListener(atomicReference, countDownLatch));
        boolean interrupted = false;
        try {
            TimeUnit timeUnit = TimeUnit.SECONDS;
            long nanos = timeUnit.toNanos(30L);
            // The deadline is fixed once, so a wait resumed after an interrupt only uses the time
            // left; for example, an interrupt after 10 seconds leaves about 20 seconds for the
            // next await.
            long nanoTime = System.nanoTime() + nanos;
            // Keeps waiting for the remaining time after an interrupt and restores the flag at the end
            while (true) {
                try {
                    if (countDownLatch.await(nanos, TimeUnit.NANOSECONDS)) {
                        return (Location)atomicReference.get();
                    }
                    // The wait timed out, so no location is returned.
                    return null;
                } catch (InterruptedException e) {
                    // The remaining time may be zero or negative; await then returns false at once
                    // unless the latch has already opened.
                    nanos = nanoTime - System.nanoTime();
                    interrupted = true;
                }
            }
        } finally {
            // The interrupt that was swallowed while waiting is re-asserted on the thread before
            // returning.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final o8.g_2<Status> c(o8.f_2 client, u9.m_2 listener) {
        return client.h(new RemoveLocationUpdatesByListenerOp(this, client, listener));
    }
}
