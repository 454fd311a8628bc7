/*
 * Shows a two-button reward dialog whose title, message and right-button text are set through
 * chained setters before the dialog is created, because onCreate copies them into the views only
 * then. Both buttons start on the inherited clickListener, and onViewClicked runs the listener
 * matching the clicked view's id and then dismisses. setAdClickHandler swaps the right button's
 * click handling for a touch listener that reports an ad click while the reward flag for a uid is
 * still false. It relies on onCreate having already looked up the buttons.
 */
package com.bririvan.sdk.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bririvan.sdk.ad.AdClick;
import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.dialog2.AdDialog;
import com.bririvan.sdk.feed.RewardVideoAdLoader;
import com.bririvan.sdk.interaction.AdClickHandler;
import com.bririvan.sdk.util.AdLogger;

/**
 * 奖励弹窗
 */
public class AwardDialog extends AdDialog {
    public CharSequence message;
    public String title;
    public String rightText;

    public AwardDialog.LeftClickListener leftListener;
    public AwardDialog.RightClickListener rightListener;

    public Button leftButton;
    public Button rightButton;

    public AwardDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dm_ads_award_dialog);

        TextView titleTv = findViewById(R.id.dm_ads_award_dialog_title);
        TextView messageTv = findViewById(R.id.dm_ads_award_dialog_text);

        leftButton = findViewById(R.id.dm_ads_award_dialog_left);
        rightButton = findViewById(R.id.dm_ads_award_dialog_right);
        leftButton.setOnClickListener(clickListener);
        rightButton.setOnClickListener(clickListener);

        // Null or empty values leave the layout's own text in place, and setters called after
        // onCreate do not reach the views.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }

        if (!TextUtils.isEmpty(message)) {
            messageTv.setText(message);
        }

        if (!TextUtils.isEmpty(rightText)) {
            rightButton.setText(rightText);
        }
    }

    /**
     * 设置标题
     */
    public AwardDialog setTitleText(String message) {
        this.title = message;
        return this;
    }

    /**
     * 设置消息源
     */
    public AwardDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }


    /**
     * 设置右侧（positive）功能键文本
     */
    public AwardDialog setRightText(String buttonText) {
        rightText = buttonText;
        return this;
    }


    /**
     * 设置负向面功能键事件
     */
    public AwardDialog setLeftListener(AwardDialog.LeftClickListener leftListener) {
        this.leftListener = leftListener;
        return this;
    }

    /**
     * 设置正向按钮事件
     */
    public AwardDialog setRightListener(AwardDialog.RightClickListener rightListener) {
        this.rightListener = rightListener;
        return this;
    }


    /**
     * 正向按钮点击处理，按下与抬起时回传广告点击
     */
    public void setAdClickHandler(DMAdsApi.RTBAdsResponseInfo.Seat.Ad rtbAd, AdClick adClick, String uid, AwardDialog.RightClickListener rightListener) {
        // When called before onCreate, rightButton is still null and nothing is attached.
        try {
            if (rightButton != null) {
                // With the click listener cleared and DOWN and UP consumed by the touch listener,
                // onViewClicked no longer fires for this button. The rightListener passed in here
                // runs, not the field.
                rightButton.setOnClickListener(null);
                rightButton.setOnTouchListener((v, event) -> {
                    try {
                        int action = event.getAction();
                        if (action == MotionEvent.ACTION_DOWN) {
                            // A touch is recorded only when rewardFlags maps uid to false; a
                            // missing key skips reporting. get(uid) is unboxed, so a null value
                            // throws and goes to the catch below.
                            if (RewardVideoAdLoader.rewardFlags != null && RewardVideoAdLoader.rewardFlags.containsKey(uid) && !RewardVideoAdLoader.rewardFlags.get(uid)) {
                                AdClickHandler.recordTouchPosition(context, adClick, event);
                            }
                            return true;
                        } else if (action == MotionEvent.ACTION_UP) {
                            if (RewardVideoAdLoader.rewardFlags != null && RewardVideoAdLoader.rewardFlags.containsKey(uid) && !RewardVideoAdLoader.rewardFlags.get(uid)) {
                                // UP reports the click with the same adClick whose touch position
                                // DOWN recorded.
                                AdClickHandler.reportClick(context, adClick, event, rtbAd, "");
                            }
                            if (rightListener != null) {
                                AdLogger.debug("");
                                rightListener.onClick(v);
                            }
                            // The dialog closes on every UP, whether or not a listener was given.
                            AwardDialog.this.dismiss();
                            return true;
                        }
                    } catch (Throwable e) {
                        // On any error the listener still runs and the dialog closes, but control
                        // falls through to return false.
                        AdLogger.error("" + e);
                        if (rightListener != null) {
                            rightListener.onClick(v);
                        }
                        AwardDialog.this.dismiss();
                    }
                    // MOVE, CANCEL and other actions are not consumed.
                    return false;
                });
            }
        } catch (Throwable e) {
            AdLogger.error(e + "");
        }
    }

    @Override
    public void onViewClicked(View view) {
        // The left id calls leftListener with no argument and the right id passes the view. Any
        // other id only dismisses.
        super.onViewClicked(view);
        if (view.getId() == R.id.dm_ads_award_dialog_left) {
            if (leftListener != null) {
                leftListener.onClick();
            }
        } else if (view.getId() == R.id.dm_ads_award_dialog_right) {
            if (rightListener != null) {
                rightListener.onClick(view);
            }
        }

        dismiss();
    }

    public interface LeftClickListener {
        void onClick();
    }

    public interface RightClickListener {
        void onClick(View rightButton);
    }

}
