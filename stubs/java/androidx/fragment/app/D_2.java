// Stand-in for a Fragment-library internal: only the members this project calls.
package androidx.fragment.app;

public class D_2 {
    public void w(boolean b) {
    }
}
