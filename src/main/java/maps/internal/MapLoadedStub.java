/*
 * Dispatches the map-loaded binder call to the subclass's onMapLoaded.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import ipc.RemoteStub;

public abstract class MapLoadedStub extends RemoteStub implements MapLoadedListener {
	public MapLoadedStub() {
		super("com.google.android.gms.maps.internal.IOnMapLoadedCallback");
	}

	@Override
	protected final boolean dispatchTransaction(int code, Parcel argument, Parcel result, int flags) throws RemoteException {
		switch (code) {
		// Code 1 carries no arguments, so nothing is read or checked before the callback; any
		// other code returns false and stays unhandled.
		case 1:
			this.onMapLoaded();
			result.writeNoException();
			return true;

		default:
			return false;
		}
	}
}
