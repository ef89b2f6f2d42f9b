// Stand-in for a RecyclerView StaggeredGridLayoutManager: only the members this project calls.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager {
    public void checkForGaps() {
    }
}
