// Stand-in for a view-animation helper internal: only the members this project calls.
package view;

import java.util.WeakHashMap;

public class ViewAnimations {
    public static WeakHashMap animatorMap;
}
