/*
 * Client-side Binder proxy that turns camera-update factory calls into transactions on a remote
 * IBinder and hands back each result as a RemoteObject. Every method follows the same path: take a
 * request parcel from the base proxy, write the arguments in a fixed order, send it with a numeric
 * transaction code, read one strong binder from the reply, wrap it with
 * RemoteObject.Stub.asInterface and recycle the reply. No state is kept here beyond the binder and
 * interface descriptor given to the base class.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import dynamicobject.RemoteObject;

public final class CameraUpdateFactoryDelegateProxy extends mapsbinder.RemoteProxy implements ICameraUpdateFactoryDelegate {
    /**
     * Package-private, so only code in maps.internal can wrap a binder this way; the descriptor
     * string goes to the base proxy together with the binder.
     */
    CameraUpdateFactoryDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    /**
     * The result is not inspected here; it stays an opaque handle whose binder came from the
     * remote side.
     */
    @Override
    public final RemoteObject zoomTo(float zoom) throws RemoteException {
        Parcel data = this.obtainRequest();
        data.writeFloat(zoom);
        // The number passed to transactWithReply selects the remote method, so each code must
        // match the server's numbering for this descriptor; they do not follow declaration order
        // (zoomTo is 4, newCameraPosition 7, newLatLng 8). The reassignment swaps the request for
        // the reply parcel, which the later read and recycle act on.
        data = this.transactWithReply(4, data);

        final RemoteObject objectWrapper = RemoteObject.Stub.asInterface(data.readStrongBinder());
        // Recycling returns the reply parcel to the pool, so it must come after the binder read
        // and the parcel must not be touched again.
        data.recycle();
        return objectWrapper;
    }

    @Override
    public final RemoteObject newLatLngZoom(LatLng latLng, float zoom) throws RemoteException {
        Parcel data = this.obtainRequest();
        // Arguments go out in the order the remote reads them, the LatLng first and then the zoom;
        // swapping the writes would make the remote misread both.
        mapsbinder.ParcelUtils.writeParcelable(data, latLng);
        data.writeFloat(zoom);

        data = this.transactWithReply(9, data);
        final RemoteObject objectWrapper = RemoteObject.Stub.asInterface(data.readStrongBinder());
        data.recycle();
        return objectWrapper;
    }

    @Override
    public final RemoteObject newLatLngBounds(LatLngBounds bounds, int padding) throws RemoteException {
        Parcel data = this.obtainRequest();
        mapsbinder.ParcelUtils.writeParcelable(data, bounds);
        data.writeInt(padding);
        data = this.transactWithReply(10, data);

        final RemoteObject objectWrapper = RemoteObject.Stub.asInterface(data.readStrongBinder());
        data.recycle();
        return objectWrapper;
    }

    @Override
    public final RemoteObject newLatLngBoundsWithSize(LatLngBounds bounds, int width, int height, int padding) throws RemoteException {
        Parcel data = this.obtainRequest();
        // For code 11 the bounds are followed by three ints in a fixed order, e.g. bounds, 800,
        // 600, 32 are sent as width 800, height 600, padding 32.
        mapsbinder.ParcelUtils.writeParcelable(data, bounds);
        data.writeInt(width);
        data.writeInt(height);
        data.writeInt(padding);
        data = this.transactWithReply(11, data);
        final RemoteObject objectWrapper = RemoteObject.Stub.asInterface(data.readStrongBinder());
        data.recycle();
        return objectWrapper;
    }

    @Override
    public final RemoteObject newCameraPosition(CameraPosition cameraPosition) throws RemoteException {
        Parcel data = this.obtainRequest();
        mapsbinder.ParcelUtils.writeParcelable(data, cameraPosition);
        data = this.transactWithReply(7, data);
        final RemoteObject objectWrapper = RemoteObject.Stub.asInterface(data.readStrongBinder());
        data.recycle();
        return objectWrapper;
    }

    @Override
    public final RemoteObject newLatLng(LatLng latLng) throws RemoteException {
        Parcel data = this.obtainRequest();
        mapsbinder.ParcelUtils.writeParcelable(data, latLng);
        data = this.transactWithReply(8, data);

        final RemoteObject objectWrapper = RemoteObject.Stub.asInterface(data.readStrongBinder());
        data.recycle();
        return objectWrapper;
    }
}
