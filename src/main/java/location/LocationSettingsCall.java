/*
 * Client-call form of a settings check: s takes the connected client, passes the request's
 * non-null test to s8.q_2.b, gets the service interface from I(), and calls checkLocationSettings
 * with a LocationSettingsForwarder wrapping this call.
 */
package location;

import android.os.RemoteException;

final class LocationSettingsCall extends SettingsApiCallback {

    final u9.o_2 settingsRequest;

    LocationSettingsCall(LocationSettingsApiImpl locationSettingsApiImpl, o8.f_2 client, u9.o_2 settingsRequest, String tag) {
        super(client);
        this.settingsRequest = settingsRequest;
    }

    @Override
    protected final void s(o8.a_2.b_2 genericClient) throws RemoteException {
        // genericClient must be a LocationServiceClient, or the cast throws ClassCastException.
        s8.c_2 locationServiceClient = (LocationServiceClient) genericClient;
        u9.o_2 request = this.settingsRequest;
        s8.q_2.b(request != null, "locationSettingsRequest can't be null");
        IFusedLocationProviderService service = (IFusedLocationProviderService) locationServiceClient.I();
        service.checkLocationSettings(request, new LocationSettingsForwarder(this), null);
    }
}
