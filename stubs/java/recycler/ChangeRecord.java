// Stand-in for a RecyclerView item-animator change record: only the members this project calls.
package recycler;

public class ChangeRecord {
    public ItemHolder holder;
}
