// Stand-in for a RecyclerView item-animator remove listener: only the members this project calls.
package recycler;

import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class RemoveAnimationListener extends AnimatorListenerAdapter {
    public RemoveAnimationListener(StandardItemAnimator animator, ItemHolder holder, ViewPropertyAnimator animate, View view) {
    }
}
