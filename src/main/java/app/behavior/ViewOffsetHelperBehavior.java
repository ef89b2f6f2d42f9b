/*
 * Lays out a coordinator child through the parent, then records the child's laid-out top and left
 * in an offset helper created on first layout and reapplies its offsets. A nonzero pendingOffset
 * set before layout is applied once as the top offset and then cleared.
 */
package app.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.coordinator.Behavior;
import app.view.ViewOffsetHelper;

/**
 * {@link Behavior} that lays out its child, tracks it with a {@link ViewOffsetHelper}
 * and applies a pending top offset after layout.
 */
public abstract class ViewOffsetHelperBehavior extends Behavior {
    public ViewOffsetHelper offsetHelper;
    public int pendingOffset;

    public ViewOffsetHelperBehavior() {
        pendingOffset = 0;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        layoutChildSuper(parent, child, layoutDirection);
        if (offsetHelper == null) {
            ViewOffsetHelper viewOffsetHelper = new ViewOffsetHelper();
            viewOffsetHelper.view = child;
            offsetHelper = viewOffsetHelper;
        }
        ViewOffsetHelper helper = offsetHelper;
        View view = helper.view;
        helper.layoutTop = view.getTop();
        helper.layoutLeft = view.getLeft();
        offsetHelper.onViewLayout();

        // pendingOffset is read only after the helper has fresh layout positions, so the offset is
        // applied from the new top; zero means nothing is pending.
        int i2 = pendingOffset;
        if (i2 != 0) {
            ViewOffsetHelper helper2 = offsetHelper;
            if (helper2.offsetTop != i2) {
                helper2.offsetTop = i2;
                helper2.onViewLayout();
            }
            pendingOffset = 0;
        }
        return true;
    }

    public void layoutChildSuper(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    /**
     * Leaves pendingOffset at its default of zero, the same value the no-argument constructor
     * sets.
     */
    public ViewOffsetHelperBehavior(int i) {}
}
