/*
 * Binder-style callback with three drag notifications, each passed the MarkerDelegate concerned;
 * every one declares RemoteException, so callers must handle failed remote delivery.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import mapsbinder.MarkerDelegate;

public interface OnMarkerDragListener extends IInterface {
	void onMarkerDragStart(MarkerDelegate marker) throws RemoteException;

	void onMarkerDrag(MarkerDelegate marker) throws RemoteException;

	void onMarkerDragEnd(MarkerDelegate marker) throws RemoteException;
}
