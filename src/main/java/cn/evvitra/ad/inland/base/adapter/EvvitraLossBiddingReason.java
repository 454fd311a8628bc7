package cn.evvitra.ad.inland.base.adapter;

/** A lost bid as told to an adapter: the winning price, the winner and the reason. */
public class EvvitraLossBiddingReason {
    private final double winPrice;
    private final EvvitraBidderSource winner;
    private final EvvitraLossReason reason;

    public EvvitraLossBiddingReason(double winPrice, EvvitraBidderSource winner, EvvitraLossReason reason) {
        this.winPrice = winPrice;
        this.winner = winner;
        this.reason = reason;
    }

    public double getWinPrice() { return winPrice; }
    public EvvitraBidderSource getWinner() { return winner; }
    public EvvitraLossReason getReason() { return reason; }
}
