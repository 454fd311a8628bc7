/*
 * Builds the interstitial ad's view tree from a template layout picked by the ad's template code,
 * sizes the root from the request, and collects the child views that bindViews wires up. The
 * constructor fills layoutIds, and inflateView reads that map. inflateView dereferences adInfo and
 * request without a null check, so both must be set before it runs. Every looked-up child is
 * stored in an inherited field, and the base class takes over once bindViews receives rootView.
 */
package com.welbetia.sdk.interstitial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welbetia.sdk.R;
import com.welbetia.sdk.api.interstitial.HXInterstitialAdRequest;
import com.welbetia.sdk.express.BaseAdView2;
import com.welbetia.sdk.widget.RatioFrameLayout;
import com.welbetia.sdk.widget.RatioRelativeLayout;

/**
 * @Description 插屏广告视图
 */
public final class InterstitialExpressView extends BaseAdView2<HXInterstitialAdRequest> {
    public InterstitialExpressView(Context context) {
        super(context);
        // Codes 31001 and 31002 reuse the 30001 and 30002 layouts. Key 0 also maps to the 30001
        // layout.
        layoutIds.put(30001, R.layout.hx_layout_ad_interstitial_30001);
        layoutIds.put(30002, R.layout.hx_layout_ad_interstitial_30002);
        layoutIds.put(31001, R.layout.hx_layout_ad_interstitial_30001);
        layoutIds.put(31002, R.layout.hx_layout_ad_interstitial_30002);
        layoutIds.put(0, R.layout.hx_layout_ad_interstitial_30001);
    }

    @Override
    public final void inflateView() {
        // A looked-up value of 0 is treated as "no layout" and replaced by the 30001 layout.
        int templateLayoutResId = layoutIds.get(adInfo.getAdTemp());
        if (templateLayoutResId == 0) {
            templateLayoutResId = R.layout.hx_layout_ad_interstitial_30001;
        }
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // The view is inflated with no parent, so its layout params are set explicitly just below.
        rootView = (ViewGroup) inflater.inflate(templateLayoutResId, null, false);

        int adWidth = request.getWidth();
        int adHeight = request.getHeight();
        // A request dimension of 0 means unset. For example, a 0 x 600 request becomes
        // MATCH_PARENT x 600 px.
        adWidth = adWidth == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : adWidth;
        adHeight = adHeight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : adHeight;
        rootView.setLayoutParams(new ViewGroup.LayoutParams(adWidth, adHeight));

        // 容器
        ViewGroup contentLayout = rootView.findViewById(R.id.content_layout);
        // 9 / 16.0 is double division (0.5625), not integer 0. It is applied whichever of the two
        // ratio container types the template uses. Any other container type is left unchanged.
        if (contentLayout instanceof RatioRelativeLayout) {
            ((RatioRelativeLayout) contentLayout).setRatio(9 / 16.0);
        } else if (contentLayout instanceof RatioFrameLayout) {
            ((RatioFrameLayout) contentLayout).setRatio(9 / 16.0);
        }
        // 魔法按钮
        magicPanel = rootView.findViewById(R.id.magic_panel);

        // 合规文字
        complianceView = rootView.findViewById(R.id.tv_compliance);

        // 关闭按钮
        closeView = rootView.findViewById(R.id.iv_close);

        // 交互按钮
        this.buttonView = rootView.findViewById(R.id.button);
        // 交互类型不是 0/10/20/30/40 时，30001 模板隐藏按钮
        boolean hasAddC = adInfo != null && adInfo.getAddC() != null && adInfo.getAddC().getType() != 0;
        // Types 10, 20, 30 and 40 keep the button. The code is compared to 30001 exactly, so 31001
        // keeps its button even though it uses the same layout. For example, type 50 on 30001
        // hides the button, while type 50 on 30002 or 31001 does not.
        hasAddC = hasAddC && !(adInfo.getAddC().getType() == 40 || adInfo.getAddC().getType() == 10 || adInfo.getAddC().getType() == 20 ||
                adInfo.getAddC().getType() == 30);
        if (hasAddC && adInfo.getAdTemp() == 30001) {
            buttonView.setVisibility(View.GONE);
        }

        // 文字标题
        titleView = rootView.findViewById(R.id.tv_title);
        //描述
        descView = rootView.findViewById(R.id.tv_desc);
        //图像
        imageView = rootView.findViewById(R.id.iv_img);
        //背景图像
        bgView = rootView.findViewById(R.id.iv_bg);
        //小图标
        iconView = rootView.findViewById(R.id.iv_icon);
        //广告名称
        appNameView = rootView.findViewById(R.id.tv_app_name);
        //静音按钮
        muteView = rootView.findViewById(R.id.iv_mute);
        // 内容容器
        this.contentLayout = rootView.findViewById(R.id.content_layout);
        // Every field must be assigned before bindViews, which receives only rootView and reads
        // these fields.
        logoView = rootView.findViewById(R.id.iv_logo);
        // 绑定各种view到容器
        bindViews(rootView);
    }
}
