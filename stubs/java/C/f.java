// Stand-in for the maps fragment delegate's map call: hands the callback a map over the same renderer.
package C;

import B0.g_2;

import b1.c;

import c1.d_2;

import delegates.MapDelegate;

import ipc.RemoteProxy;

public final class f extends MapDelegate {
    public f(Object fragment, Object remote) {
        super(fragment, remote);
    }

    public final void I(c callback) {
        callback.onMapReady(new g_2(new d_2(((RemoteProxy) remote).remote)));
    }
}
