// Stand-in for the camera preview view: an empty frame, itself the surface provider.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the view itself, not CameraX's SurfaceProvider.
     */
    public Object getSurfaceProvider() {
        return this;
    }
}
