/*
 * Dispatches incoming snapshot calls to one of two callback methods, chosen by transaction code.
 */
package maps.internal;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.RemoteException;

import wrapper.ObjectWrapper;
import ipc.ParcelUtils;
import ipc.RemoteStub;

public abstract class SnapshotReadyStub extends RemoteStub implements SnapshotReadyCallback {
	public SnapshotReadyStub() {
		super("com.google.android.gms.maps.internal.ISnapshotReadyCallback");
	}

	@Override
	protected final boolean dispatchTransaction(int code, Parcel argument, Parcel result, int flags) throws RemoteException {
		switch (code) {
		case 1:
			// Code 1 unpacks a Bitmap parcelable via Bitmap.CREATOR and passes it to
			// onSnapshotReady after the leftover-data check.
			Bitmap bitmap = ParcelUtils.readParcelable(argument, Bitmap.CREATOR);

			ParcelUtils.enforceNoDataAvail(argument);
			this.onSnapshotReady(bitmap);
			result.writeNoException();
			return true;

		case 2:
			// Code 2 receives the snapshot as a binder and turns it into an ObjectWrapper through
			// ObjectWrapperStub.asInterface for onSnapshotWrapped.
			ObjectWrapper objectWrapper = ObjectWrapper.ObjectWrapperStub.asInterface(argument.readStrongBinder());

			ParcelUtils.enforceNoDataAvail(argument);
			this.onSnapshotWrapped(objectWrapper);
			result.writeNoException();
			return true;

		// Any other code returns false, which leaves the transaction unhandled.
		default:
			return false;
		}
	}
}
