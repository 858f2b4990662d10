/*
 * Receiving side of the ground-overlay-click listener: code 1 turns the request's single strong
 * binder into a GroundOverlayDelegate and calls onGroundOverlayClick with it, then writes a
 * success header.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import mapsbinder.GroundOverlayDelegate;
import mapsbinder.GroundOverlayDelegateStub;

public abstract class OnGroundOverlayClickListenerStub extends mapsbinder.RemoteStub implements OnGroundOverlayClickListener {
    public OnGroundOverlayClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int command, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (command) {
            case 1:
                GroundOverlayDelegate groundOverlay = GroundOverlayDelegateStub.asInterface(data.readStrongBinder());

                // Comes between reading the argument and calling the listener, so an exception
                // here stops the dispatch before the subclass sees anything.
                mapsbinder.ParcelUtils.enforceNoDataAvail(data);
                this.onGroundOverlayClick(groundOverlay);
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
