// Stand-in for a camera use-case builder: its options, and the image capture it builds.
package app.options;

import androidx.camera.core.ImageCapture;

import app.config.MutableOptions;

public final class OptionsBuilder {
    public final Object options = new MutableOptions();

    public OptionsBuilder(int kind) {
    }

    /**
     * Ignores its options; CameraX's builder configures the use case from them.
     */
    public final ImageCapture build() {
        return new ImageCapture();
    }
}
