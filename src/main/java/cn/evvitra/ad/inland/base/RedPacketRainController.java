/*
 * Runs the UI-side start and stop steps of the red packet rain for a RedPacketViewHelper, acting
 * as the renderer's RainCallback. Both public methods post their work through the helper's
 * container view. They can therefore be called from the renderer thread while the view changes run
 * on the UI thread. scheduleStartRain shows the texture view; stopRain notifies the rain holder
 * and then detaches and clears the texture view and its related helper state.
 */
package cn.evvitra.ad.inland.base;

import android.util.Log;
import android.view.View;

import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

public final class RedPacketRainController implements RedPacketRenderer.RainCallback {
    public final RedPacketViewHelper helper;

    public RedPacketRainController(RedPacketViewHelper helper) {
        this.helper = helper;
    }

    // 在 View.post() 中启动动画渲染
    public final void scheduleStartRain() {
        try {
            if (helper.textureView != null && helper.container != null) {
                // Needs both the texture view and the container; without them the start is
                // skipped.
                helper.container.post(this::startRain);
            }
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    // 真正的“启动”逻辑
    private void startRain() {
        try {
            // Checked again because the helper state may change between posting and running.
            if (helper.textureView == null || helper.rainHolder == null) {
                return;
            }
            helper.textureView.setVisibility(View.VISIBLE);

            if (LogEvvitra.isSdkOpenLog)
                LogEvvitra.e("mRedPacketViewHelper   startRain ----:");
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    public final void stopRain() {
        try {
            if (helper.container == null) {
                return;
            }

            // Teardown runs on the UI thread; the renderer calls stopRain from its own thread once
            // no packet is left on screen.
            helper.container.post(() -> {
                try {
                    if (helper.rainHolder != null) {
                        ((RedPacketViewHelper.RainViewAdapter) helper.rainHolder).onRainFinished();
                    }

                    if (helper.textureView != null) {
                        helper.textureView.setVisibility(View.GONE);
                        helper.textureView.setSurfaceTextureListener(null);
                        helper.container.removeView(helper.textureView);
                        // Because textureView is nulled here, a second posted stop skips this
                        // removal block.
                        helper.textureView = null;
                        helper.surfaceTexture = null;
                        helper.rainActive = false;
                        Log.i("xyz", "gift rain remove textureView");
                    }
                } catch (Throwable e) {
                    EvvitraSDkManager.getInstance().upLoadCatchException(e);
                }
            });
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }
}
