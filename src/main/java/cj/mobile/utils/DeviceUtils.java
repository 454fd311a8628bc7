/*
 * Looks up the device's OAID in the background on Common.cachedThreadPool and caches it in SPUtils
 * under "cj-oaid". The Class.forName calls first confirm that the identifier library's classes are
 * present. If any is missing, the exception is caught and logged and no lookup is made. Nothing is
 * returned, so callers read the cached value later.
 */
package cj.mobile.utils;

import android.content.Context;

public class DeviceUtils {
    public static void getOaid(Context context) {
        Common.cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                    // The lookup is skipped once a value is stored. OnError saves nothing, so a
                    // failed attempt is retried on the next call.
                    if(SPUtils.getString(context, "cj-oaid").equals("")) {
                        try {
                            Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
                            Class.forName("com.bun.miitmdid.core.ErrorCode");
                            Class.forName("com.bun.miitmdid.interfaces.IIdentifierListener");
                            Class.forName("com.bun.miitmdid.interfaces.IdSupplier");
                            new OAIDOldHelper(new OAIDOldHelper.AppIdsUpdater() {

                                @Override
                                public void OnIdsAvalid(String oaid) {
                                    SPUtils.putString(context, "cj-oaid", oaid);
                                    LogUtils.logV("cj-oaid-success", oaid);
                                }

                                @Override
                                public void OnError(String s) {
                                    LogUtils.logV("cj-oaid-error", s);
                                }
                            }).getDeviceIds(context);
                        } catch (Exception e) {
                            LogUtils.logV("oaid-e", e.getLocalizedMessage());
                        }
                    }
            }
        });
    }
}
