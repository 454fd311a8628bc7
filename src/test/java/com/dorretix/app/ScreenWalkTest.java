package com.dorretix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The ways in by touch from the first screen on a 360 x 740 dp phone, with native graphics: the page, signing in, the
 * achievement toast that an unlock puts over the page, the achievements page the toast opens, and a leaderboard. Every
 * shown view with an id is to have a size and lie on the screen, and each touch is to reach its control.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp", shadows = {RecordingShadows.WebViewShadow.class, RecordingShadows.ToastShadow.class, RecordingShadows.PlaceholderResources.class})
public class ScreenWalkTest {

    @Test
    public void eachScreenFromTheStartIsOnTheScreenAndTakesItsTouch() throws Exception {
        PageHost host = new PageHost();
        View page = host.activity.getWindow().getDecorView();
        checkScreen(page);

        host.call("TapTapBridge", "initSdk");
        host.call("TapTapBridge", "login");
        host.call("TapTapBridge", "unlockAchievement", "first_treasure");
        host.events(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));  // the toast fades and slides in
        View toast = page.findViewById(com.taptap.sdk.achievement.R.id.achv_toast_content);
        assertNotNull("the unlock puts its toast over the page", toast);
        checkScreen(page);

        Dialog achievements = tapOpens(page, toast);
        checkScreen(achievements.getWindow().getDecorView());
        tap(achievements.getWindow().getDecorView(), achievements.findViewById(com.taptap.sdk.achievement.R.id.achv_web_close));
        assertFalse("the close button closes the achievements", achievements.isShowing());

        host.call("TapTapBridge", "showNetWorth");
        Dialog board = ShadowDialog.getLatestDialog();
        assertTrue(board.isShowing());
        checkScreen(board.getWindow().getDecorView());
        tap(board.getWindow().getDecorView(), board.findViewById(com.taptap.sdk.leaderboard.androidx.R.id.leaderboard_web_close));
        assertFalse("the close button closes the leaderboard", board.isShowing());
    }

    private static Dialog tapOpens(View root, View target) {
        Dialog before = ShadowDialog.getLatestDialog();
        tap(root, target);
        Dialog opened = ShadowDialog.getLatestDialog();
        assertTrue("a touch on " + name(target) + " opens its page", opened != null && opened != before && opened.isShowing());
        return opened;
    }

    /** A finger down and up at the middle of the target, given to the window's root as Android does. */
    private static void tap(View root, View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Each shown view with an id has a width and a height and lies within the screen. */
    private static void checkScreen(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        assertEquals("a 360 dp wide screen", 360, Math.round(width / root.getResources().getDisplayMetrics().density));
        checkViews(root, width, height);
    }

    private static void checkViews(View v, int width, int height) {
        if (!v.isShown()) return;
        // under Robolectric a web view has no engine to measure it: its box is its parent's, which is checked
        if (v.getId() != View.NO_ID && v.getId() > 0x7f000000 && !(v instanceof android.webkit.WebView)) {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            assertTrue(name(v) + " has a size", v.getWidth() > 0 && v.getHeight() > 0);
            assertTrue(name(v) + " lies on the screen", at[0] >= 0 && at[1] >= 0
                    && at[0] + v.getWidth() <= width && at[1] + v.getHeight() <= height);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) checkViews(((ViewGroup) v).getChildAt(i), width, height);
        }
    }

    private static String name(View v) {
        return v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
    }
}
