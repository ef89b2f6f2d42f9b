// Stand-in for a CoordinatorLayout behavior base: only the members this project calls.
package app.coordinator;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class Behavior {
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return false;
    }
}
