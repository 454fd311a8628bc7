/*
 * Bridges the Evvitra mediation base adapter to the LorveRo ad SDK by keeping one wrapper per ad
 * format and forwarding calls to it. A load call builds the wrapper for its format and starts its
 * request. Show, win-notice, validity and destroy calls then act on whichever wrappers are stored.
 * Listener setters keep the listener in the base class and also pass it to an existing wrapper, so
 * a wrapper gets it only when the setter runs after that format's load. Every Throwable is caught
 * and sent to EvvitraSDkManager's exception upload instead of reaching the caller.
 */
package com.nordatra.ad.lorvero.adapter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingActionListener;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingActionRewardListener;
import cn.evvitra.ad.inland.base.bid.EvvitraNativeActionListener;
import cn.evvitra.ad.inland.base.init.EvvitraMediaInitCallback;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterInitConfig;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * Routes each ad format to its own wrapper. Each load call replaces the field for that format, and
 * the wrappers receive the base-class evvitraBiddingListener for load success and failure.
 */
public class LorveRoAdapter extends BaseAdAdapter {
    /**
     * banner
     */
    private LorveRoBanner lorveRoBanner;
    /**
     * 插屏
     */
    private LorveRoInterstitial lorveRoInterstitial;
    /**
     * 瀑布信息流
     */
    private LorveRoFeed lorveRoFeed;
    /**
     * 原生
     */
    private LorveRoNative lorveRoNative;
    /**
     * 激励视频
     */
    private LorveRoRewardVideo lorveRoRewardVideo;
    /**
     * 开屏
     */
    private LorveRoSplash lorveRoSplash;


