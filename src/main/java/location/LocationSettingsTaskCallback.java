/*
 * Settings callback that completes a task: the result's status from w() decides the outcome in
 * p8.n_2.b, with the result wrapped in u9.p_2 as the value.
 */
package location;

import u9.p_2;

final class LocationSettingsTaskCallback extends SettingsCallbackStub {
        final ga.m_2 task;

        LocationSettingsTaskCallback(ga.m_2 task) {
            this.task = task;
        }

        @Override
        public final void onLocationSettingsResult(u9.q_2 result) {
            p8.n_2.b(result.w(), new p_2(result), this.task);
        }

}
