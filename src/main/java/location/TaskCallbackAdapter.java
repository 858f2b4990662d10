/*
 * Callback that completes a task with a fixed result: the status from w() and the stored result go
 * to p8.n_2.b, and flush completion is ignored.
 */
package location;

final class TaskCallbackAdapter extends LocationCallbackBase {
    final Object result;
    final ga.m_2 task;

    TaskCallbackAdapter(Object result, ga.m_2 task) {
        this.result = result;
        this.task = task;
    }

    @Override
    public final void onCallbackResult(LocationCallbackResult callbackResult) {
        p8.n_2.b(callbackResult.w(), this.result, this.task);
    }

    @Override
    public final void onFlushComplete() {
    }

}
