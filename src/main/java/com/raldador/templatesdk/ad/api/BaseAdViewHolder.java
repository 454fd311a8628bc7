/*
 * Wraps the views of one rendered template ad and wires them to a single BaseActionInterface. The
 * views come either from a ViewArchive, looked up by component id, or from a caller-built root
 * view plus a list of clickable views. setActionListener picks a focus-based or a visibility-based
 * LifecycleController. Then, depending on the option bits, it adds show and show-time callbacks,
 * registers a click or swipe target for each archive component and custom click view, and hooks
 * video status and progress events. It starts the controller last. Every event reaches the caller
 * as onActionPerformed with a category (lifecycle, click or video), an event name and a Bundle.
 * destroy releases the video controller, the lifecycle controller and the archive, and does so
 * only once.
 */
package com.raldador.templatesdk.ad.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldenix.ssp.ad.listener.ViewShowListener;
import com.raldador.templatesdk.ad.impl.LifecycleController;
import com.raldador.templatesdk.ad.impl.ViewVisibilityController;
import com.raldador.templatesdk.ad.impl.FocusLifecycleController;
import com.raldador.templatesdk.click.ClickTargetCollector;
import com.raldador.templatesdk.click.SwipeClickTarget;
import com.raldador.templatesdk.click.ClickTarget;
import com.raldador.templatesdk.re.core.ComponentViewHolder;
import com.raldador.templatesdk.re.core.ViewArchive;
import com.raldador.templatesdk.re.core.Logger;
import com.raldador.templatesdk.re.element.AdLogoView;
import com.raldador.templatesdk.re.element.InteractionSwipeView;
import com.raldador.templatesdk.re.element.InteractionView;
import com.raldador.templatesdk.re.element.SixElementsView;
import com.raldador.templatesdk.re.element.StateButton;
import com.raldador.templatesdk.re.element.VideoView;
import com.raldador.templatesdk.re.layout.DpUtils;
import com.raldador.templatesdk.re.renderer.ViewConfig;
import com.raldador.templatesdk.re.video.TVideoController;

import java.util.List;
import java.util.Objects;

/**
 * 基础广告View帮助类<br/>
 * 使用该类进行创建的实例化的BaseAdViewHolder，可以设置{@link BaseAdViewHolder#setActionListener(boolean, android.app.Activity, BaseActionInterface)}<br/>
 * 该方法将被自动绑定的生命周期和交互事件，绑定后通过{@link BaseActionInterface}进行交互事件和生命周期的回调<br/>
 * 通过该类也能解析其中的组件，请使用组件的id进行查找<br/>
 * <br/>
 * 该类同时提供了一个{@link #BaseAdViewHolder(View, List)}构造方法来实例化，只保存根View和自定义创建的交互View<br/>
 */
public class BaseAdViewHolder {

    /**
     * Set at the end of destroy so that later calls, including the one from finalize, return at
     * once.
     */
    private boolean isDestroyed=false;
    // 该实例化是否拥有的ViewArchive
    private final ViewArchive archive;
    // 模版的根View，根据自行选择是否添加到ViewGroup
    private final View rootView;
    // 生命周期管理类
    private LifecycleController lifecycleController;
    // 内部交互事件监听器
    private BaseActionInterface baseActionInterface;
    // 可点击的Views，当使用手动添加可点击View时，可使用
    private final List<View> clickViews;

    // View holders，用来使用对应的组件
    private final ViewGroup mediaContainer;
    /**
     * Each of these views is looked up by a fixed component id in the archive constructor. The
     * custom-view constructor sets each to null, so callers must null-check the getters.
     */
    private final InteractionView interactionView;
    private final ImageView mainImageView;
    private final ImageView appIconImageView;
    private final View skipView;
    private final View closeView;
    private final TextView titleTextView;
    private final TextView descTextView;
    private final View callToActionView;
    private final StateButton soundControlView;
    private final SixElementsView sixElementView;
    private final VideoView videoView;
    private final View playFinishView;
    private final AdLogoView adLogo;
    private final View downloadView;
    private final View adContainer;

