// Stand-in for a color helper: only the members this project calls.
package graphics;

public class ColorUtils {
    public static int setAlphaComponent(int color, int alpha) {
        // No range check: androidx throws for alpha outside 0..255, while here 256 << 24 wraps to
        // alpha 0.
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
