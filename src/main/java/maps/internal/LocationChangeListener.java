/*
 * Binder listener that is handed a new Location when the position changes.
 */
package maps.internal;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface LocationChangeListener extends IInterface {
	void onLocationChanged(Location location) throws RemoteException;
}
