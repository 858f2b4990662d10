/*
 * Binder callback interface for indoor-map changes: one method receives an IndoorBuildingDelegate,
 * the other is called with no argument.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import mapsbinder.IndoorBuildingDelegate;

public interface OnIndoorStateChangeListener extends IInterface {
	void onIndoorLevelActivated(IndoorBuildingDelegate indoorLevel) throws RemoteException;

	void onIndoorBuildingFocused() throws RemoteException;
}
