/*
 * Binder interface through which a location source is turned on, with a LocationChangeListener,
 * and off again.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface LocationSourceDelegate extends IInterface {
	void activate(final LocationChangeListener listener) throws RemoteException;

	void deactivate() throws RemoteException;
}
