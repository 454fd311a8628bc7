package cj.mobile;

import android.graphics.ImageDecoder;

/** Decodes at the requested size; a size of 0 or less keeps the image's own. */
public class TargetSizeListener implements ImageDecoder.OnHeaderDecodedListener {
    private final int width;
    private final int height;

    public TargetSizeListener(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        if (width > 0 && height > 0) {
            decoder.setTargetSize(width, height);
        }
    }
}
