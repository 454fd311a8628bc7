/*
 * Keeps the OAID in a static field and fetches it through DeviceID.getOAID, blocking the calling
 * thread until a callback fires or 60 seconds pass. Once the field is non-empty it is returned at
 * once. A query in progress or a spent attempt budget makes callers return the current value
 * without querying.
 */
package com.talnobex.adIdUtils;

import android.content.Context;
import android.text.TextUtils;

import com.talnobex.adIdUtils.oaid.DeviceID;
import com.talnobex.adIdUtils.oaid.IGetter;
import com.talnobex.adIdUtils.oaid.OAIDLog;
import com.talnobex.dexg;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * depict:设备id工具类
 */
public class IdUtils {

    /**
     * Counts calls that passed the in-progress check; nothing here resets it.
     */
    public static int mmQueryNum;
    public static final int MAX_QUERY_COUNT = 2; //最多请求次数
    public volatile static boolean isQuerying; //是否正在请求
    public static String OAID = "";

    /**
     * 获取OAID
     */
    public static String getOaid(Context context) {
        if (!TextUtils.isEmpty(OAID)) {
            OAIDLog.print(dexg.dexa("nn!pbje!dbdif!wbmje-") + OAID);
            return OAID;
        }
        // A concurrent caller gets the current value, usually empty, without waiting for the
        // running query.
        synchronized (IdUtils.class) {
        if (isQuerying) {
            OAIDLog.print(dexg.dexa("nn!pbje!jt!rvfszjoh"));
            return OAID;
        }
        mmQueryNum++;
        OAIDLog.print(dexg.dexa("nn!pbje!ep!rvfsz-ovn>") + mmQueryNum);
        // With a limit of 2, the first two calls query and the third sees 3 > 2 and returns the
        // cached value.
        if (mmQueryNum > MAX_QUERY_COUNT) {
            OAIDLog.print(dexg.dexa("nn!pbje!rvfsz!gsfrvfodz!mjnju"));
            return OAID;
        }
        isQuerying = true; //还没有,请求
        }
        try {
            // A count of one is released by either the success or the error callback.
            CountDownLatch latch = new CountDownLatch(1);
            DeviceID.getOAID(context, new IGetter() {
                @Override
                public void onOAIDGetComplete(String oaid) {
                    OAIDLog.print(dexg.dexa("poPBJEHfuDpnqmfuf!") + oaid);
                    OAID = oaid;
                    latch.countDown();
                }

                @Override
                public void onOAIDGetError(Exception error) {
                    OAIDLog.print(dexg.dexa("PBJE\ua208\ua707\u6972\u9d66\u671f\u9c44)poPBJEHfuFssps*!") + error);
                    latch.countDown();
                }
            });
            try {
                // The boolean result is ignored, so a timeout continues like a finished query and
                // returns whatever OAID holds.
                latch.await(60L, TimeUnit.SECONDS);
                OAIDLog.print(dexg.dexa("nn!pbje!rvfsz!bxbju!ujnfpvu!ps!rvfsz!epof"));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            OAIDLog.print(dexg.dexa("nn!pbje!rvfsz!gbjm-") + e);
        }
        // Reached after success, timeout, interruption or a thrown error, so the flag is cleared
        // on every path that queried.
        resetQueryStatus();
        OAIDLog.print(dexg.dexa("nn!pbje!rvfsz!epof-pbje>") + OAID + dexg.dexa("-jtRvfszjoh>") + isQuerying);
        return OAID;
    }


    //状态重置
    public static void resetQueryStatus() {
        isQuerying = false;
    }
}
