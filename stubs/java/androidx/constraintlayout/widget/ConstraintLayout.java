// Stand-in for ConstraintLayout: a RelativeLayout, so the constraints ConstraintSet applies become parent rules.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ConstraintLayout extends RelativeLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the set; ConstraintLayout applies it on next layout.
     */
    public void setConstraintSet(ConstraintSet set) {
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
