// Stand-in for a toggle drawable internal: only the members this project calls.
package drawable;

public class ToggleDrawable {
    public void update(boolean animate) {
    }

    public void invalidateSelf() {
    }
}
