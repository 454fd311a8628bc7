package com.jalnotra.ad.view.video.vast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Xml;

import com.jalnotra.ad.view.video.vast.model.CompanionClicks;
import com.jalnotra.ad.view.video.vast.model.IconClicks;
import com.jalnotra.ad.view.video.vast.model.TRACKING_EVENTS_TYPE;
import com.jalnotra.ad.view.video.vast.model.VASTCompanionAd;
import com.jalnotra.ad.view.video.vast.model.VASTCreative;
import com.jalnotra.ad.view.video.vast.model.VASTIcon;
import com.jalnotra.ad.view.video.vast.model.VASTModel;
import com.jalnotra.collector.bean.AdInfo2;
import com.jalnotra.interfaces.DownloadCallback;
import com.jalnotra.interfaces.VideoEventListener;
import com.jalnotra.net.DownloadInfo;
import com.jalnotra.net.DownloadManager;
import com.jalnotra.utils.AdConstants;
import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.LocalBroadcaster;
import com.jalnotra.utils.PrefsUtils;

import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * A VAST ad on its way to the screen: parses the document (following wrappers), downloads the
 * picked media into the video cache, opens the video screen on play and passes the screen's
 * broadcasts on to the listener.
 */
public class VastCache {
    /** Cache limit of the video folder. */
    private static final long MAX_CACHE_BYTES = 200L * 1024 * 1024;
    private static final int MAX_WRAPPER_DEPTH = 5;

    private final Context context;
    private final Bundle bundle;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VideoEventListener listener;
    private final ArrayList<VASTModel> vastModels = new ArrayList<>();
    private final ArrayList<VASTModel> wrapperModels = new ArrayList<>();
    private int price;
    private BroadcastReceiver receiver;

    public VastCache(Context context, Bundle bundle) {
        this.context = context.getApplicationContext();
        this.bundle = bundle;
    }

    public void setVideoListener(VideoEventListener listener) {
        this.listener = listener;
    }

    public ArrayList<VASTModel> getVastModels() {
        return vastModels;
    }

