/*
 * Builds the interaction widget for one interaction style and reports arc-related steps to an
 * optional ArcViewActionListener. addInteractView picks a branch by interactStyle. Every branch
 * except style 6 first asks the listener to add arc tips, then either reports an action flag or
 * adds a shake or turn-phone view, depending on sensorEnable. A non-null baseInteractionView is
 * then styled, given a click forwarder and added to viewGroup. Callbacks fired before the listener
 * is set are lost.
 */
package com.ja.adx.lorvero.biz.widget;

import android.graphics.Color;
import android.view.ViewGroup;

import com.ja.adx.lorvero.internal.BaseInteractionView;
import com.ja.adx.lorvero.utils.DisplayUtil;
import com.ja.adx.lorvero.utils.ViewUtil;

public class InteractionArcView extends InteractionView {
    private ArcViewActionListener onSplashArcViewSlideActionListener;


    @Override
    protected void addInteractView() {
        switch (interactStyle) {
            case 1:
                setAddArcViewTips();
                // When sensorEnable is set, styles 1 and 5 report an action of false instead of
                // adding their own shake or turn view.
                if (sensorEnable) {
                    setAction(false);
                } else {
                    addShakeView();
                }
                break;
            case 2:
                setAddArcViewTips();
                setAction(false);
                break;
            // Style 3 is the only branch that reports true.
            case 3:
                setAddArcViewTips();
                setAction(true);
                break;
            case 5:
                setAddArcViewTips();
                if (sensorEnable) {
                    setAction(false);
                } else {
                    addTurnPhone();
                }
                break;
            case 6:
                addMix();
                break;
            default:
                setAddArcViewTips();
                setAction(false);
                break;
        }
        // When baseInteractionView is null this block is skipped, and nothing is added to
        // viewGroup.
        if (baseInteractionView != null) {
            baseInteractionView.setShowActionBarUi(isShowActionBar);
            baseInteractionView.setConfigRaft(configRaft);
            baseInteractionView.setTipsConfig(getTipsSize(), Color.parseColor(getTipsColor()), isTipsShadow(), getTipsMargin(), getTipsStyle());
            baseInteractionView.setBottomMargin(interactionViewBottom);
            if (isUseSmallUiStyle) baseInteractionView.useSmallUiStyle();
            // Each click is forwarded with its view group and type. interactClickListener is read
            // at click time, so a listener set later still receives clicks.
            baseInteractionView.setInteractionListener(new BaseInteractionView.InteractionListener() {
                @Override
                public void onClick(ViewGroup viewGroup, int type) {
                    if (interactClickListener != null) {
                        interactClickListener.onClick(viewGroup, type);
                    }
                }
            });
            // The bottom margin is converted from dp to pixels here for the layout params.
            baseInteractionViewLayoutParams = ViewUtil.getCustomInterstitialLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.dp2px(baseInteractionView.getBottomMargin()));
            viewGroup.addView(baseInteractionView, baseInteractionViewLayoutParams);
        }
    }

    private void setAction(boolean action) {
        if (onSplashArcViewSlideActionListener != null) onSplashArcViewSlideActionListener.onAction(action);
    }

    private void setAddArcViewTips() {
        if (onSplashArcViewSlideActionListener != null) onSplashArcViewSlideActionListener.onAddArcViewTips();
    }


    public void setSplashArcViewSlideAction(ArcViewActionListener onSplashArcViewSlideActionListener) {
        this.onSplashArcViewSlideActionListener = onSplashArcViewSlideActionListener;
    }

    public interface ArcViewActionListener {
        void onAction(boolean isArcViewAction);

        void onAddArcViewTips();
    }
}
