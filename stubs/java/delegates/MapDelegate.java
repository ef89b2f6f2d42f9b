// Stand-in for the maps fragment delegate: the fragment and the proxy to its renderer.
package delegates;

public class MapDelegate {
    public final Object fragment;
    public final Object remote;

    public MapDelegate(Object fragment, Object remote) {
        this.fragment = fragment;
        this.remote = remote;
    }
}
