/*
 * Receiving side of the indoor-state listener, routing two codes to the subclass: 1 to
 * onIndoorBuildingFocused with no arguments and 2 to onIndoorLevelActivated with a wrapped
 * IndoorBuildingDelegate.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import mapsbinder.IndoorBuildingDelegate;
import mapsbinder.IndoorBuildingDelegateStub;

public abstract class OnIndoorStateChangeListenerStub extends mapsbinder.RemoteStub implements OnIndoorStateChangeListener {
    public OnIndoorStateChangeListenerStub() {
        super("com.google.android.gms.maps.internal.IOnIndoorStateChangeListener");
    }

    @Override
    protected final boolean dispatchTransaction(int command, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Both handled codes break to a shared success reply at the end; an unknown code returns
        // false before anything is written to the reply.
        switch (command) {
            case 1:
                this.onIndoorBuildingFocused();
                break;
            case 2:
                final IndoorBuildingDelegate indoorLevel = IndoorBuildingDelegateStub.asInterface(data.readStrongBinder());

                mapsbinder.ParcelUtils.enforceNoDataAvail(data);
                this.onIndoorLevelActivated(indoorLevel);
                break;
            default:
                return false;
        }

        reply.writeNoException();
        return true;
    }
}
