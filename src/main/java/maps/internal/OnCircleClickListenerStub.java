/*
 * Receiving side of the circle-click listener: code 1 reads one strong binder, wraps it as a
 * CircleDelegate through CircleDelegateStub.asInterface and passes it to the subclass's
 * onCircleClick.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import mapsbinder.CircleDelegate;
import mapsbinder.CircleDelegateStub;

public abstract class OnCircleClickListenerStub extends mapsbinder.RemoteStub implements OnCircleClickListener {
    public OnCircleClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCircleClickListener");
    }

    @Override
    protected final boolean dispatchTransaction(int command, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch(command) {
            case 1:
                CircleDelegate circle = CircleDelegateStub.asInterface(data.readStrongBinder());
                // Runs after the binder is read and before the listener; if it throws,
                // onCircleClick is not reached and no success header is written.
                mapsbinder.ParcelUtils.enforceNoDataAvail(data);

                this.onCircleClick(circle);

                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
