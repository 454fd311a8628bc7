/* Stand-in for the DJX drama list's (home) settings: its listener and what a tap on a drama opens. */
package com.bytedance.sdk.djx.params;

import android.content.Context;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public final class DJXWidgetDramaHomeParams {
    public interface EnterDelegate {
        void onEnter(Context context, DJXDrama drama, int position);
    }

    public final DJXDramaDetailConfig detailConfig;
    public IDJXDramaHomeListener listener;
    public EnterDelegate enterDelegate;

    private DJXWidgetDramaHomeParams(DJXDramaDetailConfig config) {
        this.detailConfig = config;
    }

    public static DJXWidgetDramaHomeParams obtain(DJXDramaDetailConfig config) {
        return new DJXWidgetDramaHomeParams(config);
    }

    public DJXWidgetDramaHomeParams listener(IDJXDramaHomeListener listener) {
        this.listener = listener;
        return this;
    }

    public DJXWidgetDramaHomeParams setEnterDelegate(EnterDelegate delegate) {
        this.enterDelegate = delegate;
        return this;
    }

    public DJXWidgetDramaHomeParams showPageTitle(boolean show) {
        return this;
    }

    public DJXWidgetDramaHomeParams showBackBtn(boolean show) {
        return this;
    }
}
