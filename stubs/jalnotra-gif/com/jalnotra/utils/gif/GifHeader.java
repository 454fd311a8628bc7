/*
 * Stand-in for the AdView SDK's bundled GIF header: holds the header Glide's parser read.
 */
package com.jalnotra.utils.gif;

public class GifHeader {
    final com.bumptech.glide.gifdecoder.GifHeader header;

    GifHeader(com.bumptech.glide.gifdecoder.GifHeader header) {
        this.header = header;
    }

    public int getNumFrames() {
        return header.getNumFrames();
    }

    public int getWidth() {
        return header.getWidth();
    }

    public int getHeight() {
        return header.getHeight();
    }
}
