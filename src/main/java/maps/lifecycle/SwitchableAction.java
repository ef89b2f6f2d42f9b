/*
 * Runs one of two remote calls that take no arguments, picked by mode. Mode 0 reports state 4 and
 * sends transaction 15 (0xF); any other mode reports state 5 and sends transaction 5. Neither
 * branch writes anything into the parcel it obtains.
 */
package maps.lifecycle;

import android.os.Parcel;
import android.os.RemoteException;

import deferred.LifecycleDelegate;
import delegates.MapDelegate;
import ipc.RemoteProxy;
import bridge.MapRemoteService;
import errors.MapRuntimeException;

public final class SwitchableAction
implements LifecycleAction {
    /**
     * Fixed at construction, so getStateCode and execute pick the same branch for one instance.
     */
    public final int mode;
    public final LifecycleDelegate delegate;

    public SwitchableAction(LifecycleDelegate lifecycleDelegate, int n) {
        this.mode = n;
        this.delegate = lifecycleDelegate;
    }

    @Override
    public final int getStateCode() {
        switch (this.mode) {
            default: {
                return 5;
            }
            // Case 0 falls out of the switch to return 4; for example mode 0 gives 4, while mode 1
            // or -1 reaches default and gives 5.
            case 0: 
        }
        return 4;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0: {
                MapDelegate mapDelegate = this.delegate.mapDelegate;
                try {
                    RemoteProxy remote = (MapRemoteService)mapDelegate.remote;
                    Parcel parcel = remote.obtainParcel();
                    remote.transact(parcel, 0xF);
                    return;
                }
                catch (RemoteException remoteException) {
                    throw new MapRuntimeException(remoteException);
                }
            }
            // Matches case 0 except for the transaction code; a RemoteException in either branch
            // is rethrown as MapRuntimeException.
            default: {
                MapDelegate mapDelegate = this.delegate.mapDelegate;
                try {
                    RemoteProxy remote = (MapRemoteService)mapDelegate.remote;
                    Parcel parcel = remote.obtainParcel();
                    remote.transact(parcel, 0x5);
                    return;
                }
                catch (RemoteException remoteException) {
                    throw new MapRuntimeException(remoteException);
                }
            }
        }
    }
}
