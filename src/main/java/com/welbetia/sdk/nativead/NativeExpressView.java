/*
 * Builds the native feed ad view from a template code mapped to a layout, with extra sizing and
 * visibility rules for the banner codes 10007 and 11007. inflateView inflates the layout, sizes
 * the root from the request, sets the content ratio, configures the magic panel, button and app
 * name, then calls bindViews. adjustMaxLines and setDescription override base hooks to limit title
 * and description lines per template. defaultTemplateFlag is copied into useDefaultTemplate only
 * at construction.
 */
package com.welbetia.sdk.nativead;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welbetia.sdk.R;
import com.welbetia.sdk.api.natives.HXNativeAdRequest;
import com.welbetia.sdk.express.BaseAdView2;
import com.welbetia.sdk.text.MessageBuilder;
import com.welbetia.sdk.util.AdLogger;
import com.welbetia.sdk.widget.ADContentView;
import com.welbetia.sdk.widget.RatioFrameLayout;

/**
 * @Description 信息流广告视图
 */
public final class NativeExpressView extends BaseAdView2<HXNativeAdRequest> {
    /**
     * This flag is static and shared across instances. Changing it affects only views constructed
     * afterwards.
     */
    public static boolean defaultTemplateFlag = true;

    public NativeExpressView(Context context) {
        super(context);
        inflated = false;
        useDefaultTemplate = defaultTemplateFlag;
        // The 10xxx and 11xxx codes share a layout per last digit: 1 vertical, 2 big image, 3
        // above, 4 below, 7 banner. Only the 10xxx family maps 5 and 6 (left and right image). Key
        // 0 falls back to above_img.
        layoutIds.put(11004, R.layout.hx_layout_ad_native_below_img);
        layoutIds.put(11003, R.layout.hx_layout_ad_native_above_img);
        layoutIds.put(11002, R.layout.hx_layout_ad_native_big_img);
        layoutIds.put(11001, R.layout.hx_layout_ad_native_vertical);
        layoutIds.put(10006, R.layout.hx_layout_ad_native_right_img);
        layoutIds.put(10005, R.layout.hx_layout_ad_native_left_img);
        layoutIds.put(10004, R.layout.hx_layout_ad_native_below_img);
        layoutIds.put(10003, R.layout.hx_layout_ad_native_above_img);
        layoutIds.put(10002, R.layout.hx_layout_ad_native_big_img);
        layoutIds.put(10001, R.layout.hx_layout_ad_native_vertical);
        layoutIds.put(10007, R.layout.hx_layout_ad_native_banner);
        layoutIds.put(11007, R.layout.hx_layout_ad_native_banner);
        layoutIds.put(0, R.layout.hx_layout_ad_native_above_img);
    }

    @Override
    public final void adjustMaxLines() {
        // The base rules run first, and then banners override the title line count.
        super.adjustMaxLines();
        if (adInfo == null) {
            return;
        }
        int tpl = adInfo.getAdTemp();
        // banner 样式：根据高度决定标题行数
        boolean isBanner = tpl == 10007 || tpl == 11007;
        if (isBanner && titleView != null) {
            // A missing request or a height of 0 or less is treated as 80dp. dp values are
            // converted with +0.5 rounding. At density 3, 80dp is 240 px, which is above the 60dp
            // limit of 180 px, so the title gets 2 lines. An explicit 150 px height gets 1 line.
            int h = request != null ? request.getHeight() : 0;
            if (h <= 0) {
                h = (int) (80f * context.getResources().getDisplayMetrics().density + 0.5f);
            }
            int singleLineHeightPx = (int) (60f * context.getResources().getDisplayMetrics().density + 0.5f);
            if (h <= singleLineHeightPx) {
                titleView.setMaxLines(1);
            } else {
                titleView.setMaxLines(2);
            }
        }
    }

