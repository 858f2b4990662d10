/*
 * Binder callback interface with a single onMapLoaded method, which may throw RemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface MapLoadedListener extends IInterface {
	void onMapLoaded() throws RemoteException;
}
