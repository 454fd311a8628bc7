package com.welbetia.sdk.express;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welbetia.sdk.R;
import com.welbetia.sdk.api.AdRequest;
import com.welbetia.sdk.g1.BaseAdAdapter;
import com.welbetia.sdk.l0.AdEntity;
import com.welbetia.sdk.widget.ADContentView;

/**
 * A template view of one ad: the subclass picks the layout of the ad's template (layoutIds, 0 for
 * none) and finds its views; bindViews fills them and wires the click and close actions.
 */
public abstract class BaseAdView2<T extends AdRequest> extends FrameLayout {
    public final Context context;
    public final SparseIntArray layoutIds = new SparseIntArray();
    public AdEntity adInfo;
    public T request;
    public ViewGroup rootView;
    public ViewGroup contentLayout;
    public ADContentView magicPanel;
    public View closeView;
    public TextView buttonView;
    public TextView titleView;
    public TextView descView;
    public TextView appNameView;
    public TextView complianceView;
    public ImageView imageView;
    public ImageView bgView;
    public ImageView iconView;
    public ImageView muteView;
    public View logoView;
    public boolean inflated;
    public boolean useDefaultTemplate = true;
    public Runnable clickAction;
    public Runnable closeAction;

    public BaseAdView2(Context context) {
        super(context);
        this.context = context;
    }

    /** Inflates the ad's template into this view. */
    public void render(AdEntity adInfo, T request, Runnable clickAction, Runnable closeAction) {
        this.adInfo = adInfo;
        this.request = request;
        this.clickAction = clickAction;
        this.closeAction = closeAction;
        inflateView();
        if (rootView != null) {
            addView(rootView);
            inflated = true;
        }
    }

    public abstract void inflateView();

    public void bindViews(ViewGroup root) {
        if (titleView != null) titleView.setText(adInfo.getTitle());
        setDescription(adInfo.getDesc());
        if (appNameView != null) appNameView.setText(adInfo.getAppName());
        if (buttonView != null) {
            buttonView.setText(BaseAdAdapter.isDownloadEntity(adInfo) ? R.string.hx_download_now : R.string.hx_open);
            buttonView.setOnClickListener(v -> clickAction.run());
        }
        if (imageView != null) imageView.setBackgroundColor(Color.rgb(255, 224, 178));
        if (bgView != null) bgView.setBackgroundColor(Color.rgb(238, 238, 238));
        if (logoView != null && adInfo.getAddC() != null && adInfo.getAddC().isHideBadge()) logoView.setVisibility(GONE);
        if (closeView != null) closeView.setOnClickListener(v -> closeAction.run());
        root.setOnClickListener(v -> clickAction.run());
        adjustMaxLines();
    }

    public void adjustMaxLines() {
        if (titleView != null) titleView.setMaxLines(2);
    }

    public void setDescription(String desc) {
        if (descView != null) descView.setText(desc);
    }
}
