/*
 * Sends error reports and install reports to the track host as HTTP POSTs, and the caller gets no
 * result back. exReport drops a report that has no message and no info. Otherwise, when called on
 * the UI thread, it moves the work to the thread pool before calling doReportException.
 * doReportException fills a ReportDeviceBean with OS, build, app and device identifiers,
 * serializes it with Gson and posts it as a string. reportInstInfo serializes an InstReportBean,
 * compresses and encrypts it, and posts the raw bytes. The HTTP callbacks only log success or
 * failure.
 */
package cj.mobile.wm.common.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cj.mobile.wm.common.bean.InstReportBean;
import cj.mobile.wm.common.bean.ReportDeviceBean;
import cj.mobile.wm.dexc;
import cj.mobile.wm.okhttp.OkHttp;
import cj.mobile.wm.okhttp.callback.ByteCallback;
import cj.mobile.wm.okhttp.callback.StringCallback;
import cj.mobile.wm.okhttp.model.Response;
import cj.mobile.wm.okhttp.request.PostRequest;
import cj.mobile.wm.okhttp.utils.AesUtil;
import cj.mobile.wm.okhttp.utils.GZIPUtils;

public class ReportUtils {
    /**
     * 上报异常信息
     */
    public static void doReportException(Context context, String adSlotId, int code, String codeMsg, String errorInfo) {
        // An outer catch makes sure any failure while building or sending the report is only
        // logged and never reaches the caller.
        try {
            // A null errorInfo starts the builder empty. Each failure while gathering fields is
            // appended here, so those failures travel inside the same report.
            StringBuilder errorInfoBuilder = new StringBuilder(errorInfo == null ? "" : errorInfo);
            ReportDeviceBean bean = new ReportDeviceBean();
            // The OS field is fixed at 1 for every report built here.
            bean.setOs(1);
            bean.setRequestTimeValue(System.currentTimeMillis() + "");
            // A null or empty slot id leaves that field unset. The four-argument exReport always
            // passes "", so its reports never carry a slot id.
            if (!TextUtils.isEmpty(adSlotId)) {
                bean.setAdSlotId(adSlotId);
            }

            //基础设备信息
            try {
                String osVersion = Build.VERSION.RELEASE;
                bean.setOsVersion(osVersion);
            } catch (Throwable e) {
                errorInfoBuilder.append(dexc.dexa("-bqq!jogp!hfu!gbjmfe-")).append(e.toString());
            }
            try {
                String brand = Build.BRAND;
                String model = Build.MODEL;
                bean.setBrand(brand);
                bean.setModel(model);
            } catch (Throwable e) {
                errorInfoBuilder.append(dexc.dexa("-efwjdf!jogp!hfu!gbjmfe-")).append(e.toString());
            }

            // When the caller passes null, the application context from ContextContainer is used
            // instead. If both are null, the app and device fields are skipped and only a marker
            // is appended.
            Context tempContext = context != null ? context : ContextContainer.getApplicationContext();
            if (tempContext != null) {
                //应用信息
                try {
                    String bundleId = tempContext.getPackageName();
                    String bundleVersion = Utils.getVersionName(tempContext);
                    bean.setAppPackageName(bundleId);
                    bean.setAppVersion(bundleVersion);
                } catch (Throwable e) {
                    errorInfoBuilder.append(dexc.dexa("-bqqQbdlbhfObnf!ps!bqqWfstjpo!hfu!gbjmfe-")).append(e.toString());
                }

                //设备信息
                try {
                    String oaid = PrivateInfoHelper.getOaid(tempContext);
                    bean.setOaid(oaid);
                    // IMEI is read only on API level 28 (Android P) or lower. OAID is read on
                    // every version.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        String imei = PrivateInfoHelper.getIMEI(tempContext);
                        bean.setImei(imei);
                    }
                } catch (Throwable e) {
                    errorInfoBuilder.append(dexc.dexa("-pbje!ps!jnfj!hfu!gbjmfe-")).append(e.toString());
                }
            } else {
                errorInfoBuilder.append(dexc.dexa("dpoufyu!jt!ovmm"));
            }

            try {
                // The numeric code is sent as a string, so for example 1002 becomes "1002".
                bean.setCode("" + code);
                bean.setCodeMsg(codeMsg);
                bean.setError_info(errorInfoBuilder.toString());
                String temp = GsonUtils.getInstance().toJson(bean);
                String url = ConstantInfo.getTrackHostUrl() + dexc.dexa("tel0sfqpsu0fssps/bqj");
                PostRequest excReportIn = OkHttp.post(url).upString(temp);
                // The send is handled through a StringCallback. On failure the response body is
                // logged when a response exists, and on success only a debug line is written.
                excReportIn.execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        StringBuilder tempBuilder = new StringBuilder(dexc.dexa("fy!sq!gbjm"));
                        if (response != null) {
                            tempBuilder.append(dexc.dexa("-")).append(response.body());
                        }
                        DebugLog.common_w(tempBuilder.toString());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        DebugLog.common_all(dexc.dexa("fy!sq!epof"));
                    }
                });
            } catch (Throwable e) {
                DebugLog.common_w(dexc.dexa("fssps!sfqpsu!gbjm-") + e.toString());
            }
        } catch (Throwable e) {
            DebugLog.common_w(dexc.dexa("fssps!sfqpsu!gbjm-") + e.toString());
        }
    }

    /**
     * 上报异常信息
     */
    public static void exReport(Context context, int errorCode, String errorMsg, String errorInfo) {
        // Passes an empty slot id, so the slot-id field is never set for these reports.
        exReport(context, "", errorCode, errorMsg, errorInfo);
    }

    public static void reportInstInfo(InstReportBean instBean) {
        // A null bean is logged and nothing is sent.
        if (instBean == null) {
            DebugLog.inst_w(dexc.dexa("sfqpsuJotuJogp!gbjm-ebub!jt!ovmm"));
            return;
        }
        String paJson = GsonUtils.getInstance().toJson(instBean);
        String url = ConstantInfo.getTrackHostUrl() + dexc.dexa("tel0sfqpsu0jut/bqj");
        // The payload is built in a fixed order: JSON, then GZIP using the charset name that
        // dexc.dexa returns, then AES keyed by the app token. A receiver must undo these steps in
        // the reverse order.
        byte[] encodeData = GZIPUtils.compress(paJson, dexc.dexa("vug.9"));
        byte[] data = AesUtil.encryptByt(encodeData, ConstantInfo.getAppToken());
        PostRequest instReport = OkHttp.post(url).upBytes(data);
        instReport.execute(new ByteCallback() {
            @Override
            public void onError(Response<byte[]> response) {
                super.onError(response);
                Throwable exception = response.getException();
                DebugLog.common_w(dexc.dexa("gvmmJotu!sfqpsu!gbjm!") + response.code() + dexc.dexa("-") + exception);
            }

            @Override
            public void onSuccess(Response<byte[]> response) {
                DebugLog.inst_d(dexc.dexa("gvmmJotu!sfqpsu!epof"));
            }
        });
    }

    /**
     * 上报异常信息
     */
    public static void exReport(final Context context, final String adSlotId, final int errorCode, final String errorMsg, final String errorInfo) {
        // The report is skipped only when both errorInfo and errorMsg are null or empty. Either
        // one alone is enough to send a report.
        if (TextUtils.isEmpty(errorInfo) && TextUtils.isEmpty(errorMsg)) {
            DebugLog.common_w(dexc.dexa("fsspsJogp!jt!fnquz\""));
            return;
        }
        String exReport = dexc.dexa("fySfqpsu");
        // On the UI thread the whole report runs on the thread pool, so the UI thread does no work
        // for it. On any other thread it runs at once on the calling thread.
        if (ThreadUtils.isUIThread(exReport)) {
            final Runnable task = new Runnable() {
                @Override
                public void run() {
                    doReportException(context, adSlotId, errorCode, errorMsg, errorInfo);
                }
            };
            ThreadUtils.runOnThreadPool(task);
        } else {
            doReportException(context, adSlotId, errorCode, errorMsg, errorInfo);
        }
    }

}
