/*
 * Stand-in for the AdView SDK's bundled GIF header parser: hands on to Glide's GifHeaderParser.
 */
package com.jalnotra.utils.gif;

public class GifHeaderParser {
    private final com.bumptech.glide.gifdecoder.GifHeaderParser parser = new com.bumptech.glide.gifdecoder.GifHeaderParser();

    public GifHeaderParser setData(byte[] data) {
        parser.setData(data);
        return this;
    }

    public GifHeader parseHeader() {
        return new GifHeader(parser.parseHeader());
    }
}
