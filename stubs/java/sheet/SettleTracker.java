// Stand-in for a bottom-sheet settle runnable internal: only the members this project calls.
package sheet;

public class SettleTracker {
    public boolean settlingPosted;
    public Object behavior;
    public int targetState;

    public void settleTo(int state) {
    }
}
