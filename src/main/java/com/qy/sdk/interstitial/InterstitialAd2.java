/*
 * Loads one interstitial ad for a placement by requesting candidate units and groups, then trying
 * them one at a time until one reports success or none are left. load() starts the request through
 * AdRequester and arms a 20-second timeout. The requester's callbacks fill the queues, and
 * loadNext() builds the next candidate, which reports back through onEvent. The idle flag is
 * shared by every path: it is false while a load is in flight and true before any load and after
 * success, failure or timeout. show() and present() act only when idle is true and an ad is held,
 * and later ad events are relayed to the ad listener.
 */
package com.qy.sdk.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.qy.sdk.ads.common.BaseAd;
import com.qy.sdk.ads.common.DefaultSubListener;
import com.qy.sdk.ads.request.AdRequestListener;
import com.qy.sdk.ads.request.AdRequester;
import com.qy.sdk.core.adapter.ApkInfoListener;
import com.qy.sdk.core.adapter.InterstitialAdapter;
import com.qy.sdk.core.adapter.PricedAd;
import com.qy.sdk.core.adapter.SubListener;
import com.qy.sdk.core.cache.AdCache;
import com.qy.sdk.core.log.Logger;
import com.qy.sdk.core.model.AdError;
import com.qy.sdk.core.model.AdEvent;
import com.qy.sdk.core.model.AdEventListener;
import com.qy.sdk.core.model.UnitGroup;
import com.qy.sdk.core.model.UnitInfo;
import com.qy.sdk.core.model.event.AdEventBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InterstitialAd2 extends BaseAd implements AdEventListener, AdRequestListener {
    public List<UnitInfo> adUnits;
    public List<UnitGroup> adGroups;
    /**
     * False only between load() and the end of that load; it gates loadNext, the load results in
     * onEvent, setApkInfoListener and the show methods.
     */
    public boolean idle;
    public int requestFlag;
    /**
     * Error from the most recent failed candidate; it is reported when the queues run out or the
     * timeout fires.
     */
    public AdError lastError;
    /**
     * The candidate now loading, or the loaded ad after success; it is null after the queues run
     * out, after a timeout and after destroy.
     */
    public InterstitialAdapter currentAd;
    public Activity activity;
    public String posId;
    public AdRequester adRequester;

    /**
     * Receives load failures (102); after a success it also becomes the sub-event listener of the
     * loaded ad.
     */
    public AdEventListener loadListener;
    /**
     * Receives success (101) and the relayed display events; load() clears it, so it must be set
     * again after each load() call.
     */
    public AdEventListener adListener;
    public AdEventListener downloadConfirmListener;

    public SubListener subListener;

    public ApkInfoListener apkInfoListener;
    public TimeoutHandler timeoutHandler;

    public InterstitialAd2(Activity activity, String posId, AdEventListener callback) {
        this.adUnits = new ArrayList<>();
        this.adGroups = new ArrayList<>();
        this.idle = true;
        this.requestFlag = 0;
        this.activity = activity;
        this.posId = posId;
        this.loadListener = callback;
        this.timeoutHandler = new TimeoutHandler(this);
    }

    /**
     * Groups are tried before single units. A group with two or more units becomes a
     * GroupInterstitialAd, and a one-unit group becomes a UnitInterstitialAd. An empty group
     * yields no candidate on this call.
     */
    private void loadNext() {
        // Runs only while a load is in flight, so results that arrive after success, failure or
        // timeout start no more candidates.
        if (this.idle) {
            return;
        }

        this.currentAd = null;
        if (this.adGroups.size() > 0) {
            UnitGroup group = this.adGroups.remove(0);
            List<UnitInfo> unitIds = group.units;
            if (unitIds.size() > 1) {
                this.currentAd = new GroupInterstitialAd(this.activity, group);
            } else if (unitIds.size() > 0) {
                UnitInfo unitInfoBean = unitIds.remove(0);
                this.currentAd = new UnitInterstitialAd(this.activity, unitInfoBean);
            }
        } else if (this.adUnits.size() > 0) {
            UnitInfo unitInfoBean = this.adUnits.remove(0);
            this.currentAd = new UnitInterstitialAd(this.activity, unitInfoBean);
        } else {
            // Both queues are empty, so the load ends: the timeout is cancelled and a 102 event
            // carries the last candidate error, or a default AdError if there was none.
            this.idle = true;
            onNoAd(this.posId);
            if (this.timeoutHandler != null) {
                this.timeoutHandler.removeMessages(1301);
            }
            if (this.loadListener != null) {
                AdEventBuilder builder = new AdEventBuilder(102);
                AdError err = this.lastError;
                this.loadListener.onEvent(builder.setError(err == null ? new AdError() : err).build());
            }
        }

        if (this.currentAd != null) {
            // Results come back to onEvent because this object is the root listener; every
            // listener is attached before load() so that early callbacks are not lost.
            this.currentAd.setRootEventListener(this);
            SubListener sub = this.subListener;
            if (sub == null) {
                sub = new DefaultSubListener();
            }
            this.currentAd.setSubListener(sub);
            this.currentAd.setDownloadConfirmListener(this.downloadConfirmListener);
            this.currentAd.load();
        }
    }

    public void close() {
        if (this.currentAd != null) {
            this.currentAd.close();
        }
    }

    public void setLoadCount(int loadCount) {
        this.loadCount = loadCount;
    }

    /**
     * Acts only after a successful load, when idle is true and currentAd is set; in every other
     * state it just logs.
     */
    public void show(Activity activity) {
        if (this.idle && this.currentAd != null) {
            this.currentAd.show(activity);
        } else {
            Logger.log("插屏展示失败----> 请等待广告加载成功 !");
        }
    }

    @Override
    public void onEvent(AdEvent msg) {

        if (msg == null) {
            return;
        }
        // 101 ends the load with success and 102 moves on to the next candidate; the other codes
        // are forwarded to adListener as fresh events.
        switch (msg.getType()) {
            case 101:
                // Only the first success while loading counts; a success that arrives after a
                // timeout or failure is ignored.
                if (!this.idle) {
                    this.idle = true;
                    if (this.timeoutHandler != null) {
                        this.timeoutHandler.removeMessages(1301);
                    }
                    if (this.currentAd != null) {
                        this.currentAd.setSubEventListener(this.loadListener);
                    }
                    if (this.adListener != null) {
                        this.adListener.onEvent(new AdEventBuilder(101).build());
                    }
                }

                break;
            case 102:// 获取广告失败
                // A failed candidate does not end the load: its error is kept and the next
                // candidate is tried.
                if (!this.idle) {
                    this.lastError = msg.getError();
                    loadNext();
                }
                break;
            case 104:
                if (this.adListener != null) {
                    this.adListener.onEvent(new AdEventBuilder(104).build());
                }
                break;
            case 105:// 广告点击
                if (this.adListener != null) {
                    this.adListener.onEvent(new AdEventBuilder(105).build());
                }
                break;
            case 106:
                if (this.adListener != null) {
                    this.adListener.onEvent(new AdEventBuilder(106).build());
                }
                break;
            case 202:
                if (this.adListener != null) {
                    this.adListener.onEvent(new AdEventBuilder(202).build());
                }
                break;
            case 204:
                if (this.adListener != null) {
                    this.adListener.onEvent(new AdEventBuilder(204).build());
                }
                break;
            case 206:
                if (this.adListener != null) {
                    this.adListener.onEvent(new AdEventBuilder(206).build());
                }
                break;
            case 207: // 视频素材播放失败
                if (this.adListener != null) {
                    // The event is forwarded with the fixed code 50003 and its own message, not
                    // with the source event's error.
                    this.adListener.onEvent(new AdEventBuilder(207).setErrorInfo(50003, "视频素材播放错误!").build());
                }
                break;
            case 210:// 视频 播放时长
                if (this.adListener != null) {
                    // Only the video duration is copied from the source event.
                    this.adListener.onEvent(new AdEventBuilder(210).setVideoDuration(msg.getVideoDuration()).build());
                }
                break;
        }
    }

    @Override
    public void setAdListener(AdEventListener listener) {
        this.adListener = listener;
    }

    /**
     * While a load is running, the listener is answered at once with a JSON reply holding ret 1
     * and a message, and it is not stored. Otherwise it is stored and handed to the current ad.
     */
    public void setApkInfoListener(ApkInfoListener apkInfoListener) {
        if (!this.idle) {
            JSONObject json = new JSONObject();
            try {
                json.put("ret", 1);
                json.put("msg", "Please get application data after 'onReceive' callback!");
            } catch (JSONException e2) {
            }
            if (apkInfoListener != null) {
                apkInfoListener.downloadApkInfo(json.toString());
            }
            return;
        }
        this.apkInfoListener = apkInfoListener;
        if (this.currentAd != null) {
            this.currentAd.setApkInfoListener(this.apkInfoListener);
        }
    }

    public void setSubListener(SubListener subListener) {
        this.subListener = subListener;
    }

    @Override
    public void onGroupsReceived(List<UnitGroup> groups) {
        // loadNext is called even when a candidate exists, so the first received group replaces
        // any current candidate.
        this.adGroups.addAll(groups);
        loadNext();
    }

    /**
     * Clears every pending handler message and drops the handler, so no timeout can fire later,
     * and load() then arms none.
     */
    public void destroy() {
        if (this.currentAd != null) {
            this.currentAd.destroy();
            this.currentAd = null;
        }
        if (this.timeoutHandler != null) {
            this.timeoutHandler.removeCallbacksAndMessages(null);
            this.timeoutHandler = null;
        }
        this.activity = null;
    }

    public void setDownloadConfirmListener(AdEventListener listener) {
        this.downloadConfirmListener = listener;
    }

    @Override
    public void onAdsReceived(List<UnitInfo> adDataList) {
        this.adUnits.addAll(adDataList);
        // New units wait in the queue while a candidate is loading and are started here only when
        // none exists.
        if (this.currentAd == null) {
            loadNext();
        }
    }

    public int getECPM() {
        // Returns 0 when there is no current ad or it does not implement PricedAd.
        if (this.currentAd instanceof PricedAd) {
            return ((PricedAd) this.currentAd).getECPM();
        }
        return 0;
    }

    public void load() {
        // A second load() while one is in flight is ignored.
        if (!this.idle) {
            return;
        }
        // Cleared so that a listener from the previous load gets no events from this one.
        this.adListener = null;
        this.currentAd = null;

        // Any pending timeout is removed first, so at most one 1301 message stays queued.
        if (this.timeoutHandler != null) {
            this.timeoutHandler.removeMessages(1301);
        }
        // Give up loading after 20 seconds
        if (this.timeoutHandler != null) {
            this.timeoutHandler.sendEmptyMessageDelayed(1301, 20000);
        }

        this.idle = false;
        this.lastError = null;

        // Queued candidates left over from an earlier load are dropped.
        this.adUnits.clear();
        this.adGroups.clear();

        // The requester is created once and reused; the load count and flag are pushed to it on
        // every call.
        if (this.adRequester == null) {
            this.adRequester = new AdRequester(this.activity, "6", this.posId, 1, this);
        }
        this.adRequester.setLoadCount(this.loadCount);
        this.adRequester.setRequestFlag(this.requestFlag);
        this.adRequester.request();

        // Prepares the cache for this placement with each of three type codes once the request has
        // been sent.
        AdCache.getInstance().prepare(this.activity, this.posId, "2");
        AdCache.getInstance().prepare(this.activity, this.posId, "0");
        AdCache.getInstance().prepare(this.activity, this.posId, "1");
    }

    /**
     * Same rule as show(), but no activity is passed on.
     */
    public void present() {
        if (this.idle && this.currentAd != null) {
            this.currentAd.present();
        } else {
            Logger.log("插屏展示失败----> 请等待广告加载成功 !");
        }
    }

    @Override
    public void onFailed(AdError error) {
        // The request itself failed, so no candidates will come; this is ignored unless a load is
        // in flight and otherwise ends the load with the given error or a default one.
        if (this.idle) {
            return;
        }
        this.idle = true;
        if (this.timeoutHandler != null) {
            this.timeoutHandler.removeMessages(1301);
        }
        if (this.loadListener != null) {
            AdEventBuilder builder = new AdEventBuilder(102);
            this.loadListener.onEvent(builder.setError(error == null ? new AdError() : error).build());
        }
    }

    /**
     * Runs on the main looper, and its weak reference keeps a pending timeout from holding the ad
     * in memory.
     */
    public static class TimeoutHandler extends Handler {
        public WeakReference<InterstitialAd2> ownerRef;

        public TimeoutHandler(InterstitialAd2 interstitialAd) {
            super(Looper.getMainLooper());
            this.ownerRef = new WeakReference<>(interstitialAd);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (this.ownerRef == null) {
                return;
            }
            InterstitialAd2 interstitialAd = this.ownerRef.get();
            if (interstitialAd == null) {
                return;
            }
            // The timeout ends the load, cancels the current candidate and reports the last error,
            // or error 30002 if no candidate failed first.
            if (msg.what == 1301) {
                interstitialAd.idle = true;
                if (interstitialAd.currentAd != null) {
                    interstitialAd.currentAd.cancel();
                    interstitialAd.currentAd = null;
                }
                if (interstitialAd.loadListener != null) {
                    AdEventBuilder builder = new AdEventBuilder(102);
                    AdError err = interstitialAd.lastError;
                    interstitialAd.loadListener.onEvent(builder.setError(err == null ? new AdError(30002, "请求超时!") : err).build());
                }
            }
        }
    }
}
