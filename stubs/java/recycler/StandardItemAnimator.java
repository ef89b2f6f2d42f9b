// Stand-in for a RecyclerView default item animator: only the members this project calls.
package recycler;

import java.util.ArrayList;

public class StandardItemAnimator extends ItemAnimatorBase {
    public ArrayList pendingRemovals, pendingMoves, pendingChanges, pendingAdditions;
    public ArrayList removeAnimations, movesList, changesList, additionsList;
    public long removeDuration, moveDuration, changeDuration;
}
