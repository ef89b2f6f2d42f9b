// Stand-in for a CoordinatorLayout: only the members this project calls.
package androidx.coordinatorlayout.widget;

import android.view.View;

public class CoordinatorLayout {
    public void q(View child, int layoutDirection) {
    }
}
