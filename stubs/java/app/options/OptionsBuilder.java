// Stand-in for a camera use-case builder: its options, and the image capture it builds.
package app.options;

import app.config.MutableOptions;
import app.core.ActivityHost;

public final class OptionsBuilder {
    public final Object options = new MutableOptions();

    public OptionsBuilder(int kind) {
    }

    public final ActivityHost build() {
        return new ActivityHost();
    }
}
