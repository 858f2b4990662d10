/*
 * Receiving side of the marker-drag listener: codes 1, 2 and 3 each read the dragged marker as a
 * strong binder, wrap it with MarkerDelegateStub.asInterface and call onMarkerDragStart,
 * onMarkerDrag or onMarkerDragEnd respectively.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import mapsbinder.MarkerDelegate;
import mapsbinder.MarkerDelegateStub;

public abstract class OnMarkerDragListenerStub extends mapsbinder.RemoteStub implements OnMarkerDragListener {
    public OnMarkerDragListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
    }

    @Override
    protected final boolean dispatchTransaction(int command, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Declared once and assigned in each case, since all three codes carry the same single
        // marker argument.
        MarkerDelegate marker;

        switch (command) {
            case 1:
                marker = MarkerDelegateStub.asInterface(data.readStrongBinder());

                mapsbinder.ParcelUtils.enforceNoDataAvail(data);

                this.onMarkerDragStart(marker);
                break;
            case 2:
                marker = MarkerDelegateStub.asInterface(data.readStrongBinder());

                mapsbinder.ParcelUtils.enforceNoDataAvail(data);

                this.onMarkerDrag(marker);
                break;
            case 3:
                marker = MarkerDelegateStub.asInterface(data.readStrongBinder());

                mapsbinder.ParcelUtils.enforceNoDataAvail(data);

                this.onMarkerDragEnd(marker);
                break;
            default:
                return false;
        }

        // Reached only from the three handled cases; the default returns false first, so an
        // unknown code leaves the reply untouched.
        reply.writeNoException();
        return true;
    }
}
