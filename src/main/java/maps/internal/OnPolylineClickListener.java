/*
 * Binder callback interface the map calls with a PolylineDelegate for the polyline that was
 * clicked.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import mapsbinder.PolylineDelegate;

public interface OnPolylineClickListener extends IInterface {
	void onPolylineClick(PolylineDelegate polyline) throws RemoteException;
}
