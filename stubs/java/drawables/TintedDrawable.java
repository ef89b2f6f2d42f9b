// Stand-in for a tint-wrapping drawable: only the members this project calls.
package drawables;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

public class TintedDrawable extends DrawableWrapper {
    public TintedDrawableState drawableState;

    public TintedDrawable() {
        super(null);
    }

    public void setWrappedDrawable(Drawable drawable) {
    }

    public static void ensureInitialized() {
    }
}
