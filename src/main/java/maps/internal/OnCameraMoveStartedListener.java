/*
 * Binder-style callback whose single notification carries an int reason code.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface OnCameraMoveStartedListener extends IInterface {
	void onCameraMoveStarted(int reason) throws RemoteException;
}
