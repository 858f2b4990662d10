/*
 * Binder listener that receives the marker whose info window was clicked, as a MarkerDelegate.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import ipc.MarkerDelegate;

public interface InfoWindowClickListener extends IInterface {
	void onInfoWindowClick(MarkerDelegate marker) throws RemoteException;
}
