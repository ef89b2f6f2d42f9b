// Stand-in for an activity-result launcher: launch requests one permission.
package b;

import android.app.Activity;

public final class g_2 {
    public final Activity activity;
    public final int requestCode;

    public g_2(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public final void launch(String permission) {
        activity.requestPermissions(new String[]{permission}, requestCode);
    }
}
