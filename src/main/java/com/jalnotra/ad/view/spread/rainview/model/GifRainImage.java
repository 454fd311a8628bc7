/*
 * Loads a rain image on a background thread and keeps it as an array of frame bitmaps plus one
 * delay per frame. startLoading runs an ImageLoadTask, which first asks the server for the
 * response Content-Type, following 301 and 302 redirects, to decide whether the resource is a GIF.
 * Anything else is decoded as a single bitmap with delay 0. A GIF is read into bytes, checked for
 * its signature and decoded frame by frame. Results go into the inherited mStandardBitmap and into
 * gifInfo, and the listener given to setCallBack is told when loading ends; until then the size
 * getters return 0 or throw.
 */
package com.jalnotra.ad.view.spread.rainview.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.jalnotra.ad.view.spread.rainview.manager.ImageDownloader;
import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.gif.GifDecoder;
import com.jalnotra.utils.gif.GifDecoderImpl;
import com.jalnotra.utils.gif.GifHeader;
import com.jalnotra.utils.gif.GifHeaderParser;
import com.jalnotra.utils.gif.GifUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public class GifRainImage extends BaseRainImage {


    /**
     * Read on the worker thread at the end of a successful load, so it has to be set before
     * decoding finishes; if it is null there, the NullPointerException is caught and only printed.
     */
    private ImageDownloader.ImageDownloadListener downloadCallback;
    public  class GifInfo{
        /**
         * Index i holds the delay of frame i in mStandardBitmap; a non-GIF image gets a
         * one-element array holding 0.
         */
        public int[] gifDelay;
    }

    private  GifInfo gifInfo = new GifInfo();

    public GifRainImage (Context context, String path) {
        super(context, path);
    }

    @Override
    protected void startLoading() {
        // Each call starts a new thread, and no reference to it is kept, so a running load cannot
        // be cancelled from here.
        Thread thread = new Thread(new ImageLoadTask(mImagePath));
        thread.start();
    }

    /**
     * 获取图片缩放比例
     *
     * @return 返回值可能为0
     */
    @Override
    public float getImageScale() {
        if (mStandardBitmap == null) {
            AdUtils.logInfo("getImageScale mStandardBitmap is null");
            return 0;
        }
        // Ratio of height to width of the first frame, e.g. 100 high and 200 wide gives 0.5.
        return mStandardBitmap[0].getHeight() / (float) mStandardBitmap[0].getWidth();
    }


    @Override
    public int getImageHeight() {
        try {
            if (mStandardBitmap == null || mStandardBitmap.length <= 0) {
                throw new Exception("mStandardBitmap is fail");
            }
            // Divides by 10 to the power scaleExponent, e.g. a height of 250 with scaleExponent 1
            // gives 25.
            return (int) (mStandardBitmap[0].getHeight() / Math.pow(10, scaleExponent));
        } catch (Exception e) {
            // The checked Exception leaves this method unchanged as an undeclared throw; writing
            // it as "throw sneakyThrow" lets the compiler accept that the method ends here.
            throw sneakyThrow(e);
        }
    }
    @Override
    public int getImageWidth() {
        try {
            if (mStandardBitmap == null || mStandardBitmap.length <= 0) {
                throw new Exception("mStandardBitmap is fail");
            }
            return (int) (mStandardBitmap[0].getWidth() / Math.pow(10, scaleExponent));
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * @return 返回值可能为0
     */
    @Override
    public float getImageDensity() {
        if (mStandardBitmap == null) {
            AdUtils.logInfo("getImageDensity mStandardBitmap is null");
            return 0;
        }
        // Density of the first frame only; all frames are assumed to share it.
        return mStandardBitmap[0].getDensity();
    }

    public void setCallBack(ImageDownloader.ImageDownloadListener callBack) {
        downloadCallback = callBack;
    }

    /**
     * Rethrows the given exception unchanged without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased at runtime,
        // so the original throwable propagates without being wrapped.
        throw (T) thrown;
    }

    /**
     * 图片加载的
     *
     */
    public class ImageLoadTask implements Runnable {
        /**
         * 0 means decode as one still bitmap, 1 means decode as an animated GIF.
         */
        private int mediaType = 0;
        private String mImagePath;
        public ImageLoadTask(String imagePath) {
            mImagePath = imagePath;
        }
        @Override
        public void run() {
            AdUtils.logInfo("path"+mImagePath);
            AdUtils.logInfo("validUrl"+isGifUrl(mImagePath));
            // isGifUrl returns null for a null or blank path, and Boolean.TRUE.equals treats that
            // like false.
            if (Boolean.TRUE.equals(isGifUrl(mImagePath))) {
                mediaType = 1;
            }
            InputStream object = null;
            try {
                AdUtils.logInfo("mImagePath: " + mImagePath);
                object = (InputStream) AdUtils
                        .getInputStreamOrPath(context, mImagePath,
                                0);
                AdUtils.logInfo("ImageReaderNet"+isGifUrl(mImagePath));
                if (mediaType == 0) {
                    mStandardBitmap = new Bitmap[1];
                    // Decodes the whole stream as one image; the delay array is filled to match so
                    // frames and delays stay the same length.
                    mStandardBitmap[0] = BitmapFactory.decodeStream(object);
                    gifInfo.gifDelay = new int[1];
                    gifInfo.gifDelay[0] = 0;
                } else if (mediaType == 1) {
                    SimpleBitmapProvider provider = new SimpleBitmapProvider();

                    byte[] gifByte = GifUtils.isToBytes(object);
                    // Data shorter than 10 bytes ends the task here, before the callback, so the
                    // listener is never told.
                    if (gifByte.length==0||gifByte.length<10){
                        return;
                    }
                    // A GIF file starts with the ASCII bytes "GIF"; without them the data is not
                    // decoded and the callback is skipped.
                    if (gifByte[0]=='G'&&gifByte[1]=='I'&&gifByte[2]=='F'){
                        GifHeaderParser gifHeaderParser=new GifHeaderParser();
                        gifHeaderParser.setData(gifByte);
                        GifHeader gifHeader = gifHeaderParser.parseHeader();
                        GifDecoder gifDecoder=new GifDecoderImpl(provider);
                        gifDecoder.setData(gifHeader,gifByte);
                        // The delays are read for every frame before any pixels are decoded.
                        gifInfo.gifDelay = new int[gifDecoder.getFrameCount()];

                        for (int i = 0; i < gifInfo.gifDelay.length; i++) {
                            gifInfo.gifDelay[i] = gifDecoder.getDelay(i);
                        }
                        AdUtils.logInfo("gif to bitmap, frame count: "+gifDecoder.getFrameCount());
                        Bitmap[] bitmaps = new Bitmap[gifDecoder.getFrameCount()];
                        for (int i = 0; i < bitmaps.length; i++) {
                            // Each pass advances the decoder and then reads a frame, so the array
                            // fills in the order the decoder produces frames.
                            gifDecoder.advance();
                            bitmaps[i]=gifDecoder.getNextFrame();
                        }
                        mStandardBitmap=bitmaps;
                        AdUtils.logInfo("gif to bitmap, frame count: length: "+mStandardBitmap.length);
                        if (mStandardBitmap != null && mStandardBitmap.length > 0) {
                            setSizeValue(mStandardBitmap[0].getWidth());
                            setSizeValue((int) (mStandardBitmap[0].getHeight() / Math.pow(10, scaleExponent)));
                        }
                    }else{
                        AdUtils.logInfo("gif 不是标准格式请联系运营");
                        return;
                    }
                } else {
                    AdUtils.logInfo("雨点填充图不支持 该格式");
                }
                // Reached after a still image or a decoded GIF; every early return and every
                // exception skips it.
                downloadCallback.onImageDownloadEnd();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The stream is closed whether decoding succeeded, returned early or threw.
                if (object != null) {
                    try {
                        object.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }


        /**
         * Returns true if a Content-Type header of the final response contains image/gif. It
         * returns false for other types or on any exception, and null for a null or blank url.
         */
        private Boolean isGifUrl(String url) {
            boolean isFirst = true;
            HttpURLConnection conn = null;
            try {
                if (null != url && !url.trim().equals("")) {
                    URL myFileUrl = new URL(url);
                    int responseCode = -1;
                    // Runs at least once, and again for each 301 or 302 response that leads to a
                    // location not yet requested.
                    Set<String> visitedUrls = new HashSet<>();
                    // A self-redirect stops the loop at once, because add returns false for a URL
                    // already requested.
                    while (visitedUrls.add(myFileUrl.toString()) && (isFirst || 302 == responseCode || 301 == responseCode)) {
                        isFirst = false;
                        if (null != conn) {
                            conn.disconnect();
                        }
                        if ("https".equalsIgnoreCase(myFileUrl.getProtocol())) {
                            conn = (HttpsURLConnection) myFileUrl
                                    .openConnection();

                        } else {
                            conn = (HttpURLConnection) myFileUrl
                                    .openConnection();
                        }
                        conn.setConnectTimeout(15000);
                        conn.setReadTimeout(15000);
                        // Example: A answers 302 with Location B, so B is requested next; B
                        // answers 200 without Location, so myFileUrl stays B, add(B) fails and the
                        // loop ends with B's connection.
                        responseCode = conn.getResponseCode();

                        String tempUrl = conn.getHeaderField("Location");
                        if (!TextUtils.isEmpty(tempUrl)) {
                            // The URL is replaced whenever a Location header is present, but the
                            // loop continues only for 301 or 302.
                            myFileUrl = new URL(tempUrl);
                        }
                    }


                    // Headers of the last connection opened in the loop; earlier connections were
                    // disconnected before each new request.
                    Map<String, List<String>> es = conn.getHeaderFields();
                    for (Map.Entry<String, List<String>> entry : es.entrySet()) {
                        // The key match is case-sensitive and also accepts keys that merely
                        // contain "Content-Type"; the null key that HttpURLConnection uses for the
                        // status line is skipped.
                        if (entry != null && entry.getKey() != null && entry.getKey().contains("Content-Type")) {

                            List<String> list = entry.getValue();
                            for (String s :list) {
                                if(s.contains("image/gif")){
                                    return true;
                                }
                            }
                        }
                    }


                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                if (null != conn) {
                    conn.disconnect();
                }
            }
            return null;
        }
    }
    /**
     * Simple BitmapProvider which simply instantiates new bitmaps.
     */
    private static class SimpleBitmapProvider implements
            GifDecoder.BitmapProvider {
        @Override
        public Bitmap obtain(int width, int height, Bitmap.Config config) {
            // Allocates a mutable bitmap in the size and config the decoder asks for.
            return Bitmap.createBitmap(width, height, config);
        }

        @Override
        public void release(Bitmap bitmap) {
        }

        @Override
        public byte[] obtainByteArray(int size) {
            return new byte[size];
        }

        @Override
        public void release(byte[] bytes) {

        }

        @Override
        public int[] obtainIntArray(int size) {
            return new int[size];
        }

        @Override
        public void release(int[] ints) {
        }
    }

    public GifInfo getGifInfo() {
        return gifInfo;
    }

    public void setGifInfo(GifInfo gifInfo) {
        // The loader writes delays into whatever object this field holds when decoding runs, so a
        // replacement set before then receives them.
        this.gifInfo = gifInfo;
    }
}
