/*
 * Renders one native ad into a fixed-size view group, picking one of seven layouts (small, large,
 * video and four image/text arrangements) and reporting lifecycle events to two NativeAdListener
 * slots. The constructor only computes pixel sizes. setData or setVideoData must then run
 * buildLayout to create the children with fixed IDs, and only after that can setAdLogo look those
 * children up to load images or start the video. The displayed flag is shared by
 * onVisibilityChanged, onAttachedToWindow and setAdLogo, so the display event fires at most once
 * per instance. Video progress arrives through the VideoCallback methods, which toggle overlay
 * views and step videoReportStage through its report points, while every touch and layout pass
 * feeds the EventCollector.
 */
package com.jalnotra.ad.view.native_view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnotra.ad.view.BaseAdView2;
import com.jalnotra.ad.view.VideoPlayerView;
import com.jalnotra.collector.EventCollector;
import com.jalnotra.collector.bean.AdsBean2;
import com.jalnotra.interfaces.NativeAdListener;
import com.jalnotra.utils.AdUtils;
import com.jalnotra.utils.CountDownView;

/**
 * Handles clicks on its own children and receives callbacks from the VideoPlayerView it creates
 * for the video layout.
 */
public class NativeAdView2 extends BaseAdView2 implements View.OnClickListener,
		VideoPlayerView.VideoCallback {
	/**
	 * String form of the native bean's ad ID, passed with most listener callbacks; stays null if
	 * the constructor fails before assigning it.
	 */
	private String adId;
	private AdsBean2 adBean;

	/**
	 * Layout codes read from the bundle's nativeType key and switched on in buildLayout; setData
	 * treats 4 to 7 as the layouts with separate title and content views.
	 */
	public static final int NATIVE_SMALL_TYPE = 1;
	public static final int NATIVE_LARGE_TYPE = 2;
	public static final int NATIVE_VIDEO_TYPE = 3;
	public static final int NATIVE_LEFT_IMAGE_RIGHT_TEXT = 4;
	public static final int NATIVE_RIGHT_IMAGE_LEFT_TEXT = 5;
	public static final int NATIVE_TOP_IMAGE_BOTTOM_TEXT = 6;
	public static final int NATIVE_BOTTOM_TEXT_TOP_IMAGE = 7;

	/**
	 * Fixed child IDs: buildLayout assigns them, RelativeLayout rules refer to them, and
	 * findViewById and onClick look children up by them, so they must stay distinct. Being final
	 * and set from constants makes them constant variables in Java, which is what lets
	 * CLOSE_BUTTON_ID serve as a case label in onClick.
	 */
	private final int LARGE_TITLE_ID = 80002, LARGE_SUBTITLE_ID = 80003,
			LARGE_IMAGE_ID = 80001, LARGE_COVER_ID = 80005, ADLOGO_ID = 90002,
			ADICON_ID = 90001, CLOSE_BUTTON_ID = 80007, VIDEO_SURFACE_ID = 80008, VIDEO_RENDER_ID = 80009,
			VIDEO_FINISH_ID = 80011, VIDEO_COUNT_ID = 80010, VIDEO_PROGRESS_ID = 80012;

	private ImageView adLogoView, adIconView, closeButton;
	private TextView titleView, contentView;
	/**
	 * Pixel sizes computed once in the constructor; margin is 10 density units, and most child
	 * sizes in buildLayout are multiples of it or fractions of viewWidth and viewHeight.
	 */
	private int margin = 0, viewWidth, viewHeight;
	private double density;
	private FrameLayout coverView;

	/**
	 * callback comes from the constructor and listener from setNativeAdInteractionListener; most
	 * events go to both, but detach, the click timestamp and playback on surface creation depend
	 * on callback alone.
	 */
	private NativeAdListener callback;
	private NativeAdListener listener;
	/**
	 * Index of the next report point checked in updateTime: 0 start, 1 first quartile, 2 midpoint;
	 * it keeps counting past 2 without sending further reports.
	 */
	private int videoReportStage = 0;
	/**
	 * Set once display has been considered, so later visibility, attach or image-load events do
	 * not report display again.
	 */
	private boolean displayed = false;

	private EventCollector collector;
	/**
	 * Video source saved by setAdLogo with iconType 3 and played again by surfaceCreated; null
	 * until then.
	 */
	private String videoPath = null;
	/**
	 * Only used by the constructor to choose the default height; setData and setVideoData read
	 * their own nativeType from the bundle into a local that shadows this field.
	 */
	private int nativeType = 0;

	public NativeAdView2(Context context, AdsBean2 adsBean, int type, int width,
                         int height, NativeAdListener cb) {
		super(context);
		// Any exception here is only printed, so fields assigned after the failing step keep their
		// defaults; viewWidth, viewHeight and margin then stay 0.
		try{
			adId = String.valueOf(adsBean.getNativeAdBean().getAdId());
			adBean = adsBean;
			collector = new EventCollector(adsBean);
			nativeType = type;
			this.callback = cb;

			// Only size[0] is used, as the width fallback when the caller passes a non-positive
			// width.
			int[] size = AdUtils.getWidthAndHeight(context, true, true);

			density = AdUtils.getDensity(context);
			// Caller sizes are scaled by density: width 320 at density 2 gives viewWidth 640.
			viewWidth = (int) (width * density);
			viewHeight = (int) (height * density);
			if (width <= 0) {
				viewWidth = size[0];
			}
			if (height <= 0) {
				// A missing height is derived from the width: with viewWidth 640, type 1 gets
				// (int)(640 * 0.3333) = 213 and every other type gets (int)(640 * 0.5625) = 360.
				if (nativeType == 1)
					viewHeight = (int) (viewWidth * 0.3333);
				else
					viewHeight = (int) (viewWidth * 0.5625);
			}
			// With density 2 this gives margin 20, the unit behind the paddings and small child
			// sizes below.
			margin = (int) (density * 10);
		}catch(Throwable e){
			e.printStackTrace();
		}

	}

	@Override
	protected void onVisibilityChanged(View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);
		// isShown stays false until this view and every ancestor are visible and attached.
		if (!isShown())
			return;
		if (displayed)
			return;

		displayed = true;

		// Display is only reported when the bean's getDs() returns 1; the flag is set even when it
		// does not, so no later event reports it either.
		if (callback != null && adBean.getDs() == 1)
			callback.onNativeViewDisplayed(adId, this);
		if (listener != null && adBean.getDs() == 1)
			listener.onNativeViewDisplayed(adId, this);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Children are measured with the parent's specs, but this view's own size is forced to the
		// precomputed viewWidth by viewHeight whatever the parent offers.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		setMeasuredDimension(viewWidth, viewHeight);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Attachment counts as display here without the isShown check, sharing the once-only flag
		// with onVisibilityChanged and setAdLogo.
		if (displayed)
			return;

		displayed = true;

		if (callback != null && adBean.getDs() == 1)
			callback.onNativeViewDisplayed(adId, this);
		if (listener != null && adBean.getDs() == 1)
			listener.onNativeViewDisplayed(adId, this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Detach goes only to callback, not to listener, again only when getDs() returns 1; it is
		// not guarded by displayed and can fire on each detach.
		if (callback != null && adBean.getDs() == 1)
			callback.onNativeViewDetached(this);
	}

	/**
	 * Second listener slot; it receives the same render, display, click, close, failure and video
	 * events as callback, except detach.
	 */
	public void setNativeAdInteractionListener(NativeAdListener listener) {
		this.listener = listener;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void surfaceCreated() {
		// Starts playback of the path saved by setAdLogo once the video surface exists; nothing
		// plays here when no constructor callback was given.
		if (callback != null) {
			VideoPlayerView videoView = (VideoPlayerView) this
					.findViewById(VIDEO_SURFACE_ID);
			videoView.play(videoPath);
		}
	}

	@Override
	public void videoPrepared() {
		// Once the video is ready, the spinner, finish button and grey veil are hidden and the
		// countdown ring is shown; videoCompleted reverses this. These IDs exist only in the video
		// layout.
		findViewById(VIDEO_PROGRESS_ID).setVisibility(View.GONE);
		findViewById(VIDEO_FINISH_ID).setVisibility(View.GONE);
		findViewById(VIDEO_RENDER_ID).setVisibility(View.GONE);
		findViewById(VIDEO_COUNT_ID).setVisibility(View.VISIBLE);
	}

	@Override
	public void videoCompleted() {
		findViewById(VIDEO_FINISH_ID).setVisibility(View.VISIBLE);
		findViewById(VIDEO_RENDER_ID).setVisibility(View.VISIBLE);
		findViewById(VIDEO_COUNT_ID).setVisibility(View.INVISIBLE);
	}

	@Override
	public void videoSizeChanged(int width, int height) {
	}

	@Override
	public void updateTime(int current, int total) {
		// Worked example: current 7500 of total 30000 gives percentage 25, countdown text (30000 -
		// 7500) / 1000 = 22 and a ring sweep of 7500 * 360 / 30000 = 90; total must be non-zero or
		// the integer division throws.
		int percentage = (current * 100) / total;
		CountDownView count = (CountDownView) findViewById(VIDEO_COUNT_ID);
		count.updateContent((total - current) / 1000 + "");
		count.updateProgress(current * 360 / total);

		// report start, first quartile and midpoint once each
		if (percentage >= videoReportStage * 25) {
			// At most one stage advances per call, so the thresholds 0, 25 and 50 are reported in
			// order even if progress jumps: a first call at 60% reports only the start, and the
			// next call reports the first quartile. Stages 3 and 4 pass at 75% and 100% with no
			// report, and stage 5 would need 125%.
			if (videoReportStage == 0) {
				AdUtils.logInfo("Video at start: (" + percentage + "%)");
				if (callback != null)
					callback.onNativeVideoReportPoint(this, 1);
				if (listener != null)
					listener.onNativeVideoReportPoint(this, 1);
			} else if (videoReportStage == 1) {
				AdUtils.logInfo("Video at first quartile: (" + percentage
						+ "%)");
				if (callback != null)
					callback.onNativeVideoReportPoint(this, 2);
				if (listener != null)
					listener.onNativeVideoReportPoint(this, 2);
			} else if (videoReportStage == 2) {
				AdUtils.logInfo("Video at midpoint: (" + percentage + "%)");
				if (callback != null)
					callback.onNativeVideoReportPoint(this, 3);
				if (listener != null)
					listener.onNativeVideoReportPoint(this, 3);
			}
			videoReportStage++;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch is handed to the collector before normal dispatch, whether or not a child
		// later consumes it.
		collector.collectParameter(ev);
		return super.dispatchTouchEvent(ev);
	}

	@SuppressWarnings("deprecation")
	private void buildLayout(int type) {
		try {
			titleView = new TextView(getContext());
			contentView = new TextView(getContext());
			adLogoView = new ImageView(getContext());
			adIconView = new ImageView(getContext());
			coverView = new FrameLayout(getContext());
			closeButton = new ImageView(getContext());

			titleView.setId(LARGE_TITLE_ID);
			contentView.setId(LARGE_SUBTITLE_ID);

			adLogoView.setId(ADLOGO_ID);
			adIconView.setId(ADICON_ID);
			coverView.setId(LARGE_COVER_ID);
			closeButton.setId(CLOSE_BUTTON_ID);

			// Square close button of viewWidth / 14, e.g. 640 / 14 = 45; each case adds its own
			// rules to this same object.
			RelativeLayout.LayoutParams closeLayout = new RelativeLayout.LayoutParams(
					viewWidth / 14, viewWidth / 14);

			switch (type) {
			case NATIVE_SMALL_TYPE://小类型
				ImageView imageView = new ImageView(getContext());
				imageView.setId(LARGE_IMAGE_ID);
				// Small layout with viewWidth 640 and viewHeight 213: the image is 213 wide and
				// (int)(213 * 0.9) = 191 tall, offset (int)(213 * 0.05) = 10 from the top, leaving
				// roughly equal space above and below.
				RelativeLayout.LayoutParams imgLayout = new RelativeLayout.LayoutParams(
						viewWidth / 3, (int) (viewHeight * 0.9));
				imgLayout.leftMargin = margin;
				imgLayout.topMargin = (int) (viewHeight * 0.05);

				// Takes the other two thirds minus three margins: 213 * 2 - 60 = 366 with margin
				// 20.
				RelativeLayout.LayoutParams contentLayout = new RelativeLayout.LayoutParams(
						(viewWidth / 3) * 2 - 3 * margin,
						(int) (viewHeight * 0.9));
				contentLayout.addRule(RelativeLayout.RIGHT_OF, LARGE_IMAGE_ID);
				contentLayout.topMargin = (int) (viewHeight * 0.05);
				contentLayout.leftMargin = contentLayout.rightMargin = margin;

				closeLayout.addRule(RelativeLayout.ALIGN_BOTTOM,
						LARGE_SUBTITLE_ID);
				// Pushes the close button toward the right edge by a left margin of viewWidth
				// minus three margins, level with the bottom of the content text.
				closeLayout.leftMargin = viewWidth - 3 * margin;

				RelativeLayout.LayoutParams adLogoLayout = new RelativeLayout.LayoutParams(
						3 * margin, margin);
				adLogoLayout.addRule(RelativeLayout.ALIGN_BOTTOM, LARGE_IMAGE_ID);
				adLogoLayout.addRule(RelativeLayout.ALIGN_RIGHT, LARGE_SUBTITLE_ID);

				RelativeLayout.LayoutParams adIconLayout = new RelativeLayout.LayoutParams(
						3 * margin, margin);
				adIconLayout.addRule(RelativeLayout.ALIGN_BOTTOM, LARGE_IMAGE_ID);
				adIconLayout.addRule(RelativeLayout.ALIGN_LEFT, LARGE_IMAGE_ID);

				// Example: (int)(640 - 1.2 * 213) - 60 = 384 - 60 = 324 wide and (int)(0.15 * 213)
				// = 31 tall, along the bottom of the content text to the right of the image.
				RelativeLayout.LayoutParams labelLayout = new RelativeLayout.LayoutParams(
						(int) (viewWidth - 1.2 * viewHeight) - 3 * margin,
						(int) (0.15 * viewHeight));
				labelLayout.addRule(RelativeLayout.ALIGN_BOTTOM,
						LARGE_SUBTITLE_ID);
				labelLayout.addRule(RelativeLayout.RIGHT_OF, LARGE_IMAGE_ID);
				labelLayout.leftMargin = margin;

				contentView.setPadding(10, 0, 0, 10);
				titleView.setPadding(10, 0, 0, 0);
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24);
				titleView.setGravity(Gravity.BOTTOM);
				contentView.setTextColor(Color.BLACK);
				titleView.setTextColor(Color.GRAY);
				contentView.setMaxLines(4);

				RelativeLayout.LayoutParams coverLayout = new RelativeLayout.LayoutParams(
						viewWidth, viewHeight);

				// The full-size coverView is added after the content so it lies above it and takes
				// the clicks there; the close button comes last so it stays above the cover and
				// reaches its own click branch, as in every non-video case.
				addView(imageView, imgLayout);
				addView(contentView, contentLayout);
				addView(titleView, labelLayout);
				addView(adIconView, adIconLayout);
				addView(adLogoView, adLogoLayout);
				addView(coverView, coverLayout);
				addView(closeButton, closeLayout);
				break;
			case NATIVE_LARGE_TYPE://大类型
				imageView = new ImageView(getContext());
				imageView.setId(LARGE_IMAGE_ID);
				// Large layout: the image fills the view minus one margin on each side, with a
				// one-line grey strip of 24% of viewHeight laid over its bottom edge.
				imgLayout = new RelativeLayout.LayoutParams(viewWidth - 2
						* margin, viewHeight - 2 * margin);
				imgLayout.leftMargin = imgLayout.topMargin = margin;
				imgLayout.addRule(RelativeLayout.BELOW, 80006);

				labelLayout = new RelativeLayout.LayoutParams(viewWidth - 2
						* margin, (int) (viewHeight * 0.24));
				labelLayout.addRule(RelativeLayout.ALIGN_BOTTOM, LARGE_IMAGE_ID);
				labelLayout.leftMargin = margin;

				adLogoLayout = new RelativeLayout.LayoutParams(3 * margin,
						margin);
				// Logo and icon sit in the bottom corners of that strip rather than of the image.
				adLogoLayout.addRule(RelativeLayout.ALIGN_BOTTOM,
						LARGE_SUBTITLE_ID);
				adLogoLayout.addRule(RelativeLayout.ALIGN_RIGHT,
						LARGE_SUBTITLE_ID);

				adIconLayout = new RelativeLayout.LayoutParams(3 * margin,
						margin);
				adIconLayout.addRule(RelativeLayout.ALIGN_BOTTOM,
						LARGE_SUBTITLE_ID);
				adIconLayout.addRule(RelativeLayout.ALIGN_LEFT,
						LARGE_SUBTITLE_ID);

				closeLayout.addRule(RelativeLayout.ALIGN_RIGHT, LARGE_IMAGE_ID);
				closeLayout.topMargin = margin;

				coverLayout = new RelativeLayout.LayoutParams(viewWidth,
						viewHeight);

				// Content text here is the caption on the translucent strip, so it is white, one
				// line and vertically centred.
				contentView.setTextColor(Color.WHITE);
				contentView.setPadding(margin * 2, 10, margin * 2, 0);
				contentView.setMaxLines(1);
				contentView.setBackgroundColor(Color.parseColor("#bb606060"));
				contentView.setGravity(Gravity.CENTER_VERTICAL);

				addView(imageView, imgLayout);
				addView(contentView, labelLayout);
				addView(adLogoView, adLogoLayout);
				addView(adIconView, adIconLayout);
				addView(coverView, coverLayout);
				addView(closeButton, closeLayout);
				break;
			case NATIVE_VIDEO_TYPE://视频
				// Video layout: the content strip sits at the top, the video surface below it, and
				// overlay views stacked over the surface are switched by the VideoCallback
				// methods.
				VideoPlayerView videoView = new VideoPlayerView(getContext(),
						NativeAdView2.this);
				videoView.setId(VIDEO_SURFACE_ID);
				View video_ok = new View(getContext());
				TextView video_finished = new TextView(getContext());
				CountDownView count = new CountDownView(getContext());
				TextView closeVideoButton = new TextView(getContext());
				ProgressBar progressBar = new ProgressBar(getContext());

				progressBar.setId(VIDEO_PROGRESS_ID);
				closeVideoButton.setId(CLOSE_BUTTON_ID);
				video_ok.setId(VIDEO_RENDER_ID);
				video_finished.setId(VIDEO_FINISH_ID);
				count.setId(VIDEO_COUNT_ID);

				video_ok.setBackgroundColor(Color
						.parseColor("#AA999999"));
				// The veil and finish button start hidden; videoCompleted shows them.
				video_ok.setVisibility(View.GONE);
				video_finished.setVisibility(View.GONE);
				closeVideoButton.setTextColor(Color.BLACK);

				count.setPaintColor(Color.WHITE);
				count.setTextSize((int) (1.25 * margin));
				video_finished.setGravity(Gravity.CENTER);
				video_finished.setText("查看详情");
				video_finished.setTextColor(Color.WHITE);
				video_finished.setBackground(AdUtils.getColorDrawable(
						getContext(), "#6495ED"));
				// Close button becomes wider than tall: from a base of 45, height (int)(45 * 0.8)
				// = 36 and width (int)(36 * 1.5) = 54, the width using the already reduced height.
				closeLayout.height = (int) (closeLayout.height * 0.8);
				closeLayout.width = (int) (closeLayout.height * 1.5);
				closeLayout.addRule(RelativeLayout.ALIGN_RIGHT, VIDEO_SURFACE_ID);
				closeLayout.topMargin = margin;
				// Surface takes 88% of viewHeight minus two margins, below the content strip that
				// gets the remaining 12%.
				imgLayout = new RelativeLayout.LayoutParams(viewWidth - 2
						* margin, (int) (viewHeight * 0.88 - 2 * margin));
				imgLayout.addRule(RelativeLayout.BELOW, LARGE_SUBTITLE_ID);
				imgLayout.leftMargin = margin;
				labelLayout = new RelativeLayout.LayoutParams(viewWidth - 5
						* margin, (int) (viewHeight * 0.12));
				labelLayout.topMargin = labelLayout.leftMargin = labelLayout.rightMargin = margin;
				RelativeLayout.LayoutParams videoLayout = new RelativeLayout.LayoutParams(
						(int) (margin * 2.5), (int) (margin * 2.5));
				videoLayout.addRule(RelativeLayout.ALIGN_BOTTOM, VIDEO_SURFACE_ID);
				videoLayout.addRule(RelativeLayout.ALIGN_RIGHT, VIDEO_SURFACE_ID);

				adLogoLayout = new RelativeLayout.LayoutParams(3 * margin,
						margin);
				adLogoLayout.addRule(RelativeLayout.ALIGN_BOTTOM,
						VIDEO_SURFACE_ID);
				adLogoLayout.addRule(RelativeLayout.ALIGN_RIGHT,
						VIDEO_SURFACE_ID);

				adIconLayout = new RelativeLayout.LayoutParams(3 * margin,
						margin);
				adIconLayout.addRule(RelativeLayout.ALIGN_BOTTOM,
						VIDEO_SURFACE_ID);
				adIconLayout.addRule(RelativeLayout.ALIGN_LEFT, VIDEO_SURFACE_ID);

				RelativeLayout.LayoutParams finishButtonLayout = new RelativeLayout.LayoutParams(
						margin * 8, margin * 4);
				finishButtonLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
				finishButtonLayout.addRule(RelativeLayout.ALIGN_TOP, VIDEO_SURFACE_ID);
				// Offsets the finish button by half of 0.88 * viewHeight minus half its own
				// 4-margin height: with viewHeight 360 and margin 20, (int)(158.4 - 40) = 118
				// below the surface top. The spinner below uses the same offset.
				finishButtonLayout.topMargin = (int) ((viewHeight * 0.88) / 2 - margin
						* 2);

				RelativeLayout.LayoutParams progressBarLayout = new RelativeLayout.LayoutParams(
						margin * 6, margin * 6);
				progressBarLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
				progressBarLayout.addRule(RelativeLayout.ALIGN_TOP, VIDEO_SURFACE_ID);
				progressBarLayout.topMargin = (int) ((viewHeight * 0.88) / 2 - margin
						* 2);

				// Taps on the surface, the finish button and the veil all reach onClick's default
				// branch and count as ad clicks.
				videoView.setOnClickListener(this);
				video_finished.setOnClickListener(this);
				video_ok.setOnClickListener(this);

				addView(contentView, labelLayout);
				addView(videoView, imgLayout);
				addView(closeVideoButton, closeLayout);
				addView(count, videoLayout);
				// The veil reuses the surface's own LayoutParams object, so it covers exactly the
				// same area.
				addView(video_ok, imgLayout);
				addView(video_finished, finishButtonLayout);
				addView(adLogoView, adLogoLayout);
				addView(adIconView, adIconLayout);
				addView(progressBar, progressBarLayout);
				break;
			case NATIVE_LEFT_IMAGE_RIGHT_TEXT://图片在左边，文字在右边
				imageView = new ImageView(getContext());
				imageView.setId(LARGE_IMAGE_ID);
				// Left-image layout with viewWidth 640 and margin 20: image (int)(640 * 0.35) =
				// 224 wide, text column (int)(640 * 0.65) - 60 = 356 wide, title 36 tall and
				// content 60% of viewHeight below it.
				imgLayout = new RelativeLayout.LayoutParams((int) (viewWidth * 0.35), viewHeight - 2 * margin);
				imgLayout.topMargin = imgLayout.leftMargin = margin;
				imgLayout.addRule(RelativeLayout.CENTER_VERTICAL);

				labelLayout = new RelativeLayout.LayoutParams((int) (viewWidth * 0.65) - margin * 3, (int) (margin * 1.8));
				labelLayout.addRule(RelativeLayout.RIGHT_OF, LARGE_IMAGE_ID);
				labelLayout.leftMargin = labelLayout.rightMargin = labelLayout.topMargin = margin;
				
				contentLayout = new RelativeLayout.LayoutParams((int) (viewWidth * 0.65) - margin * 3, (int) (viewHeight * 0.6));
				contentLayout.addRule(RelativeLayout.RIGHT_OF, LARGE_IMAGE_ID);
				contentLayout.addRule(RelativeLayout.BELOW, LARGE_TITLE_ID);
				contentLayout.leftMargin = contentLayout.rightMargin = margin;
				contentLayout.topMargin = margin/2;
				
				adLogoLayout = new RelativeLayout.LayoutParams(3 * margin,
						margin);
				adLogoLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				adLogoLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				adLogoLayout.bottomMargin = adLogoLayout.rightMargin = margin;

				adIconLayout = new RelativeLayout.LayoutParams(3 * margin,
						margin);
				adIconLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				adIconLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				adIconLayout.bottomMargin = adIconLayout.leftMargin = margin;

				// In this and the three following layouts, logo and icon are pinned to the bottom
				// corners of the whole view and the close button to its top-right corner.
				closeLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				closeLayout.rightMargin = closeLayout.topMargin = margin;

				coverLayout = new RelativeLayout.LayoutParams(viewWidth,
						viewHeight);

				titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (margin * 1.4));
				titleView.setTextColor(Color.BLACK);
				titleView.setGravity(Gravity.TOP);
				// Title is held to one line ending in an ellipsis; content allows three lines here
				// and two in the top-image and bottom-image layouts.
				titleView.setSingleLine();
				titleView.setEllipsize(TruncateAt.END);
				
				contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (margin * 1.1));
				contentView.setTextColor(Color.GRAY);
				contentView.setMaxLines(3);
				contentView.setGravity(Gravity.TOP);
				addView(imageView, imgLayout);
				addView(titleView, labelLayout);
				addView(contentView, contentLayout);
				addView(adIconView, adIconLayout);
				addView(adLogoView, adLogoLayout);
				addView(coverView, coverLayout);
				addView(closeButton, closeLayout);
				break;
			case NATIVE_RIGHT_IMAGE_LEFT_TEXT://图片在右边，文字在左边
				imageView = new ImageView(getContext());
				imageView.setId(LARGE_IMAGE_ID);
				// Mirror of the left-image layout: the image is pinned to the right edge and both
				// text views are placed LEFT_OF it.
				imgLayout = new RelativeLayout.LayoutParams((int) (viewWidth * 0.35), viewHeight - 2 * margin);
				imgLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				imgLayout.topMargin = imgLayout.rightMargin = margin;
				imgLayout.addRule(RelativeLayout.CENTER_VERTICAL);

				labelLayout = new RelativeLayout.LayoutParams((int) (viewWidth * 0.65) - margin * 3, (int) (margin * 1.8));
				labelLayout.addRule(RelativeLayout.LEFT_OF, LARGE_IMAGE_ID);
				labelLayout.leftMargin = labelLayout.rightMargin = labelLayout.topMargin = margin;
				
				contentLayout = new RelativeLayout.LayoutParams((int) (viewWidth * 0.65) - margin * 3, (int) (viewHeight * 0.6));
				contentLayout.addRule(RelativeLayout.LEFT_OF, LARGE_IMAGE_ID);
				contentLayout.addRule(RelativeLayout.BELOW, LARGE_TITLE_ID);
				contentLayout.leftMargin = contentLayout.rightMargin = margin;
				contentLayout.topMargin = margin/2;
				
				adLogoLayout = new RelativeLayout.LayoutParams(3 * margin,
						margin);
				adLogoLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				adLogoLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				adLogoLayout.bottomMargin = adLogoLayout.rightMargin = margin;

				adIconLayout = new RelativeLayout.LayoutParams(3 * margin,
						margin);
				adIconLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				adIconLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				adIconLayout.bottomMargin = adIconLayout.leftMargin = margin;

				closeLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				closeLayout.rightMargin = closeLayout.topMargin = margin;

				coverLayout = new RelativeLayout.LayoutParams(viewWidth,
						viewHeight);

				titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (margin * 1.4));
				titleView.setTextColor(Color.BLACK);
				titleView.setGravity(Gravity.TOP);
				titleView.setSingleLine();
				titleView.setEllipsize(TruncateAt.END);
				
				contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (margin * 1.1));
				contentView.setTextColor(Color.GRAY);
				contentView.setMaxLines(3);
				contentView.setGravity(Gravity.TOP);
				
				addView(imageView, imgLayout);
				addView(titleView, labelLayout);
				addView(contentView, contentLayout);
				addView(adIconView, adIconLayout);
				addView(adLogoView, adLogoLayout);
				addView(coverView, coverLayout);
				addView(closeButton, closeLayout);
				break;
			case NATIVE_TOP_IMAGE_BOTTOM_TEXT://图片在上，文字在下
				imageView = new ImageView(getContext());
				imageView.setId(LARGE_IMAGE_ID);
				// Image takes 60% of viewHeight under a top margin, the title follows below it and
				// the content gets 30% of viewHeight minus two margins below the title.
				imgLayout = new RelativeLayout.LayoutParams(viewWidth - 2 * margin, (int) (viewHeight*0.6));
				imgLayout.topMargin = imgLayout.leftMargin = imgLayout.rightMargin = margin;

				labelLayout = new RelativeLayout.LayoutParams(viewWidth - 2 * margin, (int) (margin * 1.8));
				labelLayout.addRule(RelativeLayout.BELOW, LARGE_IMAGE_ID);
				labelLayout.leftMargin = labelLayout.rightMargin = labelLayout.topMargin = margin;
				
				contentLayout = new RelativeLayout.LayoutParams(viewWidth - 2 * margin, (int) (viewHeight * 0.3) - 2 * margin);
				contentLayout.addRule(RelativeLayout.BELOW, LARGE_TITLE_ID);
				contentLayout.leftMargin = contentLayout.rightMargin = margin;
				contentLayout.topMargin = margin/2;
				
				adLogoLayout = new RelativeLayout.LayoutParams(3 * margin,
						margin);
				adLogoLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				adLogoLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				adLogoLayout.bottomMargin = adLogoLayout.rightMargin = margin;

				adIconLayout = new RelativeLayout.LayoutParams(3 * margin,
						margin);
				adIconLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				adIconLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				adIconLayout.bottomMargin = adIconLayout.leftMargin = margin;

				closeLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				closeLayout.rightMargin = closeLayout.topMargin = margin;

				coverLayout = new RelativeLayout.LayoutParams(viewWidth,
						viewHeight);
				
				titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (margin * 1.4));
				titleView.setTextColor(Color.BLACK);
				titleView.setGravity(Gravity.TOP);
				titleView.setSingleLine();
				titleView.setEllipsize(TruncateAt.END);
				
				contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (margin * 1.1));
				contentView.setTextColor(Color.GRAY);
				contentView.setMaxLines(2);
				contentView.setGravity(Gravity.TOP);
				
				addView(imageView, imgLayout);
				addView(titleView, labelLayout);
				addView(contentView, contentLayout);
				addView(adIconView, adIconLayout);
				addView(adLogoView, adLogoLayout);
				addView(coverView, coverLayout);
				addView(closeButton, closeLayout);
				break;
			case NATIVE_BOTTOM_TEXT_TOP_IMAGE://图片在下，文字在上
				imageView = new ImageView(getContext());
				imageView.setId(LARGE_IMAGE_ID);
				imgLayout = new RelativeLayout.LayoutParams(viewWidth - 2 * margin, (int) (viewHeight*0.6));
				// Text-first variant: the image is pinned to the bottom edge, while the title has
				// no position rule and so sits at the top, with the content below it.
				imgLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				imgLayout.bottomMargin = imgLayout.leftMargin = imgLayout.rightMargin = margin;

				labelLayout = new RelativeLayout.LayoutParams(viewWidth - 2 * margin, (int) (margin * 1.8));
				labelLayout.topMargin = labelLayout.leftMargin = labelLayout.rightMargin = margin;
				
				contentLayout = new RelativeLayout.LayoutParams(viewWidth - 2 * margin, (int) (viewHeight * 0.3) - 2 * margin);
				contentLayout.addRule(RelativeLayout.BELOW, LARGE_TITLE_ID);
				contentLayout.leftMargin = contentLayout.rightMargin = margin;
				contentLayout.topMargin = margin/2;
				
				adLogoLayout = new RelativeLayout.LayoutParams(3 * margin,
						margin);
				adLogoLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				adLogoLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				adLogoLayout.bottomMargin = adLogoLayout.rightMargin = margin;

				adIconLayout = new RelativeLayout.LayoutParams(3 * margin,
						margin);
				adIconLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				adIconLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
				adIconLayout.bottomMargin = adIconLayout.leftMargin = margin;

				closeLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				closeLayout.rightMargin = closeLayout.topMargin = margin;

				coverLayout = new RelativeLayout.LayoutParams(viewWidth,
						viewHeight);

				titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (margin * 1.4));
				titleView.setTextColor(Color.BLACK);
				titleView.setGravity(Gravity.TOP);
				titleView.setSingleLine();
				titleView.setEllipsize(TruncateAt.END);
				
				contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (margin * 1.1));
				contentView.setTextColor(Color.GRAY);
				contentView.setMaxLines(2);
				contentView.setGravity(Gravity.TOP);
				
				addView(imageView, imgLayout);
				addView(titleView, labelLayout);
				addView(contentView, contentLayout);
				addView(adIconView, adIconLayout);
				addView(adLogoView, adLogoLayout);
				addView(coverView, coverLayout);
				addView(closeButton, closeLayout);
				break;
			}
			setBackgroundColor(Color.WHITE);

			// Content and cover clicks count as ad clicks; in the video layout coverView is never
			// added, so only its listener is set.
			contentView.setOnClickListener(this);
			coverView.setOnClickListener(this);
		} catch (Throwable e) {
			e.printStackTrace();
			// Render failure goes to both listeners with the exception message, which may be null.
			if (callback != null)
				callback.onNativeViewRenderFailed(adId, e.getMessage());
			if (listener != null)
				listener.onNativeViewRenderFailed(adId, e.getMessage());
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Each layout pass reports the current size to the collector with no touch event attached.
		collector.collectParameter(null, getWidth(), getHeight());
	}

	@SuppressWarnings("deprecation")
	public void setVideoData(Bundle bundle) {
		int nativeType = bundle.getInt("nativeType", 1);
		buildLayout(nativeType);
		String title = bundle.getString("title", "");
		String subTitle = bundle.getString("subTitle", "");

		// Joining with a newline and stripping a leading one drops an empty title: title "" and
		// subtitle "Buy now" give "Buy now"; both empty give "" and the text is left unset.
		String value = title + "\n" + subTitle;
		if (value.startsWith("\n"))
			value = value.substring(1);

		if (!TextUtils.isEmpty(value)) {
			contentView.setSingleLine();
			contentView.setEllipsize(TruncateAt.END);
			contentView.setText(value);
			contentView.setTextColor(Color.BLACK);
		}

		// In the video layout the close control is a TextView, styled as an "X" over a drawable
		// built from white and black colours.
		TextView textView = (TextView) this.findViewById(CLOSE_BUTTON_ID);
		textView.setText("X");
		textView.setGravity(Gravity.CENTER);
		textView.setBackground(AdUtils.getColorDrawableWithBounds(getContext(),
				"#ffffff", "#000000"));
		textView.setOnClickListener(this);
	}

	@SuppressWarnings("deprecation")
	public void setData(Bundle bundle) {
		try {
			int nativeType = bundle.getInt("nativeType", 1);
			buildLayout(nativeType);
			String title = bundle.getString("title", "");
			String subTitle = bundle.getString("subTitle", "");
			// Layouts 4 to 7 have separate title and content views, and each one with empty text
			// is hidden instead of shown blank.
			if(nativeType>=4&&nativeType<=7){
				if (!TextUtils.isEmpty(title)) {
					titleView.setText(title);
				}else{
					titleView.setVisibility(View.GONE);
				}
				if (!TextUtils.isEmpty(subTitle)) {
					contentView.setText(subTitle);
				}else{
					contentView.setVisibility(View.GONE);
				}
			}else{
				// Other layouts show title and subtitle together in contentView; a title with an
				// empty subtitle keeps its trailing newline, since only a leading one is stripped.
				String value = title + "\n" + subTitle;
				if (value.startsWith("\n"))
					value = value.substring(1);
				if (!TextUtils.isEmpty(value)) {
					contentView.setText(value);
				}else{
					contentView.setVisibility(View.GONE);
				}
			}

			
			// The close control in non-video layouts is an ImageView, given the bundled close
			// image and this click listener.
			ImageView imageView = (ImageView) this.findViewById(CLOSE_BUTTON_ID);
			String path = "/assets/close_ad_btn.png";

			imageView.setImageDrawable(AdUtils.getAssetDrawable(path));
			imageView.setOnClickListener(this);
		} catch (Throwable e) {
			// Failures here are reported as render failures to both listeners but not printed.
			if (callback != null)
				callback.onNativeViewRenderFailed(adId, e.getMessage());
			if (listener != null)
				listener.onNativeViewRenderFailed(adId, e.getMessage());
		}
	}

	@SuppressWarnings("deprecation")
	public void setAdLogo(int iconType, String imagePath) {
		ImageView imgView = null;
		if (imagePath == null)
			return;
        try {
			// 0: ad logo, 1: ad icon, 2: main image, 3: video
			if (iconType == 0) {
				imgView = (ImageView) this.findViewById(ADLOGO_ID);
				imgView.setScaleType(ScaleType.FIT_END);
			} else if (iconType == 1) {
				imgView = (ImageView) this.findViewById(ADICON_ID);
				imgView.setScaleType(ScaleType.FIT_START);
			} else if (iconType == 2) {
				imgView = (ImageView) this.findViewById(LARGE_IMAGE_ID);
				imgView.setScaleType(ScaleType.FIT_XY);
				if (callback != null)
					callback.onNativeViewRendered(adId, this);// 调用rendered

				if (listener != null)
					listener.onNativeViewRendered(adId, this);// 调用rendered
				// Loading the main image gives one more chance to report display if the view is
				// already shown, sharing the once-only flag.
				if (this.isShown() && !displayed) {
					displayed = true;
					if (callback != null && adBean.getDs() == 1)
						callback.onNativeViewDisplayed(adId, this);
					if (listener != null && adBean.getDs() == 1)
						listener.onNativeViewDisplayed(adId, this);
				}
			} else if (iconType == 3) {
				VideoPlayerView videoView = (VideoPlayerView) this
						.findViewById(VIDEO_SURFACE_ID);
				// The path is kept so surfaceCreated can start playback when the surface is
				// created; video has no drawable step, hence the early return.
				this.videoPath = imagePath;
				videoView.play(imagePath);
				return;
			}

			if (TextUtils.isEmpty(imagePath))
				return;
			// Paths under /assets go through AdUtils's asset loader; anything else is decoded from
			// the file system by the deprecated BitmapDrawable(String) constructor.
			if (imagePath.startsWith("/assets"))
				imgView.setImageDrawable(AdUtils.getAssetDrawable(imagePath));
			else
				imgView.setImageDrawable(new BitmapDrawable(imagePath));
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// The close control reports closing to both listeners and never counts as a click.
		switch (v.getId()) {
		case CLOSE_BUTTON_ID:
			if (callback != null)
				callback.onNativeViewClosed(this);
			if (listener != null)
				listener.onNativeViewClosed(this);
			break;
		default:
			// Every other child counts as an ad click, only when getCs() returns 1; the action-up
			// time is stamped on the bean only on the callback path, just before callback is
			// notified.
			if (callback != null && adBean.getCs() == 1) {
				adBean.setActionUpTime(System.currentTimeMillis());
				callback.onNativeViewClicked(adId, this);
			}
			if (listener != null && adBean.getCs() == 1) {
				listener.onNativeViewClicked(adId, this);
			}
			break;
		}
	}
	
	/**
	 * Detaches from the parent, drops all children and sets the existing layout width and height
	 * to 0; any exception is swallowed, so a partial teardown is silent.
	 */
	public void destory() {
		try {
			ViewParent vp = getParent();
			if (vp != null)
				((ViewGroup) getParent()).removeView(this);
			this.removeAllViews();

			this.getLayoutParams().width = 0;
			this.getLayoutParams().height = 0;

		} catch (Throwable e) {
		}
	}

}
