// Stand-in for the camera's option keys.
package app.config;

public final class CameraOptionKeys {
    public static final String LENS_FACING = "lensFacing";
    public static final String TARGET_ROTATION = "targetRotation";
}
