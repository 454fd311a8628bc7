package com.welbetia.sdk.helper;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The SDK's own activities that are alive, newest last. */
public class ActivityHelper {
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static synchronized void onActivityCreated(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public static synchronized void onActivityDestroyed(Activity activity) {
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next().get();
            if (a == null || a == activity) it.remove();
        }
    }

    public static synchronized Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity a = activities.get(i).get();
            if (a != null) return a;
        }
        return null;
    }
}
