// Stand-in for the preview use case: it keeps its surface provider; nothing is shown.
package app.core;

import app.config.PreviewConfig;

public final class Preview {
    public static final int DEFAULT_MODE = 0;
    public int mode;
    public Object surfaceProvider;

    public Preview(PreviewConfig config) {
    }

    /**
     * Only stores the provider; CameraX's Preview sends camera frames to it once bound, and this
     * one never does.
     */
    public final void setSurfaceProvider(Object surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }
}
