/*
 * Initializes the CJMobileAd SDK for the mediation SDK. initializeADN reads the appid from the
 * custom_info JSON string and maps the init listener to callInitFail, always with code 0, or to
 * callInitSuccess. The version getters report a fixed adapter base version and the SDK's own
 * version.
 */
package cj.mobile.help.tobid;

import android.content.Context;

import cj.mobile.CJMobileAd;
import cj.mobile.listener.CJInitListener;

import com.windmill.sdk.custom.WMCustomAdapterProxy;

import java.util.Map;

import org.json.JSONObject;

public class LYInitAdapter extends WMCustomAdapterProxy {
    @Override
    public void initializeADN(Context context, Map<String, Object> map) {
        String customInfo = map.get("custom_info").toString();
        String appid = "";
        // Invalid JSON is swallowed, and a missing key makes optString return an empty string, so
        // init still runs with appid left empty.
        try{
            JSONObject jsonObject = new JSONObject(customInfo);
            appid = jsonObject.optString("appid");
        }catch (Exception e){

        }

        CJMobileAd.init(context, appid, new CJInitListener() {
            @Override
            public void initFailed(String msg) {
                callInitFail(0,msg);
            }

            @Override
            public void initSuccess() {
                callInitSuccess();
            }
        });
    }

    @Override
    public int baseOnToBidCustomAdapterVersion() {
        return 10391;
    }

    @Override
    public void notifyPrivacyStatusChange() {

    }

    @Override
    public String getNetworkSdkVersion() {
        return CJMobileAd.getSdkVersion();
    }
}
