/*
 * Binder listener that receives the clicked polygon as an ipc Polygon object.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import ipc.Polygon;

public interface PolygonClickListener extends IInterface {
	void onPolygonClick(Polygon polygon) throws RemoteException;
}
