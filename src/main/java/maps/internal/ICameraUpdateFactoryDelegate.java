/*
 * Binder interface for building camera updates: each method turns a target (zoom level, point,
 * bounds or full CameraPosition) into an opaque RemoteObject of the type the map's camera methods
 * accept. CameraUpdateFactoryDelegateProxy implements it by sending these calls over a binder.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import dynamicobject.RemoteObject;

public interface ICameraUpdateFactoryDelegate extends IInterface {
	RemoteObject zoomTo(float zoom) throws RemoteException;

	RemoteObject newLatLngZoom(LatLng latLng, float zoom) throws RemoteException;

	RemoteObject newLatLngBounds(LatLngBounds bounds, int padding) throws RemoteException;

	RemoteObject newLatLngBoundsWithSize(LatLngBounds bounds, int width, int height, int padding) throws RemoteException;

	RemoteObject newCameraPosition(CameraPosition cameraPosition) throws RemoteException;

	RemoteObject newLatLng(LatLng latLng) throws RemoteException;
}
