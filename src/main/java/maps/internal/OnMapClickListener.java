package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

/**
 * Binder interface for callbacks that receive a position on the map.
 */

public interface OnMapClickListener extends IInterface {

  /**
   * @param point The position on the map, as a LatLng.
   */
  void onMapClick(LatLng point) throws RemoteException;
}
