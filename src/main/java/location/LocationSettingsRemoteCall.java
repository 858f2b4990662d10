/*
 * Task form of a settings check: accept passes the request's non-null test to s8.q_2.b, then calls
 * checkLocationSettings on the client's service interface with a LocationSettingsTaskCallback that
 * holds the task completion source.
 */
package location;

import android.os.RemoteException;

public final class LocationSettingsRemoteCall
implements p8.j_2 {

    public final u9.o_2 settingsRequest;

    public LocationSettingsRemoteCall(u9.o_2 settingsRequest) {
        this.settingsRequest = settingsRequest;
    }

    @Override
    public final void accept(Object client, Object taskCompletionSource) throws RemoteException {
        u9.o_2 request = this.settingsRequest;
        // client must be a LocationServiceClient and taskCompletionSource a ga.m_2, or the casts
        // throw ClassCastException.
        s8.c_2 locationServiceClient = (LocationServiceClient) client;
        ga.m_2 taskSource = (ga.m_2) taskCompletionSource;
        s8.q_2.b(request != null, "locationSettingsRequest can't be null");
        IFusedLocationProviderService service = (IFusedLocationProviderService) locationServiceClient.I();
        service.checkLocationSettings(request, new LocationSettingsTaskCallback(taskSource), null);
    }
}
