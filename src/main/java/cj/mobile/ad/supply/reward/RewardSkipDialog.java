/*
 * Shows a non-cancellable dialog telling the viewer how many seconds remain before the reward, and
 * reports the choice to keep watching or skip through SkipListener before dismissing itself.
 */
package cj.mobile.ad.supply.reward;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cj.ad.ly.R;

public class RewardSkipDialog extends Dialog {

    public TextView tvDesc;
    /**
     * Seconds left before the reward, inserted into the message text.
     */
    public int time;
    public SkipListener listener;

    public RewardSkipDialog(Context context, SkipListener listener, int time) {
        super(context, R.style.CJStyle_Dialog);
        this.listener = listener;
        this.time = time;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ly_reward_skip_dialog);
        // Neither Back nor an outside touch dismisses it, so it closes only through the two
        // buttons, each calling its listener method before dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        tvDesc = findViewById(R.id.tv_desc);

        tvDesc.setText("再看" + time + "秒，就能获得奖励啦~");

        findViewById(R.id.tv_look).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.look();
                dismiss();
            }
        });
        findViewById(R.id.tv_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.skip();
                dismiss();
            }
        });
    }

}
