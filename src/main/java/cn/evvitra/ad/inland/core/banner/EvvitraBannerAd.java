package cn.evvitra.ad.inland.core.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.evvitra.ad.inland.base.adapter.BaseAdAdapter;
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason;
import cn.evvitra.ad.inland.core.EvvitraAdBase;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;
import cn.evvitra.ad.inland.core.mediation.EvvitraMediation;

/**
 * A banner of the mediation, itself the view the app places: once its bid is won the winning
 * network's banner is rendered into it; a close empties it.
 */
public class EvvitraBannerAd extends FrameLayout {
    private final Loader loader;

    public EvvitraBannerAd(Activity activity, EvvitraSlotConfig config) {
        super(activity);
        loader = new Loader(activity, config);
    }

    public void setEvvitraBannerListener(EvvitraBannerListener listener) {
        loader.listener(listener);
    }

    public void loadAd() {
        loader.loadAd();
    }

    public void notifyWinPrice(double price, EvvitraBidderSource source) {
        loader.notifyWinPrice(price, source);
    }

    public void notifyWinPrice(int price, EvvitraBidderSource source) {
        loader.notifyWinPrice(price, source);
    }

    public void notifyWinPriceFailure(double price, EvvitraBidderSource source, EvvitraLossReason reason) {
        loader.notifyWinPriceFailure(price, source, reason);
    }

    public void notifyWinPriceFailure(int price, EvvitraBidderSource source, EvvitraLossReason reason) {
        loader.notifyWinPriceFailure(price, source, reason);
    }

    public boolean isAdValid() {
        return loader.isAdValid();
    }

    public void destroy() {
        removeAllViews();
        loader.destroy();
    }

    private final class Loader extends EvvitraAdBase<EvvitraBannerListener> {
        Loader(Activity activity, EvvitraSlotConfig config) {
            super(activity, config);
        }

        void listener(EvvitraBannerListener listener) {
            this.listener = listener;
        }

        @Override
        protected String format() {
            return EvvitraMediation.BANNER;
        }

        @Override
        protected void bindWinner(BaseAdAdapter adapter) {
            adapter.setEvvitraBiddingActionListener(new Actions() {
                @Override
                public void onAdRenderSuccess(View view) {
                    removeAllViews();
                    if (view != null) {
                        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                        addView(view, new LayoutParams(-1, -2));
                    }
                    if (listener != null) listener.onAdRenderSuccess();
                }

                @Override
                public void onAdClose() {
                    removeAllViews();
                    if (listener != null) listener.onAdClose();
                }
            });
        }
    }
}
