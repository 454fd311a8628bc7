package com.jalnotra.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * In-process broadcasts between the video screen and the ad that opened it: an intent reaches
 * every receiver whose filter takes its action, on the main thread.
 */
public class LocalBroadcaster {
    private static LocalBroadcaster instance;
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object[]> receivers = new ArrayList<>();

    private LocalBroadcaster(Context context) {
        this.context = context;
    }

    public static synchronized LocalBroadcaster getInstance(Context context) {
        if (instance == null)
            instance = new LocalBroadcaster(context.getApplicationContext());
        return instance;
    }

    public synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.add(new Object[]{receiver, filter});
    }

    public synchronized void unregisterReceiver(BroadcastReceiver receiver) {
        for (int i = receivers.size() - 1; i >= 0; i--)
            if (receivers.get(i)[0] == receiver)
                receivers.remove(i);
    }

    public void sendBroadcast(final Intent intent) {
        final List<BroadcastReceiver> targets = new ArrayList<>();
        synchronized (this) {
            for (Object[] entry : receivers)
                if (((IntentFilter) entry[1]).hasAction(intent.getAction()))
                    targets.add((BroadcastReceiver) entry[0]);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BroadcastReceiver receiver : targets)
                    receiver.onReceive(context, intent);
            }
        });
    }
}
