/*
 * Connects the AMPS channel-start contract to the CJMobileAd SDK. initSDK reads the app id from
 * the AMPS config and saves it in shared preferences under "bz-appId". It then starts CJMobileAd
 * with the application context and turns the result into the AMPS success or failure callback. One
 * shared instance from getInstance is used by every ad adapter in this package.
 */
package cj.mobile.help.beizi;

import cj.mobile.CJMobileAd;
import cj.mobile.listener.CJInitListener;
import cj.mobile.utils.SPUtils;

import xyz.adscope.amps.AMPSSDK;
import xyz.adscope.amps.common.AMPSError;
import xyz.adscope.amps.init.AMPSInitAdapterConfig;
import xyz.adscope.amps.init.inter.AMPSChannelInitMediation;
import xyz.adscope.amps.init.inter.IAMPSChannelInitCallBack;

public class LYInitAdapter extends AMPSChannelInitMediation {
    public static LYInitAdapter instance;
    public  boolean isInit = false;

    /**
     * Creates the shared instance on first use; because the method is synchronized, concurrent
     * first calls still produce one object.
     */
    public static synchronized LYInitAdapter getInstance(){
        if (instance == null){
            synchronized (LYInitAdapter.class) {
                instance = new LYInitAdapter();
            }
        }
        return instance;
    }

    @Override
    public void initSDK(AMPSInitAdapterConfig ampsInitAdapterConfig, IAMPSChannelInitCallBack iampsChannelInitCallBack) {
        // isInit is not checked here, so each call runs CJMobileAd.init again and rewrites the
        // stored app id.
        String appId = ampsInitAdapterConfig.getAppId();
        SPUtils.putString(AMPSSDK.getContext().getApplicationContext(), "bz-appId",appId);
        CJMobileAd.init(AMPSSDK.getContext().getApplicationContext(),appId, new CJInitListener() {

            @Override
            public void initSuccess() {
                isInit = true;
                initSDKSuccess(iampsChannelInitCallBack);
            }

            @Override
            public void initFailed(String errorMsg) {
                // Failures use error code "0" and pass the SDK's message through as-is.
                initSDKFail(iampsChannelInitCallBack,new AMPSError("0",errorMsg));
            }
        });
    }
}
