// Stand-in for the Meishu ("admate") mediation SDK, the host that loads custom network adapters
// by class name: what a feed load reports.
package com.meishu.sdk.core.ad.recycler;

import com.meishu.sdk.core.utils.AdError;

import java.util.List;

public interface RecyclerAdLoadListener {
    void onLoadedSuccess(List<RecyclerAdData> list);

    void onLoadFail(AdError error);
}
