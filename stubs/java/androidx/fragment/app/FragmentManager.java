// Stand-in for the Fragment library's FragmentManager: only the members this project calls.
package androidx.fragment.app;

public class FragmentManager {
    /**
     * Executes nothing here.
     */
    public void execPendingActions(boolean allowStateLoss) {
    }
}
