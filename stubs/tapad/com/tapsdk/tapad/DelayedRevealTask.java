// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) step that shows a page's content view again and
// lays it out anew.
package com.tapsdk.tapad;

import android.view.View;

public class DelayedRevealTask implements Runnable {
    private final AdContainerView containerView;

    public DelayedRevealTask(AdContainerView containerView) { this.containerView = containerView; }

    @Override
    public void run() {
        containerView.contentView.setVisibility(View.VISIBLE);
        containerView.contentView.requestLayout();
    }
}
