// Stand-in for the Meishu ("admate") mediation SDK, the host that loads custom network adapters
// by class name: one loaded feed ad as the host hands it out; its bid notices are logged (tag "Meishu").
package com.meishu.sdk.core.ad.recycler;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.meishu.sdk.core.utils.ResultBean;

import java.util.Map;

public interface RecyclerAdData {
    ResultBean getData();

    boolean isNativeExpress();

    View getExpressView();

    void setExpressAdInteractionListener(FeedExpressAdInteractionListener listener);

    void render(Activity activity);

    default void sendWinNotification(Map<String, Object> params) { Log.i("Meishu", "win " + params); }

    default void sendLossNotification(Map<String, Object> params) { Log.i("Meishu", "loss " + params); }
}
