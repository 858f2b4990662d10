/*
 * Binder interface that mirrors a fragment's lifecycle on a remote map: the host forwards each
 * callback, passing saved-state Bundles through onCreate and onSaveInstanceState. Context,
 * inflater, view group and the created view travel as RemoteObject wrappers, since these Android
 * objects cannot be written to a Parcel; getMapAsync delivers the map through a MapReadyCallback.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import dynamicobject.RemoteObject;

public interface MapFragmentDelegate extends IInterface {

	void initialize(RemoteObject aObjectWrapperContext, GoogleMapOptions aGoogleMapOptions, Bundle aBundle) throws RemoteException;

	RemoteObject onCreateView(RemoteObject aObjectWrapperLayoutInflater, RemoteObject aObjectWrapperViewGroup, Bundle aBundle) throws RemoteException;

    void onPause() throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    void onResume() throws RemoteException;

    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    void onDestroy() throws RemoteException;

    void onLowMemory() throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    void onEnterAmbient() throws RemoteException;

	void getMapAsync(MapReadyCallback aMapReadyCallback) throws RemoteException;
}
