package cj.mobile.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

import cj.ad.ly.R;

/** A spinner shown while a content screen waits for its data. */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Activity activity) {
        super(activity, R.style.CJStyle_Dialog);
        setContentView(new ProgressBar(activity));
        setCanceledOnTouchOutside(false);
    }
}
