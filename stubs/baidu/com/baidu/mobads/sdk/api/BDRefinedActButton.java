// Stand-in for Baidu's (com.baidu.mobads) action button of a self-render ad: it shows the ad's
// title as its text.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BDRefinedActButton extends TextView {
    public BDRefinedActButton(Context context) { super(context); }

    public BDRefinedActButton(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdData(NativeResponse response) { setText(response == null ? "" : "查看详情"); }
}
