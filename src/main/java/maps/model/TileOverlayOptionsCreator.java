/*
 * Rebuilds a TileOverlayOptions from a parcel by reading tagged fields up to the end offset from
 * the header. It reads a binder from field 2, booleans from fields 3 and 5, and floats from fields
 * 4 and 6, and passes them to the constructor in that order. Unknown ids are skipped.
 */
package maps.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.ParcelReader;

public final class TileOverlayOptionsCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        boolean firstFlag = false;
        float firstValue = 0.0f;
        int end = ParcelReader.validateHeader(parcel);
        IBinder iBinder = null;
        // Absent fields keep these defaults: the field 5 boolean defaults to true, while the field
        // 3 boolean defaults to false.
        boolean secondFlag = true;
        float secondValue = 0.0f;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    iBinder = ParcelReader.readBinder(parcel, header);
                    break;
                case 3:
                    firstFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    firstValue = ParcelReader.readFloat(parcel, header);
                    break;
                case 5:
                    secondFlag = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    secondValue = ParcelReader.readFloat(parcel, header);
                    break;
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        // ensureAtEnd checks that reading stopped exactly at the end offset before the object is
        // built.
        ParcelReader.ensureAtEnd(parcel, end);
        return new TileOverlayOptions(iBinder, firstFlag, firstValue, secondFlag, secondValue);
    }

    public final Object[] newArray(int i) {
        return new TileOverlayOptions[i];
    }
}
