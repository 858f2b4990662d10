/*
 * Binder callback for geofence and PendingIntent operations: the service reports an integer status
 * code together with the geofence ids added or removed, or with the PendingIntent concerned.
 */
package location;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

public interface PendingResultCallback
extends IInterface {

    public void onAddGeofencesResult(int statusCode, String[] ids) throws RemoteException;

    public void onPendingIntentResult(int statusCode, PendingIntent pendingIntent) throws RemoteException;

    public void onRemoveGeofencesResult(int statusCode, String[] ids) throws RemoteException;
}
