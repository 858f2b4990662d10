/*
 * Rebuilds a LocationRequestInternal from a parcel by field id: id 1 is a LocationRequest, id 5 a
 * list read with s8.d_2.CREATOR, ids 8, 9, 11 and 12 booleans, ids 10 and 13 strings, and id 14 a
 * long. Ids 2 to 4, 6 and 7 have no case and go to t8.b_2.C, as does any other unknown id.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

public final class LocationRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = t8.b_2.D(parcel);
        LocationRequest locationRequest = null;
        ArrayList list = null;
        String firstString = null;
        String secondString = null;
        // Without id 14 the long stays Long.MAX_VALUE; absent flags stay false and absent objects
        // stay null.
        long longValue = Long.MAX_VALUE;
        boolean firstFlag = false;
        boolean secondFlag = false;
        boolean thirdFlag = false;
        boolean fourthFlag = false;
        while (parcel.dataPosition() < end) {
            int header = t8.b_2.t(parcel);
            switch (t8.b_2.l(header)) {
                case 1: {
                    locationRequest = t8.b_2.e(parcel, header, LocationRequest.CREATOR);
                    break;
                }
                case 5: {
                    list = t8.b_2.j(parcel, header, s8.d_2.CREATOR);
                    break;
                }
                case 8: {
                    firstFlag = t8.b_2.m(parcel, header);
                    break;
                }
                case 9: {
                    secondFlag = t8.b_2.m(parcel, header);
                    break;
                }
                case 10: {
                    firstString = t8.b_2.f(parcel, header);
                    break;
                }
                case 11: {
                    thirdFlag = t8.b_2.m(parcel, header);
                    break;
                }
                case 12: {
                    fourthFlag = t8.b_2.m(parcel, header);
                    break;
                }
                case 13: {
                    secondString = t8.b_2.f(parcel, header);
                    break;
                }
                case 14: {
                    longValue = t8.b_2.y(parcel, header);
                    break;
                }
                default: {
                    t8.b_2.C(parcel, header);
                }
            }
        }
        t8.b_2.k(parcel, end);
        // Arguments follow ascending field id (1, 5, 8, 9, 10, 11, 12, 13, 14), so the first
        // string sits between the second and third flags.
        return new LocationRequestInternal(locationRequest, list, firstFlag, secondFlag, firstString, thirdFlag, fourthFlag, secondString, longValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LocationRequestInternal[size];
    }
}
