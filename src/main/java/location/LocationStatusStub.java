/*
 * Receiving side of LocationStatusCallback: it registers under the ILocationStatusCallback
 * descriptor and turns incoming transactions into onLocationResult calls, which subclasses
 * implement.
 */
package location;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class LocationStatusStub
extends InterfaceBinder
implements LocationStatusCallback {
    public LocationStatusStub() {
        super("com.google.android.gms.location.internal.ILocationStatusCallback");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Only transaction code 1 is decoded; any other code returns false.
        if (code != 1) {
            return false;
        }
        // Status is read before Location, so the sender must write them in that order; the data is
        // fully read before the callback runs.
        Status status = (Status) ParcelHelper.readParcelable(data, Status.CREATOR);
        Location location = (Location) ParcelHelper.readParcelable(data, Location.CREATOR);
        ParcelHelper.checkEnd(data);
        this.onLocationResult(status, location);
        return true;
    }
}
