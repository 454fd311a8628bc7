/*
 * A VideoView that measures itself from its public mVideoWidth and mVideoHeight fields and the
 * parent's measure specs. It also sets the volume of another VideoView's MediaPlayer, which it
 * reads through reflection.
 */
package cj.mobile.wm.common.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import cj.mobile.wm.StringDecoder;

import java.lang.reflect.Field;

public class CustomVideoView extends VideoView {
    public int mVideoWidth;
    public int mVideoHeight;

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize uses the field only for an UNSPECIFIED spec, so EXACTLY 720 gives 720
        // whatever mVideoWidth holds.
        setMeasuredDimension(getDefaultSize(mVideoWidth, widthMeasureSpec),
                getDefaultSize(mVideoHeight, heightMeasureSpec));
    }

    public void setVolume(float v, VideoView videoView) {
        try {
            // 通过反射取出内部的 MediaPlayer 再设置音量
            Class videoViewClass = Class.forName(StringDecoder.decode("boespje/xjehfu/WjefpWjfx"));
            // Both names are decoded at run time, and any lookup or cast failure is only logged
            // below.
            Field field = videoViewClass.getDeclaredField(StringDecoder.decode("nNfejbQmbzfs"));
            field.setAccessible(true);
            MediaPlayer mediaPlayer = (MediaPlayer) field.get(videoView);
            if (mediaPlayer != null) {
                // The same level goes to both channels.
                mediaPlayer.setVolume(v, v);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
