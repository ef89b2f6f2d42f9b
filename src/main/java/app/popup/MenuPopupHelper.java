/*
 * Creates a menu popup when first needed and reuses it until it is dismissed. createPopup picks
 * the cascading popup when the display's smaller real dimension reaches the cascading minimum
 * width resource, otherwise the standard one, and copies the helper's menu, anchor, callback, icon
 * flag and gravity into it. show builds or reuses that popup and can position it at given
 * coordinates. onDismiss clears the cached popup, so the next show builds a new one with current
 * settings.
 */
package app.popup;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.cynerio.lupporondines.R;

/**
 * Builds and shows a {@link MenuPopup}; on large screens it uses a {@link CascadingMenuPopup},
 * on small ones a {@link StandardMenuPopup}.
 */
public class MenuPopupHelper {
    public final Context context;
    public MenuCallback callback;
    public final InternalListener internalListener;
    public final boolean overflowOnly;
    public final int xOffset;

    public final int yOffset;
    public final MenuBuilder menu;
    public MenuPopup popup;
    public PopupWindow.OnDismissListener dismissListener;
    public View anchorView;

    public boolean forceShowIcon;

    public int gravity = Gravity.START;

    public MenuPopupHelper(int i, int i2, Context context2, View view, MenuBuilder menu2, boolean z) {
        internalListener = new InternalListener(this);
        context = context2;
        menu = menu2;
        anchorView = view;
        overflowOnly = z;
        xOffset = i;
        yOffset = i2;
    }

    /**
     * Settings changed after the popup exists, such as callback, gravity or forceShowIcon, do not
     * reach it until onDismiss clears popup.
     */
    public final MenuPopup createPopup() {
        if (popup == null) {
            Display defaultDisplay = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            DisplayUtil.getRealSize(defaultDisplay, point);
            MenuPopup newPopup;
            // Example: a real size of 1080x1920 gives a smallest width of 1080 pixels, which is
            // compared with the dimension resource in pixels.
            if (Math.min(point.x, point.y) >= context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width)) {
                newPopup = new CascadingMenuPopup(context, anchorView, xOffset, yOffset, overflowOnly);
            } else {
                newPopup = new StandardMenuPopup(xOffset, yOffset, context, anchorView, menu, overflowOnly);
            }
            newPopup.setMenu(menu);
            newPopup.setOnDismissListener(internalListener);
            newPopup.setAnchorView(anchorView);
            newPopup.setCallback(callback);
            newPopup.setForceShowIcon(forceShowIcon);
            newPopup.setGravity(gravity);
            popup = newPopup;
        }
        return popup;
    }

    public final boolean isShowing() {
        MenuPopup menuPopup = popup;
        return menuPopup != null && menuPopup.isShowing();
    }

    public void onDismiss() {
        popup = null;
        PopupWindow.OnDismissListener onDismissListener = dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    /**
     * The overflowOnly parameter, not the field, goes to the popup. When doubleCoords is false, x
     * and y are ignored and the popup keeps its existing offsets.
     */
    public final void show(int x, int y, boolean doubleCoords, boolean overflowOnly) {
        MenuPopup createPopup = createPopup();
        createPopup.setOverflowOnly(overflowOnly);
        if (doubleCoords) {
            // For right gravity, x is moved left by the anchor width.
            int absoluteGravity = Gravity.getAbsoluteGravity(gravity, anchorView.getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;

            if (absoluteGravity == Gravity.RIGHT) {
                x -= anchorView.getWidth();
            }
            createPopup.setHorizontalOffset(x);
            createPopup.setVerticalOffset(y);

            // Half of 48 density-scaled pixels. At density 2.0, round is 48, so the epicenter is a
            // 96 by 96 pixel square centred on (x, y).
            int round = (int) ((context.getResources().getDisplayMetrics().density * 48.0f) / 2.0f);
            createPopup.epicenterBounds = new Rect(x - round, y - round, x + round, y + round);
        }
        createPopup.show();
    }
}
