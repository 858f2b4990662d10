/*
 * Binder interface with a single callback that receives a location-settings result of type u9.q_2.
 */
package location;

import android.os.IInterface;
import android.os.RemoteException;

public interface SettingsCallbacks extends IInterface {

    void onLocationSettingsResult(u9.q_2 result) throws RemoteException;
}
