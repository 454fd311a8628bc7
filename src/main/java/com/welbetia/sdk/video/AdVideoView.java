package com.welbetia.sdk.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

/** Plays the ad's video on a TextureView; the owner hears its start, end and error. */
public class AdVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {
    public interface Listener {
        void onStart();

        void onComplete();

        void onError(String msg);
    }

    public final TextureView textureView;
    public MediaPlayer player;
    private Surface surface;
    public String url;
    public boolean mute = true;
    public Listener listener;

    public AdVideoView(Context context) {
        super(context);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(-1, -1));
    }

    public void start() {
        if (player != null) player.start();
    }

    public void pause() {
        if (player != null && player.isPlaying()) player.pause();
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        try {
            player = new MediaPlayer();
            this.surface = new Surface(surface);
            player.setSurface(this.surface);
            player.setDataSource(url);
            player.setVolume(mute ? 0 : 1, mute ? 0 : 1);
            player.setOnPreparedListener(mp -> {
                mp.start();
                if (listener != null) listener.onStart();
            });
            player.setOnCompletionListener(mp -> {
                if (listener != null) listener.onComplete();
            });
            player.setOnErrorListener((mp, what, extra) -> {
                if (listener != null) listener.onError("video error " + what);
                return true;
            });
            player.prepareAsync();
        } catch (Exception e) {
            if (listener != null) listener.onError(String.valueOf(e));
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        stop();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