    /**
     * 交互事件id<br/>
     * 点击相关事件在{@link BaseActionInterface#onActionPerformed(java.lang.String, java.lang.String, android.os.Bundle)}
     * 中的第一个参数查看<br/>
     */
    public static final int LISTENER_OPTIONS_CLICK = 1;
    /**
     * 生命周期相关事件<br/>
     * 生命周期相关事件在{@link BaseActionInterface#onActionPerformed(java.lang.String, java.lang.String, android.os.Bundle)}
     * 中的第一个参数查看<br/>
     */
    public static final int LISTENER_OPTIONS_LIFE_CYCLE = 2;
    /**
     * 视频事件<br/>
     * 视频相关事件在{@link BaseActionInterface#onActionPerformed(java.lang.String, java.lang.String, android.os.Bundle)}
     * 中的第一个参数查看<br/>
     */
    public static final int LISTENER_OPTIONS_VIDEO = 4;

    /**
     * 所有默认事件的id
     */
    public static final int LISTENER_OPTIONS_DEFAULT = LISTENER_OPTIONS_CLICK | LISTENER_OPTIONS_LIFE_CYCLE|LISTENER_OPTIONS_VIDEO;

    /**
     * 根据archive创建
     */
    public BaseAdViewHolder(ViewArchive archive) {

        // rootView is built from rootComponent, or null when there is none. clickViews stays null
        // because in this form, clicks are bound from the archive's own components.
        this.archive = archive;
        this.rootView = this.archive.rootComponent == null ? null : this.archive.rootComponent.constructView();
        this.mediaContainer = this.archive.findView("mediaContainer", ViewGroup.class);
        this.interactionView = this.archive.findView("interaction", InteractionView.class);
        this.mainImageView = this.archive.findView("mainImage", ImageView.class);
        this.appIconImageView = this.archive.findView("appIcon", ImageView.class);
        this.skipView = this.archive.findView("skip", View.class);
        this.closeView = this.archive.findView("close", View.class);
        this.titleTextView = this.archive.findView("title",TextView.class);
        this.descTextView=this.archive.findView("desc",TextView.class);
        this.callToActionView =this.archive.findView("cta",View.class);
        this.downloadView=this.archive.findView("ctaDownload",View.class);
        this.soundControlView = this.archive.findView("mute", StateButton.class);
        // sixElements is fetched as a plain View and then cast, so a non-null view of another type
        // under this id throws ClassCastException here.
        this.sixElementView = (SixElementsView) this.archive.findView("sixElements", View.class);
        this.videoView=this.archive.findView("video",VideoView.class);
        this.playFinishView=this.archive.findView("",View.class);
        this.adLogo=this.archive.findView("ad_logo", AdLogoView.class);
        this.adContainer=this.archive.findView("adContainer",View.class);
        this.clickViews = null;
    }

    /**
     * 根据简易组件构造一个基础广告View帮助类，适用于自行创建的广告<br/>
     * 该构造方法的实例化里没有{@link ViewArchive}，除根View外的组件均为空<br/>
     *
     * @param clickViews 创建的可点击View
     * @see #setActionListener(boolean, android.app.Activity, BaseActionInterface)
     * @see #setActionListener(boolean, android.app.Activity, int, BaseActionInterface)
     */
    public BaseAdViewHolder(View rootView, List<View> clickViews) {
        // Only rootView and clickViews are kept. With archive null, getViewById returns null and
        // setActionListener binds clicks only for clickViews.
        this.rootView = rootView;

        this.clickViews = clickViews;

        this.archive = null;
        this.mediaContainer = null;
        this.interactionView = null;
        this.mainImageView = null;
        this.appIconImageView = null;
        this.skipView = null;
        this.closeView = null;
        this.titleTextView = null;
        this.descTextView=null;
        this.callToActionView =null;
        this.soundControlView = null;
        this.sixElementView = null;
        this.videoView=null;
        this.playFinishView= null;
        this.adLogo=null;
        this.downloadView=null;
        this.adContainer=null;
    }

