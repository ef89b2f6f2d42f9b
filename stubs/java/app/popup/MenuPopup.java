// Stand-in for an AppCompat menu popup base: only the members this project calls.
package app.popup;

import android.graphics.Rect;
import android.view.View;

public class MenuPopup {
    public Rect epicenterBounds;

    public void setMenu(MenuBuilder menu) {
    }

    public void setOnDismissListener(InternalListener listener) {
    }

    public void setAnchorView(View anchor) {
    }

    public void setCallback(MenuCallback callback) {
    }

    public void setForceShowIcon(boolean force) {
    }

    public void setGravity(int gravity) {
    }

    /**
     * Always false, and show() opens nothing; AppCompat's popups open a window and then report
     * that they are showing.
     */
    public boolean isShowing() {
        return false;
    }

    public void setOverflowOnly(boolean overflowOnly) {
    }

    public void setHorizontalOffset(int x) {
    }

    public void setVerticalOffset(int y) {
    }

    public void show() {
    }
}
