// Stand-in for the CMC ad SDK (com.chrematistes.crestgain): the views of the app's native layout that take clicks.
package com.chrematistes.crestgain.nativead.api;

import android.view.View;

import java.util.List;

public class CMCNativePrepareInfo {
    private final List<View> clickViews;

    public CMCNativePrepareInfo(List<View> clickViews) {
        this.clickViews = clickViews;
    }

    public List<View> getClickViewList() {
        return clickViews;
    }
}
