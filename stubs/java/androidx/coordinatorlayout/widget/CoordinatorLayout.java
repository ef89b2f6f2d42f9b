// Stand-in for a CoordinatorLayout: only the members this project calls.
package androidx.coordinatorlayout.widget;

import android.view.View;

public class CoordinatorLayout {
    /**
     * Lays out nothing.
     */
    public void onLayoutChild(View child, int layoutDirection) {
    }
}
