package cj.mobile.utils;

/** What a network adapter tells the format class (CJRewardVideo, ...) about one waterfall or bidding entry. */
public interface NewLoadItemListener {
    void onLoad(String plat, String posId, int price);

    void onError(String plat, String posId);

    void onShow(int adnId);
}
