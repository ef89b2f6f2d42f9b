// Stand-in for an AppCompat ActionMenuView: only the members this project calls.
package androidx.appcompat.widget;

import widget.OverflowPresenter;

public class ActionMenuView {
    public OverflowPresenter mPresenter;
}
