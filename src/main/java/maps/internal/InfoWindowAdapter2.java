package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import a9.ObjectWrapper;
import q9.MarkerDelegate;

/**
 * Binder interface that supplies custom views for a marker's info window.
 */
public interface InfoWindowAdapter2 extends IInterface {
  /**
   * Return a wrapped view for the contents of this marker's info window, or null.
   */
  ObjectWrapper getInfoContents(MarkerDelegate delegate) throws RemoteException;

  /**
   * Return a wrapped view for the info window of this marker, or null.
   */
  ObjectWrapper getInfoWindow(MarkerDelegate delegate) throws RemoteException;

}
