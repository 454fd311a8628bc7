package com.dorretix.app;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric's WebView shadow keeps only the last script evaluated, and its toasts are listed apart from the
 * scripts: these shadows record both, in the order they happen, for the host to print (and a script's callback,
 * for the host to answer for the page). The resources shadow can give the app's taptap_* strings as the REPLACE_
 * placeholders. All the app's tests and the launcher use the same three, so they share one Robolectric sandbox.
 */
final class RecordingShadows {
    /** {"js", script, callback} or {"toast", text, null}. */
    static final List<Object[]> recorded = new ArrayList<>();

    private RecordingShadows() {
    }

    @Implements(WebView.class)
    public static class WebViewShadow extends ShadowWebView {
        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            super.evaluateJavascript(script, callback);
            synchronized (recorded) {
                recorded.add(new Object[] {"js", script, callback});
            }
        }
    }

    @Implements(Toast.class)
    public static class ToastShadow extends ShadowToast {
        @Implementation
        @Override
        protected void show() {
            super.show();
            synchronized (recorded) {
                recorded.add(new Object[] {"toast", ReflectionHelpers.getField(this, "text"), null});
            }
        }
    }

    /** While placeholders is true, the app's taptap_* strings read as their REPLACE_ placeholders. */
    @Implements(Resources.class)
    public static class PlaceholderResources extends ShadowResources {
        static volatile boolean placeholders;
        @RealObject private Resources real;

        @Implementation
        protected CharSequence getText(int id) {
            if (placeholders) {
                String name = real.getResourceEntryName(id);
                if (name.startsWith("taptap_")) return "REPLACE_" + name.toUpperCase();
            }
            return reflector(ResourcesReflector.class, real).getText(id);
        }

        @ForType(Resources.class)
        interface ResourcesReflector {
            @Direct
            CharSequence getText(int id);
        }
    }
}
