// Stand-in for a RecyclerView fast-scroller internal: only the members this project calls.
package recycler;

import android.animation.ValueAnimator;

public class FastScrollBar {
    public int animationState;
    public ValueAnimator showHideAnimator;
}
