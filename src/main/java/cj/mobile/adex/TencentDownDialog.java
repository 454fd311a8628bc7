/*
 * Shows a modal download confirmation dialog with cancel and confirm buttons. Each button notifies
 * the listener first and then dismisses the dialog. A touch outside the dialog does not close it,
 * so one of the two buttons must be pressed.
 */
package cj.mobile.adex;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cj.ad.ly.R;
import cj.mobile.utils.Common;

public class TencentDownDialog extends Dialog {
    public LinearLayout ll;
    public TextView tvCencle;
    public TextView tvSure;
    public TencentDownDialogListener listener;

    /**
     * The listener is required: both button handlers call it without a null check.
     */
    public TencentDownDialog(Context context, TencentDownDialogListener listener) {
        super(context, R.style.CJStyle_Dialog);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ly_download_dialog);
        setCanceledOnTouchOutside(false);
        ll = findViewById(R.id.ll);
        // Sizes the content to 80% of Common.width. For example, a width of 1080 gives a content
        // width of 864.
        ll.getLayoutParams().width = (int) (Common.width * 0.8);
        tvCencle = findViewById(R.id.tv_cencle);
        tvSure = findViewById(R.id.tv_sure);
        tvCencle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called before dismiss(), so it runs while the dialog is still
                // showing.
                listener.cencle();
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.sure();
                dismiss();
            }
        });
    }
}
