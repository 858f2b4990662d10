/*
 * Rebuilds a VisibleRegion from a parcel: fields 2 to 5 each hold a LatLng and field 6 holds a
 * LatLngBounds, read in any order until the end offset taken from the header. The four points and
 * the bounds go to the constructor in field-id order. A parcel with field 4 before field 2
 * therefore still places each point correctly.
 */
package maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import safeparcel.ParcelReader;

public final class VisibleRegionCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        // Any field the parcel omits stays null and is passed to VisibleRegion as null.
        int end = ParcelReader.validateHeader(parcel);
        LatLng firstPoint = null;
        LatLng secondPoint = null;
        LatLng thirdPoint = null;
        LatLng fourthPoint = null;
        LatLngBounds latLngBounds = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    firstPoint = ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    secondPoint = ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 4:
                    thirdPoint = ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 5:
                    fourthPoint = ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 6:
                    latLngBounds = ParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                    break;
                default:
                    // Unrecognised ids are skipped so the loop still reaches the end offset.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new VisibleRegion(firstPoint, secondPoint, thirdPoint, fourthPoint, latLngBounds);
    }

    public final Object[] newArray(int i) {
        return new VisibleRegion[i];
    }
}
