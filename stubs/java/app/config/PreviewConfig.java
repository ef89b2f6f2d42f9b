// Stand-in for the preview's configuration.
package app.config;

public final class PreviewConfig {
    public final MutableOptions options;

    public PreviewConfig(MutableOptions options) {
        this.options = options;
    }
}
