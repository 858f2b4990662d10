/*
 * Receives binder calls for the info-window adapter and turns each into a call on the abstract
 * getInfoWindow or getInfoContents, which a subclass supplies. Both cases follow the same path:
 * read the marker binder, wrap it as a MarkerDelegate, run the handler, then write a no-exception
 * header followed by the returned ObjectWrapper as a binder.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import a9.ObjectWrapper;
import q9.MarkerDelegate;
import q9.MarkerDelegateStub;
import q9.ParcelUtils;
import q9.RemoteStub;

/**
 * Binder stub that dispatches incoming IInfoWindowAdapter calls to {@link InfoWindowAdapter2}.
 */
public abstract class InfoWindowAdapterStub extends RemoteStub implements InfoWindowAdapter2 {

  public InfoWindowAdapterStub() {
    super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
  }

  @Override // RemoteStub
  protected final boolean dispatchTransaction(
          int transactionCode, Parcel in, Parcel out, int flags) throws RemoteException {
    switch (transactionCode) {
      case 1: {
        MarkerDelegate _arg0;
        _arg0 = MarkerDelegateStub.asInterface(in.readStrongBinder());
        // The request is fully read before the handler runs, so the subclass only ever sees the
        // parsed marker.
        ParcelUtils.checkNoDataAvail(in);
        ObjectWrapper _result = getInfoWindow(_arg0);
        out.writeNoException();
        // The result goes back as a binder interface, so the caller gets a live reference rather
        // than a copy of the view.
        ParcelUtils.writeStrongInterface(out, _result);
        break;
      }
      case 2: {
        MarkerDelegate _arg0;
        _arg0 = MarkerDelegateStub.asInterface(in.readStrongBinder());
        ParcelUtils.checkNoDataAvail(in);
        ObjectWrapper _result1 = getInfoContents(_arg0);
        out.writeNoException();
        ParcelUtils.writeStrongInterface(out, _result1);
        break;
      }
      default: {
        // Unknown codes return false and leave the reply parcel untouched.
        return false;
      }
    }
    return true;
  }
}
