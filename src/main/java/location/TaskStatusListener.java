/*
 * Turns a finished task into one status callback, with checks made in order: s() true gives
 * a(Status.g); q() true gives b(Status.k); an o8.b_2 exception gives b with that exception's a();
 * anything else gives b(Status.i). Each branch returns, so only one callback method runs per
 * completion.
 */
package location;

import com.google.android.gms.common.api.Status;

public final class TaskStatusListener
implements ga.f_2 {
    public final p8.c_2 callback;

    public TaskStatusListener(p8.c_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete(ga.l_2 task) {
        p8.c_2 resultCallback = this.callback;
        if (task.s()) {
            resultCallback.a(Status.g);
            return;
        }
        if (task.q()) {
            resultCallback.b(Status.k);
            return;
        }
        Exception exception = task.n();
        if (exception instanceof o8.b_2) {
            resultCallback.b(((o8.b_2) exception).a());
            return;
        }
        resultCallback.b(Status.i);
    }
}
