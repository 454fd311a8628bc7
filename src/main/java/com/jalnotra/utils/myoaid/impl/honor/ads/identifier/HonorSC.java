package com.jalnotra.utils.myoaid.impl.honor.ads.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;

import com.jalnotra.utils.myoaid.impl.honor.cloudservice.oaid.IHonorID;
import com.jalnotra.utils.myoaid.impl.honor.cloudservice.oaid.IHonorOAID;

import java.util.concurrent.CountDownLatch;

/**
 * Connection to Honor's id service: registers a callback that fills info with the OAID and
 * opens the latch that the caller waits on.
 */
public class HonorSC implements ServiceConnection {
    public Context context;
    public final HonorAdvertisingIdPlatform.AdvertisingIdInfo info = new HonorAdvertisingIdPlatform.AdvertisingIdInfo();
    public final CountDownLatch latch = new CountDownLatch(1);
    private IHonorOAID service;
    private final IHonorID.Stub callback = new IHonorID.Stub() {
        @Override
        public void onOaidCallback(int requestID, long nPropValue, boolean bGetValue, float fPropValue, double sysversionCode, String sysversionName) {
            info.isLimit = bGetValue;
            latch.countDown();
        }

        @Override
        public void onOaidBundle(int requestID, Bundle bundle) {
            if (bundle != null) {
                info.id = bundle.getString("oa_id_flag");
                info.isLimit = bundle.getBoolean("oa_id_limit_state");
            }
            latch.countDown();
        }
    };

    /** The id service is there when its package is installed. */
    public boolean isSupport(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.hihonor.id", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        try {
            service = new IHonorOAID.Stub.Proxy(binder);
            service.registerCallback(callback);
        } catch (Throwable e) {
            latch.countDown();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }

    public void release() {
        try {
            if (service != null)
                service.unregisterCallback(callback);
            if (context != null)
                context.unbindService(this);
        } catch (Throwable ignored) {
        }
        service = null;
    }
}
