// Stand-in for the maps deferred lifecycle helper: the created fragment delegate.
package deferred;

import delegates.MapDelegate;

public class LifecycleDelegate {
    public MapDelegate mapDelegate;
}
