// Stand-in for ConstraintSet: keeps the connections of the cloned children to their parent and applies them.
package androidx.constraintlayout.widget;

import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class ConstraintSet {
    public static final int TOP = 3;
    public static final int BOTTOM = 4;
    public final HashSet<Integer> ids = new HashSet<>();
    public final HashMap<Integer, int[]> connections = new HashMap<>();

    public void clone(ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            ids.add(layout.getChildAt(i).getId());
        }
    }

    public void connect(int startId, int startSide, int endId, int endSide) {
        if (ids.contains(startId)) {
            connections.put(startId, new int[]{startSide, endId});
        }
    }

    /**
     * A side connected to the layout itself aligns the child with that side of the layout.
     */
    public void applyTo(ConstraintLayout layout) {
        for (Map.Entry<Integer, int[]> connection : connections.entrySet()) {
            if (connection.getValue()[1] == layout.getId()) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.findViewById(connection.getKey()).getLayoutParams();
                // Any side but TOP becomes bottom alignment, and connections to sibling views are
                // dropped, both of which the real ConstraintSet honours.
                params.addRule(connection.getValue()[0] == TOP ? RelativeLayout.ALIGN_PARENT_TOP : RelativeLayout.ALIGN_PARENT_BOTTOM);
            }
        }
    }
}
