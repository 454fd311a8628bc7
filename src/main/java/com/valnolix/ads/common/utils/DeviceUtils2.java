package com.valnolix.ads.common.utils;

import android.content.Context;

/** The user agent that requests carry. */
public class DeviceUtils2 {
    public static String getUserAgent(Context context) {
        UserAgentHelper helper = UserAgentHelper.getInstance();
        if (StringUtils.isEmpty(helper.userAgent) && context != null) {
            UserAgentHelper.refreshUserAgentFromSystem(helper, context);
        }
        return helper.userAgent;
    }
}