    /**
     * 获取广告的根View
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * 获取广告中的媒体容器，也就是视频容器View，需要注意和VideoView的区别
     */
    public ViewGroup getMediaContainer() {
        return mediaContainer;
    }

    /**
     * 获取广告中的交互容器
     */
    public InteractionView getInteractionView() {
        return interactionView;
    }

    /**
     * 获取广告中的主图
     */
    public ImageView getMainImageView() {
        return mainImageView;
    }

    /**
     * 获取广告中的应用icon
     */
    public ImageView getAppIconImageView() {
        return appIconImageView;
    }

    /**
     * 获取广告中的跳过，无法继续观看、进入下一步的按钮
     */
    public View getSkipView() {
        return skipView;
    }

    /**
     * 获取广告中的关闭View
     */

    public View getCloseView() {
        return closeView;
    }

    /**
     * 获取广告中的标题View
     */
    public TextView getTitleTextView() {
        return titleTextView;
    }

    /** 获取广告中的描述View
     */
    public TextView getDescTextView(){
        return descTextView;
    }

    /**
     * 获取广告中的行动号召按钮，属于广告中要求点击的交互按钮
     */
    public View getCallToActionView() {
        return callToActionView;
    }

    /**
     * 获取广告中的下载按钮
     */
    public View getDownLoadView() {
        return downloadView;
    }

    /**
     * 获取广告中的静音控制View，按钮样式
     */
    public StateButton getSoundControlView() {
        return soundControlView;
    }

    /**
     * 获取广告中的六要素信息查看View
     */
    public SixElementsView getSixElementView() {
        return sixElementView;
    }

    /**
     * 获取广告中的VideoView
     */
    public VideoView getVideoView() {
        return videoView;
    }

    /**
     * 获取广告中的播放完成View
     */
    public View getPlayFinishView() {
        return playFinishView;
    }

    /**
     * 获取广告中的广告LogoView
     */
    public AdLogoView getAdLogo() {
        return adLogo;
    }

    /**
     * 获取该广告的根容器<br/>
     * 该View仅ViewArchive实例化生效<br/>
     */
    public View getAdContainer() {
        return adContainer;
    }

    /**
     * 根据组件名称id查找组件
     *
     * @param componentId 组件id
     */
    public View getViewById(String componentId) {
        // Returns null when there is no archive or no component under the id; otherwise returns
        // the component's view.
        if (archive == null) return null;
        ComponentViewHolder component = archive.getComponent(componentId);
        if (component != null) return component.view();
        return null;
    }

    /**
     * 设置生命周期监听器以及交互事件
     * <p>
     *     更多详情可查看{@link #setActionListener(boolean, Activity, int, BaseActionInterface)}
     * </p>
     * @param activity 只有在使用聚焦生命周期时有效
     * @see #setActionListener(boolean, Activity, int, BaseActionInterface)
     */
    public void setActionListener(boolean useFocusCtrl, Activity activity, BaseActionInterface actionInterface) {
        // Delegates with LISTENER_OPTIONS_DEFAULT (1|2|4 = 7), so click, lifecycle and video
        // events are all enabled.
        setActionListener(useFocusCtrl,activity,LISTENER_OPTIONS_DEFAULT,actionInterface);
    }

