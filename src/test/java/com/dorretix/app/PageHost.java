package com.dorretix.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import tosinserver.TosinServer;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;

/**
 * The host's part, for the launcher and the tests: starts the stand-in servers (the Tosin ad server and the SDKs'
 * loopback ad servers), starts the app
 * and MainActivity as Android does, calls the page's bridges on the
 * objects MainActivity added to its WebView (as the page's JS would), lets the main thread and the app's worker
 * threads run, and reports what came back: scripts evaluated into the page, toasts, activities started, dialogs
 * shown. Scripts that wait for a value get the answer the page would give (realRankScore261 answers pageScore).
 * Run under Robolectric with the RecordingShadows.
 */
final class PageHost {
    /** What call answers for a void bridge method. */
    static final Object VOID = new Object();
    final ActivityController<MainActivity> controller;
    final MainActivity activity;
    /** The "Tosin" of script lines: the host app's own calls of Tosin's public API (TosinCalls). */
    final TosinCalls tosin;
    /** The "Host" of script lines: the mediation hosts' stand-ins running custom adapters (HostCalls). */
    final HostCalls hosts;
    /** What the page's realRankScore261(mode) returns, as a JS value (a string "4500", or a number 4500). */
    Object pageScore = "0";
    private final List<String> events = new ArrayList<>();
    private int dialogsSeen;
    private boolean finishing;

    PageHost() throws Exception {
        RecordingShadows.recorded.clear();
        RecordingShadows.PlaceholderResources.placeholders = false;
        TosinServer.start();
        // the ad servers of the SDKs that Tosin's loaders call and that speak HTTP (each points its SDK at itself)
        com.valnolix.ads.server.ValnoLixServer.start();
        com.jalnotra.server.AdViewBidServer.start();
        com.bririvan.sdk.server.DomobRtbServer.start();
        newProcess();
        installProviders();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        com.bririvan.sdk.DomobSdkJobsTest.online(activity);
        Consumer<String> record = e -> {
            synchronized (RecordingShadows.recorded) {
                RecordingShadows.recorded.add(new Object[]{"event", e});
            }
        };
        tosin = new TosinCalls(activity, record);
        hosts = new HostCalls(activity, tosin::container, record);
    }

