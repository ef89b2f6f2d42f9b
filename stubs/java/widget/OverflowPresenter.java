// Stand-in for an action-menu overflow presenter internal: only the members this project calls.
package widget;

public class OverflowPresenter {
    public void showOverflow() {
    }
}
