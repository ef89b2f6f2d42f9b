// Stand-in for a Fragment-library end-transition internal: only the members this project calls.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public class e_2 {
    public ViewGroup a;
    public View b;
    public C c;

    public static class C {
        public void d() {
        }
    }
}
