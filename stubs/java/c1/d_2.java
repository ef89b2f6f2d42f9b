// Stand-in for the map delegate's proxy.
package c1;

import android.os.IBinder;

import bridge.MapRenderer;

import ipc.RemoteProxy;

public final class d_2 extends RemoteProxy {
    public d_2(IBinder remote) {
        super(remote, MapRenderer.DESCRIPTOR, 0);
    }
}
