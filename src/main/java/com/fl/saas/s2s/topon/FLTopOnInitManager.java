/*
 * Process-wide singleton shared by the TopOn banner and interstitial adapters. It initializes the
 * FL SDK at most once and holds a map of bid-cached ad objects keyed by payload string. Adapters
 * put an object there when they bid and pop it when TopOn returns the payload or when the bid is
 * lost. getInstance, both initSDK overloads that do work, and the put and pop methods are
 * synchronized on the instance.
 */
package com.fl.saas.s2s.topon;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.MediationInitCallback;
import com.fl.saas.adx.api.FLConfig;
import com.fl.saas.adx.util.CommConstant;
import com.fl.saas.adx.util.LogcatUtil;

import java.util.HashMap;
import java.util.Map;

public class FLTopOnInitManager extends ATInitMediation {
    private static final String TAG = CommConstant.getClassTag("FL",FLTopOnInitManager.class);
    private static FLTopOnInitManager sInstance;
    /**
     * Set only after FLConfig init succeeds with a non-empty app_id.
     */
    private boolean isInit;
    /**
     * Payload key to cached ad object: a View for banners and an FLInterstitial for interstitials.
     */
    private HashMap<String, Object> mMultiAdObjects;

    private FLTopOnInitManager(){
        mMultiAdObjects = new HashMap<>();
    }

    @Override
    public String getNetworkName() {
        return "FL Custom";
    }

    @Override
    public String getNetworkVersion() {
        return "2.9.0";
    }

    /**
     * This framework override is empty; the adapters call the InitCallback overload below.
     */
    @Override
    public void initSDK(Context context, Map<String, Object> map, MediationInitCallback mediationInitCallback) {

    }

    public synchronized void initSDK(Context context, Map<String, Object> serviceExtras, InitCallback callback){
        // Once initialized, the callback runs at once on the calling thread.
        if (isInit){
            if (callback != null){
                callback.onFinish();
            }
            return;
        }
        String app_id = (String) serviceExtras.get("app_id");
        LogcatUtil.d(TAG,"initSDK，app_id："+app_id);
        // An empty app_id returns without calling back and without setting isInit, so the next
        // call tries again.
        if (TextUtils.isEmpty(app_id)) {
            return;
        }
        FLConfig.getInstance().init(context,app_id,"",true);
        isInit = true;
        if (callback != null){
            callback.onFinish();
        }
    }

    public static synchronized FLTopOnInitManager getInstance() {
        if (sInstance == null) {
            sInstance = new FLTopOnInitManager();
        }
        return sInstance;
    }

    public synchronized void putBidAdObject(String payload, Object object) {
        if (mMultiAdObjects != null) {
            mMultiAdObjects.put(payload, object);
        }
    }

    public synchronized Object popBidAdObject(String payload) {
        // Returns null for an unknown or already-removed key, so a second pop of the same key gets
        // null.
        if (mMultiAdObjects != null && mMultiAdObjects.containsKey(payload)) {
            return mMultiAdObjects.remove(payload);
        }
        return null;
    }

    /**
     * Called once the SDK is initialized; the adapters start their loads from here.
     */
    interface InitCallback{
        void onFinish();
    }
}
