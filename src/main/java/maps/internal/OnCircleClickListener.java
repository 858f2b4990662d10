/*
 * Binder callback interface the map calls with the clicked circle's CircleDelegate.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import mapsbinder.CircleDelegate;

public interface OnCircleClickListener extends IInterface {
	void onCircleClick(CircleDelegate circle) throws RemoteException;
}
