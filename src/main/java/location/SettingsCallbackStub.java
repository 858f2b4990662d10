/*
 * Binder stub for the settings-callback interface. It registers under its descriptor string and
 * unpacks transaction code 1 into a u9.q_2 result that is handed to onLocationSettingsResult.
 */
package location;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class SettingsCallbackStub extends InterfaceBinder implements SettingsCallbacks {

    public SettingsCallbackStub() {
        super("com.google.android.gms.location.internal.ISettingsCallbacks");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Code 1 is the only call handled; any other code returns false, which marks it as not
        // handled.
        if (code == 1) {
            u9.q_2 locationSettingsResult =
                    (u9.q_2) ParcelHelper.readParcelable(data, u9.q_2.CREATOR);
            ParcelHelper.enforceNoDataAvail(data);
            onLocationSettingsResult(locationSettingsResult);
            return true;
        }
        return false;
    }
}
