/*
 * Constant state that recreates a TintedDrawable wrapper pointing back to this state. When a
 * wrapped state is present, the wrapped drawable is rebuilt from it. The state also reports its
 * own changing-configuration mask merged with the wrapped state's mask.
 */
package drawables;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintedDrawableState extends Drawable.ConstantState {
    public int configChanges;
    public Drawable.ConstantState wrappedState;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;

    @Override
    public final Drawable newDrawable() {
        return this.newDrawable(null);
    }

    @Override
    public final Drawable newDrawable(final Resources resources) {
        final TintedDrawable wrapper = new TintedDrawable();
        // The new wrapper keeps a reference to this state object.
        wrapper.drawableState = this;
        final Drawable.ConstantState wrapped = this.wrappedState;
        if (wrapped != null) {
            wrapper.setWrappedDrawable(wrapped.newDrawable(resources));
        }
        TintedDrawable.ensureInitialized();
        return wrapper;
    }

    @Override
    public final int getChangingConfigurations() {
        // Bitwise OR of both masks; for example, 0x1 and a wrapped 0x4 give 0x5, and a null
        // wrapped state contributes 0.
        return this.configChanges | ((this.wrappedState != null) ? this.wrappedState.getChangingConfigurations() : 0);
    }
}
