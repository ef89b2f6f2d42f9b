// Stand-in for a display-size helper internal: only the members this project calls.
package app.popup;

import android.graphics.Point;
import android.view.Display;

public class DisplayUtil {
    /**
     * Leaves point untouched; Display.getRealSize fills it with the display's full size.
     */
    public static void getRealSize(Display display, Point point) {
    }
}
