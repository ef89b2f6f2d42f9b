// Stand-in for an AppCompat standard menu popup: only the members this project calls.
package app.popup;

import android.content.Context;
import android.view.View;

public class StandardMenuPopup extends MenuPopup {
    /**
     * Ignores every argument; AppCompat's keeps the menu and the anchor it will show.
     */
    public StandardMenuPopup(int x, int y, Context context, View anchor, MenuBuilder menu, boolean overflowOnly) {
    }
}
