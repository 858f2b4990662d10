/*
 * Reads a LocationRequestUpdateData back from a parcel by field id, mirroring its writeToParcel: 1
 * is the version code, 2 the internal request, 3, 5 and 6 raw binders, 4 a PendingIntent, and 8
 * the tag. The binders are passed to the constructor unconverted, and the constructor builds the
 * interfaces. Unmatched ids, 7 included, go to t8.b_2.C.
 */
package location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class LocationRequestUpdateDataCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = t8.b_2.D(parcel);
        LocationRequestInternal locationRequestInternal = null;
        IBinder listenerBinder = null;
        IBinder callbackBinder = null;
        PendingIntent pendingIntent = null;
        IBinder fusedCallbackBinder = null;
        String tag = null;
        // The version code defaults to 1 when id 1 is missing; every other field defaults to null.
        int versionCode = 1;
        while (parcel.dataPosition() < end) {
            int header = t8.b_2.t(parcel);
            switch (t8.b_2.l(header)) {
                case 1: {
                    versionCode = t8.b_2.v(parcel, header);
                    break;
                }
                case 2: {
                    // Nested parcelables are read with the target type's CREATOR, here
                    // LocationRequestInternal.CREATOR and, for id 4, PendingIntent.CREATOR.
                    locationRequestInternal = t8.b_2.e(parcel, header, LocationRequestInternal.CREATOR);
                    break;
                }
                case 3: {
                    listenerBinder = t8.b_2.u(parcel, header);
                    break;
                }
                case 4: {
                    pendingIntent = t8.b_2.e(parcel, header, PendingIntent.CREATOR);
                    break;
                }
                case 5: {
                    callbackBinder = t8.b_2.u(parcel, header);
                    break;
                }
                case 6: {
                    fusedCallbackBinder = t8.b_2.u(parcel, header);
                    break;
                }
                case 8: {
                    tag = t8.b_2.f(parcel, header);
                    break;
                }
                default: {
                    t8.b_2.C(parcel, header);
                }
            }
        }
        t8.b_2.k(parcel, end);
        // Constructor order is not id order: the binder from id 5 is passed before the
        // PendingIntent from id 4.
        return new LocationRequestUpdateData(versionCode, locationRequestInternal, listenerBinder, callbackBinder, pendingIntent, fusedCallbackBinder, tag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationRequestUpdateData[size];
    }
}
