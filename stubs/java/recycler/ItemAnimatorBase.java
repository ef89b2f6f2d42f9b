// Stand-in for a RecyclerView item-animator base class: only the members this project calls.
package recycler;

public class ItemAnimatorBase {
}
