/*
 * Binder listener that receives the marker whose info window was long-pressed, as a MarkerDelegate
 * binder interface.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import ipc.MarkerDelegate;

public interface InfoWindowLongClickListener extends IInterface {
	void onInfoWindowLongClick(MarkerDelegate marker) throws RemoteException;
}
