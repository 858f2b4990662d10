/*
 * Binder callback through which the remote service delivers a Status and a Location together in a
 * single call.
 */
package location;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface LocationStatusCallback
extends IInterface {
    public void onLocationResult(Status status, Location location) throws RemoteException;
}
