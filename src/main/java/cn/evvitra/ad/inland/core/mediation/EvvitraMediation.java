package cn.evvitra.ad.inland.core.mediation;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason;
import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.init.EvvitraMediaInitCallback;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterInitConfig;
import cn.evvitra.ad.inland.base.natives.EvvitraNativeAdvert;
import cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;
import cn.evvitra.ad.inland.core.net.EvvitraConfigServer;

import java.util.ArrayList;
import java.util.List;

/**
 * One load of one slot: asks the config server which networks serve it, creates each network's
 * adapter by class name, initialises it and has it load the format, all at once. When every
 * network has answered, or the slot's tolerate time has passed, the highest price wins; the
 * others are told they lost and are destroyed.
 */
public final class EvvitraMediation {
    public static final String BANNER = "banner";
    public static final String FEED = "feed";
    public static final String NATIVE = "native";
    public static final String INTERSTITIAL = "interstitial";
    public static final String REWARD = "reward";
    public static final String SPLASH = "splash";
    public static final String DRAW = "draw";

    public interface Callback {
        void onLoaded(BaseAdAdapter winner, int price, EvvitraNativeAdvert advert);

        void onFailed(EvvitraAdError error);
    }

    private static final class Bid {
        final BaseAdAdapter adapter;
        boolean answered;
        int price = -1;
        EvvitraNativeAdvert advert;
        String error;

        Bid(BaseAdAdapter adapter) {
            this.adapter = adapter;
        }
    }

    private final Context context;
    private final EvvitraSlotConfig slot;
    private final String format;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Bid> bids = new ArrayList<>();
    private Callback callback;
    private boolean decided;
    private boolean starting;
    private BaseAdAdapter winner;

    public EvvitraMediation(Context context, EvvitraSlotConfig slot, String format) {
        this.context = context;
        this.slot = slot;
        this.format = format;
    }

    public BaseAdAdapter getWinner() {
        return winner;
    }

    public void load(Callback cb) {
        this.callback = cb;
        if (!EvvitraSDkManager.getInstance().isInit()) {
            fail(EvvitraAdBaseError.NOT_INIT.getErrorCode(), EvvitraAdBaseError.NOT_INIT.getErrorMessage());
            return;
        }
        List<EvvitraNetworkConfig> networks = EvvitraConfigServer.slotNetworks(EvvitraSDkManager.getInstance().getAppId(),
                slot == null ? null : slot.getSlotID());
        if (networks.isEmpty()) {
            fail(EvvitraAdBaseError.NO_AD.getErrorCode(), EvvitraAdBaseError.NO_AD.getErrorMessage());
            return;
        }
        main.postDelayed(this::decide, (long) (slot.getTolerateTime() * 1000));
        starting = true;
        for (EvvitraNetworkConfig network : networks) {
            BaseAdAdapter adapter;
            try {
                adapter = (BaseAdAdapter) Class.forName(network.adapterClass).getConstructor().newInstance();
            } catch (Throwable e) {
                EvvitraSDkManager.getInstance().upLoadCatchException(e);
                continue;
            }
            Bid bid = new Bid(adapter);
            bids.add(bid);
            adapter.setEvvitraBiddingListener(new EvvitraBiddingLoadListener() {
                @Override
                public void onAdLoadSuccess(int price) {
                    answer(bid, price, null, null);
                }

                @Override
                public void onAdLoadSuccess(EvvitraNativeAdvert advert) {
                    answer(bid, advert.getPrice(), advert, null);
                }

                @Override
                public void onAdLoadFailure(int code, String message) {
                    answer(bid, -1, null, code + ":" + message);
                }
            });
            adapter.initialize(EvvitraSDkManager.getInstance().getApplication(),
                    new EvvitraAdapterInitConfig(network.appId, false), new EvvitraMediaInitCallback() {
                        @Override
                        public void onSuccess() {
                            loadFormat(adapter, new EvvitraAdapterADConfig(network.slotId, slot.getWidth(), slot.getHeight(),
                                    slot.getVideoVoice(), slot.getImageScale()));
                        }

                        @Override
                        public void onFail(String message) {
                            answer(bid, -1, null, "init: " + message);
                        }
                    });
        }
        starting = false;
        if (bids.isEmpty()) fail(EvvitraAdBaseError.NO_AD.getErrorCode(), "no adapter could be created");
        else {
            for (Bid b : bids) if (!b.answered) return;
            decide();
        }
    }

    private void loadFormat(BaseAdAdapter adapter, EvvitraAdapterADConfig config) {
        Activity activity = context instanceof Activity ? (Activity) context : null;
        switch (format) {
            case BANNER:
                adapter.loadBannerAD(activity, config);
                break;
            case INTERSTITIAL:
                adapter.loadInterstitialAD(activity, config);
                break;
            case FEED:
                adapter.loadFeedAD(context, config);
                break;
            case NATIVE:
                adapter.loadNativeAD(context, config);
                break;
            case REWARD:
                adapter.loadRewardVideoAD(context, config);
                break;
            case SPLASH:
                adapter.loadSplashAD(context, config);
                break;
            default:
                adapter.loadDrawAD(context, config);
                break;
        }
    }

    private void answer(Bid bid, int price, EvvitraNativeAdvert advert, String error) {
        if (decided || bid.answered) return;
        bid.answered = true;
        bid.price = price;
        bid.advert = advert;
        bid.error = error;
        if (starting) return;
        for (Bid b : bids) if (!b.answered) return;
        decide();
    }

    private void decide() {
        if (decided) return;
        decided = true;
        main.removeCallbacksAndMessages(null);
        Bid best = null;
        for (Bid b : bids) {
            if (b.answered && b.error == null && (best == null || b.price > best.price)) best = b;
        }
        for (Bid b : bids) {
            if (b == best) continue;
            b.adapter.notifyFailPrice(new EvvitraLossBiddingReason(best == null ? 0 : best.price,
                    EvvitraBidderSource.OtherReason, EvvitraLossReason.LowPrice));
            b.adapter.destroy();
        }
        if (best == null) {
            String why = bids.isEmpty() || bids.get(0).error == null ? "timeout" : bids.get(0).error;
            fail(EvvitraAdBaseError.NO_AD.getErrorCode(), EvvitraAdBaseError.NO_AD.getErrorMessage() + " (" + why + ")");
            return;
        }
        winner = best.adapter;
        callback.onLoaded(best.adapter, best.price, best.advert);
    }

    private void fail(int code, String message) {
        decided = true;
        EvvitraAdError error = new EvvitraAdError(code, message);
        main.post(() -> callback.onFailed(error));
    }

    public void destroy() {
        decided = true;
        main.removeCallbacksAndMessages(null);
        for (Bid b : bids) b.adapter.destroy();
        bids.clear();
        winner = null;
    }
}
