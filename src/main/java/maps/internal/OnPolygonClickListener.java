/*
 * Binder callback interface the map calls with a PolygonDelegate for the polygon that was clicked.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import mapsbinder.PolygonDelegate;

public interface OnPolygonClickListener extends IInterface {
	void onPolygonClick(PolygonDelegate aPolygonDelegate) throws RemoteException;
}
