// Stand-in for an activity-result launcher: launch requests one permission.
package androidx.activity.result;

import android.app.Activity;

public final class ActivityResultLauncher {
    public final Activity activity;
    public final int requestCode;

    public ActivityResultLauncher(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    /**
     * Calls requestPermissions directly, bypassing AndroidX's registered contract callback.
     */
    public final void launch(String permission) {
        activity.requestPermissions(new String[]{permission}, requestCode);
    }
}
