// Stand-in for a view drag helper internal: only the members this project calls.
package drag;

public class DragHelper {
    /**
     * Always false; ViewDragHelper returns true while the captured view is still settling.
     */
    public boolean continueSettling() {
        return false;
    }

    public void setDragState(int state) {
    }
}
