package com.seldenix.ssp.ad.core.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldador.templatesdk.ad.api.BaseAdViewHolder;
import com.raldador.templatesdk.ad.api.RenderSDK;
import com.raldador.templatesdk.re.core.ConfigException;
import com.raldador.templatesdk.re.core.ComponentViewHolder;
import com.raldador.templatesdk.re.core.ViewArchive;
import com.raldador.templatesdk.re.element.StateButton;
import com.raldador.templatesdk.re.element.VideoView;
import com.raldador.templatesdk.re.video.TVideoController;
import com.seldenix.ssp.ad.core.model.SAAdData;
import com.seldenix.ssp.ad.core.template.EventDispatcher;
import com.seldenix.ssp.ad.core.template.TemplateEvent;
import com.seldenix.ssp.ad.core.template.TemplateListeners;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lays an ad out as a template: without video through the template renderer, with video as an
 * archive built here (container, title, description, call-to-action, close, mute and video); binds it
 * through the template renderer's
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
        if (data.videoDuration == 0) {
            BaseAdViewHolder rendered = renderTemplate(context, data, close, skip);
            if (rendered != null) {
                holder = rendered;
                video = null;
                return;
            }
        }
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

    /**
     * An ad without video is laid out by the template renderer: the container with the ad's
     * colour, its call-to-action at the bottom, and close or skip in the top corner. Null when the
     * template cannot be rendered.
     */
    private static BaseAdViewHolder renderTemplate(Context context, SAAdData data, boolean close, boolean skip) {
        try {
            JSONArray components = new JSONArray();
            components.put(new JSONObject().put("class", "adContainer").put("name", "mediaContainer").put("clickable", true)
                    .put("backgroundColor", "#1E3A5F").put("layout", layout(0, 0, 1, 1)));
            components.put(new JSONObject().put("class", "cta").put("name", "cta").put("style", "plain")
                    .put("content", data.ctaText).put("clickable", true).put("layout", layout(0.5f, 0.9f, 0.6f, 0.08f)));
            if (close) components.put(new JSONObject().put("class", "close").put("name", "close").put("style", "text")
                    .put("content", "关闭").put("clickable", true).put("layout", layout(1, 0, 0.15f, 0.05f)));
            if (skip) components.put(new JSONObject().put("class", "skip").put("name", "skip").put("style", "button")
                    .put("content", "跳过").put("clickable", true).put("layout", layout(1, 0, 0.15f, 0.05f)));
            DisplayMetrics m = context.getResources().getDisplayMetrics();
            return RenderSDK.getViewRenderer().render(context, new JSONObject().put("components", components).toString(),
                    m.widthPixels, m.heightPixels);
        } catch (JSONException | ConfigException e) {
            return null;
        }
    }

    private static JSONObject layout(float anchorX, float anchorY, float width, float height) throws JSONException {
        return new JSONObject().put("anchor", new JSONArray().put(anchorX).put(anchorY))
                .put("size", new JSONArray().put(width).put(height));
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
        played = 0;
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
