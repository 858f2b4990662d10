/*
 * Lets callers move, rotate, resize, reimage, hide, reorder or remove a ground overlay by
 * forwarding each call to a delegate of type Polygon. A RemoteException from any delegate call is
 * rethrown as the unchecked RuntimeRemoteException, so callers see no checked exception. Equality
 * and hash code are decided by the delegate through equalsRemote and hashCodeRemote, not by object
 * identity.
 */
package maps.model;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import common.Checks;
import mapinternal.Polygon;
import objectwrapper.ObjectWrapper;

public final class GroundOverlay {
    private final Polygon delegate;

    public GroundOverlay(Polygon delegate) {
        // The delegate is fixed and non-null for the life of the wrapper.
        this.delegate = Checks.checkNotNull(delegate);
    }

    public final LatLng getPosition() {
        try {
            return this.delegate.getPosition();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void remove() {
        try {
            this.delegate.remove();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setBearing(float bearing) {
        try {
            this.delegate.setBearing(bearing);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setVisible(boolean visible) {
        try {
            this.delegate.setVisible(visible);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setImage(BitmapDescriptor image) {
        ObjectWrapper imageWrapper;
        // The null check sits outside the try, so a null image fails before any wrapper is built.
        // Otherwise the delegate receives the image's ObjectWrapper, not the descriptor itself.
        Checks.requireNonNull(image, "imageDescriptor must not be null");
        try {
            imageWrapper = image.getWrapper();
            this.delegate.setImage(imageWrapper);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final boolean equals(Object other) {
        // Objects of other types, and null, are unequal without a remote call.
        if (!(other instanceof GroundOverlay)) {
            return false;
        }
        try {
            return this.delegate.equalsRemote(((GroundOverlay) other).delegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setBounds(LatLngBounds bounds) {
        // Unlike setImage, bounds are passed on without a null check here.
        try {
            this.delegate.setBounds(bounds);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setTransparency(float transparency) {
        try {
            this.delegate.setTransparency(transparency);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setClickable(boolean clickable) {
        try {
            this.delegate.setClickable(clickable);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * This stays consistent with equals only as far as the delegate keeps hashCodeRemote and
     * equalsRemote in agreement.
     */
    public final int hashCode() {
        try {
            return this.delegate.hashCodeRemote();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setZIndex(float zIndex) {
        try {
            this.delegate.setZIndex(zIndex);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
