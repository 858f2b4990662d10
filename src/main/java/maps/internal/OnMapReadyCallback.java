package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface for the callback that receives the map delegate once the map is ready.
 * See also {@link OnMapReadyCallbackStub}, the receiving side of this interface.
 */
public interface OnMapReadyCallback extends IInterface {

  void onMapReady(IGoogleMapDelegate delegate) throws RemoteException;
}
