/*
 * Stand-in for the GIF decoder that the AdView SDK bundles under its own package (a repackaged
 * copy of Glide's gifdecoder): the decoder's interface, handing on to com.bumptech.glide.gifdecoder.
 */
package com.jalnotra.utils.gif;

import android.graphics.Bitmap;

public interface GifDecoder {

    /** Supplies the bitmaps and buffers that decoding fills. */
    interface BitmapProvider {
        Bitmap obtain(int width, int height, Bitmap.Config config);

        void release(Bitmap bitmap);

        byte[] obtainByteArray(int size);

        void release(byte[] bytes);

        int[] obtainIntArray(int size);

        void release(int[] ints);
    }

    void setData(GifHeader header, byte[] data);

    int getFrameCount();

    int getDelay(int frame);

    void advance();

    Bitmap getNextFrame();
}
