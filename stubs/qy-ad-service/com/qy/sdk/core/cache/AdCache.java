// Stand-in for the qy SDK's material cache, which its ad service fills ahead of a show. It only
// keeps which position and ad type were asked to be prepared; nothing is fetched.
package com.qy.sdk.core.cache;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class AdCache {
    private static final AdCache INSTANCE = new AdCache();
    private final Set<String> prepared = new LinkedHashSet<>();

    public static AdCache getInstance() {
        return INSTANCE;
    }

    public synchronized void prepare(Context context, String posId, String type) {
        prepared.add(posId + "/" + type);
    }
}
