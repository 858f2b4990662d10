/*
 * Rebuilds a CameraPosition from a parcel by walking its tagged fields up to the end offset given
 * by the header. It takes a LatLng from field 2 and floats for zoom, tilt and bearing from fields
 * 3 to 5. Fields missing from the parcel keep their defaults: null for the target and 0 for each
 * float.
 */
package maps.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import safeparcel.ParcelReader;

public final class CameraPositionCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        float bearing = 0.0f;
        int end = ParcelReader.validateHeader(parcel);
        LatLng latLng = null;
        float tilt = 0.0f;
        float zoom = 0.0f;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    latLng = ParcelReader.createParcelable(parcel, header, LatLng.CREATOR);
                    break;
                case 3:
                    zoom = ParcelReader.readFloat(parcel, header);
                    break;
                case 4:
                    tilt = ParcelReader.readFloat(parcel, header);
                    break;
                case 5:
                    bearing = ParcelReader.readFloat(parcel, header);
                    break;
                default:
                    // Unknown field ids are skipped rather than rejected, so a parcel carrying
                    // extra fields still decodes and the loop still reaches the end offset.
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new CameraPosition(latLng, zoom, tilt, bearing);
    }

    public final Object[] newArray(int i) {
        return new CameraPosition[i];
    }
}