    @Override
    public void initialize(Application application, EvvitraAdapterInitConfig config, EvvitraMediaInitCallback evvitraMediaInitCallback)  {
        try {
            // Initialisation is delegated to the LorveRoSDk singleton. Exceptions are reported and
            // never rethrown to the caller.
            LorveRoSDk.getInstance().init(application,config,evvitraMediaInitCallback);
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void loadBannerAD(Activity activity, EvvitraAdapterADConfig config) {
        try {
            // The wrapper gets only the load listener here. Exposure, click and close events reach
            // the host only once setEvvitraBiddingActionListener runs on this adapter after the
            // wrapper exists.
            lorveRoBanner = new LorveRoBanner(activity,config, evvitraBiddingListener);
            lorveRoBanner.loadAd();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void loadFeedAD(Context context, EvvitraAdapterADConfig config) {
        try {
            lorveRoFeed = new LorveRoFeed(context,config, evvitraBiddingListener);
            lorveRoFeed.loadAd();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void loadNativeAD(Context context, EvvitraAdapterADConfig config) {
        try {
            lorveRoNative = new LorveRoNative(context,config, evvitraBiddingListener);
            lorveRoNative.loadAd();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void loadInterstitialAD(Activity activity, EvvitraAdapterADConfig config) {
        try {
            lorveRoInterstitial = new LorveRoInterstitial(activity,config, evvitraBiddingListener);
            lorveRoInterstitial.loadAd();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void showInterstitialAD(Activity activity) {
        try {
            // If no interstitial load ran, the field is still null and this call does nothing: no
            // ad is shown and no failure callback is made.
            if (lorveRoInterstitial != null) {
                lorveRoInterstitial.showAd(activity);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void loadRewardVideoAD(Context context, EvvitraAdapterADConfig config) {
        try {
            lorveRoRewardVideo = new LorveRoRewardVideo(context,config, evvitraBiddingListener);
            // Reward video uses its own entry point, loadRewardVideoAd, and later
            // renderRewardVideoAD, rather than loadAd and renderAD.
            lorveRoRewardVideo.loadRewardVideoAd();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void showRewardVideoAD(Activity activity) {
        try {
            if (lorveRoRewardVideo != null) {
                lorveRoRewardVideo.showRewardVideoAd(activity);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void loadSplashAD(Context context, EvvitraAdapterADConfig config) {
        try {
            lorveRoSplash = new LorveRoSplash(context,config, evvitraBiddingListener);
            lorveRoSplash.loadAd();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public void showSplashAD(Context context, ViewGroup viewGroup) {
        try {
            // The splash is shown into the given container. If no loadSplashAD ran, the call does
            // nothing.
            if (lorveRoSplash != null) {
                lorveRoSplash.showAd(context, viewGroup);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /**
     * No wrapper is built for draw ads, so this method reports neither success nor failure and
     * later calls never refer to a draw ad.
     */
    @Override
    public void loadDrawAD(Context context, EvvitraAdapterADConfig config) {
    }

    /**
     * Bid-loss notices are not passed on to any wrapper.
     */
    @Override
    public void notifyFailPrice(EvvitraLossBiddingReason evvitraLossBiddingReason) {

    }

    @Override
    public void setEvvitraBiddingActionListener(EvvitraBiddingActionListener evvitraBiddingActionListener) {
        super.setEvvitraBiddingActionListener(evvitraBiddingActionListener);
        // Only the first non-null wrapper gets the listener, checked in the order banner, splash,
        // native, feed, interstitial. Reward video never receives this listener; it is wired by
        // setEvvitraBiddingActionRewardListener instead.
        if (lorveRoBanner != null) {
            lorveRoBanner.setEvvitraBiddingActionListener(evvitraBiddingActionListener);
        } else if (lorveRoSplash != null) {
            lorveRoSplash.setEvvitraBiddingActionListener(evvitraBiddingActionListener);
        } else if (lorveRoNative != null) {
            lorveRoNative.setEvvitraBiddingActionListener(evvitraBiddingActionListener);
        } else if (lorveRoFeed != null) {
            lorveRoFeed.setEvvitraBiddingActionListener(evvitraBiddingActionListener);
        } else if (lorveRoInterstitial != null) {
            lorveRoInterstitial.setEvvitraBiddingActionListener(evvitraBiddingActionListener);
        }
    }

    @Override
    public void setEvvitraBiddingActionRewardListener(EvvitraBiddingActionRewardListener evvitraBiddingActionRewardListener) {
        super.setEvvitraBiddingActionRewardListener(evvitraBiddingActionRewardListener);
        // The reward listener goes only to the reward video wrapper, and only if loadRewardVideoAD
        // already ran. The super call stores it either way.
        if (lorveRoRewardVideo != null) {
            lorveRoRewardVideo.setEvvitraBiddingActionRewardListener(evvitraBiddingActionRewardListener);
        }
    }

    @Override
    public void setEvvitraNativeActionListener(EvvitraNativeActionListener evvitraNativeActionListener) {
        super.setEvvitraNativeActionListener(evvitraNativeActionListener);
        // The native action listener is forwarded only to the native wrapper. The feed wrapper
        // does not receive it here.
        if (lorveRoNative != null) {
            lorveRoNative.setEvvitraNativeActionListener(evvitraNativeActionListener);
        }
    }

    /**
     * Winning the bid triggers rendering of the first non-null wrapper, in the order banner, feed,
     * interstitial, native, reward video, splash. That order differs from the one in
     * setEvvitraBiddingActionListener. isUpdatePrice is not read.
     */
    @Override
    public void notifyWinPrice(boolean isUpdatePrice) {
       try {
           // Example: with only splash and reward video loaded, setEvvitraBiddingActionListener
           // hands its listener to splash, but this chain renders reward video, because reward
           // video comes before splash here.
           if (lorveRoBanner != null) {
               lorveRoBanner.renderAD();
           } else if (lorveRoFeed != null) {
               lorveRoFeed.renderAD();
           } else if (lorveRoInterstitial != null) {
               lorveRoInterstitial.renderAD();
           } else if (lorveRoNative != null) {
               lorveRoNative.renderAD();
           } else if (lorveRoRewardVideo != null) {
               lorveRoRewardVideo.renderRewardVideoAD();
           } else if (lorveRoSplash != null) {
               lorveRoSplash.renderAD();
           }
       }catch (Throwable e){
           EvvitraSDkManager.getInstance().upLoadCatchException(e);
       }
    }

    @Override
    public String getNetworkName() {
        // The network label is a fixed string reported for every ad format this adapter serves.
        return "LorveRoADX";
    }

    @Override
    public void destroy() {
        try {
            // Each wrapper is released and its field cleared. Later show calls then do nothing and
            // isAdValid no longer consults that wrapper.
            if (lorveRoBanner != null) {
                lorveRoBanner.destroy();
                lorveRoBanner = null;
            }
            if (lorveRoFeed != null) {
                lorveRoFeed.destroy();
                lorveRoFeed = null;
            }
            if (lorveRoInterstitial != null) {
                lorveRoInterstitial.destroy();
                lorveRoInterstitial = null;
            }
            if (lorveRoNative != null) {
                lorveRoNative.destroy();
                lorveRoNative = null;
            }
            if (lorveRoRewardVideo != null) {
                lorveRoRewardVideo.destroy();
                lorveRoRewardVideo = null;
            }
            if (lorveRoSplash != null) {
                lorveRoSplash.destroy();
                lorveRoSplash = null;
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    @Override
    public boolean isAdValid() {
        try {
            // Only the first non-null wrapper is asked, in the order banner, feed, interstitial,
            // native, reward video, splash. With no wrapper set, or after a caught exception, the
            // method falls through to return true.
            if (lorveRoBanner != null) {
                return lorveRoBanner.isAdValid();
            } else if (lorveRoFeed != null) {
                return lorveRoFeed.isAdValid();
            } else if (lorveRoInterstitial != null) {
                return lorveRoInterstitial.isAdValid();
            } else if (lorveRoNative != null) {
                return lorveRoNative.isAdValid();
            } else if (lorveRoRewardVideo != null) {
                return lorveRoRewardVideo.isAdValid();
            } else if (lorveRoSplash != null) {
                return lorveRoSplash.isAdValid();
            }
        }catch (Throwable e){
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
        return true;
    }

}
