// Stand-in for the camera selector: the filters that choose a lens.
package app.core;

import java.util.LinkedHashSet;

public final class CameraSelector {
    public LinkedHashSet filters;
}
