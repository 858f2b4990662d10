/*
 * Exposes a remote collection of markers. Size, emptiness, equality and hash code are each
 * answered by the MarkerCollectionDelegate, and getMarkers turns the binders the delegate returns
 * into Marker objects. Every RemoteException becomes a RuntimeRemoteException. The constructor
 * also stores the shared ShimProvider instance.
 */
package maps.model;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

import common.Checks;
import mapinternal.MarkerCollectionDelegate;
import mapinternal.MarkerDelegateStub;

public final class MarkerCollection {
    private final MarkerCollectionDelegate delegate;
    private final ShimProvider shim;

    public MarkerCollection(MarkerCollectionDelegate delegate) {
        ShimProvider shimProvider = ShimProvider.INSTANCE;
        // Both references are checked for null, so a null delegate fails at construction rather
        // than on first use.
        this.delegate = Checks.requireNonNull(delegate, "delegate");
        this.shim = Checks.requireNonNull(shimProvider, "shim");
    }

    public final int size() {
        try {
            return this.delegate.getSize();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final List<Marker> getMarkers() {
        try {
            // Each call asks the delegate again, so the returned list is a fresh snapshot; an
            // empty binder list yields an empty list.
            List binders = this.delegate.getMarkerBinders();
            List<Marker> arrayList = new ArrayList<>(binders.size());
            for (IBinder binder : (List<IBinder>) binders) {
                // asInterface wraps each raw binder as a marker delegate before it is given to
                // Marker.
                arrayList.add(new Marker(MarkerDelegateStub.asInterface(binder)));
            }
            return arrayList;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final boolean isEmpty() {
        try {
            return this.delegate.isEmpty();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final boolean equals(Object other) {
        if (!(other instanceof MarkerCollection)) {
            return false;
        }
        try {
            return this.delegate.equalsRemote(((MarkerCollection) other).delegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final int hashCode() {
        try {
            return this.delegate.hashCodeRemote();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
