/*
 * Client-side Binder proxy for MapViewDelegate that sends each lifecycle callback to a remote map
 * view as a numbered transaction. Calls with nothing to return send their request without reading
 * a reply, while getView and onSaveInstanceState wait for a reply parcel, read it and recycle it.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamicobject.RemoteObject;
import mapsbinder.ParcelUtils;

public final class MapViewDelegateProxy extends mapsbinder.RemoteProxy implements MapViewDelegate {
    MapViewDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }

    /**
     * Argument-free lifecycle calls send a fresh, empty request; codes such as 3 here and 4 for
     * onResume must match the remote numbering.
     */
    @Override
    public final void onPause() throws RemoteException {
        this.transactWithoutReply(3, this.obtainRequest());
    }

    @Override
    public final RemoteObject getView() throws RemoteException {
        Parcel data = this.obtainRequest();
        data = this.transactWithReply(8, data);

        final RemoteObject objectWrapper = RemoteObject.Stub.asInterface(data.readStrongBinder());
        data.recycle();
        return objectWrapper;
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel data = this.obtainRequest();
        ParcelUtils.writeParcelable(data, bundle);

        this.transactWithoutReply(2, data);
    }

    @Override
    public final void onResume() throws RemoteException {
        this.transactWithoutReply(4, this.obtainRequest());
    }

    /**
     * Round trip for saved state: the bundle is sent, and if the reply's leading int is non-zero
     * the remote's state is read back into the same Bundle object, so the caller sees it updated
     * in place; a zero leaves the bundle as it was sent.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) throws RemoteException {
        Parcel data = this.obtainRequest();
        ParcelUtils.writeParcelable(data, bundle);

        data = this.transactWithReply(7, data);
        if (data.readInt() != 0) {
            bundle.readFromParcel(data);
        }

        data.recycle();
    }

    @Override
    public final void onDestroy() throws RemoteException {
        this.transactWithoutReply(5, this.obtainRequest());
    }

    @Override
    public final void onLowMemory() throws RemoteException {
        this.transactWithoutReply(6, this.obtainRequest());
    }

    @Override
    public final void onStart() throws RemoteException {
        this.transactWithoutReply(12, this.obtainRequest());
    }

    @Override
    public final void onStop() throws RemoteException {
        this.transactWithoutReply(13, this.obtainRequest());
    }

    /**
     * The callback goes out as a strong binder for the remote side to call; nothing is read back.
     */
    @Override
    public final void getMapAsync(MapReadyCallback callback) throws RemoteException {
        Parcel data = this.obtainRequest();
        ParcelUtils.writeStrongBinder(data, callback);
        this.transactWithoutReply(9, data);
    }
}
