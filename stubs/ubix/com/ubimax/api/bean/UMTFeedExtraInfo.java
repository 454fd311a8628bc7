// Stand-in for the UBiX mediation host (com.ubimax): the views of the app's native layout that take clicks.
package com.ubimax.api.bean;

import android.view.View;

import java.util.List;

public class UMTFeedExtraInfo {
    private final List<View> clickViews;

    public UMTFeedExtraInfo(List<View> clickViews) {
        this.clickViews = clickViews;
    }

    public List<View> getClickViewList() {
        return clickViews;
    }
}
