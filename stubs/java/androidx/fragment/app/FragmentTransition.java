// Stand-in for the Fragment library's FragmentTransition: only the members this project calls.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransition {
    public static void setViewVisibility(ArrayList views, int visibility) {
    }
}
