/*
 * Receiving side of the polygon-click listener: code 1 wraps the request's strong binder with
 * PolygonDelegateStub.asInterface and calls onPolygonClick, then writes a success header.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import mapsbinder.PolygonDelegate;
import mapsbinder.PolygonDelegateStub;

public abstract class OnPolygonClickListenerStub extends mapsbinder.RemoteStub implements OnPolygonClickListener {
    public OnPolygonClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolygonClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int command, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (command){
            case 1:
                PolygonDelegate polygon = PolygonDelegateStub.asInterface(data.readStrongBinder());

                // Sits between the read and the listener call, so if it throws, onPolygonClick is
                // skipped.
                mapsbinder.ParcelUtils.enforceNoDataAvail(data);
                this.onPolygonClick(polygon);
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
