/*
 * Wraps a lazily created android MediaPlayer behind the VideoPlayer interface. Playback calls do
 * nothing when there is no player and swallow IllegalStateException from a player in the wrong
 * state. setDataSource resets the player and picks the URL or Context/Uri overload by scheme, and
 * prepare then attaches the listeners and starts async preparation. release frees the player, and
 * a later setDataSource or prepare creates a new one.
 */
package com.tapsdk.tapad;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.tapsdk.tapad.log.TapADLogger;

import java.io.IOException;

public final class MediaPlayerWrapper implements VideoPlayer {
    private static final String TAG = "SurfaceMediaPlayerWrapper: ";

    /**
     * Null until setDataSource or prepare creates it, and again after release.
     */
    public MediaPlayer player;

    @Override
    public final void start() {
        if (player != null) {
            try {
                // The isPlaying guard makes repeated start calls harmless; a state error, such as
                // one before preparation, is ignored.
                if (!player.isPlaying()) {
                    player.start();
                }
            } catch (IllegalStateException ignored) {
            }
        }
    }

    @Override
    public final void pause() {
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.pause();
                }
            } catch (IllegalStateException ignored) {
            }
        }
    }

    @Override
    public final void seekToStart() {
        if (player != null) {
            try {
                // Rewinds without changing the play or pause state.
                player.seekTo(0);
            } catch (IllegalStateException ignored) {
            }
        }
    }

    @Override
    public final void prepare(MediaPlayer.OnPreparedListener onPreparedListener,
                        MediaPlayer.OnErrorListener onErrorListener,
                        MediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener) {
        if (player == null) {
            try {
                player = new MediaPlayer();
            } catch (Exception e) {
                TapADLogger.e(TAG + "Failed to create MediaPlayer", e);
            }
        }

        try {
            player.setOnPreparedListener(onPreparedListener);
            player.setOnErrorListener(onErrorListener);
            player.setOnVideoSizeChangedListener(onVideoSizeChangedListener);
            // prepareAsync returns at once and the prepared listener fires later. MediaPlayer
            // needs a data source set first; otherwise it throws IllegalStateException, which is
            // logged and rethrown to the caller.
            player.prepareAsync();
        } catch (IllegalStateException e) {
            TapADLogger.e(TAG + "IllegalStateException in prepareAsync for new MediaPlayer", e);
            throw e; // 重新抛出异常
        }
    }

    @Override
    public final boolean isPlaying() {
        if (player != null) {
            try {
                // A player in an error or released state reports false instead of throwing.
                return player.isPlaying();
            } catch (IllegalStateException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        if (player != null) {
            player.setOnCompletionListener(listener);
        }
    }

    @Override
    public final void setVolume(float left, float right) {
        if (player != null) {
            player.setVolume(left, right);
        }
    }

    @Override
    public final void setLooping() {
        if (player != null) {
            player.setLooping(true);
        }
    }

    @Override
    public final void release() {
        if (player != null) {
            try {
                // Any Throwable from release is logged, and the field is nulled regardless, so
                // later calls become no-ops until a new player is created.
                player.release();
            } catch (Throwable e) {
                TapADLogger.e(TAG + "Error releasing MediaPlayer", e);
            }
            player = null;
        }
    }

    @Override
    public final void setDataSource(Context context, Uri uri) throws IOException {
        if (player == null) {
            try {
                player = new MediaPlayer();
            } catch (Exception e) {
                TapADLogger.e(TAG + "Failed to create MediaPlayer", e);
            }
        }

        // 重置播放器状态
        player.reset();

        // A scheme of http or https in any case uses the URL-string overload; every other uri,
        // including a null one, goes to the Context/Uri overload.
        if (uri != null && uri.getScheme() != null &&
                ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()))) {
            // 对于网络URL，使用setDataSource(String url)
            player.setDataSource(uri.toString());
        } else {
            // 对于本地文件或content URI，使用setDataSource(Context, Uri)
            player.setDataSource(context, uri);
        }
    }
}
