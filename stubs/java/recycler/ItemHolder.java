// Stand-in for a RecyclerView view holder: only the members this project calls.
package recycler;

import android.view.View;

public class ItemHolder {
    public View itemView;
}
