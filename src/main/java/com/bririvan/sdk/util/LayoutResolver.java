/*
 * Looks up a layout resource ID by name. The package name and Resources are cached in public
 * static fields on the first call with a non-null context, and later calls reuse them whatever
 * context they pass.
 */
package com.bririvan.sdk.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * 本地布局文件工具类
 */
public class LayoutResolver {

    /** APP的包名缓存 */
    public static String packageName;

    /** 资源文件缓存 */
    public static Resources resources;

    /**
     * 根据布局名称动态返回layout的ID
     * @param context   应用程序上下文
     * @param layoutId  布局资源名称
     */
    public static int getLayoutId(Context context, String layoutId) {
        int id = 0;
        try {
            // 读取包名和Resources类
            if((packageName == null || resources == null) && context != null) {
                packageName = context.getApplicationContext().getPackageName();
                resources = context.getApplicationContext().getResources();
            }

            // 通过资源名称读取ID
            if(resources == null || packageName == null) return id;
            // getIdentifier returns 0 when no layout has this name, the same value returned when
            // nothing is cached.
            id = resources.getIdentifier(layoutId, "layout", packageName);
        } catch (Throwable throwable) {
            AdLogger.error("反射读取本地布局文件异常: " + throwable);
        }
        return id;
    }

}
