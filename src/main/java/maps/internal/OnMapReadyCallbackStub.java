package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import q9.ParcelUtils;
import q9.RemoteStub;

/**
 * Binder stub that dispatches incoming IOnMapReadyCallback calls to {@link OnMapReadyCallback}.
 */

public abstract class OnMapReadyCallbackStub extends RemoteStub implements OnMapReadyCallback {

  public OnMapReadyCallbackStub() {
    super("com.google.android.gms.maps.internal.IOnMapReadyCallback");
  }

  @Override // RemoteStub
  protected final boolean dispatchTransaction(
          int transactionCode, Parcel in, Parcel out, int flags) throws RemoteException {
    switch (transactionCode) {
      case 1: {
        IBinder binder = in.readStrongBinder();
        IGoogleMapDelegate _arg0;
        if (binder == null) {
          _arg0 = null;
        } else {
          // Use the local object when the binder lives in this process, otherwise wrap it in a proxy
          IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
          _arg0 = local instanceof IGoogleMapDelegate ? (IGoogleMapDelegate) local : new GoogleMapDelegateProxy(binder);
        }
        ParcelUtils.checkNoDataAvail(in);
        onMapReady(_arg0);
        out.writeNoException();
        break;
      }
      default: {
        return false;
      }
    }
    return true;
  }

}
