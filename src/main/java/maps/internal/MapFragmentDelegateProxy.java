/*
 * Client-side proxy that forwards map fragment lifecycle and setup calls across a binder. Each
 * method packs its arguments into a fresh parcel and sends it under a fixed transaction code.
 * Calls without a result go through transact, while onCreateView and onSaveInstanceState use
 * transactForResult, read the reply and then recycle that reply parcel. Parcels are read in
 * sequence, so the order in which arguments are written here must match the order the remote side
 * reads them.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

import a9.ObjectWrapper;
import q9.ParcelUtils;
import q9.RemoteProxy;

public final class MapFragmentDelegateProxy extends RemoteProxy implements IMapFragmentDelegate {

  /**
   * Package-private, so instances can only be made from within maps.internal.
   */
  MapFragmentDelegateProxy(IBinder remote) {
    super(remote, "com.google.android.gms.maps.internal.IMapFragmentDelegate");
  }

  @Override
  public void onCreate(Bundle in) throws RemoteException {
    Parcel out = obtainParcel();
    ParcelUtils.writeParcelable(out, in);
    transact(3, out);
  }

  @Override
  public void onDestroy() throws RemoteException {
    // Lifecycle calls with no arguments send an empty parcel, so only the transaction code tells
    // them apart.
    transact(8, obtainParcel());

  }

  @Override
  public void onStart() throws RemoteException {
    transact(15, obtainParcel());

  }

  @Override
  public void onStop() throws RemoteException {
    transact(16, obtainParcel());

  }

  @Override
  public void onResume() throws RemoteException {
    transact(6, obtainParcel());

  }

  @Override
  public void onLowMemory() throws RemoteException {
    transact(9, obtainParcel());

  }

  @Override
  public void onPause() throws RemoteException {
    transact(5, obtainParcel());

  }

  @Override
  public void onEnterAmbient() throws RemoteException {
    transact(7, obtainParcel());

  }

  @Override
  public ObjectWrapper onCreateView(ObjectWrapper in_layoutInflater, ObjectWrapper in_container, Bundle in_savedInstanceState) throws RemoteException {
    Parcel out = obtainParcel();
    // The inflater and container cross as binder interfaces, followed by the saved state, in that
    // fixed order.
    ParcelUtils.writeStrongInterface(out, in_layoutInflater);
    ParcelUtils.writeStrongInterface(out, in_container);
    ParcelUtils.writeParcelable(out, in_savedInstanceState);
    Parcel inParcel = transactForResult(4, out);
    // The reply holds a single binder, which is turned back into an ObjectWrapper before the
    // parcel is recycled.
    ObjectWrapper ret = ObjectWrapper.Stub.asInterface(inParcel.readStrongBinder());
    inParcel.recycle();
    return ret;
  }

  @Override
  public void onSaveInstanceState(Bundle inOut_outState) throws RemoteException {
    Parcel out = obtainParcel();
    ParcelUtils.writeParcelable(out, inOut_outState);
    Parcel in = transactForResult(10, out);
    // A non-zero flag means the remote side wrote bundle data, which is read back into the
    // caller's own bundle; when the flag is zero the bundle is left as it was.
    if (in.readInt() != 0) {
      inOut_outState.readFromParcel(in);
    }
    in.recycle();
  }

  @Override
  public void getMapAsync(OnMapReadyCallback in) throws RemoteException {
    Parcel out = obtainParcel();
    // The callback is sent as a binder, so the remote side can call back into this process when
    // the map is ready.
    ParcelUtils.writeStrongInterface(out, in);
    transact(12, out);
  }

  @Override
  public void initialize(ObjectWrapper in, GoogleMapOptions in2, Bundle in3) throws RemoteException {
    Parcel out = obtainParcel();
    ParcelUtils.writeStrongInterface(out, in);
    // Map options and saved state follow the wrapper in this order.
    ParcelUtils.writeParcelable(out, in2);
    ParcelUtils.writeParcelable(out, in3);
    transact(2, out);
  }
}
