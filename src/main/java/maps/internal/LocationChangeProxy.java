/*
 * Sends location updates to a remote listener by packing the Location into a parcel and issuing a
 * binder transaction.
 */
package maps.internal;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.ParcelUtils;
import ipc.RemoteProxy;

public final class LocationChangeProxy extends RemoteProxy implements LocationChangeListener {
	LocationChangeProxy(IBinder remote) {
		super(remote, "com.google.android.gms.maps.internal.IOnLocationChangeListener");
	}

	@Override
	public final void onLocationChanged(Location location) throws RemoteException {
		Parcel argument = this.obtainData();
		ParcelUtils.writeParcelable(argument, location);

		// The remote end must dispatch code 2 to its location handler, and no reply is read back.
		this.transactWithoutReply(2, argument);
	}
}
