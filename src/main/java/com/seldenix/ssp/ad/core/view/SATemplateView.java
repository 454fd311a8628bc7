package com.seldenix.ssp.ad.core.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldador.templatesdk.ad.api.BaseAdViewHolder;
import com.raldador.templatesdk.re.core.ComponentViewHolder;
import com.raldador.templatesdk.re.core.ViewArchive;
import com.raldador.templatesdk.re.element.StateButton;
import com.raldador.templatesdk.re.element.VideoView;
import com.raldador.templatesdk.re.video.TVideoController;
import com.seldenix.ssp.ad.core.model.SAAdData;
import com.seldenix.ssp.ad.core.template.EventDispatcher;
import com.seldenix.ssp.ad.core.template.TemplateEvent;
import com.seldenix.ssp.ad.core.template.TemplateListeners;

/**
 * Lays an ad out as a template archive (container, title, description, call-to-action, and as the
 * format asks close, skip, mute and video), binds it through the template renderer's
 * BaseAdViewHolder, and turns what the holder reports into template events for EventDispatcher.
 */
public final class SATemplateView {
    private final ViewArchive archive = new ViewArchive();
    private final BaseAdViewHolder holder;
    private final EventDispatcher dispatcher = new EventDispatcher();
    private final TVideoController video;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int played;
    private boolean playing;

    public SATemplateView(Context context, SAAdData data, boolean close, boolean skip) {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.rgb(0x1e, 0x3a, 0x5f));
        add(root, "adContainer", "adContainer");
        archive.rootComponent = archive.getComponent("adContainer");
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER);
        root.addView(column, new FrameLayout.LayoutParams(-1, -1));
        if (data.videoDuration > 0) {
            video = new TVideoController();
            VideoView videoView = new VideoView(context, video);
            videoView.setBackgroundColor(Color.BLACK);
            column.addView(add(videoView, "video", "video"), new LinearLayout.LayoutParams(-1, 0, 1f));
            StateButton mute = new StateButton(context);
            mute.setBackgroundColor(Color.GRAY);
            root.addView(add(mute, "mute", "mute"), new FrameLayout.LayoutParams(96, 96, Gravity.BOTTOM | Gravity.START));
        } else {
            video = null;
        }
        TextView title = text(context, data.title, 20);
        column.addView(add(title, "title", "title"));
        column.addView(add(text(context, data.description, 14), "desc", "desc"));
        Button cta = new Button(context);
        cta.setText(data.ctaText);
        column.addView(add(cta, "cta", "cta"));
        if (close) {
            TextView closeView = text(context, "关闭", 14);
            closeView.setBackgroundColor(Color.DKGRAY);
            root.addView(add(closeView, "close", "close"), new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        if (skip) {
            TextView skipView = text(context, "跳过", 14);
            skipView.setBackgroundColor(Color.DKGRAY);
            root.addView(add(skipView, "skip", "skip"), new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        holder = new BaseAdViewHolder(archive);
    }

    private static TextView text(Context context, String s, int sp) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextColor(Color.WHITE);
        t.setTextSize(sp);
        t.setPadding(16, 16, 16, 16);
        return t;
    }

    private View add(View view, String type, String id) {
        archive.add(new ComponentViewHolder(view, type, id));
        return view;
    }

    public View getView() {
        return holder.getRootView();
    }

    public BaseAdViewHolder getHolder() {
        return holder;
    }

    /** Binds the holder; its clicks, show changes and video changes reach the given listeners. */
    public void bind(Activity activity, TemplateListeners.ElementListener element,
                     TemplateListeners.ShowListener show, TemplateListeners.VideoListener videoListener) {
        dispatcher.clickListener = element;
        dispatcher.showListener = show;
        dispatcher.videoListener = videoListener;
        holder.setActionListener(false, activity, (type, name, bundle) ->
                dispatcher.dispatchEvent(TemplateEvent.create(type, name, bundle)));
    }

    /**
     * Plays the ad's video by the clock: ready, playing, one play-time report a second, finished
     * at its duration.
     */
    public void playVideo(int durationSeconds) {
        if (video == null || playing) return;
        playing = true;
        video.setStatus(TVideoController.Status.Ready, durationSeconds);
        video.setStatus(TVideoController.Status.Playing, durationSeconds);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!playing) return;
                played++;
                video.setPlayTime(played);
                if (played >= durationSeconds) {
                    playing = false;
                    video.setStatus(TVideoController.Status.Finish, durationSeconds);
                } else {
                    handler.postDelayed(this, 1000);
                }
            }
        }, 1000);
    }

    public void destroy() {
        playing = false;
        handler.removeCallbacksAndMessages(null);
        View v = holder.getRootView();
        if (v != null && v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        holder.destroy();
    }
}
