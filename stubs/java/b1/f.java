// Stand-in for the maps fragment's lifecycle helper: makes the delegate on first use, then runs each step.
package b1;

import androidx.fragment.app.Fragment;

import bridge.MapRemoteService;
import bridge.MapRenderer;

import deferred.LifecycleDelegate;

import java.util.ArrayList;

import maps.lifecycle.LifecycleAction;

public final class f extends LifecycleDelegate {
    public final Fragment fragment;
    public final ArrayList h = new ArrayList();
    public C.f a;

    public f(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Map-ready callbacks that came before the delegate get the map once it exists.
     */
    public final void run(LifecycleAction action) {
        if (a == null) {
            a = new C.f(fragment, new MapRemoteService(new MapRenderer()));
            mapDelegate = a;
            for (Object callback : h) {
                a.I((c) callback);
            }
            h.clear();
        }
        action.execute();
    }
}
