// Stand-in for a Fragment-library end-transition internal: only the members this project calls.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public class EndViewTransition {
    public ViewGroup container;
    public View view;
    public AnimationInfo animationInfo;

    public static class AnimationInfo {
        public void completeSpecialEffect() {
        }
    }
}
