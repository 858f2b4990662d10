/*
 * Binder callback interface that receives a location wrapped as a RemoteObject rather than as a
 * parcelled value.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import dynamicobject.RemoteObject;

public interface OnMyLocationChangeListener extends IInterface {
	void onMyLocationChanged(RemoteObject aObjectWrapperLocation) throws RemoteException;
}
