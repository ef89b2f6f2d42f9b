// Stand-in for a RecyclerView item-animator move record: only the members this project calls.
package recycler;

public class MoveRecord {
    public ItemHolder holder;
}
