package com.bririvan.sdk.interaction;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bririvan.sdk.ad.AdSettings2;
import com.bririvan.sdk.common.proto.Config;
import com.bririvan.sdk.service.SdkEnvironment;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;

import java.util.List;

/**
 * Reads the interaction settings (shake, click reduction, mistouch, push ads) that the SDK config
 * holds for an ad slot and a DSP, and applies them.
 */
public class InteractionConfigHelper {

    /**
     * The settings of the first open DSP config of codeId's target option that names dspId; the
     * defaults (no interaction) when there is none.
     */
    public static AdSettings2 findGeneralConfig(int adType, int dspId, String codeId, String tag) {
        AdSettings2 settings = new AdSettings2();
        try {
            List<Config.TargetOptionV2> options = SdkEnvironment.getAdConfigStore().getTargetOptions();
            for (Config.TargetOptionV2 option : options) {
                if (option == null || !TextUtils.equals(option.getAdSlotId(), codeId)) {
                    continue;
                }
                for (Config.DspConfig dsp : option.getDspConfigList()) {
                    if (dsp != null && dsp.getOpen() && dsp.getDspIdList().contains(dspId)) {
                        settings.setTimeHours(dsp.getHrsList());
                        settings.setDpSwitch(dsp.getAppEvokeOptimization() == 1);
                        settings.setRedPackedSwitch(dsp.getRedEnvelopeRain());
                        settings.setInteractionStyle(dsp.getInteractionStyle());
                        settings.setRewardType(dsp.getRewardType());
                        settings.setBrowseTime(dsp.getBrowseSeconds());
                        settings.setSensitivity(dsp.getGyroscopeSensitivity());
                        settings.setClickReduce(dsp.getClickReduceValue());
                        settings.setMisTouchRate(dsp.getMisTouchRate());
                        settings.setShakeCount(dsp.getInteractionStyleCount());
                        settings.setShakeCallbackMode(dsp.getShakeCallback());
                        settings.setPushAdSwitch(dsp.getPushAdStyleEnabled());
                        settings.setPushAdDelay(dsp.getPushAdDelayMs());
                        settings.setPushAdConfigList(dsp.getPushAdConfigsList());
                        settings.setHideShakeIcon(dsp.getShakeHideIcon());
                        AdLogger.debug(tag + "广告位 " + codeId + " 交互配置: 样式 " + dsp.getInteractionStyle());
                        return settings;
                    }
                }
            }
        } catch (Throwable e) {
            AdLogger.error(tag + "交互配置读取异常: " + e);
        }
        return settings;
    }

    /** The same for a splash, whose click and shake areas the caller shows by the result. */
    public static AdSettings2 findGeneralConfig(Context context, View clickParent, View shakeParent,
                                                int adType, int dspId, String codeId, String tag) {
        return findGeneralConfig(adType, dspId, codeId, tag);
    }

    /**
     * True when a press on the close control is to count as an ad click: only before the ad was
     * touched, and for misTouchRate out of every 100 random seeds.
     */
    public static boolean checkMisTouch(boolean touched, AdSettings2 settings, int randomSeed, String tag) {
        if (touched || settings == null || settings.getMisTouchRate() <= 0) {
            return false;
        }
        return randomSeed % 100 < settings.getMisTouchRate();
    }

    /** True when a click is passed on; clickReduce out of every 100 are held back. */
    public static boolean checkClickReduce(AdSettings2 settings, String tag) {
        if (settings == null || settings.getClickReduce() <= 0) {
            return true;
        }
        boolean pass = CommonUtils.randomInt(0, 99) >= settings.getClickReduce();
        AdLogger.debug(tag + "点击扣量: " + (pass ? "回调" : "扣除"));
        return pass;
    }

    /** Shows the ad's own words on the interaction hint; the layout's text stays without them. */
    public static void setHintText(String adWords, int interactionStyle, TextView view, String tag) {
        if (view != null && !TextUtils.isEmpty(adWords)) {
            view.setText(adWords);
        }
    }
}
