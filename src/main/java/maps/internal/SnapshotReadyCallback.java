/*
 * Binder callback handed a finished map snapshot, either directly as a Bitmap or wrapped in an
 * ObjectWrapper.
 */
package maps.internal;

import android.graphics.Bitmap;
import android.os.IInterface;
import android.os.RemoteException;

import wrapper.ObjectWrapper;

public interface SnapshotReadyCallback extends IInterface {
	void onSnapshotReady(Bitmap snapshot) throws RemoteException;

	void onSnapshotWrapped(ObjectWrapper wrapper) throws RemoteException;
}
