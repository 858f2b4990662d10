/*
 * Receives incoming binder calls for the info-window long-click listener and forwards them to the
 * subclass's onInfoWindowLongClick.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import ipc.MarkerDelegate;
import ipc.MarkerDelegateStub;
import ipc.ParcelUtils;
import ipc.RemoteStub;

public abstract class InfoWindowLongClickStub extends RemoteStub implements InfoWindowLongClickListener {
	public InfoWindowLongClickStub() {
		super("com.google.android.gms.maps.internal.IOnInfoWindowLongClickListener");
	}

	@Override
	protected final boolean dispatchTransaction(int code, Parcel argument, Parcel result, int flags) throws RemoteException {
		switch (code) {
		case 1:
			// The marker arrives as a strong binder and is turned into a MarkerDelegate before the
			// listener sees it.
			MarkerDelegate markerDelegate = MarkerDelegateStub.asInterface(argument.readStrongBinder());

			ParcelUtils.enforceNoDataAvail(argument);
			// The listener runs only after the argument check passes, and writeNoException is
			// written only if the listener returns normally.
			this.onInfoWindowLongClick(markerDelegate);
			result.writeNoException();
			return true;

		default:
			return false;
		}
	}
}
