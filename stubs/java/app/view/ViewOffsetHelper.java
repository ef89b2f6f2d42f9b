// Stand-in for a view offset helper: only the members this project calls.
package app.view;

import android.view.View;

public class ViewOffsetHelper {
    public View view;
    public int layoutTop, layoutLeft, offsetTop, offsetLeft;

    public void onViewLayout() {
        view.offsetTopAndBottom(offsetTop - (view.getTop() - layoutTop));
        view.offsetLeftAndRight(offsetLeft - (view.getLeft() - layoutLeft));
    }
}
