/*
 * Receiving side of the camera-idle listener: subclasses implement onCameraIdle, and this stub
 * maps incoming code 1 to it, writing the no-exception reply header only after the call returns
 * and returning false for any other code.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class OnCameraIdleListenerStub extends mapsbinder.RemoteStub implements OnCameraIdleListener {
    public OnCameraIdleListenerStub() {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener");
    }

    @Override
    protected final boolean dispatchTransaction(int command, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (command){
            case 1:
                this.onCameraIdle();

                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
