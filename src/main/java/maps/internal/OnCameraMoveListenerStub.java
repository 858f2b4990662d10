/*
 * Receiving side of the camera-move listener: code 1 carries no arguments and runs onCameraMove on
 * the subclass, after which a no-exception header is written to the reply; other codes return
 * false as unhandled.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnCameraMoveListenerStub extends mapsbinder.RemoteStub implements OnCameraMoveListener {
    public OnCameraMoveListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraMoveListener");
    }

    @Override
    protected final boolean dispatchTransaction(int command, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (command){
            case 1:
                this.onCameraMove();

                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
