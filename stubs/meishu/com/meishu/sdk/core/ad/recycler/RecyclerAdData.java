// Stand-in for the Meishu ("admate") mediation SDK, the host that loads custom network adapters
// by class name: one loaded feed ad as the host hands it out.
package com.meishu.sdk.core.ad.recycler;

import android.app.Activity;
import android.view.View;

import com.meishu.sdk.core.utils.ResultBean;

public interface RecyclerAdData {
    ResultBean getData();

    boolean isNativeExpress();

    View getExpressView();

    void setExpressAdInteractionListener(FeedExpressAdInteractionListener listener);

    void render(Activity activity);
}
