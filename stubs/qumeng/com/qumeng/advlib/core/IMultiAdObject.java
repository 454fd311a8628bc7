// Stand-in for the QuMeng ads SDK, com.qumeng: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.qumeng.advlib.core;

import java.util.*;

public class IMultiAdObject {
    public void bindEvent(android.view.ViewGroup p0, java.util.List<android.view.View> p1, com.qumeng.advlib.core.IMultiAdObject.ADEventListener p2) {  }
    public void bindView(android.view.ViewGroup p0, com.qumeng.advlib.core.IMultiAdObject.ADEventListener p1) {  }
    public void destroy() {  }
    public com.qumeng.advlib.core.AppInformation getAppInformation() { return null; }
    public String getAppLogoUrl() { return null; }
    public String getAppName() { return null; }
    public String getDesc() { return null; }
    public int getECPM() { return 0; }
    public Object getIdeaId() { return null; }
    public java.util.List<String> getImageUrls() { return null; }
    public int getInteractionType() { return 0; }
    public int getMaterialType() { return 0; }
    public String getQMLogo() { return null; }
    public String getRequestId() { return null; }
    public String getTitle() { return null; }
    public android.view.View getVideoView(android.content.Context p0) { return null; }
    public void lossNotice(int p0, String p1, String p2) {  }
    public void setADStateListener(com.qumeng.advlib.core.IMultiAdObject.ADStateListener p0) {  }
    public void setOnMediaStateListener(com.qumeng.advlib.core.IMultiAdObject.MediaStateListener p0) {  }
    public void showInteractionAd(android.app.Activity p0, com.qumeng.advlib.core.AdRequestParam.ADInteractionListener p1) {  }
    public void showRewardVideo(android.app.Activity p0, com.qumeng.advlib.core.AdRequestParam.ADRewardVideoListener p1) {  }
    public void showSplashView(android.view.ViewGroup p0, com.qumeng.advlib.core.IMultiAdObject.SplashEventListener p1) {  }
    public void winNotice(int p0) {  }
    public interface ADEventListener {
        default void onADExposed() {  }
        default void onAdClick() {  }
        default void onAdFailed(String p0) {  }
    }
    public interface ADStateListener {
        default void onAdEvent(int p0, android.os.Bundle p1) {  }
    }
    public interface MediaStateListener {
        default void onVideoCompleted() {  }
        default void onVideoPause() {  }
        default void onVideoReady() {  }
        default void onVideoResume() {  }
        default void onVideoStart() {  }
        default void onVideoStop() {  }
    }
    public interface SplashEventListener {
        default void onObClicked() {  }
        default void onObShow() {  }
        default void onObSkip() {  }
        default void onObTimeOver() {  }
    }
}
