/*
 * Binder interface converting between map coordinates and screen positions: screen points travel
 * as RemoteObject wrappers, LatLng values as parcelled data, and getVisibleRegion returns a
 * VisibleArea value.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import dynamicobject.RemoteObject;
import mapsmodel.VisibleArea;

public interface ProjectionDelegate extends IInterface {
	VisibleArea getVisibleRegion() throws RemoteException;

	LatLng fromScreenLocation(RemoteObject aObjectWrapperPoint) throws RemoteException;

	RemoteObject toScreenLocation(LatLng aLatLng) throws RemoteException;
}
