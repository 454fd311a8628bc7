package com.valnolix.ads.core.modle;

/** A loaded ad's price, and the bidding outcome the app reports back. */
public interface IValnoLixBiddingAdData {
    enum LOSS_REASON { PRICE_FILTER, TIMEOUT, OTHER }

    long getEcpm();

    void notifyWin(double price);

    void notifyLoss(double price, LOSS_REASON reason, String winnerId);

    default void notifyWin(int price) {
        notifyWin((double) price);
    }

    default void notifyLoss(int price, LOSS_REASON reason, String winnerId) {
        notifyLoss((double) price, reason, winnerId);
    }
}
