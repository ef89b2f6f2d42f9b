// Stand-in for a RecyclerView item-animator pending-list runner: only the members this project calls.
package recycler;

import java.util.ArrayList;

public class PendingListRunner implements Runnable {
    public PendingListRunner(StandardItemAnimator animator, ArrayList list, int kind) {
    }

    @Override
    public void run() {
    }
}
