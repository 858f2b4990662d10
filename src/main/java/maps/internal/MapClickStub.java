/*
 * Turns incoming binder transactions into onMapClick calls, reading the tapped position as a
 * LatLng parcelable.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import ipc.ParcelUtils;
import ipc.RemoteStub;

public abstract class MapClickStub extends RemoteStub implements MapClickListener {
	public MapClickStub() {
		super("com.google.android.gms.maps.internal.IOnMapClickListener");
	}

	@Override
	protected final boolean dispatchTransaction(int code, Parcel argument, Parcel result, int flags) throws RemoteException {
		switch (code) {
		case 1:
			// Only code 1 is handled. The position is unpacked with LatLng.CREATOR and checked for
			// leftover data before onMapClick runs.
			LatLng latLng = ParcelUtils.readParcelable(argument, LatLng.CREATOR);

			ParcelUtils.enforceNoDataAvail(argument);
			this.onMapClick(latLng);
			result.writeNoException();
			return true;

		default:
			return false;
		}
	}
}
