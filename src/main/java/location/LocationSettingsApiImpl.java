/*
 * Starts a settings check by passing a LocationSettingsCall, which wraps the request with a null
 * tag, to googleApiClient.g.
 */
package location;

public final class LocationSettingsApiImpl
implements u9.s_2 {

    @Override
    public final o8.g_2<u9.q_2> a(o8.f_2 googleApiClient, u9.o_2 settingsRequest) {
        return googleApiClient.g(new LocationSettingsCall(this, googleApiClient, settingsRequest, null));
    }
}
