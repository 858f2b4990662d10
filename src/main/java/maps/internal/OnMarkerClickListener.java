package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import q9.MarkerDelegate;

/**
 * Binder interface for a callback that gets invoked when a marker is clicked.
 */

public interface OnMarkerClickListener extends IInterface {
  /**
   * Callback that gets invoked when the marker is clicked.
   * @param delegate
   *  The delegate of the clicked marker
   * @return
   *  the result that is written back to the caller
   */
  boolean onMarkerClick(MarkerDelegate delegate) throws RemoteException;
}
