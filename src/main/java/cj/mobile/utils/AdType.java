package cj.mobile.utils;

/** The ad format an adapter is loading, kept in its adType field. */
public class AdType {
    public static final int Splash = 1;
    public static final int Reward = 2;
    public static final int Interstitial = 3;
    public static final int NativeExpress = 4;
    public static final int Banner = 5;
    public static final int RenderNative = 6;
    public static final int FullScreen = 7;
    public static final int VideoFlow = 8;
}
