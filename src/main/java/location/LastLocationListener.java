/*
 * Task listener that hands a Location back to a waiting thread: when task.s() is true it stores
 * task.o(), cast to Location, in resultRef, and in every case it counts down doneLatch.
 */
package location;

import android.location.Location;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class LastLocationListener
implements ga.f_2 {
    public final AtomicReference resultRef;
    public final CountDownLatch doneLatch;

    public LastLocationListener(AtomicReference resultRef, CountDownLatch doneLatch) {
        this.resultRef = resultRef;
        this.doneLatch = doneLatch;
    }

    @Override
    public final void onComplete(ga.l_2 task) {
        AtomicReference atomicReference = this.resultRef;
        CountDownLatch countDownLatch = this.doneLatch;
        if (task.s()) {
            atomicReference.set((Location) task.o());
        }
        // Counted down on every outcome, so a thread awaiting the latch is always released; when
        // task.s() is false, resultRef is left unchanged.
        countDownLatch.countDown();
    }
}
