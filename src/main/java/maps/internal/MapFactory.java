/*
 * Binder entry point that reports an API version, runs initialization with a wrapped context and
 * service version, and creates the map's view, fragment and layout delegates. Contexts and
 * activities are passed as ObjectWrapper so they cross the process boundary as binder references
 * rather than as raw objects.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import wrapper.ObjectWrapper;
import ipc.LayoutDelegate;

public interface MapFactory extends IInterface {
	int getApiVersion() throws RemoteException;

	ICameraUpdateFactoryDelegate getMapDelegate() throws RemoteException;

	LayoutDelegate getLayoutDelegate() throws RemoteException;

	MapFragmentDelegate getMapFragmentDelegate(ObjectWrapper activity) throws RemoteException;

	MapViewDelegate newMapViewDelegate(ObjectWrapper context, GoogleMapOptions options) throws RemoteException;

	void initialize(ObjectWrapper context, int serviceVersion) throws RemoteException;

	void initializeTextureView(ObjectWrapper context, int serviceVersion) throws RemoteException;
}
