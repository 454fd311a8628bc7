/*
 * Decodes a request's image bytes into a Drawable with the platform ImageDecoder, only on API
 * level P or later and only for sources reporting format code 14. Every other case, and any
 * failure, returns null. The Drawable is sized through a TargetSizeListener built from the
 * requested width and height.
 */
package cj.mobile;

import android.graphics.ImageDecoder;
import android.os.Build;

import java.nio.ByteBuffer;

public final class ImageDecoderApi28 implements DrawableDecoder {
    /**
     * Shared instance; decodeDrawable keeps no state in fields.
     */
    public static final ImageDecoderApi28 INSTANCE = new ImageDecoderApi28();

    @Override
    public Object decodeDrawable(DecodeRequest request) {
        int w;
        int h;
        ImageDecoder.Source source1;
        try {
            // only sources whose format code is 14 are decoded here
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || request.getSource().getFormat() != 14) {
                return null;
            }
            w = request.width;
            h = request.height;
            ImageSource source = request.getSource();
            // Bytes are read once and stored on the source, so a later call with the same source
            // object reuses them.
            if (source.data == null) {
                source.data = source.bytesProvider.readBytes();
            }

            source1 = ImageDecoder.createSource(ByteBuffer.wrap(source.data));
        } catch (Exception ignored) {
            return null;
        }
        // Decoding sits in its own try that catches Throwable, so Errors as well as Exceptions
        // become null.
        try {
            return ImageDecoder.decodeDrawable(source1, new TargetSizeListener(w, h));
        } catch (Throwable ignored) {
            return null;
        }
    }
}
