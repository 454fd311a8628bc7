package cj.mobile.utils;

/**
 * Sets the request token and the reward secret from the app's settings: the system properties
 * "cj.mobile.token" and "cj.mobile.secret". Values set in code (Common.setToken,
 * Common.setRewardMd5Secret) are kept.
 */
public class CommonSet {
    public void initToken() {
        if (Common.TOKEN == null || Common.TOKEN.equals("")) {
            Common.setToken(System.getProperty("cj.mobile.token", ""));
        }
    }

    public void initSecret() {
        if (Common.rewardMd5Secret == null || Common.rewardMd5Secret.equals("")) {
            Common.setRewardMd5Secret(System.getProperty("cj.mobile.secret", ""));
        }
    }
}
