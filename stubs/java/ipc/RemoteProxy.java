// Stand-in for the binder proxy base: parcels with the interface token, and calls that rethrow remote errors.
package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int flags;

    public RemoteProxy(IBinder remote, String descriptor, int flags) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public final void transact(Parcel data, int code) throws RemoteException {
        transactWithResult(data, code).recycle();
    }

    /**
     * The reply, past its exception header; the caller recycles it.
     */
    public final Parcel transactWithResult(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, flags);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
