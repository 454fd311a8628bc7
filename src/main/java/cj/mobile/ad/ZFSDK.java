/*
 * Loads splash ads from the zf network and reports request, error and timeout events through
 * HttpUtils and the NewLoadItemListener. init starts the zf SDK and asks it for the OAID.
 * loadSplash stores the request's ids on the instance, checks the context and arms a main-thread
 * timeout. The handler reads these shared fields (isCallBack, requestId, loadItemListener) when
 * the timeout fires, so an instance can track only one load at a time.
 */
package cj.mobile.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.FrameLayout;

import cj.mobile.listener.CJSplashListener;
import cj.mobile.utils.AdType;
import cj.mobile.utils.Common;
import cj.mobile.utils.HttpUtils;
import cj.mobile.utils.LogUtils;
import cj.mobile.utils.NewLoadItemListener;
import cj.mobile.zf.ZFCJAdSdk;
import cj.mobile.zf.ad.impl.ZFCJSplashAd;

public class ZFSDK {
    public final String plat = "zf";
    public boolean isCallBack;
    public boolean isServiceShow;
    public int adType;
    public String adTypeStr;
    public NewLoadItemListener loadItemListener;
    public String posId;
    public String extend;
    public String userId;
    public int priceCpm;
    public int deduct;
    public String requestId;
    public boolean isBidding;
    public boolean isVideoSound = true;
    public String cjPosId;
    public Context context;
    public FrameLayout content;

    public ZFCJSplashAd splashAd;
    // Fires when no callback arrived within the timeout for the posted position id
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String codeId = (String) msg.obj;
            // loadSplash resets isCallBack to false. Once it is set, a late timeout does nothing,
            // so the timeout error is reported at most once per load.
            if (isCallBack) {
                return;
            }
            isCallBack = true;
            LogUtils.logV(adTypeStr, "zf-" + codeId + "----timeOut");
            HttpUtils.httpTaskError("zf", codeId, requestId, "timeOut");
            if (loadItemListener != null) {
                loadItemListener.onError("zf", codeId);
            }
        }
    };

    public void init(Context context, String zfAppid) {
        ZFCJAdSdk.getInstance().initZFCJ(context,
                zfAppid);

        ZFCJAdSdk.getInstance().getOAID();
    }

    public void loadSplash(Context context, String cjPosId, String requestId, String posId, int width, int height, CJSplashListener listener, NewLoadItemListener loadItemListener) {
        this.posId = posId;
        this.loadItemListener = loadItemListener;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.context = context;
        adType = AdType.Splash;
        adTypeStr = "splash";
        LogUtils.logV(adTypeStr + "-load", "zf-" + posId);
        HttpUtils.httpTaskRequest("zf", posId, requestId);
        // A null context or a non-Activity context fails at once, without arming the timeout.
        if (context == null) {
            HttpUtils.httpTaskError("zf", posId, requestId, "context=null");
            LogUtils.logV(adTypeStr, "zf-" + posId + "-context=null");
            if (loadItemListener != null) {
                loadItemListener.onError("zf", posId);
            }
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            isCallBack = false;
            Message message = new Message();
            message.obj = posId;
            // Clearing every pending message first drops an earlier load's timeout, so only this
            // load's timer can fire. The message's what stays 0, which the handler does not check.
            handler.removeCallbacksAndMessages(null);
            handler.sendMessageDelayed(message, Common.singleTimeOut);

            // The splash ad is built into a new FrameLayout kept in content. The ZFCJSplashAd
            // object itself is not kept, and splashAd is left unassigned here.
            content = new FrameLayout(context);
            new ZFCJSplashAd(activity, content);

        } else {
            HttpUtils.httpTaskError("zf", posId, requestId, "context no activity");
            LogUtils.logV(adTypeStr, "zf-" + posId + "-context no activity");
            if (loadItemListener != null) {
                loadItemListener.onError("zf", posId);
            }
            return;
        }
    }
}
