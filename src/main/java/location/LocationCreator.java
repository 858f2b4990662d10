/*
 * Rebuilds a LocationData from a parcel: it reads headers in a loop until the parcel position
 * reaches the end returned by t8.b_2.D, keeps each value by its field id from t8.b_2.l, then
 * constructs the object once. Ids may arrive in any order, and a repeated id overwrites the
 * earlier value; ids outside 1 to 9 go to t8.b_2.C.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = t8.b_2.D(parcel);
        // Fields absent from the parcel keep these defaults: null, zero, or -1 for id 9.
        String stringField = null;
        double firstDoubleField = 0.0;
        double secondDoubleField = 0.0;
        long longField = 0L;
        int firstIntField = 0;
        short shortField = 0;
        float floatField = 0.0f;
        int secondIntField = 0;
        int thirdIntField = -1;
        while (parcel.dataPosition() < end) {
            int header = t8.b_2.t(parcel);
            switch (t8.b_2.l(header)) {
                case 1: {
                    stringField = t8.b_2.f(parcel, header);
                    break;
                }
                case 2: {
                    longField = t8.b_2.y(parcel, header);
                    break;
                }
                case 3: {
                    shortField = t8.b_2.A(parcel, header);
                    break;
                }
                case 4: {
                    firstDoubleField = t8.b_2.p(parcel, header);
                    break;
                }
                case 5: {
                    secondDoubleField = t8.b_2.p(parcel, header);
                    break;
                }
                case 6: {
                    floatField = t8.b_2.r(parcel, header);
                    break;
                }
                case 7: {
                    firstIntField = t8.b_2.v(parcel, header);
                    break;
                }
                case 8: {
                    secondIntField = t8.b_2.v(parcel, header);
                    break;
                }
                case 9: {
                    thirdIntField = t8.b_2.v(parcel, header);
                    break;
                }
                default: {
                    t8.b_2.C(parcel, header);
                }
            }
        }
        t8.b_2.k(parcel, end);
        // Constructor order differs from id order: id 7 is passed second, id 3 third, and id 2
        // seventh, so a new field must be placed by constructor position, not by id.
        return new LocationData(stringField, firstIntField, shortField, firstDoubleField, secondDoubleField, floatField, longField, secondIntField, thirdIntField);
    }

    @Override
    public final Object[] newArray(int size) {
        // Allocates the array only; every element starts null.
        return new LocationData[size];
    }
}
