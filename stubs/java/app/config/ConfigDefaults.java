// Stand-in for the preview's defaults; the stand-in camera needs none.
package app.config;

public final class ConfigDefaults {
    public static void applyDefaults(PreviewConfig config) {
    }
}
