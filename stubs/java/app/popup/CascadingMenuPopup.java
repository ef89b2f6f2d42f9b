// Stand-in for an AppCompat cascading menu popup: only the members this project calls.
package app.popup;

import android.content.Context;
import android.view.View;

public class CascadingMenuPopup extends MenuPopup {
    /**
     * Ignores all arguments; AppCompat's keeps the context and the anchor it opens at.
     */
    public CascadingMenuPopup(Context context, View anchor, int x, int y, boolean overflowOnly) {
    }
}