    /**
     * 设置生命周期监听器以及交互事件<br/>
     *
     * <p>
     *     当启用了交互事件监听时，交互事件将回调给你的{@link BaseActionInterface#onActionPerformed(java.lang.String, java.lang.String, android.os.Bundle)}<br/>
     * </p>
     *
     * @param useFocusLifecycle 是否使用聚焦生命周期
     * @param options 配置监听器和事件回调选项，详情查看{@link #LISTENER_OPTIONS_CLICK}/{@link #LISTENER_OPTIONS_LIFE_CYCLE}/{@link #LISTENER_OPTIONS_VIDEO}
     * @param activity 当使用聚焦生命周期时，绑定到该Activity
     * @param actionInterface 接收控制器的动作事件，必须传递
     * @see #setActionListener(boolean, Activity, BaseActionInterface)
     */
    public void setActionListener(boolean useFocusLifecycle, Activity activity,int options, BaseActionInterface actionInterface) {
        // The callbacks below capture the actionInterface parameter, not this field. A later
        // setBaseActionInterface therefore does not change where these events go.
        this.baseActionInterface=actionInterface;
        // One collector gathers every click target. It is given to the controller now and filled
        // later in this method, before start is called.
        ClickTargetCollector clickTargetCollector = new ClickTargetCollector();
        // 根据是使用聚焦控制器还是恒视觉控制器
        if(useFocusLifecycle) {
            FocusLifecycleController controller = FocusLifecycleController.create(clickTargetCollector, this.rootView, this.archive);
            // The activity is bound only when it is non-null. The visibility branch ignores it
            // entirely.
            if(activity !=null)controller.bindActivity(activity);
            this.lifecycleController =controller;
        }else{
            ViewVisibilityController controller = ViewVisibilityController.create(clickTargetCollector, this.rootView, this.archive);
            // Visible-ratio changes go out as lifecycle/showVisibleRatioChange with key ratio.
            // This callback is set before any option check, so it is sent even when the lifecycle
            // bit is clear.
            controller.setVisibleRatioCallback(visibleRatio -> {
                Bundle bundle = new Bundle();
                bundle.putFloat("ratio",visibleRatio);
                actionInterface.onActionPerformed("lifecycle","showVisibleRatioChange",bundle);
            });
            this.lifecycleController =controller;
        }
        // Bit test on the options. For example, options 5 (click|video) leaves bit 2 clear, so no
        // show listener is added.
        if((options&LISTENER_OPTIONS_LIFE_CYCLE)!=0) {
            this.lifecycleController.addShowListener(this.rootView, new ViewShowListener() {
                @Override
                public void onViewShowStatusChange(boolean showStatus) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("hasFocus", showStatus);
                    // The root view's corners (0,0) and (width,height) are converted with DpUtils.
                    // Coordinates and size go into the Bundle only when shown; a hide event
                    // carries just hasFocus.
                    int[] leftTop = DpUtils.convertPointToView(rootView, new int[]{0, 0}, null);
                    int[] rightBottom = DpUtils.convertPointToView(rootView, new int[]{rootView.getWidth(), rootView.getHeight()}, null);
                    if (showStatus) {
                        bundle.putInt("leftTopX", leftTop[0]);
                        bundle.putInt("leftTopY", leftTop[1]);
                        bundle.putInt("rightBottomX", rightBottom[0]);
                        bundle.putInt("rightBottomY", rightBottom[1]);
                        bundle.putInt("width", rootView.getWidth());
                        bundle.putInt("height", rootView.getHeight());
                    }
                    actionInterface.onActionPerformed("lifecycle", "showStatusDidChange", bundle);
                }

                @Override
                public void onShowTimeDidChange(int time) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("time", time);
                    actionInterface.onActionPerformed("lifecycle", "showTimeDidChange", bundle);
                }
            });
        }

        // 查找可点击组件，并进行交互事件绑定
        if(this.archive!=null&&(options&LISTENER_OPTIONS_CLICK)!=0) {
            for (ComponentViewHolder holder : archive.componentHolders) {
                ClickTarget.ClickListener clickListener = (down, up, type, params) -> {
                    // type is the component id given to the target. It is used to find the
                    // component type, which becomes the event name, and the click is recorded in
                    // the archive before the Bundle is built.
                    String viewType = archive.getComponent(type).getType();
                    archive.recordClick(type);
                    Logger.log("holder view click target type: " + viewType + ", id: " + type);
                    Bundle bundle = new Bundle();
                    bundle.putInt("downX", (int) down.getX());
                    bundle.putInt("downY", (int) down.getY());
                    bundle.putInt("upX", (int) up.getX());
                    bundle.putInt("upY", (int) up.getY());
                    // The touch coordinates are put before params, so a params key with the same
                    // name replaces them. id is set last, so it always holds the component id.
                    bundle.putAll(params);
                    bundle.putString("id",type);
                    // 如果是静音组件，点击设置状态
                    if (viewType.equals("mute") && soundControlView != null) {
                        // For a mute component, a touch_down event returns without any callback.
                        // Any other touch flips the button, reports it as selected 1 or 0, and
                        // mutes or unmutes the video to match.
                        if(Objects.equals("touch_down",params.getString("touchType")))return;
                        soundControlView.setSelected(!soundControlView.isSelected());
                        bundle.putInt("selected", soundControlView.isSelected() ? 1 : 0);
                        if (videoView != null && videoView.getVideoController() != null) {
                            videoView.getVideoController().setMuted(soundControlView.isSelected());
                        }
                    }
                    actionInterface.onActionPerformed("click", viewType, bundle);
                };
                // 是否需要创建滑动点击View
                if(holder.constructView() instanceof InteractionSwipeView){
                    InteractionSwipeView interactionSwipeView = (InteractionSwipeView) holder.constructView();
                    ViewConfig.SwipeConfig swipeConfig = interactionSwipeView.getSwipe();
                    if(swipeConfig!=null) {
                        if (interactionSwipeView.getSwipe().getMode() != 0)
                            clickTargetCollector.add(new SwipeClickTarget(interactionSwipeView.getCtaView(), clickListener, holder.getId(), swipeConfig.getStartOffset(), swipeConfig.getEndOffset(), swipeConfig.getDirection(), true));
                    }else{
                        clickTargetCollector.add(new SwipeClickTarget(holder.constructView(), clickListener, holder.getId()));
                    }
                }else {
                    // For other components, the swipe setting decides the target. Mode 0 gives a
                    // swipe target with the last flag true. Another mode with direction 1 gives
                    // one with the flag false. Any other direction, or no swipe setting at all,
                    // gives a plain click target.
                    if (holder.getSwipe() != null) {
                        ViewConfig.SwipeConfig swipeConfig = holder.getSwipe().getSwipeConfig();
                        if (swipeConfig.getMode() == 0) {
                            clickTargetCollector.add(new SwipeClickTarget(holder.constructView(), clickListener, holder.getId(), swipeConfig.getStartOffset(), swipeConfig.getEndOffset(), swipeConfig.getDirection(), true));
                        } else {
                            if (swipeConfig.getDirection() == 1) {
                                clickTargetCollector.add(new SwipeClickTarget(holder.constructView(), clickListener, holder.getId(), swipeConfig.getStartOffset(), swipeConfig.getEndOffset(), swipeConfig.getDirection(), false));
                            } else {
                                clickTargetCollector.add(new ClickTarget(holder.constructView(), clickListener, holder.getId()));
                            }
                        }
                    } else {
                        clickTargetCollector.add(new ClickTarget(holder.constructView(), clickListener, holder.getId()));
                    }
                }
            }
            // Sub-view clicks arrive as click events named by the holder id, with the sub-view id
            // under the key sub.
            archive.setSubClickListener((holderId, subViewId) -> {
                Logger.log("holder view sub click target: " + holderId + ", action: " + subViewId);
                Bundle bundle = new Bundle();
                bundle.putString("sub", subViewId);
                actionInterface.onActionPerformed("click", holderId, bundle);
            });
        }
        // Every custom view is registered with the id cta and reported as a click event named cta.
        // The same click bit gates these views as the archive components.
        if(clickViews !=null&&(options&LISTENER_OPTIONS_CLICK)!=0){
            // 为自定义的可点击View绑定交互事件
            for(View clickView:clickViews){
                ClickTarget.ClickListener clickListener = (down, up, type, params) -> {
                    Logger.log("holder view click target type: " +"custom" + ", id: " + type);
                    Bundle bundle = new Bundle();
                    bundle.putInt("downX", (int) down.getX());
                    bundle.putInt("downY", (int) down.getY());
                    bundle.putInt("upX", (int) up.getX());
                    bundle.putInt("upY", (int) up.getY());
                    bundle.putAll(params);
                    bundle.putString("id",type);
                    actionInterface.onActionPerformed("click", "cta", bundle);
                };
                clickTargetCollector.add(new ClickTarget(clickView,clickListener, "cta"));
            }
        }
        // 是否监听视频相关事件
        if((options&LISTENER_OPTIONS_VIDEO)!=0&& videoView != null&&videoView.getVideoController()!=null){
            TVideoController videoController = videoView.getVideoController();
            videoController.addReceiver(new TVideoController.TInteractionListener() {
                @Override
                public void onStatusDidChange(TVideoController.Status status) {
                    Bundle bundle = new Bundle();
                    int val = 0;
                    // Status codes are Ready=1 (which also carries duration), Playing=2, Pause=3,
                    // Finish=4 and Error=5. Any other status sends 0.
                    switch (status){
                        case Ready: val = 1;
                            // 当视频准备完成，设置视频时长
                            bundle.putInt("duration", videoController.getDuration());
                            break;
                        case Playing: val= 2;break;
                        case Pause:val=3;break;
                        case Finish:val=4;break;
                        case Error:val=5;break;
                    }
                    bundle.putInt("status", val);
                    actionInterface.onActionPerformed("video", "statusDidChange", bundle);

                }

                @Override
                public void onProgressDidChange(TVideoController.Progress progress) {
                    int val=0;
                    // Progress is sent as the quartile value 25, 50, 75 or 100. Any other value
                    // sends 0.
                    switch (progress){
                        case P25: val= 25;break;
                        case P50:val=50;break;
                        case P75:val=75;break;
                        case P100:val=100;break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("progress", val);
                    actionInterface.onActionPerformed("video", "progressDidChange", bundle);

                }

                @Override
                public void onPlayTimeDidChange(int seconds) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("time", seconds);
                    actionInterface.onActionPerformed("video", "playTimeDidChange", bundle);
                }
            });
        }
        // 开始监听组件生命周期
        this.lifecycleController.start();
    }

    /**
     * 保存交互事件监听器
     */
    public void setBaseActionInterface(BaseActionInterface baseActionInterface) {
        // Only replaces the stored field. The callbacks already bound by setActionListener keep
        // the interface that was passed to it.
        this.baseActionInterface = baseActionInterface;
    }

    /**
     * 设置默认状态，开启声音或者关闭声音
     * @param state true为静音
     */
    public void setMuteIfCan(boolean state){
        // 存在静音按钮时，可以设置默认是否开启声音
        if(this.soundControlView!=null){
            // Does nothing without a mute button, so the video's mute state is left alone. With a
            // button, the button and the video are set to the same state.
            soundControlView.setSelected(state);
            if(videoView!=null&&videoView.getVideoController()!=null)
                videoView.getVideoController().setMuted(state);
        }
    }

    /**
     * 销毁广视图
     */
    public void destroy() {
        // 防止重复销毁
        if(this.isDestroyed)return;
        // Release order is the video controller, then the lifecycle controller, then the archive.
        // The flag is set only after all three.
        if(this.videoView !=null&&videoView.getVideoController()!=null){
            TVideoController videoController = videoView.getVideoController();
            if(videoController!=null) videoController.release();
        }
        if(this.lifecycleController !=null) this.lifecycleController.destroy();
        if(this.archive!=null)this.archive.destroy();
        this.isDestroyed=true;
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Calls destroy when the object is garbage collected. The isDestroyed check makes this a
        // no-op if destroy has already run.
        destroy();
    }
}
