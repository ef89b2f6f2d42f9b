// Stand-in for a library logging helper: only the members this project calls.
package helpers;

public class BundleHelper {
    public static void logWarning(String tag, String msg, Throwable t) {
    }
}
