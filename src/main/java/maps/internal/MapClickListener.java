/*
 * Binder listener that receives the LatLng of a tap on the map.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface MapClickListener extends IInterface {
	void onMapClick(LatLng position) throws RemoteException;
}
