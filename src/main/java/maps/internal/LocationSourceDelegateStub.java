package maps.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import q9.ParcelUtils;
import q9.RemoteStub;

/**
 * Binder stub that dispatches incoming ILocationSourceDelegate calls to {@link LocationSourceDelegate}.
 */
public abstract class LocationSourceDelegateStub extends RemoteStub implements LocationSourceDelegate {

  public LocationSourceDelegateStub() {
    super("com.google.android.gms.maps.internal.ILocationSourceDelegate");
  }

  @Override // RemoteStub
  protected final boolean dispatchTransaction(
          int transactionCode, Parcel in, Parcel out, int flags) throws RemoteException {
    switch (transactionCode) {
      case 1: {
        IBinder binder = in.readStrongBinder();
        ILocationChangeListener _arg0;
        if (binder == null) {
          _arg0 = null;
        } else {
          // Use the local object when the binder lives in this process, otherwise wrap it in a proxy
          IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IOnLocationChangeListener");
          _arg0 = local instanceof ILocationChangeListener ? (ILocationChangeListener) local : new LocationChangeProxy(binder);
        }
        ParcelUtils.checkNoDataAvail(in);
        activate(_arg0);
        out.writeNoException();
        break;
      }
      case 2: {
        deactivate();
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
