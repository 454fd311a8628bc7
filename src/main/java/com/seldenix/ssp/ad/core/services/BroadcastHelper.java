/*
 * Wraps one BroadcastReceiver that hands each received Intent to a Consumer, and offers static
 * helpers that send plain action broadcasts. registerActions builds an IntentFilter from the
 * non-empty action strings and registers the receiver on the SDK's Application. It sets the
 * registered flag only when that call does not throw. unregisterActions checks the flag so it
 * never unregisters a receiver the system does not hold. The static senders use the Application
 * first and fall back to the stored Context.
 */
package com.seldenix.ssp.ad.core.services;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.seldenix.ssp.ad.core.internal.SDKApplicationUtils;
import com.seldenix.ssp.ad.functions.Consumer;
import com.seldenix.ssp.ad.utils.StringUtils;

public final class BroadcastHelper {
    private BroadcastReceiver receiver;
    /**
     * Set only after a registerActions call succeeds and cleared by unregisterActions, so it
     * guards unregisterReceiver.
     */
    private boolean registered;

    public BroadcastHelper(final Consumer<Intent> consumer) {
        receiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                // A null consumer is allowed; received intents are then simply dropped.
                if (consumer != null) {
                    consumer.accept(intent);
                }
            }
        };
    }

    public final void registerActions(String... actions) {
        // actions.length is read directly, so a null array throws here; an empty array does
        // nothing.
        if (receiver != null && actions.length != 0) {
            IntentFilter intentFilter = new IntentFilter();
            int length = actions.length;
            int i = 0;
            while (i < length) {
                String action = actions[i];
                if (StringUtils.isAllNotEmpty(action)) {
                    intentFilter.addAction(action);
                }
                i++;
            }
            // If every action was empty, e.g. ("", null), nothing is registered and the flag keeps
            // its earlier value.
            if (intentFilter.countActions() > 0) {
                try {
                    // From API 33 the receiver is registered as not exported, so broadcasts from
                    // other apps are not delivered to it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        SDKApplicationUtils.getInstance().getApplication().registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
                    } else {
                        SDKApplicationUtils.getInstance().getApplication().registerReceiver(receiver, intentFilter);
                    }
                    // Reached only when registerReceiver did not throw; any exception is swallowed
                    // and leaves the flag as it was.
                    registered = true;
                } catch (Exception unused) {
                }
            }
        }
    }

    public final void unregisterActions() {
        // The flag is cleared whether or not unregistering throws, so a failed unregister is not
        // retried on a later call.
        if (receiver != null && registered) {
            try {
                SDKApplicationUtils.getInstance().getApplication().unregisterReceiver(receiver);
                registered = false;
            } catch (Exception unused) {
                registered = false;
            }
        }
    }

    public static void sendBroadcast(String action) {
        if (StringUtils.isAllNotEmpty(action)) {
            try {
                Intent intent = new Intent(action);
                Context context = resolveContext();
                if (context != null) {
                    context.sendBroadcast(intent);
                }
            } catch (Exception unused) {
            }
        }
    }

    public static void sendBroadcastWithId(String action, int notificationId) {
        if (StringUtils.isAllNotEmpty(action)) {
            try {
                Intent intent = new Intent(action);
                // The extra key matches the NOTIFICATION_ID extra that NotificationHelper puts on
                // its service intents.
                intent.putExtra("NOTIFICATION_ID", notificationId);
                Context context = resolveContext();
                if (context != null) {
                    context.sendBroadcast(intent);
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Returns the Application when set, else the stored Context, else null; both senders skip
     * sending on null.
     */
    private static Context resolveContext() {
        Application application = SDKApplicationUtils.getInstance().getApplication();
        if (application != null) {
            return application;
        }
        Context context = SDKApplicationUtils.getInstance().getContext();
        if (context != null) {
            return context;
        }
        return null;
    }
}
