// Stand-in for the camera filter that keeps the lens facing one way.
package app.config;

public final class LensFacingFilter {
    public final int lensFacing;

    public LensFacingFilter(int lensFacing) {
        this.lensFacing = lensFacing;
    }
}
