// Stand-in for an AppCompat Toolbar: only the members this project calls.
package androidx.appcompat.widget;

public class Toolbar {
    public ActionMenuView mMenuView;
}
