/*
 * Client side of the UI settings binder interface. Each setter writes one boolean into a fresh
 * parcel and sends it under its own transaction code without reading a reply. isMapToolbarEnabled
 * is the only call here that waits for and reads a reply. The codes are not contiguous and do not
 * follow method order, so any new method must use the exact code the remote side expects.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.ParcelUtils;
import ipc.RemoteProxy;

public final class UiSettingsProxy extends RemoteProxy implements IUiSettingsDelegate {
	UiSettingsProxy(IBinder binder) {
		super(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
	}

	@Override
	public final boolean isMapToolbarEnabled() throws RemoteException {
		// Code 12 sends no arguments, and the reply holds a single boolean that is read before the
		// parcel is recycled.
		Parcel result = this.transactAndReadReply(12, this.obtainData());
		boolean flag = ParcelUtils.readBoolean(result);

		result.recycle();
		return flag;
	}

	@Override
	public final void setAllGesturesEnabled(boolean value) throws RemoteException {
		Parcel argument = this.obtainData();
		ParcelUtils.writeBoolean(argument, value);

		this.transactWithoutReply(6, argument);
	}

	@Override
	public final void setCompassEnabled(boolean value) throws RemoteException {
		Parcel argument = this.obtainData();
		ParcelUtils.writeBoolean(argument, value);

		this.transactWithoutReply(5, argument);
	}

	@Override
	public final void setIndoorLevelPickerEnabled(boolean value) throws RemoteException {
		Parcel argument = this.obtainData();
		ParcelUtils.writeBoolean(argument, value);

		this.transactWithoutReply(7, argument);
	}

	@Override
	public final void setMapToolbarEnabled(boolean value) throws RemoteException {
		Parcel argument = this.obtainData();
		ParcelUtils.writeBoolean(argument, value);

		// The toolbar setting is written under code 1 but read under code 12, so the two
		// directions do not share one code.
		this.transactWithoutReply(1, argument);
	}

	@Override
	public final void setMyLocationButtonEnabled(boolean value) throws RemoteException {
		Parcel argument = this.obtainData();
		ParcelUtils.writeBoolean(argument, value);

		this.transactWithoutReply(4, argument);
	}

	@Override
	public final void setRotateGesturesEnabled(boolean value) throws RemoteException {
		Parcel argument = this.obtainData();
		ParcelUtils.writeBoolean(argument, value);

		// The gesture setters use codes 2, 3, 16 and 20, which are separate from the all-gestures
		// code 6.
		this.transactWithoutReply(16, argument);
	}

	@Override
	public final void setScrollGesturesEnabled(boolean value) throws RemoteException {
		Parcel argument = this.obtainData();
		ParcelUtils.writeBoolean(argument, value);

		this.transactWithoutReply(3, argument);
	}

	@Override
	public final void setTiltGesturesEnabled(boolean value) throws RemoteException {
		Parcel argument = this.obtainData();
		ParcelUtils.writeBoolean(argument, value);

		this.transactWithoutReply(2, argument);
	}

	@Override
	public final void setZoomControlsEnabled(boolean value) throws RemoteException {
		Parcel argument = this.obtainData();
		ParcelUtils.writeBoolean(argument, value);

		// Zoom controls use code 18, which is distinct from zoom gestures at code 20.
		this.transactWithoutReply(18, argument);
	}

	@Override
	public final void setZoomGesturesEnabled(boolean value) throws RemoteException {
		Parcel argument = this.obtainData();
		ParcelUtils.writeBoolean(argument, value);

		this.transactWithoutReply(20, argument);
	}
}
