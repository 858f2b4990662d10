/*
 * Receiving side of the location-change listener: for code 1 the single strong binder in the
 * request is wrapped as a RemoteObject and handed to onMyLocationChanged, with a success header
 * written afterwards.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import dynamicobject.RemoteObject;

public abstract class OnMyLocationChangeListenerStub extends mapsbinder.RemoteStub implements OnMyLocationChangeListener {
    public OnMyLocationChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMyLocationChangeListener");
    }

    @Override
    protected final boolean dispatchTransaction(int command, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch(command) {
            case 1:
                // The location is not unpacked here; the subclass gets the wrapper and must unwrap
                // it itself.
                RemoteObject objectWrapper = RemoteObject.Stub.asInterface(data.readStrongBinder());

                mapsbinder.ParcelUtils.enforceNoDataAvail(data);
                this.onMyLocationChanged(objectWrapper);

                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
