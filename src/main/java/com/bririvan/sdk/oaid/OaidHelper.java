/*
 * Gets the device OAID through a library that is reached only by reflection, so the SDK runs with
 * or without it. initOaid stores the context, loads the helper and listener classes by name and
 * wraps a new instance of this class in a dynamic proxy that implements the listener. It then
 * calls InitSdk, trying the three-argument overload first and the two-argument one second. The
 * library reports back through the proxy into invoke, which reads the OAID and stores it. The
 * static appContext is shared by both paths, and errors are logged, not thrown.
 */
package com.bririvan.sdk.oaid;

import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.prefs.PrefsUtil;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.DeviceInfo;
import com.bririvan.sdk.util.Digest;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class OaidHelper implements InvocationHandler {
    /**
     * Written by initOaid before either InitSdk call; volatile so a callback on another thread
     * sees the stored context.
     */
    public static volatile Context appContext;

    /**
     * Each call makes a fresh handler, so every method called on the returned proxy goes to
     * invoke.
     */
    public static Object createListenerProxy(Class[] interfaceHierarchy) {
        return Proxy.newProxyInstance(OaidHelper.class.getClassLoader(), interfaceHierarchy, new OaidHelper());
    }

    public static void initOaid(Context context) {
        appContext = context;
        try {
            Class<?> helperClass = Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
            Class<?> listenerClass = Class.forName("com.bun.miitmdid.interfaces.IIdentifierListener");
            // The proxy must implement the listener interface to be accepted by InitSdk
            Object listenerProxy = createListenerProxy(new Class[]{listenerClass});

            // 先尝试3参数版本
            boolean success = invokeInitSdkWithThreeArgs(helperClass, listenerClass, listenerProxy);

            // 如果3参数版本失败，尝试2参数版本
            if (!success) {
                // Reached only when the three-argument call returned false, whether the overload
                // is missing or it threw.
                invokeInitSdkWithTwoArgs(helperClass, listenerClass, listenerProxy);
            }
        } catch (Throwable e) {
            // A missing library surfaces here as ClassNotFoundException, and no OAID is stored.
            AdLogger.error("" + e.getMessage());
        }
    }

    // 调用3参数版本
    public static boolean invokeInitSdkWithThreeArgs(Class<?> helperClass, Class<?> listenerClass, Object listenerProxy) {
        try {
            // getMethod needs exact parameter types, including primitive boolean, so a different
            // signature raises NoSuchMethodException.
            Method initSdkMethod = helperClass.getMethod("InitSdk", Context.class, boolean.class, listenerClass);
            // The receiver is null, which works only because InitSdk is called as a static method.
            initSdkMethod.invoke(null, appContext, true, listenerProxy);
            AdLogger.debug("OAID获取: 3参数版本调用成功");
            return true;
        } catch (NoSuchMethodException notFound) {
            AdLogger.error("OAID获取: 3参数版本不存在，尝试2参数版本");
            return false;
        } catch (Throwable e) {
            // For an InvocationTargetException, getCause is the exception thrown inside InitSdk.
            AdLogger.error("OAID获取: 3参数版本调用异常: " + e.getCause());
            return false;
        }
    }

    // 调用2参数版本
    public static boolean invokeInitSdkWithTwoArgs(Class<?> helperClass, Class<?> listenerClass, Object listenerProxy) {
        try {
            Method initSdkMethod = helperClass.getMethod("InitSdk", Context.class, listenerClass);
            initSdkMethod.invoke(null, appContext, listenerProxy);
            AdLogger.debug("OAID获取: 2参数版本调用成功");
            return true;
        } catch (NoSuchMethodException notFound) {
            AdLogger.error("OAID获取: 2参数版本也不存在，设备不支持");
            return false;
        } catch (Throwable e) {
            AdLogger.error("OAID获取: 2参数版本调用异常: " + e.getCause());
            return false;
        }
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        try {
            // Calls to any other listener method fall through and return null.
            if ("OnSupport".equals(method.getName())) {
                if (args == null || args.length < 2) {
                    AdLogger.error("OAID回调中OnSupport 回调参数异常, "+"args长度: " +
                            (args == null ? "null" : args.length));
                    return null;
                }
                Class idSdk = Class.forName("com.bun.miitmdid.interfaces.IdSupplier");
                // Only the second argument, the supplier, is read; the first is ignored.
                Object supplier = args[1];
                if (supplier == null) {
                    return null;
                }
                Method getter = idSdk.getMethod("getOAID");
                String oaid = (String) getter.invoke(supplier);

                AdLogger.info("OAIDServer获取到的设备 OAID : " + oaid);

                // An OAID is stored only when it is non-empty and a context has been set.
                if (appContext != null && !TextUtils.isEmpty(oaid) && !oaid.equals("")) {
                    // The request id is seeded from the OAID only if none is stored yet, so an
                    // existing value is kept.
                    if (TextUtils.isEmpty(PrefsUtil.getRequestId(appContext))) {
                        PrefsUtil.setRequestId(appContext, oaid);
                    }

                    // The first non-empty OAID wins; later callbacks neither replace it nor
                    // recompute its MD5.
                    if (TextUtils.isEmpty(DeviceInfo.oaid)) {
                        DeviceInfo.oaid = oaid;
                        DeviceInfo.oaidMd5 = Digest.md5(oaid);
                    }
                }
            }
        } catch (Throwable e) {
            // 整体未知异常
            AdLogger.error("获取oaid的invoke方法执行异常: " + e.getCause());
        }
        return null;
    }
}
