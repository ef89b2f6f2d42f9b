// Stand-in for the map-ready callback.
package b1;

import B0.g_2;

public interface c {
    void onMapReady(g_2 map);
}
