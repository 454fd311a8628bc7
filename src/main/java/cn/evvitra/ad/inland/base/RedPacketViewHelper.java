package cn.evvitra.ad.inland.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.R;
import cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager;

/**
 * Runs a red-packet rain over a container: a TextureView on top of it, drawn by a
 * RedPacketRenderer thread; the rain's holder is told when it has finished and the view is gone.
 */
public class RedPacketViewHelper {
    /** Told when the rain is over. */
    public interface RainViewAdapter {
        void onRainFinished();
    }

    public TextureView textureView;
    public ViewGroup container;
    public Object rainHolder;
    public SurfaceTexture surfaceTexture;
    public boolean rainActive;
    public RedPacketRenderer renderer;

    /** Starts the rain over the container with the red packet drawable; does nothing while one runs. */
    public void startRain(ViewGroup container, RainViewAdapter holder) {
        try {
            if (rainActive || container == null) return;
            Bitmap packet = BitmapFactory.decodeResource(container.getResources(), R.drawable.evvitra_red_packet);
            this.container = container;
            this.rainHolder = holder;
            textureView = new TextureView(container.getContext());
            textureView.setVisibility(View.INVISIBLE);
            renderer = new RedPacketRenderer(container.getResources(), packet);
            renderer.callback = new RedPacketRainController(this);
            textureView.setSurfaceTextureListener(renderer);
            container.addView(textureView, new ViewGroup.LayoutParams(-1, -1));
            rainActive = true;
            renderer.start();
        } catch (Throwable e) {
            EvvitraSDkManager.getInstance().upLoadCatchException(e);
        }
    }

    /** Ends the rain early. */
    public void stopRain() {
        if (renderer == null) return;
        synchronized (renderer.lock) {
            renderer.finished = true;
            renderer.lock.notify();
        }
        ((RedPacketRainController) renderer.callback).stopRain();
    }
}
