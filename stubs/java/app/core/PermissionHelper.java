// Stand-in for the support permission helpers, over the framework's permission calls.
package app.core;

import android.app.Activity;
import android.content.Context;

public final class PermissionHelper {
    public static int checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    /**
     * Passes the names unchecked, whereas ActivityCompat throws on a null or empty one.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static void checkArgument(String message, boolean valid) {
        if (!valid) {
            throw new IllegalArgumentException(message);
        }
    }
}