    @Override
    public final void setDescription(String desc) {
        if (descView == null) {
            return;
        }
        // adInfo is read without a null check, so this must run after adInfo is set.
        int tpl = adInfo.getAdTemp();
        boolean isBanner = tpl == 10007 || tpl == 11007;
        // banner 无描述则隐藏
        if (isBanner && titleView != null && TextUtils.isEmpty(adInfo.getDesc())) {
            descView.setVisibility(View.GONE);
            return;
        }
        descView.setText(desc);
        switch (adInfo.getAdTemp()) {
            case 10002:
            case 11002:
            case 10006:
            case 10005:
                // 标题 + 描述 ，要求描述两行
                descView.setMaxLines(2);
                break;
            case 10007:
            case 11007:
                //banner 样式：通常保持单行简洁
                descView.setMaxLines(1);
                break;
            default:
                // setLines fixes the view at exactly one line tall, whereas setMaxLines only caps
                // the count.
                descView.setLines(1);
                break;
        }
        // Every path that shows text ends with an end ellipsis.
        descView.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public final void inflateView() {
        AdLogger.debug("NativeExpressView", MessageBuilder.start("init: adTemp = ").append(adInfo.getAdTemp()).toString());
        // 获取模板id
        int templateLayoutResId = layoutIds.get(adInfo.getAdTemp());
        // A looked-up value of 0 (unknown code) falls back to the above_img layout.
        templateLayoutResId = templateLayoutResId == 0 ? R.layout.hx_layout_ad_native_above_img : templateLayoutResId;
        AdLogger.debug("NativeExpressView", "init: templateLayoutResId = " + templateLayoutResId + " " + R.layout.hx_layout_ad_native_below_img);
        // 初始化视图
        LayoutInflater inflater = LayoutInflater.from(this.context);
        this.rootView = (ViewGroup) inflater.inflate(templateLayoutResId, null, false);

        int adWidth = request.getWidth();
        int adHeight = request.getHeight();
        // A request dimension of 0 means unset. It becomes MATCH_PARENT for width and WRAP_CONTENT
        // for height.
        adWidth = adWidth == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : adWidth;
        adHeight = adHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : adHeight;

        // banner 样式：若请求未设置高度，使用约 80dp 的紧凑高度
        int styleTpl = adInfo.getAdTemp();
        boolean isBanner = styleTpl == 10007 || styleTpl == 11007;
        // Only an unset height is replaced. At density 2, the height becomes (int)(160.5) = 160
        // px. An explicit request height is kept.
        if (isBanner && adHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
            adHeight = (int) (80f * context.getResources().getDisplayMetrics().density + 0.5f);
        }

        this.rootView.setLayoutParams(new ViewGroup.LayoutParams(adWidth, adHeight));

        // 容器
        RatioFrameLayout contentLayout = this.rootView.findViewById(R.id.fl_container);
        // Without this container the method returns before bindViews, so none of the child fields
        // below are assigned.
        if (contentLayout == null) {
            AdLogger.warn("NativeExpressView", "fl_container not found in layout");
            return;
        }
        // The default ratio is 16/9 (about 1.78). Only the vertical templates 10001 and 11001 use
        // 9/16 (0.5625). The ratio > 0 test holds for both values.
        double ratio = 16 / 9.0;
        switch (adInfo.getAdTemp()) {
            case 10001:
            case 11001:
                ratio = 9 / 16.0;
                break;
        }
        if (ratio > 0) {
            contentLayout.setRatio(ratio);
        }


        int adTempForLayout = adInfo.getAdTemp();
        boolean isBannerForLayout = adTempForLayout == 10007 || adTempForLayout == 11007;
        // Only banner templates assign the contentLayout field. Other templates leave it
        // untouched.
        if (isBannerForLayout) {
            this.contentLayout = contentLayout;
        }
        this.magicPanel = this.rootView.findViewById(R.id.magic_panel);
        if (this.magicPanel != null) {
            // 请求未关闭魔法板时保持启用
            boolean enableFlag = request == null || request.isMagicPanelEnabled();
            if (!enableFlag) {
                this.magicPanel.setEnabled(false);
                this.magicPanel.setVisibility(View.GONE);
            } else {
                // For banners, scaleRatio 0.12 and margin 24 shrink the panel, and requestLayout
                // makes it re-measure with those values.
                if (isBannerForLayout) {
                    // banner 下调整小按钮大小和紧凑边距
                    // 降低占比
                    this.magicPanel.scaleRatio = 0.12f;
                    // 收紧外边距
                    this.magicPanel.margin = 24f;
                    // 重新计算尺寸
                    this.magicPanel.requestLayout();
                }
            }
        }

        // ad 内容区域
        ADContentView adContentView = this.rootView.findViewById(R.id.v_ad_content);

        // 关闭按钮
        closeView = this.rootView.findViewById(R.id.iv_close);

        // 交互按钮
        this.buttonView = this.rootView.findViewById(R.id.button);
        // 文字标题
        this.titleView = this.rootView.findViewById(R.id.tv_title);
        //描述
        this.descView = this.rootView.findViewById(R.id.tv_desc);
        //图像
        this.imageView = this.rootView.findViewById(R.id.iv_img);
        //背景图像
        this.bgView = this.rootView.findViewById(R.id.iv_bg);
        //合规按钮
        this.complianceView = this.rootView.findViewById(R.id.tv_compliance);
        // The compliance text is hidden in all native templates.
        if (this.complianceView != null) {
            this.complianceView.setVisibility(View.GONE);
        }
        // --- 设定交互按钮显隐
        boolean showBtn = true;
        // showBtn = false does not hide the button. It only skips forcing it visible, so those
        // templates keep the visibility set in their layout.
        switch (adInfo.getAdTemp()) {
            case 10001:
            case 11001:
            case 10005:
            case 10006:
            case 10007:
            case 11007:
                showBtn = false;
                break;
            case 11002:
            case 11003:
            case 11004:
            case 10002:
            case 10003:
            case 10004:
            default:
                break;
        }
        if (showBtn) {
            this.buttonView = this.rootView.findViewById(R.id.button);
            if (this.buttonView != null) this.buttonView.setVisibility(View.VISIBLE);
        }
        // --- 广告名称：非竖向/非 banner 布局显示 ---
        boolean showAppName = false;
        // For vertical and banner codes, appNameView is not assigned here, so bindViews sees
        // whatever that field already held.
        switch (adInfo.getAdTemp()) {
            case 11001:
            case 10001:
            case 10007:  // banner 类型
            case 11007:
                showAppName = false;
                break;
            default:
                showAppName = true;
                break;
        }
        if (showAppName) {
            this.appNameView = this.rootView.findViewById(R.id.tv_app_name);
        }
        this.logoView = this.rootView.findViewById(R.id.iv_logo);
        // 绑定各种view到容器
        bindViews(this.rootView);
    }
}
