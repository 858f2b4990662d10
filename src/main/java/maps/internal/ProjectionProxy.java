/*
 * Client side of the projection binder interface, converting between map coordinates and screen
 * points. Each call packs its argument into a parcel, sends a fixed transaction code, and unpacks
 * the reply.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import wrapper.ObjectWrapper;
import ipc.ParcelUtils;
import ipc.RemoteProxy;
import maps.model.VisibleRegion;

public final class ProjectionProxy extends RemoteProxy implements IProjectionDelegate {
	ProjectionProxy(IBinder remote) {
		super(remote, "com.google.android.gms.maps.internal.IProjectionDelegate");
	}

	@Override
	public final LatLng fromScreenLocation(ObjectWrapper point) throws RemoteException {
		Parcel argument = this.obtainData();
		// The screen point travels as an ObjectWrapper binder rather than as raw coordinates.
		ParcelUtils.writeStrongInterface(argument, point);

		Parcel result = this.transactAndReadReply(1, argument);
		LatLng latLng = ParcelUtils.readParcelable(result, LatLng.CREATOR);

		// The reply parcel is recycled right after the value is read, so nothing may be read from
		// it past this point.
		result.recycle();
		return latLng;
	}

	@Override
	public final VisibleRegion getVisibleRegion() throws RemoteException {
		// Code 3 sends an empty request parcel, and the reply holds a VisibleRegion parcelable.
		Parcel result = this.transactAndReadReply(3, this.obtainData());
		VisibleRegion visibleRegion = ParcelUtils.readParcelable(result, VisibleRegion.CREATOR);

		result.recycle();
		return visibleRegion;
	}

	@Override
	public final ObjectWrapper toScreenLocation(LatLng latLng) throws RemoteException {
		Parcel argument = this.obtainData();
		ParcelUtils.writeParcelable(argument, latLng);

		// Codes 1 and 2 carry the two conversion directions. The numbers are fixed by the remote
		// interface, not by the order of methods here.
		Parcel result = this.transactAndReadReply(2, argument);
		ObjectWrapper objectWrapper = ObjectWrapper.ObjectWrapperStub.asInterface(result.readStrongBinder());

		result.recycle();
		return objectWrapper;
	}
}
