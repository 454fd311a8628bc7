// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) video player interface.
package com.tapsdk.tapad;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import java.io.IOException;

public interface VideoPlayer {
    void start();

    void pause();

    void seekToStart();

    void prepare(MediaPlayer.OnPreparedListener onPrepared, MediaPlayer.OnErrorListener onError,
                 MediaPlayer.OnVideoSizeChangedListener onVideoSizeChanged);

    boolean isPlaying();

    void setOnCompletionListener(MediaPlayer.OnCompletionListener listener);

    void setVolume(float left, float right);

    void setLooping();

    void release();

    void setDataSource(Context context, Uri uri) throws IOException;
}
