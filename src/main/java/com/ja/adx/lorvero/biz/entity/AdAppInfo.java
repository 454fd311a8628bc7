/*
 * Holds the app details attached to an ad, such as name, version, advertiser and privacy links.
 * They are filled once through the nested Builder and read back through getters. The Builder
 * setters turn null or empty strings into "" for every string field except the update time, so
 * fields set through them are never null. isInfoEmpty tells callers whether any of six text fields
 * has content. Only the compliance flag can change after construction, through its public setter.
 */
package com.ja.adx.lorvero.biz.entity;

import android.text.TextUtils;

public class AdAppInfo {

    private String advertiserName;
    private String appBundle;
    private String appIconUrl;
    private String appName;
    private String appUpdateTime;
    private String appVersion;
    private int downloadType;
    private String privacyAuthUrl;
    private String privacyPolicyInfo;
    private String privacyPolicyUrl;

    /**
     * Defaults to false, and it is the only field with a public setter, so it can be flipped after
     * build() returns.
     */
    private boolean isComplianceEnter;

    /**
     * True only when all six of app name, version, advertiser, privacy auth URL, policy text and
     * policy URL are null or empty. Bundle, icon URL, update time and download type are ignored,
     * so an info with only an icon still counts as empty.
     */
    public boolean isInfoEmpty() {
        return TextUtils.isEmpty(getAppName()) && TextUtils.isEmpty(getAppVersion()) && TextUtils.isEmpty(getAdvertiserName())
                && TextUtils.isEmpty(getPrivacyAuthUrl()) && TextUtils.isEmpty(getPrivacyPolicyInfo()) && TextUtils.isEmpty(getPrivacyPolicyUrl());
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAppBundle() {
        return appBundle;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppUpdateTime() {
        return appUpdateTime;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public String getPrivacyAuthUrl() {
        return privacyAuthUrl;
    }

    public String getPrivacyPolicyInfo() {
        return privacyPolicyInfo;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public boolean isComplianceEnter() {
        return isComplianceEnter;
    }

    public void setComplianceEnter(boolean complianceEnter) {
        isComplianceEnter = complianceEnter;
    }

    public static class Builder {
        /**
         * There is one instance per Builder, and build() hands out this same object, so setter
         * calls made after build() change the info already returned.
         */
        private AdAppInfo appInfo;

        public Builder() {
            appInfo = new AdAppInfo();
        }

        public Builder setAdvertiserName(String advertiserName) {
            // Null and "" both become "", which keeps the getter non-null and lets isInfoEmpty
            // treat unset and blank the same way.
            if (TextUtils.isEmpty(advertiserName)) {
                appInfo.advertiserName = "";
            } else {
                appInfo.advertiserName = advertiserName;
            }
            return this;
        }

        public Builder setAppBundle(String appBundle) {
            if (TextUtils.isEmpty(appBundle)) {
                appInfo.appBundle = "";
            } else {
                appInfo.appBundle = appBundle;
            }
            return this;
        }

        public Builder setAppIconUrl(String appIconUrl) {
            if (TextUtils.isEmpty(appIconUrl)) {
                appInfo.appIconUrl = "";
            } else {
                appInfo.appIconUrl = appIconUrl;
            }
            return this;
        }

        public Builder setAppName(String appName) {
            if (TextUtils.isEmpty(appName)) {
                appInfo.appName = "";
            } else {
                appInfo.appName = appName;
            }
            return this;
        }

        public Builder setAppUpdateTime(String appUpdateTime) {
            // Stored as given with no normalizing, so a null passed here stays null, unlike the
            // other string setters.
            appInfo.appUpdateTime = appUpdateTime;
            return this;
        }

        public Builder setAppVersion(String appVersion) {
            if (TextUtils.isEmpty(appVersion)) {
                appInfo.appVersion = "";
            } else {
                appInfo.appVersion = appVersion;
            }
            return this;
        }

        public Builder setPrivacyAuthUrl(String privacyAuthUrl) {
            if (TextUtils.isEmpty(privacyAuthUrl)) {
                appInfo.privacyAuthUrl = "";
            } else {
                appInfo.privacyAuthUrl = privacyAuthUrl;
            }
            return this;
        }

        public Builder setPrivacyPolicyInfo(String privacyPolicyInfo) {
            if (TextUtils.isEmpty(privacyPolicyInfo)) {
                appInfo.privacyPolicyInfo = "";
            } else {
                appInfo.privacyPolicyInfo = privacyPolicyInfo;
            }
            return this;
        }

        public Builder setPrivacyPolicyUrl(String privacyPolicyUrl) {
            if (TextUtils.isEmpty(privacyPolicyUrl)) {
                appInfo.privacyPolicyUrl = "";
            } else {
                appInfo.privacyPolicyUrl = privacyPolicyUrl;
            }
            return this;
        }

        /**
         * Stored as is, with no range check on the value.
         */
        public Builder setDownloadType(int downloadType) {
            appInfo.downloadType = downloadType;
            return this;
        }

        public AdAppInfo build() {
            return appInfo;
        }

    }

}
