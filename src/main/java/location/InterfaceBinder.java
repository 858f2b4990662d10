/*
 * Binder base that registers itself under a descriptor string and routes incoming transactions.
 * Codes in the user range have their interface token checked before reaching dispatchTransaction,
 * which subclasses override to decode their calls.
 */
package location;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class InterfaceBinder extends Binder implements IInterface {

    protected InterfaceBinder(String descriptor) {
        // Registering this object means queryLocalInterface with the same descriptor returns it
        // for in-process callers.
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes above the last call transaction go to the system handling first
        if (code > 16777215) {
            // Codes the system handler does not take fall through to dispatchTransaction.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // A caller whose parcel carries a different interface token is rejected here, before
            // any data is read.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return dispatchTransaction(code, data, reply, flags);
    }

    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        throw null;
    }
}
