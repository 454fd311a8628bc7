// Stand-in for okhttp3 classes that Domob repackaged under readable new names; it hands on to the served okhttp3.
package com.bririvan.sdk.net;

public class MediaType {
    final okhttp3.MediaType type;

    MediaType(okhttp3.MediaType type) {
        this.type = type;
    }

    public static MediaType parse(String value) {
        return new MediaType(okhttp3.MediaType.parse(value));
    }
}
