// Stand-in for the TopOn (AnyThink) SDK: the views of a self-rendered native ad that the ad binds (clicks, call to action, close).
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareInfo {
    private List<View> clickViewList = new ArrayList<>();
    private View ctaView;
    private View closeView;
    private View parentView;

    public List<View> getClickViewList() { return clickViewList; }

    public void setClickViewList(List<View> clickViewList) { this.clickViewList = clickViewList; }

    public View getCtaView() { return ctaView; }

    public void setCtaView(View ctaView) { this.ctaView = ctaView; }

    public View getCloseView() { return closeView; }

    public void setCloseView(View closeView) { this.closeView = closeView; }

    public View getParentView() { return parentView; }

    public void setParentView(View parentView) { this.parentView = parentView; }
}
