package com.dorretix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

/**
 * The host's part, for the launcher and the tests: starts MainActivity as Android does, calls the page's bridges on the
 * objects MainActivity added to its WebView (as the page's JS would), lets the main thread and the app's worker
 * threads run, and reports what came back: scripts evaluated into the page, toasts, activities started, dialogs
 * shown. Scripts that wait for a value get the answer the page would give (realRankScore261 answers pageScore).
 * Run under Robolectric with the RecordingWebView shadow.
 */
final class PageHost {
    /** What call answers for a void bridge method. */
    static final Object VOID = new Object();
    final ActivityController<MainActivity> controller;
    final MainActivity activity;
    /** What the page's realRankScore261(mode) returns, as a JS value (a string "4500", or a number 4500). */
    Object pageScore = "0";
    private final List<String> events = new ArrayList<>();
    private int toastsSeen;
    private int dialogsSeen;

    PageHost() throws Exception {
        RecordingWebView.evaluated.clear();
        newProcess();
        installProviders();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        toastsSeen = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
    }

    /**
     * Robolectric runs every test in one JVM, where a real start is a new process: the TapTap SDK's static state
     * (started or not, its callbacks) starts empty again.
     */
    private static void newProcess() throws Exception {
        ReflectionHelpers.setStaticField(Class.forName("com.taptap.sdk.core.TapTapSdk"), "options", null);
        Class<?> achievements = Class.forName("com.taptap.sdk.achievement.internal.TapAchievementInternal");
        ReflectionHelpers.setStaticField(achievements, "isInitialized", false);
        ((List<?>) ReflectionHelpers.getStaticField(achievements, "achievementCallbacks")).clear();
    }

    /** Android creates the manifest's content providers when the app starts; Robolectric leaves that to the host. */
    @SuppressWarnings("unchecked")
    private static void installProviders() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        android.content.pm.ProviderInfo[] providers = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS).providers;
        if (providers == null) return;
        for (android.content.pm.ProviderInfo p : providers) {
            Robolectric.buildContentProvider((Class<android.content.ContentProvider>) Class.forName(p.name)).create(p);
        }
    }

    WebView webView() {
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    Object bridge(String name) {
        return ((ShadowWebView) shadowOf(webView())).getJavascriptInterface(name);
    }

    /** Calls bridge.method(args) as the page would, then lets the app answer. Returns the method's value. */
    Object call(String bridge, String method, Object... args) throws Exception {
        Object target = bridge(bridge);
        if (target == null) throw new IllegalArgumentException("no bridge " + bridge);
        Method m = null;
        for (Method c : target.getClass().getMethods()) {
            if (c.getName().equals(method) && c.getParameterCount() == args.length
                    && c.isAnnotationPresent(android.webkit.JavascriptInterface.class)) m = c;
        }
        if (m == null) throw new IllegalArgumentException("no method " + bridge + "." + method + " with " + args.length + " arguments");
        Object[] converted = new Object[args.length];
        for (int i = 0; i < args.length; i++) converted[i] = convert(args[i], m.getParameterTypes()[i]);
        Object result = m.invoke(target, converted);
        settle();
        return m.getReturnType() == void.class ? VOID : result;
    }

    /** One script line: Bridge.method(json args), e.g. GwSaveStore.put("k", "v"). */
    Object callLine(String line) throws Exception {
        int dot = line.indexOf('.');
        int open = line.indexOf('(');
        if (dot < 0 || open < dot || !line.endsWith(")")) throw new IllegalArgumentException("not a bridge call: " + line);
        JSONArray a = new JSONArray("[" + line.substring(open + 1, line.length() - 1) + "]");
        Object[] args = new Object[a.length()];
        for (int i = 0; i < args.length; i++) args[i] = a.isNull(i) ? null : a.get(i);
        return call(line.substring(0, dot).trim(), line.substring(dot + 1, open).trim(), args);
    }

    private static Object convert(Object v, Class<?> type) {
        if (v == null) return null;
        if (type == String.class) return String.valueOf(v);
        if (type == double.class) return ((Number) v).doubleValue();
        if (type == long.class) return ((Number) v).longValue();
        if (type == int.class) return ((Number) v).intValue();
        if (type == boolean.class) return v;
        return v;
    }

    /** Runs the main looper, its clock keeping pace, and waits for the app's worker threads until nothing new happens for a while. */
    void settle() throws InterruptedException {
        int quiet = 0;
        for (int i = 0; i < 400 && quiet < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15));
            if (collect()) quiet = 0; else quiet++;
            Thread.sleep(15);
        }
    }

    /** Lets time pass on the main thread's clock (delayed work such as the 1.5 s cancel wait), then settles. */
    void waitMillis(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        settle();
    }

    @SuppressWarnings("unchecked")
    private boolean collect() {
        boolean any = false;
        while (!RecordingWebView.evaluated.isEmpty()) {
            Object[] e = RecordingWebView.evaluated.remove(0);
            String script = (String) e[0];
            events.add("js: " + script);
            ValueCallback<String> cb = (ValueCallback<String>) e[1];
            String answer = "null";
            if (script.contains("realRankScore261")) {
                answer = pageScore instanceof String ? JSONObject.quote((String) pageScore) : String.valueOf(pageScore);
            }
            if (cb != null) cb.onReceiveValue(answer);
            any = true;
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            events.add("toast: " + ReflectionHelpers.getField(shadowOf(toasts.get(toastsSeen)), "text"));
            any = true;
        }
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            events.add("activity: " + started.toUri(0));
            any = true;
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
            Dialog d = dialogs.get(dialogsSeen);
            List<String> urls = new ArrayList<>();
            if (d.getWindow() != null) findUrls(d.getWindow().getDecorView(), urls);
            events.add("dialog: " + d.getClass().getSimpleName() + (d.isShowing() ? " showing" : "") + (urls.isEmpty() ? "" : " " + urls));
            any = true;
        }
        if (activity.isFinishing() && !events.contains("finishing: MainActivity")) {
            events.add("finishing: MainActivity");
            any = true;
        }
        return any;
    }

    private static void findUrls(View v, List<String> urls) {
        if (v instanceof WebView) {
            String url = ((ShadowWebView) shadowOf((WebView) v)).getLastLoadedUrl();
            if (url != null) urls.add(url);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) findUrls(((ViewGroup) v).getChildAt(i), urls);
        }
    }

    /** The events since the last call, in order. */
    List<String> events() {
        List<String> out = new ArrayList<>(events);
        events.clear();
        return out;
    }

    /** The events since the last call, each passed to sink. */
    void drain(Consumer<String> sink) {
        events().forEach(sink);
    }

    static String show(Object value) {
        if (value == null) return "null";
        return value instanceof String ? JSONObject.quote((String) value) : String.valueOf(value).toLowerCase(Locale.ROOT);
    }
}
