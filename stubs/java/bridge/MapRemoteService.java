// Stand-in for the maps fragment delegate's proxy.
package bridge;

import android.os.IBinder;

import ipc.RemoteProxy;

public final class MapRemoteService extends RemoteProxy {
    public MapRemoteService(IBinder remote) {
        super(remote, MapRenderer.DESCRIPTOR, 0);
    }
}
