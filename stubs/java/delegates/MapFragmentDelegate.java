// Stand-in for the maps fragment delegate's map call: hands the callback a map over the same renderer.
package delegates;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import ipc.RemoteProxy;

public final class MapFragmentDelegate extends MapDelegate {
    public MapFragmentDelegate(Object fragment, Object remote) {
        super(fragment, remote);
    }

    public final void getMapAsync(OnMapReadyCallback callback) {
        callback.onMapReady(new GoogleMap(new GoogleMapDelegate(((RemoteProxy) remote).remote)));
    }
}
