/*
 * A SurfaceView that plays one video through a MediaPlayer it creates when its surface is created,
 * and reports video size, start, progress and completion through VideoCallback. It also records
 * the raw coordinates and times of the last touch down and up for getTouchInfo. The surface must
 * exist before play can load anything. play prepares the video and seeks to the saved position,
 * and the seek callback starts playback and a progress timer. pause, skip, completion and surface
 * teardown each stop the timer or keep the position, and destory releases the player.
 */
package com.jalnotra.ad.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.jalnotra.utils.AdUtils;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class VideoPlayerView extends SurfaceView implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener {
	public final static int STATUS_VIDEO_NONE = 0;
	public final static int STATUS_VIDEO_PLAYING = 1;
	public final static int STATUS_VIDEO_PAUSE = 2;
	public final static int STATUS_VIDEO_STOP = 3;
	/**
	 * Raw screen coordinates in pixels, filled only by onTouchEvent.
	 */
	private int downX, downY, upX, upY;
	private long downTime, upTime;
	/**
	 * Reports the last recorded values, or zeros if no touch happened. If a put throws, an empty
	 * object is returned instead of a partial one.
	 */
	public JSONObject getTouchInfo() {
		JSONObject touchInfo = new JSONObject();
		try {
			touchInfo.put("downX", downX);
			touchInfo.put("downY", downY);
			touchInfo.put("upX", upX);
			touchInfo.put("upY", upY);
			touchInfo.put("downTime", downTime);
			touchInfo.put("upTime", upTime);
			return touchInfo;
		} catch (Throwable tr) {
			tr.printStackTrace();
			return new JSONObject();
		}
	}
	
	/**
	 * Overwrites both times with one value and leaves the coordinates unchanged.
	 */
	public void setClickTime(long clickTime) {
		downTime = clickTime;
		upTime = clickTime;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN and ACTION_UP are recorded; other actions pass straight to the
		// superclass result, so default touch handling is kept.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = (int) event.getRawX();
			downY = (int) event.getRawY();
			downTime = System.currentTimeMillis();
			break;
		case MotionEvent.ACTION_UP:
			upX = (int) event.getRawX();
			upY = (int) event.getRawY();
			upTime = System.currentTimeMillis();
			break;
		}
		return super.onTouchEvent(event);
	}
	public interface VideoCallback {
		public void surfaceCreated();
		public void videoSizeChanged(int width, int height);
		public void videoPrepared();
		public void updateTime(int position, int total);
		public void videoCompleted();
	}
	private VideoCallback callback;
	private MediaPlayer mediaPlayer = null;// 媒介播放器
	/**
	 * A cancelled Timer cannot be reused, so skip, completion and surfaceDestroyed set this to
	 * null and only startUpdateTimer builds a new one.
	 */
	private Timer progressTimer = new Timer();
	private int status = STATUS_VIDEO_NONE;// 视频播放器状态
	/**
	 * Playback offset in milliseconds, saved by pause and used by the seek in play.
	 */
	private int position = 0;
	public VideoPlayerView(Context context, VideoCallback callback) {// 构造函数初始化界面
		super(context);
		SurfaceHolder holder = getHolder();// 定义新的holder，管理SurfaceView
		holder.addCallback(this);// 设置该类实现了SurfaceHolder的回调接口
		holder.setFormat(PixelFormat.TRANSPARENT);
		this.callback = callback;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A recreated surface gets a fresh player, so an older one is released first.
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		mediaPlayer = new MediaPlayer();// 初始化播放器
		mediaPlayer.setDisplay(holder);// 设置该回调对象在播放器的视频播放窗口上绘制
		mediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
			@Override
			public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
				if (callback != null) {
					callback.videoSizeChanged(width, height);
				}
			}
		});
		if (callback != null) {
			callback.surfaceCreated();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Stops progress updates but keeps the player; destory is what releases it.
		try {
			AdUtils.logInfo("surfaceDestroyed");
			if (progressTimer != null) {
				progressTimer.cancel();
				progressTimer = null;
			}
			status = STATUS_VIDEO_NONE;
		} catch (Throwable tr) {
			tr.printStackTrace();
		}
	}

	public void setFixedSize(int fixedWidth, int fixedHeight) {
		try {
			getHolder().setFixedSize(fixedWidth, fixedHeight);
		} catch (Throwable tr) {
			tr.printStackTrace();
		}
	}

	public void restart() {
		if (mediaPlayer != null) {
			position = 0;
			mediaPlayer.seekTo(0);
			mediaPlayer.start();
			
		}
	}

	/**
	 * Detaches the completion listener until resume or play attaches it again.
	 */
	public void pause() {
		if (mediaPlayer != null) {// 如果播放器不为空，暂停媒介播放
			mediaPlayer.pause();
			position = mediaPlayer.getCurrentPosition();
			mediaPlayer.setOnCompletionListener(null);
		}
		status = STATUS_VIDEO_PAUSE;
	}
	
	public void resume() {
		AdUtils.logInfo("resume video: " + position);
		if (mediaPlayer != null) {
			// Reset leaves the player with no data source, so play must be called again; it seeks
			// to the position saved by pause.
			mediaPlayer.reset();// 重置播放器
			mediaPlayer.setOnCompletionListener(VideoPlayerView.this);
		}
		status = STATUS_VIDEO_PLAYING;
	}

	public void skip() {
		try {
			if (mediaPlayer != null) {
				position = 0;
				mediaPlayer.stop();
				mediaPlayer.seekTo(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			if (progressTimer != null) {
				progressTimer.cancel();
				progressTimer = null;
			}
			status = STATUS_VIDEO_STOP;
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Does nothing until surfaceCreated has built the player. prepare blocks the calling thread,
	 * and playback starts only in the seek callback. For example, after pausing at 12000 ms, play
	 * seeks to 12000, starts there and then clears position to 0.
	 */
	public void play(String url) {
		try {
			if (mediaPlayer != null) {// 如果播放器不为空，设置播放地址
				mediaPlayer.reset();
				mediaPlayer.setDataSource(getContext(), Uri.parse(url));
				mediaPlayer.prepare();// 播放器进行缓冲
				mediaPlayer.seekTo(position);
				mediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
					
					@Override
					public void onSeekComplete(MediaPlayer mp) {
						AdUtils.logInfo("onSeekCompletess");
						position = 0;
						mp.start();
						status = STATUS_VIDEO_PLAYING;
						if (callback != null) {
							callback.videoPrepared();
						}
						startUpdateTimer(mp);
					}
				});
				mediaPlayer.setOnCompletionListener(this);// 监听器，监听是否播放结束
			}
		} catch (Throwable tr) {
			tr.printStackTrace();
		}

	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		try {
			AdUtils.logInfo("onCompletion" + mp);
			if (callback != null) {
				callback.videoCompleted();
			}
			if (progressTimer != null) {
				progressTimer.cancel();
				progressTimer = null;
			}
		} catch (Throwable tr) {
			tr.printStackTrace();
		}
	}
	/**
	 * The first update comes after 100 ms and then every 100 ms on the Timer's own thread, so
	 * updateTime is not called on the UI thread.
	 */
	private void startUpdateTimer(MediaPlayer mp) {
		try {
			if (progressTimer != null) {
				progressTimer.cancel();
			}
			progressTimer = new Timer();
			progressTimer.scheduleAtFixedRate(new ProgressTimerTask(mp), 100, 100);
		}catch(Throwable tr) {
			tr.printStackTrace();
		}
	}

	class ProgressTimerTask extends TimerTask {
		private MediaPlayer mediaPlayer;
		private ProgressTimerTask(MediaPlayer mp){
			mediaPlayer = mp;
		}
		@Override
		public void run() {
			try {
				if (mediaPlayer!= null && callback != null) {
					callback.updateTime(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
				}
			}catch(Throwable tr) {
				tr.printStackTrace();
			}
		}
	}

	/**
	 * If the player was never created, the NullPointerException is caught and only printed.
	 */
	public void destory() {
		try {
			mediaPlayer.release();
			mediaPlayer = null;
		} catch (Throwable tr) {
			tr.printStackTrace();
		}
	}
}
