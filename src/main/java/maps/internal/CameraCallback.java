/*
 * Binder callback told when a camera movement starts and when it finishes.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface CameraCallback extends IInterface {
	void onCameraFinish() throws RemoteException;

	void onCameraStart() throws RemoteException;
}
