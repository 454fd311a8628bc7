package cn.evvitra.ad.inland.base.adapter;

/** Why a bid was lost. */
public enum EvvitraLossReason {
    LowPrice, TimeOut, OtherReason
}
