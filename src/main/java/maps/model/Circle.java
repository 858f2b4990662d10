/*
 * Wraps a CircleDelegate so callers can change a drawn circle's center, radius, colors, stroke
 * width and z-index, or remove it. Every operation forwards to the delegate and rethrows a
 * RemoteException as RuntimeRemoteException. These methods throw it without declaring it, so it is
 * unchecked. Equality and hash code also come from the delegate, so two Circle objects are equal
 * when their delegates say so, not by reference.
 */
package maps.model;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import common.Checks;
import mapinternal.CircleDelegate;

public final class Circle {
    private final CircleDelegate delegate;

    public Circle(CircleDelegate delegate) {
        // A null delegate is refused here, so every later call can use it without a check.
        this.delegate = Checks.checkNotNull(delegate);
    }

    public final void remove() {
        try {
            this.delegate.remove();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setCenter(LatLng latLng) {
        try {
            // The null check runs before the delegate is contacted, so a null center never reaches
            // it.
            Checks.requireNonNull(latLng, "center must not be null.");
            this.delegate.setCenter(latLng);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setStrokeColor(int color) {
        try {
            this.delegate.setStrokeColor(color);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setRadius(double radius) {
        try {
            this.delegate.setRadius(radius);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setFillColor(int color) {
        try {
            this.delegate.setFillColor(color);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final boolean equals(Object o) {
        // Any object that is not a Circle, including null, is unequal without a remote call.
        if (!(o instanceof Circle)) {
            return false;
        }
        try {
            return this.delegate.equalsRemote(((Circle) o).delegate);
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

    public final void setStrokeWidth(float strokeWidth) {
        try {
            this.delegate.setStrokeWidth(strokeWidth);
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