    /**
     * Robolectric runs every test in one JVM, where a real start is a new process: the SDKs' static state (TapTap
     * started or not, its callbacks; Tosin's preferences) starts empty again.
     */
    private static void newProcess() throws Exception {
        ReflectionHelpers.setStaticField(Class.forName("com.taptap.sdk.core.TapTapSdk"), "options", null);
        Class<?> achievements = Class.forName("com.taptap.sdk.achievement.internal.TapAchievementInternal");
        ReflectionHelpers.setStaticField(achievements, "isInitialized", false);
        ((List<?>) ReflectionHelpers.getStaticField(achievements, "achievementCallbacks")).clear();
        // and Tosin's preferences (its cached position configs) are read from this start's files
        ReflectionHelpers.setStaticField(unnamed.AdPrefs.class, "dataSource", null);
        // and Domob's SDK, which Tosin's init starts, starts again
        com.bririvan.sdk.DomobSdkJobsTest.newProcess();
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

    /** Asks the app's WebViewClient for a page address, as the WebView does when it loads it; null if the app leaves it to the network. */
    android.webkit.WebResourceResponse fetch(String url) {
        android.net.Uri uri = android.net.Uri.parse(url);
        android.webkit.WebResourceRequest request = new android.webkit.WebResourceRequest() {
            @Override public android.net.Uri getUrl() { return uri; }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
        return ((ShadowWebView) shadowOf(webView())).getWebViewClient().shouldInterceptRequest(webView(), request);
    }

    Object bridge(String name) {
        return ((ShadowWebView) shadowOf(webView())).getJavascriptInterface(name);
    }

    /** Calls bridge.method(args) as the page would, then lets the app answer. Returns the method's value. */
    Object call(String bridge, String method, Object... args) throws Exception {
        return call(true, bridge, method, args);
    }

    /**
     * Calls bridge.method(args) on the bridge's own thread, as WebView calls a page's bridge, and waits for it to return;
     * with settle false, the app gets no time to answer before the next call (two calls in one go of the page's JS).
     */
    Object call(boolean settle, String bridge, String method, Object... args) throws Exception {
        if (bridge.equals("Tosin")) return callTosin(settle, tosin, method, args);
        if (bridge.equals("Host")) return callTosin(settle, hosts, method, args);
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
        Method chosen = m;
        Object[] result = new Object[1];
        Throwable[] failure = new Throwable[1];
        Thread bridgeThread = new Thread(() -> {
            try {
                result[0] = chosen.invoke(target, converted);
            } catch (java.lang.reflect.InvocationTargetException e) {
                failure[0] = e.getCause();
            } catch (Throwable t) {
                failure[0] = t;
            }
        }, "JavaBridge");
        bridgeThread.start();
        bridgeThread.join();
        if (failure[0] instanceof Exception) throw (Exception) failure[0];
        if (failure[0] != null) throw new RuntimeException(failure[0]);
        if (settle) settle();
        return m.getReturnType() == void.class ? VOID : result[0];
    }

    /** Tosin.method(args) (a TosinCalls method) or Host.method(args) (HostCalls), called on the main thread as the app calls them. */
    private Object callTosin(boolean settle, Object calls, String method, Object... args) throws Exception {
        for (Method m : calls.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                Object[] converted = new Object[args.length];
                for (int i = 0; i < args.length; i++) converted[i] = convert(args[i], m.getParameterTypes()[i]);
                try {
                    m.invoke(calls, converted);
                } catch (java.lang.reflect.InvocationTargetException e) {
                    throw e.getCause() instanceof Exception ? (Exception) e.getCause() : new RuntimeException(e.getCause());
                }
                if (settle) settle();
                return VOID;
            }
        }
        throw new IllegalArgumentException("no method " + method + " with " + args.length + " arguments");
    }

    /** One script line: Bridge.method(json args), e.g. GwSaveStore.put("k", "v"). */
    Object callLine(String line) throws Exception {
        return callLine(line, true);
    }

    Object callLine(String line, boolean settle) throws Exception {
        int dot = line.indexOf('.');
        int open = line.indexOf('(');
        if (dot < 0 || open < dot || !line.endsWith(")")) throw new IllegalArgumentException("not a bridge call: " + line);
        JSONArray a = new JSONArray("[" + line.substring(open + 1, line.length() - 1) + "]");
        Object[] args = new Object[a.length()];
        for (int i = 0; i < args.length; i++) args[i] = a.isNull(i) ? null : a.get(i);
        return call(settle, line.substring(0, dot).trim(), line.substring(dot + 1, open).trim(), args);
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
        for (int i = 0; i < 400 && quiet < 30; i++) {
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
        while (true) {
            Object[] e;
            synchronized (RecordingShadows.recorded) {
                if (RecordingShadows.recorded.isEmpty()) break;
                e = RecordingShadows.recorded.remove(0);
            }
            any = true;
            if (e[0].equals("toast") || e[0].equals("event")) {
                events.add(e[0].equals("toast") ? "toast: " + e[1] : (String) e[1]);
                continue;
            }
            String script = (String) e[1];
            events.add("js: " + script);
            String answer = "null";
            if (script.contains("realRankScore261")) {
                answer = pageScore instanceof String ? JSONObject.quote((String) pageScore) : String.valueOf(pageScore);
            }
            if (e[2] != null) ((ValueCallback<String>) e[2]).onReceiveValue(answer);
        }
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            events.add("activity: " + started.toUri(0));
            any = true;
            startScreen(started);
        }
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (; dialogsSeen < dialogs.size(); dialogsSeen++) {
            Dialog d = dialogs.get(dialogsSeen);
            List<String> urls = new ArrayList<>();
            if (d.getWindow() != null) findUrls(d.getWindow().getDecorView(), urls);
            events.add("dialog: " + d.getClass().getSimpleName() + (d.isShowing() ? " showing" : "") + (urls.isEmpty() ? "" : " " + urls));
            any = true;
        }
        if (activity.isFinishing() && !finishing) {
            finishing = true;
            events.add("finishing: MainActivity");
            any = true;
        }
        return any;
    }

    /** Android creates an activity of the app that the app starts; one that is not the app's is left to its own app. */
    @SuppressWarnings("unchecked")
    private void startScreen(Intent intent) {
        if (intent.getComponent() == null) return;
        try {
            Class<?> screen = Class.forName(intent.getComponent().getClassName());
            if (!android.app.Activity.class.isAssignableFrom(screen)) return;
            Robolectric.buildActivity((Class<android.app.Activity>) screen, intent).setup();
        } catch (Throwable e) {
            events.add("! " + intent.getComponent().getShortClassName() + " did not start: " + e);
        }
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

    /** Waits (up to 10 s) until at least n events came since the last call, settles, and returns them all. */
    List<String> events(int n) throws InterruptedException {
        for (int i = 0; i < 500 && events.size() < n; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            collect();
            Thread.sleep(20);
        }
        settle();
        return events();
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
