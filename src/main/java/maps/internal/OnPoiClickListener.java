/*
 * Binder callback interface receiving the clicked point of interest as a PoiInfo value.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import mapsmodel.PoiInfo;

public interface OnPoiClickListener extends IInterface {
	void onPoiClick(PoiInfo poi) throws RemoteException;
}
