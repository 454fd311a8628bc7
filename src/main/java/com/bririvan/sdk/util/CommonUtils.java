/*
 * Static helpers the ad SDK uses for app and device info, random values, view visibility and
 * layout, and turning a Map into a Bundle. Most methods catch Throwable and return an empty
 * string, null, false or a partial result instead of throwing. Reading the Android ID and starting
 * OAID setup are both gated on flags from SdkEnvironment.getSdkCore(). The exposure check
 * isViewExposed relies on isViewCovered, which walks the view tree upward. UI work from other
 * threads is sent through the Activity, the SDK handler or View.post.
 */
package com.bririvan.sdk.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.TextureView;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.os.ConfigurationCompat;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.oaid.OaidHelper;
import com.bririvan.sdk.prefs.PrefsUtil;
import com.bririvan.sdk.service.SdkEnvironment;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

/**
 * 常用工具类
 */
public class CommonUtils {

    /** 随机数对象 */
    public static final Random random = new Random();

    /** 获取当前应用名称 */
    public static String getAppName(Context context) {
        // Any failure, such as a package lookup error, leaves the empty string as the result.
        String appName = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
            appName = pm.getApplicationLabel(appInfo).toString();
        } catch (Throwable ingore) {}
        return appName;
    }

    /** 获取当前应用版本名称 */
    public static String getAppVersion(Context context) {
        // versionName can itself be null, so callers may get null back as well as "".
        String appVersion = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pInfo = pm.getPackageInfo(context.getPackageName(), 0);
            if(pInfo != null) appVersion = pInfo.versionName;
        } catch (Throwable ingore) {}
        return appVersion;
    }

    /** 获取设备安卓ID */
    public static String getAndroidId(Context context) {
        // Returns "" when the SDK core forbids reading the ID, when Settings has no value, or on
        // any exception; otherwise it returns the raw Settings.Secure value.
        String androidId = "";
        try {
            // 首先检查APP是否被用户禁止获取设备Id
            if(!SdkEnvironment.getSdkCore().isCanGetAndroidId()) {
                AdLogger.error("用户禁止获取AndroidId");
                return androidId;
            }

            // 读取设备Id
            androidId = Settings.Secure.getString(
                    context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if(TextUtils.isEmpty(androidId)) androidId = "";
            AdLogger.info("获取到的设备安卓Id : " + androidId);
        } catch (Throwable throwable) {
            AdLogger.error("获取安卓Id异常: " + throwable);
            return "";
        }
        return androidId;
    }

    /** 获取OAID */
    public static synchronized String getOaid(Context context) {
        // synchronized makes callers take turns. The value comes from PrefsUtil. When it is empty
        // and the core allows OAID, OaidHelper.initOaid is started, but the value read before that
        // call is the one returned, so that call yields "".
        String oaid = "";
        try {
            // 统一Context
            context = context.getApplicationContext();

            // 尝试从本地取OAID
            oaid = PrefsUtil.getRequestId(context);
            // Setup runs only when nothing is stored, so a non-empty stored value skips both the
            // permission check and initOaid.
            if(TextUtils.isEmpty(oaid)) {
                if(SdkEnvironment.getSdkCore().isCanGetOaid()) {
                    // 重新初始化获取OAID
                    OaidHelper.initOaid(context);
                }
                else {
                    AdLogger.forceError("用户禁止获取OAID.");
                }
            }
            AdLogger.forceInfo("本地读取到的 OAID : " + oaid);
        } catch (Throwable throwable) {
            AdLogger.forceError("本地读取安卓OAID异常: " + throwable);
            return "";
        }
        return oaid;
    }

    /** Activity淡入淡出 */
    public static void fadeActivityTransition(Activity activity) {
        // The fade pair only applies when this is called right after startActivity or finish.
        if(activity != null) {
            activity.overridePendingTransition(
                    R.anim.dm_ads_anim_alpha_in, R.anim.dm_ads_anim_alpha_out);
        }
    }

    /** 轻量级显示文字提示 */
    public static void showToast(final Context context, final String message) {
        try {
            // A null context or empty message is silently ignored rather than showing an empty
            // toast.
            if(context == null) return;
            if(TextUtils.isEmpty(message)) return;

            if(MainThreadUtils.isMainThread()) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
            else {
                // 切换主线程显示文字提示
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }
                };
                // An Activity context posts through runOnUiThread; any other context posts through
                // the SDK handler from SdkEnvironment.
                if(context instanceof Activity) {
                    ((Activity) context).runOnUiThread(runnable);
                }
                else {
                    SdkEnvironment.getHandler().post(runnable);
                }
            }
        } catch (Throwable ignore) {}
    }

    /** 时间转换 */
    public static String formatTime(long mills) {
        // A new SimpleDateFormat is made on each call because the class keeps mutable state and
        // cannot be shared across threads. It formats in the device's default time zone with a
        // 24-hour clock.
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sdf.format(mills);
        if(TextUtils.isEmpty(time)) time = "";
        return time;
    }

    /** 获取当前设备的语言，出错时默认zh */
    public static String getLanguage(Context context) {
        // Returns the first configured locale's language code, such as "en"; if reading the
        // configuration throws, the "zh" default stays.
        String language = "zh";
        try {
            language = ConfigurationCompat.getLocales(
                    context.getResources().getConfiguration()).get(0).getLanguage();
        } catch (Throwable ingore) {}
        return language;
    }

    /** 随机生成UUID */
    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }

    /** 随机生成一串数字 */
    public static long randomLong() {
        // nextInt is widened to long, so results stay within the int range, negatives included.
        SecureRandom random = new SecureRandom();
        return random.nextInt();
    }

    /** 随机生成1-10000之间的Id */
    public static int randomId() {
        // nextInt(10000) gives 0..9999, and adding one gives 1..10000.
        return random.nextInt(10000) + 1;
    }

    /** 在一定范围内随机生成一段数字 */
    public static int randomInt(int min, int max) {
        // Both bounds are inclusive: min 5 and max 8 give nextInt(4), which is 0..3, plus 5, so
        // 5..8. If min is greater than max the bound is zero or negative and nextInt throws.
        return random.nextInt(max - min + 1) + min;
    }

    /**
     * 随机生成一串纯数字
     * @param length 生成的数字长度
     */
    public static long randomDigits(int length) {
        // For length 3, min is 100 and max is 999; nextLong's upper bound is exclusive, so results
        // fall in 100..998. Length 0 gives min and max both 0, which nextLong rejects.
        long min = (long) Math.pow(10, length - 1);
        long max = (long) Math.pow(10, length) - 1;
        return ThreadLocalRandom.current().nextLong(min, max);
    }

    /** 通过View的消息队列隐藏View */
    public static void hideView(View view) {
        if(view != null) {
            // View.post runs the change on the UI thread, so this can be called from any thread,
            // but the change happens later, not right away.
            view.post(() -> view.setVisibility(View.GONE));
        }
    }

    /** 通过View的消息队列显示View */
    public static void showView(View view) {
        if(view != null) {
            view.post(() -> view.setVisibility(View.VISIBLE));
        }
    }

    /** 把View移除父容器 */
    public static void removeFromParent(View view) {
        // A view with no parent, or whose parent is not a ViewGroup, is left as it is.
        if (view == null) return;
        try {
            ViewParent parent = view.getParent();
            if(parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        } catch (Throwable t) {
            AdLogger.error("把View移除父容器时出现异常: " + t);
        }
    }

    /** 当前应用的进程在前台或可见时返回false，否则返回true */
    public static boolean isAppInBackground(Context context) {
        // Only the process named exactly like the package counts. It returns false as soon as that
        // process is foreground or visible, and true when the process is absent, the list is null
        // or empty, or the service is unavailable.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
            if (runningProcesses != null && runningProcesses.size() > 0) {
                for (ActivityManager.RunningAppProcessInfo runningProcessInfo : runningProcesses) {
                    if(!runningProcessInfo.processName.equals(context.getPackageName())) continue;
                    int importance = runningProcessInfo.importance;
                    if(importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            && importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                        continue;
                    }
                    return false;
                }
            }
        }
        return true;
    }

    /** 增大控件触摸点击范围-宽高各增加30像素 */
    public static void expandClickArea(final View child) {
        // The child must already have a parent, or parent is null and post throws. Posting on the
        // parent delays reading the hit rect until after layout, so the bounds are real.
        final View parent = (View) child.getParent();
        parent.post(() -> {
            Rect bounds = new Rect();
            child.getHitRect(bounds);
            // Each edge moves 30 px outward, so a 40x40 hit rect becomes 100x100.
            bounds.top -= 30;
            bounds.bottom += 30;
            bounds.left -= 30;
            bounds.right +=30;
            TouchDelegate touchDelegate = new TouchDelegate(bounds, child);
            // A parent holds only one TouchDelegate, so expanding a second child of the same
            // parent replaces the first child's delegate.
            parent.setTouchDelegate(touchDelegate);
        });
    }

    /** 控件增加下划线 */
    public static void underlineText(TextView textView) {
        if(textView != null) {
            // setFlags replaces all existing paint flags with the underline flag alone, which is
            // why anti-aliasing is set again next.
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            textView.getPaint().setAntiAlias(true);
        }
    }

    /** 创建APK安装意图 */
    public static Intent createInstallIntent(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets the intent be started from a non-Activity context, and the read grant lets
        // the installer open a content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /** 获取手机UA */
    public static String getUserAgent(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }

    /** 计算净价 */
    public static long calculateNetPrice(long grossPrice, float margin) {
        // margin is a percentage: a gross of 999 at margin 15 gives 149.85, rounded up to 150, so
        // the net price is 849. Rounding up means the amount taken off is never below the exact
        // share.
        int diffPrice = (int) Math.ceil(grossPrice * margin / 100f);
        return grossPrice - diffPrice;
    }

    /** 把全类名的渠道包名替换一下 */
    public static String stripChannelName(String name) {
        // Example: "com.bririvan.sdk.channel.foo.ChannelImpl" becomes "foo".
        return name.replace("com.bririvan.sdk.channel.", "")
                .replace(".ChannelImpl", "");
    }

    /**
     * 把渠道返回的Map转换成Bundle
     * @param extra 渠道另外携带过来的数据
     */
    public static Bundle mapToBundle(Map<String, Object> extra) {
        // A null map gives null, while an empty map gives an empty Bundle.
        if(extra == null) return null;
        Bundle bundle = new Bundle();
        try {
            // 开始序列化每一项
            for (Map.Entry<String, Object> entry : extra.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();

                // 根据类型序列化
                if (value instanceof Integer) { // 整数
                    bundle.putInt(key, (Integer) value);
                }
                else if (value instanceof String) { // 字符串
                    bundle.putString(key, (String) value);
                }
                else if (value instanceof Boolean) { // 布尔值
                    bundle.putBoolean(key, (Boolean) value);
                }
                else if (value instanceof Float) { // 浮点数
                    bundle.putFloat(key, (Float) value);
                }
                else if (value instanceof Long) { // 长整型
                    bundle.putLong(key, (Long) value);
                }
                else if (value instanceof Double) { // 双浮点数
                    bundle.putDouble(key, (Double) value);
                }
                else if (value instanceof byte[]) { // 字节数组
                    bundle.putByteArray(key, (byte[]) value);
                }
                else if (value instanceof int[]) { // 整数数组
                    bundle.putIntArray(key, (int[]) value);
                }
                else if (value instanceof long[]) { // 长整型数组
                    bundle.putLongArray(key, (long[]) value);
                }
                else if (value instanceof float[]) { // 浮点数数组
                    bundle.putFloatArray(key, (float[]) value);
                }
                else if (value instanceof double[]) { // 双浮点数数组
                    bundle.putDoubleArray(key, (double[]) value);
                }
                else if (value instanceof Bundle) { // Bundle对象
                    bundle.putBundle(key, (Bundle) value);
                }
                else {
                    // Any other type, including null values, Short, Character or List, is logged
                    // and skipped, so its key is missing from the Bundle.
                    AdLogger.error("把Map转换成Bundle时无法识别value的类型,key = " + key + " ,value = " + value);
                }
            }
        } catch (Throwable throwable) {
            // If something throws mid-loop, the entries already copied stay and the partial Bundle
            // is returned.
            AdLogger.error("把Map转换成Bundle时异常 : " + throwable);
        }
        return bundle;
    }

    /**
     * 动态调整TextureView布局在居中
     * @param textureView     TextureView
     * @param videoWidth      视频宽
     * @param videoHeight     视频高
     * @param videoCoverImg   视频封面
     */
    public static void fitVideoSize(TextureView textureView, int videoWidth, int videoHeight, ImageView videoCoverImg) {
        // A zero video size would divide by zero, so the method returns early and leaves the view
        // unchanged.
        if(textureView == null || videoWidth == 0 || videoHeight == 0) return;
        try {
            // 设置布局
            FrameLayout.LayoutParams trueViewParams = (FrameLayout.LayoutParams) textureView.getLayoutParams();
            // The cast above requires FrameLayout params; any other kind throws
            // ClassCastException, which the catch below only logs.
            if(trueViewParams == null) return;
            int textureWidth = textureView.getWidth();
            int textureHeight = textureView.getHeight();

            // 计算合适的视频尺寸
            float videoProportion = (float) videoWidth / (float) videoHeight;
            float screenProportion = (float) textureWidth / (float) textureHeight;
            // Fits the view to the video's aspect ratio. A 1920x1080 video in a 1080x1080 view:
            // the view ratio 1.0 is not above 1.777…, so the width stays 1080 and the height
            // becomes 1080 / 1.777… = 607. A wider view keeps its height and shrinks its width
            // instead. The current laid-out size is used, so this needs the view measured first.
            if(screenProportion > videoProportion){
                textureWidth = (int) ((float) textureHeight * videoProportion);
            }else{
                textureHeight = (int) ((float) textureWidth / videoProportion);
            }

            // 重新设置TextureView大小方便居中显示视频画面
            trueViewParams.width = textureWidth;
            trueViewParams.height = textureHeight;
            // CENTER gravity is what places the now-smaller view in the middle of its FrameLayout
            // parent.
            trueViewParams.gravity = Gravity.CENTER;
            textureView.setLayoutParams(trueViewParams);

            // 同时调整视频封面大小
            if(videoCoverImg != null) {
                ViewGroup.LayoutParams coverImgParams = videoCoverImg.getLayoutParams();
                if(coverImgParams != null) {
                    // The cover gets the same size so it lines up with the video frame; its
                    // gravity is not changed here.
                    coverImgParams.width = textureWidth;
                    coverImgParams.height = textureHeight;
                    videoCoverImg.setLayoutParams(coverImgParams);
                }
            }
        } catch (Throwable throwable) {
            AdLogger.error("动态设置TextureView宽高时出现异常: " + throwable);
        }
    }

    /**
     * View是否对用户可见
     * @param view 控件对象
     * @param errorTag 报错标记
     * @return true-可见 false-不可见
     */
    public static boolean isViewExposed(View view, String errorTag) {
        try {

            // 首先从自身判断
            if(view == null || !view.isShown()) {
                // The logged boolean tells whether the view was non-null, which separates a null
                // view from a hidden one.
                AdLogger.error(errorTag + "检查View曝光->View不可见或View是否为空: " + (view != null));
                return false;
            }

            // 判断View必须加载到窗口上
            if(!view.isAttachedToWindow()) {
                AdLogger.debug(errorTag + "检查View曝光->未附加到窗口");
                return false;
            }

            // 透明度不低于30%算可见
            float alpha = view.getAlpha();
            // Only the view's own alpha is read, not its parents'; anything below 0.3 counts as
            // not visible.
            if(alpha < 0.3f) {
                AdLogger.debug(errorTag + "检查View曝光->透明度太低");
                return false;
            }

            // 判断是否超出屏幕范围
            Rect visibleRect = new Rect();
            // getGlobalVisibleRect returns false when the view is fully clipped by the screen or
            // its ancestors, and otherwise fills visibleRect with the part on screen.
            boolean isVisibleOnScreen = view.getGlobalVisibleRect(visibleRect);

            // 判断是否被其他控件遮挡
            boolean isViewCovered = isViewCovered(view, errorTag);
            AdLogger.debug(errorTag + "检查View是否被遮挡覆盖: " + isViewCovered);

            // 全局可见区域存在、未被遮挡且可见区域宽高都大于0
            return isVisibleOnScreen && !isViewCovered && visibleRect.width() > 0 && visibleRect.height() > 0;
        } catch (Throwable throwable) {
            AdLogger.error(errorTag + "->检查View曝光异常: " + throwable);
        }
        // Reached only after an exception has been caught and logged.
        return false;
    }

    /**
     * 检查当前View是否被覆盖遮挡
     * @param targetView 目标View
     * @param errorTag 报错标记
     * @return true-被遮盖 false-未被遮盖
     */
    public static boolean isViewCovered(View targetView, String errorTag) {
        try {

            // 从当前View的父容器开始逐级向上遍历判断
            View currentView = targetView;
            // This starts as the target's visible rect and is replaced by the current ancestor's
            // rect at the end of each pass up the tree.
            Rect targetViewRect = new Rect();
            targetView.getGlobalVisibleRect(targetViewRect);
            Rect rect = new Rect();
            while (currentView.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) currentView.getParent();
                // Children after currentIndex are drawn later in default order, so only they can
                // cover it at equal Z.
                int currentIndex = parent.indexOfChild(currentView);

                // 遍历父容器中排在当前View之后的子View判断是否遮挡
                for (int i = currentIndex + 1; i < parent.getChildCount(); i++) {
                    View siblingView = parent.getChildAt(i);
                    // GONE or INVISIBLE siblings are skipped, and below, siblings with alpha 0 do
                    // not count as covering.
                    if(siblingView != null && siblingView.getVisibility() == View.VISIBLE) {
                        siblingView.getGlobalVisibleRect(rect);
                        // 待判断View的Z轴高度
                        float targetViewZ = targetView.getZ();
                        // A later sibling of the target at the same Z is drawn over it. Higher up,
                        // the ancestor's whole rect is compared, so there only a higher Z counts.
                        if(siblingView.getAlpha() > 0 && (siblingView.getZ() > targetViewZ
                                || currentView == targetView && siblingView.getZ() == targetViewZ) && Rect.intersects(targetViewRect, rect)) {
                            return true; // 存在遮挡
                        }
                    }
                }

                // 向上遍历父容器
                currentView = parent;
                // At the next level, overlap with the whole ancestor's rect counts, even where the
                // target itself does not touch the sibling.
                currentView.getGlobalVisibleRect(targetViewRect);
            }
        } catch (Throwable throwable) {
            AdLogger.error(errorTag + "检查当前View是否被覆盖异常: " + throwable);
        }
        // Also reached after a caught exception, so a failure reports the view as not covered.
        return false; // 不存在遮挡
    }

    /** 把广告物料后面的秒数突显红色 */
    public static SpannableString highlightSeconds(String text, int duration) {
        try {
            // A duration of 5 gives "5s". Only the first occurrence in the text is turned red, and
            // text without it is returned unstyled.
            String secondsText = duration + "s";
            SpannableString spannable = new SpannableString(text);
            int startIndex = text.indexOf(secondsText);
            int endIndex = startIndex + secondsText.length();
            if (startIndex >= 0) {
                spannable.setSpan(new ForegroundColorSpan(Color.RED), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannable;
        } catch (Throwable t) {
            AdLogger.error("设置红色文本时异常: " + t);
        }
        // A null text makes the constructor throw, so null is returned.
        return null;
    }

    /**
     * 获取启动APP的Intent
     * @param context       场景
     * @param packageName   APP包名
     * @param errorTag      报错标记
     */
    public static Intent getLaunchIntent(Context context, String packageName, String errorTag) {
        try {
            // Returns null for a null context, an empty package name, an app with no launcher
            // entry, or a launch Activity that does not resolve.
            if(context == null || TextUtils.isEmpty(packageName)) return null;

            // 取得Intent
            PackageManager packageManager = context.getPackageManager();
            if(packageManager == null) return null;
            Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
            if(launchIntent != null && launchIntent.resolveActivity(packageManager) != null) {
                return launchIntent;
            }
        } catch (Throwable throwable) {
            AdLogger.error(errorTag + "->启动APP " + packageName + "异常: " + throwable);
        }
        return null;
    }

    /** 判断字符串是否为数字 */
    public static boolean isNumeric(String str) {
        if(TextUtils.isEmpty(str)) return false;
        // Accepts an optional leading minus followed by ASCII digits: "-42" is true, while "+42",
        // "4.2" and "-" are false. Length is not limited, so true does not mean the value fits in
        // an int or long.
        return str.matches("-?\\d+");
    }

}
