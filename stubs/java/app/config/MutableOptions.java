// Stand-in for the camera's mutable option bundle.
package app.config;

import java.util.HashMap;

public final class MutableOptions {
    public final HashMap<Object, Object> values = new HashMap<>();

    public final void insertOption(Object key, Object value) {
        values.put(key, value);
    }
}
