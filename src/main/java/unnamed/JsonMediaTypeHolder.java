/*
 * Parses the JSON UTF-8 media type once at class load and hands out that single OkHttp MediaType.
 */
package unnamed;

import okhttp3.MediaType;

public abstract class JsonMediaTypeHolder {
    private static final MediaType MEDIA_TYPE;

    static {
        MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
    }

    public static final MediaType getMediaType() {
        return MEDIA_TYPE;
    }
}
