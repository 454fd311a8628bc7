package com.bririvan.sdk.adapter;

import android.content.Context;

import com.bririvan.sdk.common.config.DMConfig;
import com.bririvan.sdk.common.config.PermissionConfig;
import com.bririvan.sdk.platform.DMAdSdk;

import java.util.Map;

/**
 * Starts the SDK for the custom adapters, from the host's init parameters: the "dm_is_*" switches
 * and the "dm_set_*" ids of the app's privacy settings. A switch that is absent keeps the default
 * (allowed); a value may be a Boolean or its text.
 */
public class DMSdkManager {
    private static final DMSdkManager INSTANCE = new DMSdkManager();

    public static DMSdkManager getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, Map<String, Object> params) {
        PermissionConfig permission = new PermissionConfig() {
            @Override
            public boolean isUsePersonalRecommend() {
                return flag(params, "dm_is_use_personal_recommend", super.isUsePersonalRecommend());
            }

            @Override
            public boolean isCanUseStorage() {
                return flag(params, "dm_is_can_get_storage", super.isCanUseStorage());
            }

            @Override
            public boolean isCanGetLocation() {
                return flag(params, "dm_is_can_get_location", super.isCanGetLocation());
            }

            @Override
            public boolean isCanGetAppList() {
                return flag(params, "dm_is_can_get_app_list", super.isCanGetAppList());
            }

            @Override
            public boolean isCanGetAndroidId() {
                return flag(params, "dm_is_can_get_android_id", super.isCanGetAndroidId());
            }

            @Override
            public boolean isCanGetOAID() {
                return flag(params, "dm_is_can_get_oaid", super.isCanGetOAID());
            }

            @Override
            public String getAndroidId() {
                Object id = params == null ? null : params.get("dm_set_android_id");
                return id == null ? super.getAndroidId() : id.toString();
            }

            @Override
            public String getOAID() {
                Object id = params == null ? null : params.get("dm_set_oaid");
                return id == null ? super.getOAID() : id.toString();
            }
        };
        DMAdSdk.getInstance().init(context, new DMConfig().setPermission(permission));
    }

    private static boolean flag(Map<String, Object> params, String key, boolean byDefault) {
        Object value = params == null ? null : params.get(key);
        return value == null ? byDefault : Boolean.parseBoolean(value.toString());
    }
}
