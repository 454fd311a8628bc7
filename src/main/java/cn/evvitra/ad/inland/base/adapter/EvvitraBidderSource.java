package cn.evvitra.ad.inland.base.adapter;

/** Who the other party of a bid was. */
public enum EvvitraBidderSource {
    ChuanShanJia, YouLiangHui, BaiDu, KuaiShou, Sigmob, OtherReason
}
