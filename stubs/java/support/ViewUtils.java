// Stand-in for a support helper internal: only the members this project calls.
package support;

public class ViewUtils {
    public static void release(Object o) {
    }
}
