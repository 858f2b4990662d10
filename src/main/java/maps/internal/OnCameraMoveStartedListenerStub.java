/*
 * Receiving side of the camera-move-started listener: code 1 reads an int from the request and
 * hands it to the subclass's onCameraMoveStarted, then marks the reply as successful; other codes
 * are left unhandled.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnCameraMoveStartedListenerStub extends mapsbinder.RemoteStub implements OnCameraMoveStartedListener {
    public OnCameraMoveStartedListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveStartedListener");
    }

    @Override
    protected final boolean dispatchTransaction(int command, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (command){
            case 1:
                // The reason arrives as one int and is passed through unchanged; this stub gives
                // its values no meaning.
                int reason = data.readInt();

                mapsbinder.ParcelUtils.enforceNoDataAvail(data);
                this.onCameraMoveStarted(reason);
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
