// Stand-in for Baidu's (com.baidu.mobads) click callbacks of a self-render ad's video view.
package com.baidu.mobads.sdk.api;

public abstract class NativeXAdEventListener {
    public void onAdClick() {}

    public void onAdUnionClick() {}
}
