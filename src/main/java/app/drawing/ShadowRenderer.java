/*
 * Holds the paints, path and gradient tables used to draw shadows. The constructor gives the solid
 * shadow paint the start color and the clear paint full transparency. It builds one dithered FILL
 * paint for corners, and the edge paint copies it.
 */
package app.drawing;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import graphics.ColorUtils;

/**
 * The three shadow colors are black with alpha 68, 20 and 0, fading from start to end.
 */
public final class ShadowRenderer {
    public static final int[] cornerColors = new int[3];
    public static final float[] cornerPositions = {0.0f, 0.5f, 1.0f};
    public static final int[] edgeColors = new int[4];
    /**
     * The first two stops share offset 0.0, so the first two edge colors meet at the very start
     * with no blend between them.
     */
    public static final float[] edgePositions = {0.0f, 0.0f, 0.5f, 1.0f};
    public final Paint cornerPaint;
    public final Paint edgePaint;
    public final Path shadowPath = new Path();
    public final Paint clearPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public int shadowStartColor = ColorUtils.setAlphaComponent(Color.BLACK, 68);
    public int shadowMidColor = ColorUtils.setAlphaComponent(Color.BLACK, 20);
    public int shadowEndColor = ColorUtils.setAlphaComponent(Color.BLACK, 0);

    public ShadowRenderer() {
        this.shadowPaint.setColor(this.shadowStartColor);
        this.clearPaint.setColor(Color.TRANSPARENT);
        Paint paint = new Paint(Paint.DITHER_FLAG);
        this.cornerPaint = paint;
        paint.setStyle(Paint.Style.FILL);
        // The copy is made after setStyle, so the edge paint also gets the dither flag and the
        // FILL style.
        this.edgePaint = new Paint(paint);
    }
}
