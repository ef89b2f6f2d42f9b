// Stand-in for a Fragment-library internal: only the members this project calls.
package androidx.fragment.app;

import java.util.ArrayList;

public class K_2 {
    public static void a(ArrayList list, int i) {
    }
}
