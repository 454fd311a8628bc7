// Stand-in for the JY ads SDK's manager: makes the loader and names the stand-in's version.
package cn.jy.ad.sdk.jyapi;

import android.content.Context;

public class AdManager {
    public JyAdNative createAdNative(Context context) { return new JyAdNative(context); }
    public String getSdkVersion() { return "stand-in"; }
}
