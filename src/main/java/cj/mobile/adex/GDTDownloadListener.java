package cj.mobile.adex;

import android.app.Activity;

/**
 * Asks the user before a GDT ad starts a download: shows TencentDownDialog and runs onSure or
 * onCancel with the answer. One shared instance is handed to the GDT ads.
 */
public class GDTDownloadListener {
    public static final GDTDownloadListener listener = new GDTDownloadListener();

    public void confirm(Activity activity, final Runnable onSure, final Runnable onCancel) {
        new TencentDownDialog(activity, new TencentDownDialogListener() {
            @Override
            public void sure() {
                if (onSure != null) {
                    onSure.run();
                }
            }

            @Override
            public void cencle() {
                if (onCancel != null) {
                    onCancel.run();
                }
            }
        }).show();
    }
}
