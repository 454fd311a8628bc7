/*
 * Bridges the mediation framework's custom-adapter lifecycle to the DM SDK. Initialization pulls
 * the custom parameters out of the server config and starts the SDK, and the version methods
 * report the DM SDK version and a whole-number adapter version.
 */
package com.bririvan.sdk.adapter.sigmob;

import android.content.Context;

import com.bririvan.sdk.adapter.DMAdapterUtils;
import com.bririvan.sdk.adapter.DMSdkManager;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.util.AdLogger;
import com.windmill.sdk.custom.WMCustomAdapterProxy;

import java.util.Map;

/**
 * des: sigmob适配器初始化管理类
 */
public class InitManager extends WMCustomAdapterProxy {

    @Override
    public void initializeADN(Context context, Map<String, Object> serverExtra) {
        try{
            Map<String, Object> customParams = DMAdapterUtils.getSigmobCustomParams(serverExtra);
            AdLogger.forceInfo("Sigmob->初始化"+",serverExtra = " + (serverExtra != null ? serverExtra.toString() : "")
                    +" ,\n自定义参数 : "+ (customParams !=null ? customParams.toString() : ""));
            // 处理初始化逻辑
            DMSdkManager.getInstance().initSdk(context,customParams);
            // Success is reported as soon as initSdk returns without throwing. Any Throwable,
            // including one raised while extracting the parameters, goes to callInitFail with code
            // -1 and the exception text.
            callInitSuccess();
        }catch (Throwable e){
            AdLogger.forceError("Sigmob适配器初始化多盟广告异常 : "+e);
            callInitFail(-1,e.toString());
        }
    }

    @Override
    public String getNetworkSdkVersion() {
        // 获取多盟SDK 版本号
        return DMAdSdk.config().getSdkVersion();
    }

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        int adapterOutCnVersion = 0;
        try {
            // adapter版本号去掉"."后转为整数
            String adapterCnVersion = "4.6.70".replace(".", "");
            adapterOutCnVersion = Integer.valueOf(adapterCnVersion);
        }catch (Throwable e){
            AdLogger.error("Sigmob回传adapter版本号异常 : "+e);
        }
        return adapterOutCnVersion;
    }


    @Override
    public void notifyPrivacyStatusChange() {
    }
}
