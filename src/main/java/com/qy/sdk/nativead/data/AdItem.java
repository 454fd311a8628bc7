package com.qy.sdk.nativead.data;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** One ad: its report data (extra) and the page a click opens. */
public class AdItem {
    public String extra;
    public String clickUrl;

    public void performClick(Context context) {
        if (clickUrl == null || clickUrl.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
