package cn.evvitra.ad.inland.base.bid;

import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource;
import cn.evvitra.ad.inland.base.adapter.EvvitraLossBiddingReason;

/** What an adapter's native ad reports. */
public interface EvvitraNativeActionListener {
    void notifyWinPrice(double auctionSecondPrice, EvvitraBidderSource source);

    void notifyWinPriceFailure(double price, EvvitraBidderSource source, EvvitraLossBiddingReason reason);

    void onAdRenderSuccess();

    void onExposure();

    void onClick();

    void onClose();
}
