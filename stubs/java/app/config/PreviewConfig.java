// Stand-in for the preview's configuration; the stand-in camera reads none of it.
package app.config;

public final class PreviewConfig {
    public PreviewConfig(MutableOptions options) {
    }
}