    /** Parses the VAST off the main thread; the listener hears parse done or the error. */
    public void loadVideoWithData(final String vast) {
        AdUtils.repScheduler.execute(new Runnable() {
            @Override
            public void run() {
                String error = null;
                try {
                    parse(vast, 0);
                    if (vastModels.isEmpty())
                        error = "VAST has no inline ad";
                } catch (Throwable e) {
                    error = "VAST parse error: " + e.getMessage();
                }
                final String result = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null)
                            return;
                        if (result == null)
                            listener.onVastParseDone();
                        else
                            listener.onError(result);
                    }
                });
            }
        });
    }

    void parse(String vast, int depth) throws Exception {
        List<VASTModel> ads = parseVast(vast);
        for (VASTModel ad : ads) {
            if (ad.isWrapper()) {
                wrapperModels.add(ad);
                if (depth < MAX_WRAPPER_DEPTH && !TextUtils.isEmpty(ad.getWrapperUri()))
                    parse(fetch(ad.getWrapperUri()), depth + 1);
            } else if (!ad.getCreativeList().isEmpty()) {
                vastModels.add(ad);
            }
        }
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1)
                bos.write(buf, 0, n);
            return bos.toString("UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    /** The ads of one VAST document, inline and wrapper, in document order. */
    public static List<VASTModel> parseVast(String xml) throws Exception {
        XmlPullParser p = Xml.newPullParser();
        p.setInput(new StringReader(xml.trim()));
        List<VASTModel> ads = new ArrayList<>();
        VASTModel ad = null;
        VASTCreative creative = null;
        VASTIcon icon = null;
        VASTCompanionAd companion = null;
        String trackingEvent = null;
        String resourceType = null;
        boolean inCompanionTracking = false;
        for (int type = p.getEventType(); type != XmlPullParser.END_DOCUMENT; type = p.next()) {
            if (type == XmlPullParser.END_TAG) {
                String name = p.getName();
                if ("Linear".equals(name))
                    creative = null;
                else if ("Icon".equals(name))
                    icon = null;
                else if ("Companion".equals(name))
                    companion = null;
                continue;
            }
            if (type != XmlPullParser.START_TAG)
                continue;
            String name = p.getName();
            switch (name) {
                case "Ad":
                    ad = new VASTModel();
                    ad.setAdId(p.getAttributeValue(null, "id"));
                    ads.add(ad);
                    break;
                case "Wrapper":
                    if (ad != null)
                        ad.setWrapper(true);
                    break;
                case "VASTAdTagURI":
                    if (ad != null)
                        ad.setWrapperUri(text(p));
                    break;
                case "AdTitle":
                    if (ad != null)
                        ad.setAdTitle(text(p));
                    break;
                case "Impression":
                    add(ad == null ? null : ad.getImpressions(), text(p));
                    break;
                case "Error":
                    add(ad == null ? null : ad.getErrorUrl(), text(p));
                    break;
                case "Linear":
                    if (ad != null) {
                        creative = new VASTCreative();
                        creative.setSkipoffset(seconds(p.getAttributeValue(null, "skipoffset"), -1));
                        ad.getCreativeList().add(creative);
                    }
                    break;
                case "Duration":
                    if (creative != null)
                        creative.setDuration(seconds(text(p), 0));
                    break;
                case "Tracking":
                    trackingEvent = p.getAttributeValue(null, "event");
                    TRACKING_EVENTS_TYPE event = eventType(trackingEvent);
                    if (event != null) {
                        String url = text(p);
                        if (companion != null)
                            addTracking(companion.getTrackings(), event, url);
                        else if (creative != null)
                            addTracking(creative.getTrackings(), event, url);
                    }
                    break;
                case "ClickThrough":
                    if (creative != null)
                        creative.getVideoClicks().setClickThrough(text(p));
                    break;
                case "ClickTracking":
                    if (creative != null)
                        add(creative.getVideoClicks().getClickTracking(), text(p));
                    break;
                case "CustomClick":
                    if (creative != null)
                        add(creative.getVideoClicks().getCustomClick(), text(p));
                    break;
                case "MediaFile":
                    if (creative != null && creative.getPickedVideoUrl() == null) {
                        creative.setPickedVideoType(p.getAttributeValue(null, "type"));
                        Integer w = intAttr(p, "width"), h = intAttr(p, "height");
                        creative.setPickedVideoWidth(w == null ? 0 : w);
                        creative.setPickedVideoHeight(h == null ? 0 : h);
                        creative.setPickedVideoUrl(text(p));
                    }
                    break;
                case "Icon":
                    if (creative != null) {
                        icon = new VASTIcon();
                        icon.setXPosition(p.getAttributeValue(null, "xPosition"));
                        icon.setYPosition(p.getAttributeValue(null, "yPosition"));
                        icon.setWidth(intAttr(p, "width"));
                        icon.setHeight(intAttr(p, "height"));
                        icon.setOffset(secondsText(p.getAttributeValue(null, "offset")));
                        icon.setDuration(secondsText(p.getAttributeValue(null, "duration")));
                        creative.getVastIcons().add(icon);
                    }
                    break;
                case "Companion":
                    if (ad != null) {
                        companion = new VASTCompanionAd();
                        companion.setWidth(intAttr(p, "width"));
                        companion.setHeight(intAttr(p, "height"));
                        ad.getCompanionAdList().add(companion);
                    }
                    break;
                case "StaticResource":
                    resourceType = p.getAttributeValue(null, "creativeType");
                    if (icon != null) {
                        icon.setValueType(resourceType);
                        icon.setStaticValue(text(p));
                    } else if (companion != null) {
                        companion.setValueType(resourceType);
                        companion.setStaticValue(text(p));
                    }
                    break;
                case "HTMLResource":
                    if (icon != null)
                        icon.setHtmlValue(text(p));
                    else if (companion != null)
                        companion.setHtmlValue(text(p));
                    break;
                case "IFrameResource":
                    if (icon != null)
                        icon.setiFrameValue(text(p));
                    else if (companion != null)
                        companion.setiFrameValue(text(p));
                    break;
                case "IconClickThrough":
                    if (icon != null)
                        iconClicks(icon).setClickThrough(text(p));
                    break;
                case "IconClickTracking":
                    if (icon != null)
                        add(iconClicks(icon).getClickTracking(), text(p));
                    break;
                case "IconViewTracking":
                    if (icon != null)
                        add(icon.getIconViewTracking(), text(p));
                    break;
                case "CompanionClickThrough":
                    if (companion != null)
                        companionClicks(companion).setClickThrough(text(p));
                    break;
                case "CompanionClickTracking":
                    if (companion != null)
                        add(companionClicks(companion).getClickTracking(), text(p));
                    break;
                default:
                    if (name.startsWith("Ky_") && ad != null)
                        extension(ad.getExtensionBean(), name.substring(3), text(p));
                    break;
            }
        }
        return ads;
    }

    private static String text(XmlPullParser p) throws Exception {
        String text = p.nextText();
        return text == null ? null : text.trim();
    }

    /** "HH:MM:SS[.mmm]" or plain seconds as whole seconds; otherwise the fallback. */
    static int seconds(String time, int fallback) {
        if (TextUtils.isEmpty(time))
            return fallback;
        try {
            String[] parts = time.trim().split(":");
            double total = 0;
            for (String part : parts)
                total = total * 60 + Double.parseDouble(part);
            return (int) total;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String secondsText(String time) {
        int value = seconds(time, -1);
        return value < 0 ? null : String.valueOf(value);
    }

    private static Integer intAttr(XmlPullParser p, String name) {
        try {
            return Integer.valueOf(p.getAttributeValue(null, name));
        } catch (Exception e) {
            return null;
        }
    }

    private static void add(List<String> list, String value) {
        if (list != null && !TextUtils.isEmpty(value))
            list.add(value);
    }

    private static TRACKING_EVENTS_TYPE eventType(String event) {
        try {
            return TRACKING_EVENTS_TYPE.valueOf(event);
        } catch (Exception e) {
            return null;
        }
    }

    private static void addTracking(java.util.HashMap<TRACKING_EVENTS_TYPE, List<String>> map, TRACKING_EVENTS_TYPE event, String url) {
        List<String> urls = map.get(event);
        if (urls == null)
            map.put(event, urls = new ArrayList<>());
        add(urls, url);
    }

    private static IconClicks iconClicks(VASTIcon icon) {
        if (icon.getIconClicks() == null)
            icon.setIconClicks(new IconClicks());
        return icon.getIconClicks();
    }

    private static CompanionClicks companionClicks(VASTCompanionAd companion) {
        if (companion.getCompanionClicks() == null)
            companion.setCompanionClicks(new CompanionClicks());
        return companion.getCompanionClicks();
    }

    /** "[a, b]" as the VAST builder writes url lists, or a single url. */
    private static String[] urls(String value) {
        if (TextUtils.isEmpty(value) || "null".equals(value))
            return null;
        String list = value.startsWith("[") && value.endsWith("]") ? value.substring(1, value.length() - 1) : value;
        return list.isEmpty() ? null : list.split(",\\s*");
    }

    private static Integer integer(String value) {
        try {
            return Integer.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

    /** The AdView extension tags (Ky_*) of an ad. */
    private static void extension(AdInfo2 info, String tag, String v) {
        switch (tag) {
            case "EndHtml": info.setEndPageHtml(v); break;
            case "EndImage": info.setEndPageImage(v); break;
            case "EndIconUrl": info.setEndPageIconUrl(v); break;
            case "EndDesc": info.setEndPageDesc(v); break;
            case "EndTitle": info.setEndPageTitle(v); break;
            case "EndText": info.setEndPageText(v); break;
            case "EndLink": info.setEndPageLink(v); break;
            case "EndType": info.setEndType(integer(v)); break;
            case "EndUrl": info.setEndUrl(v); break;
            case "IconUrl": info.setIconUrl(v); break;
            case "IconTitle": info.setTitle(v); break;
            case "IconDesc": info.setDesc(v); break;
            case "IconStartTime": info.setIconStartTime(integer(v)); break;
            case "IconEndTime": info.setIconEndTime(integer(v)); break;
            case "IconButtonText": info.setIconButtonText(v); break;
            case "HtmlHeader": info.setEndHtmlHeader(v); break;
            case "InstalledUrl": info.setIaUrl(urls(v)); break;
            case "DownloadStartUrl": info.setSaUrl(urls(v)); break;
            case "DownloadFinishedUrl": info.setFaUrl(urls(v)); break;
            case "AdIconUrl": info.setAdIconUrl(v); break;
            case "AdLogoUrl": info.setAdLogoUrl(v); break;
            case "AdAct": info.setAdAct(integer(v)); break;
            case "AlType": info.setAlType(integer(v)); break;
            case "DeepLink": info.setDeepLink(v); break;
            case "Gdt_conversion_link": info.setGdt_conversion_link(v); break;
            case "DLSucUrl": info.setDlSucUrl(urls(v)); break;
            case "DLFailUrl": info.setDlFailUrl(urls(v)); break;
            case "CDT": info.setCdt(integer(v)); break;
            case "WURL": info.setWurl(v); break;
            case "DLC": info.setDeepLinkCtrl(v); break;
            case "CNL": info.setCnl(integer(v)); break;
            default: break;
        }
    }

    // ---- media ----

    /** Downloads the picked media of every creative; the listener hears ready once all are there. */
    public void downloadVideo() {
        final int[] pending = {0};
        for (int i = 0; i < vastModels.size(); i++)
            for (int j = 0; j < vastModels.get(i).getCreativeList().size(); j++)
                pending[0]++;
        AdUtils.repScheduler.execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < vastModels.size(); i++) {
                    for (int j = 0; j < vastModels.get(i).getCreativeList().size(); j++) {
                        VASTCreative creative = vastModels.get(i).getCreativeList().get(j);
                        DownloadManager.getInstance(context).start(new DownloadInfo(i, j, creative.getPickedVideoUrl(), new MediaDownload(pending), false));
                    }
                }
            }
        });
    }

    private class MediaDownload implements DownloadCallback {
        private final int[] pending;

        MediaDownload(int[] pending) {
            this.pending = pending;
        }

        private void done(final int adIndex, final int creativeIndex, final String path, final boolean existed) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    VASTCreative creative = vastModels.get(adIndex).getCreativeList().get(creativeIndex);
                    creative.setPickedVideoPath(path);
                    creative.setReady(true);
                    if (--pending[0] == 0 && listener != null) {
                        if (existed)
                            listener.onDownloadExist();
                        else
                            listener.onDownloadReady();
                    }
                }
            });
        }

        @Override
        public void onDownloadExist(int adIndex, int creativeIndex, String path) {
            done(adIndex, creativeIndex, path, true);
        }

        @Override
        public void onDownloadStart(int adIndex, int creativeIndex) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onDownloadStart();
                }
            });
        }

        @Override
        public void onDownloadFinished(int adIndex, int creativeIndex, String path) {
            done(adIndex, creativeIndex, path, false);
        }

        @Override
        public void onDownloadFailed(final int adIndex, final int creativeIndex, final int code) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    vastModels.get(adIndex).getCreativeList().get(creativeIndex).setFailed(true);
                    if (listener != null)
                        listener.onError("video download failed: " + code);
                }
            });
        }

        @Override
        public void onShouldPlayOnline(int adIndex, int creativeIndex) {
            done(adIndex, creativeIndex, vastModels.get(adIndex).getCreativeList().get(creativeIndex).getPickedVideoUrl(), false);
        }

        @Override
        public void downloadCanceled(int position, int creativePos) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null)
                        listener.onDownloadCancel();
                }
            });
        }

        @Override
        public int getDownloadStatus(String url, String name, long size) {
            return VastCache.getDownloadStatus(context, url, name, size);
        }

        @Override
        public boolean checkCacheSize(long totalVideoSize) {
            return VastCache.checkFileSize(context, totalVideoSize);
        }

        @Override
        public boolean getDownloadPath(String url, String name) {
            File dir = new File(AdConstants.DOWNLOAD_VIDEO_PATH);
            return dir.exists() || dir.mkdirs();
        }
    }

    /**
     * State of a cached file from its record "<millis>_<length>_<status>": done and whole is
     * EXIST, a download under way for less than a minute is PROGRESS, anything else READY.
     */
    public static int getDownloadStatus(Context context, String url, String name, long size) {
        SharedPreferences sp = PrefsUtils.getSharedPreferences(context, "local_dw_video");
        String record = sp == null ? null : sp.getString(name, null);
        if (record == null)
            return DownloadManager.DOWNLOAD_STATUS_READY;
        String[] parts = record.split("_");
        try {
            long time = Long.parseLong(parts[0]);
            long length = Long.parseLong(parts[1]);
            int status = Integer.parseInt(parts[2]);
            File file = new File(AdConstants.DOWNLOAD_VIDEO_PATH, name);
            if (status == DownloadManager.DOWNLOAD_STATUS_DONE && file.exists() && file.length() == size && length == size)
                return DownloadManager.DOWNLOAD_STATUS_EXIST;
            if (status == DownloadManager.DOWNLOAD_STATUS_PROGRESS && System.currentTimeMillis() - time < 60_000)
                return DownloadManager.DOWNLOAD_STATUS_PROGRESS;
            return DownloadManager.DOWNLOAD_STATUS_READY;
        } catch (Exception e) {
            return DownloadManager.DOWNLOAD_STATUS_ERROR;
        }
    }

    /** Room for a new file: over the limit the cached videos are cleared first. */
    public static boolean checkFileSize(Context context, long newSize) {
        if (newSize > MAX_CACHE_BYTES)
            return false;
        SharedPreferences sp = PrefsUtils.getSharedPreferences(context, "local_dw_video");
        if (sp.getLong("total_size", 0) + newSize <= MAX_CACHE_BYTES)
            return true;
        File[] files = new File(AdConstants.DOWNLOAD_VIDEO_PATH).listFiles();
        if (files != null)
            for (File file : files)
                if (!file.delete())
                    return false;
        sp.edit().clear().commit();
        return true;
    }

    // ---- screen ----

    public void updatePrice(int price) {
        this.price = price;
    }

    public Intent getVideoData() {
        Intent intent = new Intent();
        intent.setClassName(context, "com.kyview.AdViewVideoActivity");
        intent.putExtra("vastModels", vastModels);
        intent.putExtra("wrapperModels", wrapperModels);
        intent.putExtra("vastOrientation", bundle.getInt("vastOrientation", -1));
        intent.putExtra("bgColor", bundle.getString("bgColor", "#000000"));
        intent.putExtra("closeable", bundle.getBoolean("closeable"));
        intent.putExtra("needConfirm", bundle.getBoolean("needConfirm", true));
        intent.putExtra("price", price);
        return intent;
    }

    /** Opens the video screen and hears its broadcasts until it is dismissed. */
    public void play(Context from) {
        registerReceiver();
        Intent intent = getVideoData();
        if (!(from instanceof android.app.Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    private void registerReceiver() {
        if (receiver != null)
            return;
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{"action_vastclick", "action_vaststart", "action_vastcomplete",
                "action_vastdismiss", "action_vasterror", "action_vastvideoerror", "action_vastskip"})
            filter.addAction(action);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                if (listener == null)
                    return;
                switch (intent.getAction()) {
                    case "action_vastclick": listener.onVideoClicked(null); break;
                    case "action_vaststart": listener.onVideoPlayStarted(null); break;
                    case "action_vastcomplete": listener.onVideoPlayFinished(null); break;
                    case "action_vastskip": listener.onVideoPlaySkipped(null); break;
                    case "action_vastdismiss":
                        listener.onCloseBtnClicked();
                        LocalBroadcaster.getInstance(context).unregisterReceiver(this);
                        receiver = null;
                        break;
                    default: listener.onError(intent.getStringExtra("msg")); break;
                }
            }
        };
        LocalBroadcaster.getInstance(context).registerReceiver(receiver, filter);
    }
}
