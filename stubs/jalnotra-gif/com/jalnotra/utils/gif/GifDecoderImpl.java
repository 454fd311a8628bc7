/*
 * Stand-in for the AdView SDK's bundled GIF decoder: hands on to Glide's StandardGifDecoder, with
 * the caller's BitmapProvider behind Glide's.
 */
package com.jalnotra.utils.gif;

import android.graphics.Bitmap;

import com.bumptech.glide.gifdecoder.StandardGifDecoder;

public class GifDecoderImpl implements GifDecoder {
    private final StandardGifDecoder decoder;

    public GifDecoderImpl(final BitmapProvider provider) {
        decoder = new StandardGifDecoder(new com.bumptech.glide.gifdecoder.GifDecoder.BitmapProvider() {
            @Override
            public Bitmap obtain(int width, int height, Bitmap.Config config) {
                return provider.obtain(width, height, config);
            }

            @Override
            public void release(Bitmap bitmap) {
                provider.release(bitmap);
            }

            @Override
            public byte[] obtainByteArray(int size) {
                return provider.obtainByteArray(size);
            }

            @Override
            public void release(byte[] bytes) {
                provider.release(bytes);
            }

            @Override
            public int[] obtainIntArray(int size) {
                return provider.obtainIntArray(size);
            }

            @Override
            public void release(int[] array) {
                provider.release(array);
            }
        });
    }

    @Override
    public void setData(GifHeader header, byte[] data) {
        decoder.setData(header.header, data);
    }

    @Override
    public int getFrameCount() {
        return decoder.getFrameCount();
    }

    @Override
    public int getDelay(int frame) {
        return decoder.getDelay(frame);
    }

    @Override
    public void advance() {
        decoder.advance();
    }

    @Override
    public Bitmap getNextFrame() {
        return decoder.getNextFrame();
    }
}
