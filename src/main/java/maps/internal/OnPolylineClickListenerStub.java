/*
 * Receiving side of the polyline-click listener: code 1 wraps the request's strong binder with
 * PolylineDelegateStub.asInterface and passes it to onPolylineClick, followed by a success header.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import mapsbinder.PolylineDelegate;
import mapsbinder.PolylineDelegateStub;

public abstract class OnPolylineClickListenerStub extends mapsbinder.RemoteStub implements OnPolylineClickListener {
    public OnPolylineClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnPolylineClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int command, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (command){
            case 1:
                PolylineDelegate polyline = PolylineDelegateStub.asInterface(data.readStrongBinder());

                // Placed after the read and before the listener, so if this call throws,
                // onPolylineClick never runs.
                mapsbinder.ParcelUtils.enforceNoDataAvail(data);
                this.onPolylineClick(polyline);
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
