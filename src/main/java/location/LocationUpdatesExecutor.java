/*
 * Step that carries a LocationListener and a LocationRequest. When accept receives a
 * LocationServiceClient and a task, it registers the listener for updates under that request
 * through requestLocationUpdatesForListener and hands the task on with it.
 */
package location;

import android.os.RemoteException;

import com.google.android.gms.location.LocationRequest;

public final class LocationUpdatesExecutor implements p8.j_2 {
    public final LocationListener callback;
    public final LocationRequest locationRequest;

    public LocationUpdatesExecutor(LocationListener callback, LocationRequest locationRequest) {
        this.callback = callback;
        this.locationRequest = locationRequest;
    }

    @Override
    public final void accept(Object obj, Object obj2) throws RemoteException {
        LocationListener fusedLocationProviderClient = this.callback;
        LocationRequest locationRequest = this.locationRequest;
        // obj must be the service client and obj2 the task; any other types fail with
        // ClassCastException.
        LocationServiceClient service = (LocationServiceClient) obj;
        ga.m_2 task = (ga.m_2) obj2;
        o8.a_2 api = LocationApiConstants.API;
        service.requestLocationUpdatesForListener(fusedLocationProviderClient, locationRequest, task);
    }
}
