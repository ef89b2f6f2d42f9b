// Stand-in for a ListView auto-scroll helper internal: only the members this project calls.
package scroll;

import android.view.View;
import android.widget.ListView;

public class ListAutoScroller {
    public boolean running, needsReset, needsCancel;
    public ScrollRamp ramp;
    public View target;
    public ListView listView;

    public boolean canScroll() {
        return false;
    }
}
