// Stand-in for the camera's option helpers.
package app.config;

public final class ConfigUtil {
    public static MutableOptions fromOptions(MutableOptions options) {
        return options;
    }
}
