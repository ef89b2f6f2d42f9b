// Stand-in for the camera configuration provider of a context; the stand-in camera needs no configuration.
package camera;

import android.content.Context;

public final class ConfigProvider {
    public ConfigProvider(Context context) {
    }
}
