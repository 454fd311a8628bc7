package adtest;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.teltalor.sdk.initsdk.init.InitListener;
import com.teltalor.sdk.initsdk.init.TosinInitConfig;
import com.teltalor.sdk.initsdk.init.TosinSDK;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.rewardvideo.RewardVideoListener;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** What the ad tests share: the events an ad told, in order, the listeners that write them down, and the wait for them. */
public class AdEvents extends ArrayList<String> {
    /** Runs the main looper, its clock keeping pace, while the SDKs' threads work, until n events came. */
    public void waitFor(int n) throws InterruptedException {
        for (int i = 0; i < 500 && size() < n; i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** Runs the main looper, its clock standing still, while the SDKs' threads work, until the condition holds (false if it never does). */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean())
                return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** Inits Tosin for app 0 of the server stand-in's data file and waits until it is done. */
    public void initTosin(Activity activity) throws InterruptedException {
        TosinSDK.getInstance().init(activity, new TosinInitConfig.Builder().appId(0L).build(), new InitListener() {
            @Override public void onInitSuccess() { add("init"); }
            @Override public void onInitFail(String fail) { add("initFail " + fail); }
        });
        waitFor(1);
        assertEquals("init", remove(0));
    }

    /** Tosin's reward video listener. */
    public RewardVideoListener reward() {
        return new RewardVideoListener() {
            @Override public void onLoadSuccess() { add("loadSuccess"); }
            @Override public void onLoadFail(AdError error) { add("loadFail " + error.getErrorCode() + " " + error.getErrorMsg()); }
            @Override public void onADShow() { add("show"); }
            @Override public void onADClick() { add("click"); }
            @Override public void onExposure() { add("exposure"); }
            @Override public void onADShowError(String error) { add("showError " + error); }
            @Override public void onVideoComplete() { add("videoComplete"); }
            @Override public void onRewardVerify() { add("reward"); }
            @Override public void onAdClose() { add("close"); }
        };
    }

    /** The TopOn host's listeners. */
    public ATRewardVideoListener topOnReward() {
        return new ATRewardVideoListener() {
            @Override public void onRewardedVideoAdLoaded() { add("loaded"); }
            @Override public void onRewardedVideoAdFailed(com.anythink.core.api.AdError error) { add("loadFail " + error.getFullErrorInfo()); }
            @Override public void onRewardedVideoAdPlayStart(ATAdInfo info) { add("start"); }
            @Override public void onRewardedVideoAdPlayEnd(ATAdInfo info) { add("end"); }
            @Override public void onRewardedVideoAdPlayFailed(com.anythink.core.api.AdError error, ATAdInfo info) { add("playFail"); }
            @Override public void onRewardedVideoAdClosed(ATAdInfo info) { add("close"); }
            @Override public void onRewardedVideoAdPlayClicked(ATAdInfo info) { add("click"); }
            @Override public void onReward(ATAdInfo info) { add("reward"); }
        };
    }

    public ATInterstitialListener topOnInterstitial() {
        return new ATInterstitialListener() {
            @Override public void onInterstitialAdLoaded() { add("loaded"); }
            @Override public void onInterstitialAdLoadFail(com.anythink.core.api.AdError error) { add("loadFail " + error.getFullErrorInfo()); }
            @Override public void onInterstitialAdShow(ATAdInfo info) { add("show"); }
            @Override public void onInterstitialAdClicked(ATAdInfo info) { add("click"); }
            @Override public void onInterstitialAdClose(ATAdInfo info) { add("close"); }
        };
    }

    public ATSplashAdListener topOnSplash() {
        return new ATSplashAdListener() {
            @Override public void onAdLoaded(boolean isTimeout) { add("loaded"); }
            @Override public void onAdLoadTimeout() { add("timeout"); }
            @Override public void onNoAdError(com.anythink.core.api.AdError error) { add("noAd " + error.getFullErrorInfo()); }
            @Override public void onAdShow(ATAdInfo info) { add("show"); }
            @Override public void onAdClick(ATAdInfo info) { add("click"); }
            @Override public void onAdDismiss(ATAdInfo info, ATSplashAdExtraInfo extra) { add("dismiss"); }
        };
    }

    /** A container put into the activity's content, where a host shows a splash or banner. */
    public static FrameLayout container(Activity activity) {
        FrameLayout container = new FrameLayout(activity);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container);
        return container;
    }

    /** The first text view under root that shows text. */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
