/*
 * Settings callback that forwards each u9.q_2 result arriving over the binder straight to the
 * p8.c_2 callback's a method.
 */
package location;

final class LocationSettingsForwarder extends SettingsCallbackStub {
        final p8.c_2 callback;

        LocationSettingsForwarder(p8.c_2 callback) {
            this.callback = callback;
        }

        @Override
        public final void onLocationSettingsResult(u9.q_2 result) {
            this.callback.a(result);
        }

}
