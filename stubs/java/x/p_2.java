// Stand-in for the camera configuration provider of a context.
package x;

import android.content.Context;

public final class p_2 {
    public final Context context;

    public p_2(Context context) {
        this.context = context;
    }
}
