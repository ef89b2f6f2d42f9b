// Stand-in for the camera configuration provider of a context; the stand-in camera needs no configuration.
package x;

import android.content.Context;

public final class p_2 {
    public p_2(Context context) {
    }
}
