// Stand-in for a view with a posted drawable-state refresh: only the members this project calls.
package widget;

public class RefreshableView {
    public Object pendingRefresh;

    public void drawableStateChanged() {
    }
}
