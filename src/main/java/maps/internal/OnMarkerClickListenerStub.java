/*
 * Receives binder calls for marker clicks and forwards code 1 to the abstract onMarkerClick, which
 * a subclass supplies. The boolean it returns is written into the reply after a no-exception
 * header, and any other code returns false without writing a reply.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import q9.ParcelUtils;
import q9.MarkerDelegateStub;
import q9.MarkerDelegate;
import q9.RemoteStub;

/**
 * Binder stub that dispatches incoming IOnMarkerClickListener calls to {@link OnMarkerClickListener}.
 */
public abstract class OnMarkerClickListenerStub extends RemoteStub implements OnMarkerClickListener {

  public OnMarkerClickListenerStub() {
    super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
  }

  @Override // RemoteStub
  protected final boolean dispatchTransaction(
          int transactionCode, Parcel in, Parcel out, int flags) throws RemoteException {
    switch (transactionCode) {
      case 1: {
        MarkerDelegate _arg0;
        // The marker arrives as a raw binder and is wrapped as a MarkerDelegate before the handler
        // sees it.
        _arg0 = MarkerDelegateStub.asInterface(in.readStrongBinder());
        ParcelUtils.checkNoDataAvail(in);
        boolean _result = onMarkerClick(_arg0);
        out.writeNoException();
        // The handler's boolean answer is the only thing written back to the caller.
        ParcelUtils.writeBoolean(out, _result);
        break;
      }
      default: {
        return false;
      }
    }
    return true;
  }

}
