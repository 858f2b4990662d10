/*
 * Parcelable holder for a location update request: the internal request, a PendingIntent, a tag,
 * and up to three callback interfaces. The constructor takes raw binders, as
 * LocationRequestUpdateDataCreator reads them, and turns each non-null one into an interface;
 * writeToParcel turns them back into binders under ids 3, 5 and 6. A null binder stays null in
 * both directions.
 */
package location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public final class LocationRequestUpdateData
extends t8.a_2 {
    public static final Parcelable.Creator<LocationRequestUpdateData> CREATOR = new LocationRequestUpdateDataCreator();
    private final u9.i0_2 callback;
    private final IFusedLocationProviderCallback fusedCallback;
    private final LocationRequestInternal requestInternal;
    private final u9.l0_2 locationListener;
    private final PendingIntent pendingIntent;
    private final String tag;
    /**
     * Written as field 1; the creator uses 1 when the field is absent.
     */
    private final int versionCode;

    LocationRequestUpdateData(int versionCode, LocationRequestInternal locationRequestInternal, IBinder listenerBinder, IBinder callbackBinder, PendingIntent pendingIntent, IBinder fusedCallbackBinder, String tag) {
        this.versionCode = versionCode;
        this.requestInternal = locationRequestInternal;
        IFusedLocationProviderCallback fusedLocationCallback = null;
        // A null binder gives a null field; otherwise the field holds the result of u9.k0_2.b4,
        // and the callback on the next line is built the same way with u9.h0_2.b4.
        this.locationListener = listenerBinder == null ? null : u9.k0_2.b4(listenerBinder);
        this.pendingIntent = pendingIntent;
        this.callback = callbackBinder == null ? null : u9.h0_2.b4(callbackBinder);
        // queryLocalInterface finds a local object only if this descriptor matches the one the
        // binder was created with; otherwise a proxy is used even in the same process.
        if (fusedCallbackBinder != null) {
            // Use the local implementation when the binder lives in this process, otherwise wrap it in a proxy
            IInterface localInterface = fusedCallbackBinder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            fusedLocationCallback = localInterface instanceof IFusedLocationProviderCallback ? (IFusedLocationProviderCallback) localInterface : new IFusedLocationProviderCallbackStub(fusedCallbackBinder);
        }
        this.fusedCallback = fusedLocationCallback;
        this.tag = tag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields are written between t8.c_2.a and t8.c_2.b, and each id must match a case in
        // LocationRequestUpdateDataCreator; id 7 is written by neither side.
        int start = t8.c_2.a(parcel);
        t8.c_2.n(parcel, 1, this.versionCode);
        t8.c_2.t(parcel, 2, this.requestInternal, flags, false);
        IInterface listener = this.locationListener;
        // Each callback is written as its asBinder() result, so the reader receives a binder and
        // the constructor rebuilds the interface.
        t8.c_2.m(parcel, 3, listener == null ? null : listener.asBinder(), false);
        t8.c_2.t(parcel, 4, this.pendingIntent, flags, false);
        IInterface statusCallback = this.callback;
        t8.c_2.m(parcel, 5, statusCallback == null ? null : statusCallback.asBinder(), false);
        IInterface fusedLocationCallback = this.fusedCallback;
        t8.c_2.m(parcel, 6, fusedLocationCallback != null ? fusedLocationCallback.asBinder() : null, false);
        t8.c_2.v(parcel, 8, this.tag, false);
        t8.c_2.b(parcel, start);
    }
}
