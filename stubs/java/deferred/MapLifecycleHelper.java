// Stand-in for the maps fragment's lifecycle helper: makes the delegate on first use, then runs each step.
package deferred;

import androidx.fragment.app.Fragment;

import bridge.MapRemoteService;
import bridge.MapRenderer;

import com.google.android.gms.maps.OnMapReadyCallback;

import delegates.MapFragmentDelegate;

import java.util.ArrayList;

import maps.lifecycle.LifecycleAction;

public final class MapLifecycleHelper extends LifecycleDelegate {
    public final Fragment fragment;
    public final ArrayList pendingCallbacks = new ArrayList();
    public MapFragmentDelegate delegate;

    public MapLifecycleHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Map-ready callbacks that came before the delegate get the map once it exists.
     */
    public final void run(LifecycleAction action) {
        if (delegate == null) {
            delegate = new MapFragmentDelegate(fragment, new MapRemoteService(new MapRenderer()));
            mapDelegate = delegate;
            for (Object callback : pendingCallbacks) {
                delegate.getMapAsync((OnMapReadyCallback) callback);
            }
            pendingCallbacks.clear();
        }
        action.execute();
    }
}
