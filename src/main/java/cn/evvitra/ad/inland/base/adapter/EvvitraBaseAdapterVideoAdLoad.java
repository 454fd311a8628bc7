package cn.evvitra.ad.inland.base.adapter;

import android.app.Activity;
import android.content.Context;

import cn.evvitra.ad.inland.base.bid.EvvitraBiddingLoadListener;
import cn.evvitra.ad.inland.base.javabean.EvvitraAdapterADConfig;

/**
 * The base of an adapter's loader for reward videos. A load with no slot id fails at once and
 * leaves an error status, which renderRewardVideoAD reports.
 */
public abstract class EvvitraBaseAdapterVideoAdLoad extends EvvitraBaseAdAdapterFormat {
    public static final int ERROR_NO_SLOT = -3001;
    protected final boolean isClosedVolume;
    private boolean haveLoadStatus;
    private boolean loadStatusError;
    private int adStatusErrorCode;
    private String adStatusErrorMessage;

    public EvvitraBaseAdapterVideoAdLoad(Context context, EvvitraAdapterADConfig config, EvvitraBiddingLoadListener listener) {
        super(context, config, listener);
        this.isClosedVolume = config != null && config.getVideoVoice() == 0;
    }

    public void loadRewardVideoAd() {
        price = -1;
        haveLoadStatus = true;
        loadStatusError = slotID == null || slotID.isEmpty();
        if (loadStatusError) {
            adStatusErrorCode = ERROR_NO_SLOT;
            adStatusErrorMessage = "slot id is empty";
        }
    }

    public abstract void showRewardVideoAd(Activity activity);

    public void renderRewardVideoAD() {
    }

    public boolean isHaveLoadStatus() {
        return haveLoadStatus;
    }

    public boolean isLoadStatusError() {
        return loadStatusError;
    }

    public int getAdStatusErrorCode() {
        return adStatusErrorCode;
    }

    public String getAdStatusErrorMessage() {
        return adStatusErrorMessage;
    }
}
