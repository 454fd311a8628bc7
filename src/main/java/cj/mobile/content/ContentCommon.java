package cj.mobile.content;

import cj.mobile.listener.CJRewardListener;

/** State shared by the content screens: the app's reward listener for the screen now open. */
public class ContentCommon {
    public static CJRewardListener rewardListener;
}
