/*
 * Receiving side of the POI-click listener: code 1 rebuilds a PoiInfo from the request and passes
 * it to onPoiClick before writing a success header.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import mapsmodel.PoiInfo;

public abstract class OnPoiClickListenerStub extends mapsbinder.RemoteStub implements OnPoiClickListener {
    public OnPoiClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPoiClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int command, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (command) {
            case 1:
                // Unlike the delegate listeners, the argument arrives as parcelled data built
                // through PoiInfo.CREATOR rather than as a binder, so the subclass gets a value
                // copy.
                PoiInfo poi = (PoiInfo) mapsbinder.ParcelUtils.createParcelable(data, PoiInfo.CREATOR);

                mapsbinder.ParcelUtils.enforceNoDataAvail(data);
                this.onPoiClick(poi);
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
