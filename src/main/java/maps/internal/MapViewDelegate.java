/*
 * Binder interface mirroring a view's lifecycle on a remote map; the host forwards each callback,
 * fetches the map's view as a RemoteObject through getView and receives the map itself through a
 * MapReadyCallback given to getMapAsync.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import dynamicobject.RemoteObject;

public interface MapViewDelegate extends IInterface {

    void onPause() throws RemoteException;

    void onCreate(Bundle aBundle) throws RemoteException;

    RemoteObject getView() throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onStart() throws RemoteException;

	void onStop() throws RemoteException;

    void getMapAsync(MapReadyCallback aMapReadyCallback) throws RemoteException;
}
