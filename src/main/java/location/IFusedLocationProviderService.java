/*
 * Declares the fused location service's binder calls: location updates by listener, PendingIntent
 * or request data; adding and removing geofences, with status reported through
 * PendingResultCallback; settings checks answered through SettingsCallbacks; flushing; and a
 * synchronous last-location read. Each method declares RemoteException because every call crosses
 * a process boundary.
 */
package location;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationRequest;

import u9.k_2;

public interface IFusedLocationProviderService
extends IInterface {

    @Deprecated
    public void requestLocationUpdatesLegacy(k_2 request, LocationStatusCallback callback) throws RemoteException;

    public void addGeofences(u9.j_2 request, PendingIntent pendingIntent, PendingResultCallback callback) throws RemoteException;

    public void removeLocationUpdates(PendingIntent pendingIntent) throws RemoteException;

    public void removeGeofences(String[] ids, PendingResultCallback callback, String tag) throws RemoteException;

    /**
     * Returns the location directly instead of through a callback.
     */
    @Deprecated
    public Location getLastLocation() throws RemoteException;

    public void requestLocationUpdates(LocationListenerApi listener, LocationRequest request, p8.e_2 callback) throws RemoteException;

    @Deprecated
    public void requestUpdates(LocationRequestUpdateData data) throws RemoteException;

    public void requestUpdatesWithInterval(long interval, boolean flag, PendingIntent pendingIntent) throws RemoteException;

    public void checkLocationSettings(u9.o_2 request, SettingsCallbacks callbacks, String tag) throws RemoteException;

    public void flushLocations(LocationListenerApi listener, p8.e_2 callback) throws RemoteException;
}
