// Stand-in for the Meishu ("admate") mediation SDK, the host that loads custom network adapters
// by class name: the feed host: it finds the placement's adapter in the settings, creates it by reflection,
// asks it to load and reports the ads it delivers.
package com.meishu.sdk.core.ad.recycler;

import android.content.Context;

import com.meishu.sdk.core.ad.CustomAdnRegistry;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.domain.SdkAdInfo;
import com.meishu.sdk.core.utils.AdError;
import com.meishu.sdk.platform.custom.recycler.MsCustomRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecyclerMixAdLoader {
    /** Ad pattern: express and self-render ads mixed. */
    public static final int PATTERN_MIX = 0;
    private final Context context;
    private final MsAdSlot slot;
    private final RecyclerAdLoadListener listener;

    public RecyclerMixAdLoader(Context context, MsAdSlot slot, RecyclerAdLoadListener listener) {
        this.context = context;
        this.slot = slot;
        this.listener = listener;
    }

    public Context getContext() {
        return context;
    }

    public int getAdPatternType() {
        return PATTERN_MIX;
    }

    public void loadAd() {
        SdkAdInfo info = CustomAdnRegistry.find(slot == null ? null : slot.getPid());
        if (info == null) {
            listener.onLoadFail(new AdError(-1, "no adapter for placement"));
            return;
        }
        MsCustomRecyclerAdapter adapter;
        try {
            adapter = (MsCustomRecyclerAdapter) CustomAdnRegistry.create(info, RecyclerMixAdLoader.class, this);
        } catch (Exception e) {
            listener.onLoadFail(new AdError(-2, "adapter " + info.getClassName() + ": " + e));
            return;
        }
        adapter.loadCustomAd(info.getAppId(), info.getAppKey(), info.getPid(), info.getExt());
    }

    // Called by the adapter base.
    public void onAds(List<?> ads) {
        List<RecyclerAdData> list = new ArrayList<>();
        for (Object o : ads) if (o instanceof RecyclerAdData) list.add((RecyclerAdData) o);
        listener.onLoadedSuccess(list);
    }

    public void onError(int code, String message) {
        listener.onLoadFail(new AdError(code, message));
    }
}
