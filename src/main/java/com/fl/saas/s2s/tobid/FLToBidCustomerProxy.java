/*
 * Initializes the FL SDK when the bidding SDK sets up this custom network, and reports fixed
 * adapter facts back to it. initializeADN reads the app id from the JSON in the custom_info entry
 * and passes it to FLConfig. It then signals success, or, if any step throws, signals failure with
 * the adapter load error code.
 */
package com.fl.saas.s2s.tobid;

import android.content.Context;
import android.util.Log;

import com.fl.saas.adx.api.FLConfig;
import com.fl.saas.adx.util.CommConstant;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.custom.WMCustomAdapterProxy;

import java.util.Map;

import org.json.JSONObject;

public class FLToBidCustomerProxy extends WMCustomAdapterProxy {
    private static final String TAG = CommConstant.getClassTag("FLToBid", FLToBidCustomerProxy.class);

    @Override
    public void initializeADN(Context context, Map<String, Object> map) {
        try {
            String appCustomInfo = (String) map.get("custom_info");
            JSONObject jsonObject = new JSONObject(appCustomInfo);
            // optString gives an empty string when appId is absent, so initialization still runs
            // and reports success.
            String appId = jsonObject.optString("appId");
            Log.d(TAG, "initializeADN:" + appId);
            FLConfig.getInstance().init(context, appId, "", true);
            callInitSuccess();
        } catch (Throwable th) {
            th.printStackTrace();
            callInitFail(WindMillError.ERROR_AD_ADAPTER_LOAD.getErrorCode(), th.getMessage());
        }
    }

    @Override
    public String getNetworkSdkVersion() {
        return "2.9.0";
    }

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 2;
    }

    /**
     * Privacy changes are only logged; nothing is passed on to the FL SDK.
     */
    @Override
    public void notifyPrivacyStatusChange() {
        Log.d(TAG, "notifyPrivacyStatusChange");
    }
}
