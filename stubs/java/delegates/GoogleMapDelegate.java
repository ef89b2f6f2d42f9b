// Stand-in for the map delegate's proxy.
package delegates;

import android.os.IBinder;

import bridge.MapRenderer;

import ipc.RemoteProxy;

public final class GoogleMapDelegate extends RemoteProxy {
    public GoogleMapDelegate(IBinder remote) {
        super(remote, MapRenderer.DESCRIPTOR, 0);
    }
}
