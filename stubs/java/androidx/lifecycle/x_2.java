// Stand-in for a Lifecycle-library internal: only the members this project calls.
package androidx.lifecycle;

public class x_2 {
    public static Object k;
    public Object a, f;

    public void i(Object o) {
    }
}
