/*
 * Connects the mediation SDK's custom-network init hook to CJMobileAd. On the first init, it saves
 * the backend appId in SPUtils under "gm-appId", where every loader in this package reads it back
 * to retry init. It then starts CJMobileAd and reports init success to the mediation layer only
 * when CJMobileAd calls initSuccess.
 */
package cj.mobile.help.gromore;

import android.content.Context;

import cj.mobile.CJMobileAd;
import cj.mobile.listener.CJInitListener;
import cj.mobile.utils.SPUtils;

import com.bytedance.sdk.openadsdk.mediation.bridge.custom.MediationCustomInitLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomInitConfig;

import java.util.Map;

public class LYInitLoader extends MediationCustomInitLoader {
    @Override
    public void initializeADN(
            Context applicationContext, MediationCustomInitConfig mediationCustomInitConfig, Map<String, Object> map) {
        // The whole body is skipped once the inherited isInit() reports that the loader is already
        // initialized.
        if (!isInit()) {
            String appId = mediationCustomInitConfig.getAppId();//获取后台配置的appId
            // The appId is stored before CJMobileAd.init runs, so the loaders' retry path can read
            // it.
            SPUtils.putString(applicationContext, "gm-appId", appId);
            CJMobileAd.init(applicationContext, appId, new CJInitListener() {
                @Override
                public void initSuccess() {
                    callInitSuccess();
                }

                @Override
                public void initFailed(String s) {

                }
            });
        }

    }

    @Override
    public String getNetworkSdkVersion() {
        return CJMobileAd.getSdkVersion();
    }

}
