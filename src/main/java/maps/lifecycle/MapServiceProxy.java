/*
 * A remote proxy over a binder that also implements IObservable; the constructor only forwards to
 * RemoteProxy.
 */
package maps.lifecycle;

import android.os.IBinder;

import ipc.RemoteProxy;

public final class MapServiceProxy
extends RemoteProxy
implements IObservable {
    public MapServiceProxy(IBinder iBinder, String string, int n) {
        super(iBinder, string, n);
    }
}
