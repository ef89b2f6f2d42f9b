// Stand-in for the image capture's option keys.
package app.config;

public final class ImageOptionKeys {
    public static final String BUFFER_COUNT = "bufferCount";
}
