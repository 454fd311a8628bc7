/*
 * Shows an app-download confirmation page for an ad. setDownloadData puts the ad, a switch flag
 * and a download listener into static fields before launch. onCreate builds the layout and fills
 * in the app icon, name, version and developer, and it shows the privacy, permission and
 * introduction links only when their URLs are present. Tapping a link opens its URL through
 * AdClickHandler with the stored switch, the start button checks the network and hands the ad to
 * ApkDownloadHandler before closing, and close just finishes. A setup error logs and finishes the
 * page, and onDestroy drops the static references this page captured.
 */
package com.bririvan.sdk.ads.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvan.sdk.ads.R;
import com.bririvan.sdk.common.base.BaseActivity;
import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.download.ApkDownloadHandler;
import com.bririvan.sdk.download.DownloadListener2;
import com.bririvan.sdk.http.VideoDownloader;
import com.bririvan.sdk.interaction.AdClickHandler;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;
import com.bririvan.sdk.util.ImageLoader;

public class DownloadActivity extends BaseActivity {

    /**
     * Static fields are shared by every instance. onDestroy clears adData and downloadListener
     * when they still hold the values this page opened with,
     * but dpSwitch keeps its last value until the next setDownloadData call.
     */
    public static DMAdsApi.RTBAdsResponseInfo.Seat.Ad adData;
    public static boolean dpSwitch = false;

    public static DownloadListener2 downloadListener;
    public LinearLayout rootLayout;
    public ImageView logoView;
    public TextView appNameView;
    public TextView versionView;
    public TextView developerView;
    public TextView privacyView;
    public TextView permissionsView;
    public TextView introduceView;
    private DMAdsApi.RTBAdsResponseInfo.Seat.Ad ownAdData;
    private DownloadListener2 ownDownloadListener;

    /**
     * Must run before the page starts, because onCreate, bindAdData and onClick read these static
     * fields; a second call replaces the values seen by any page that is already open.
     */
    public static void setDownloadData(DMAdsApi.RTBAdsResponseInfo.Seat.Ad data, boolean dpOptimizeSwitch, DownloadListener2 listener) {
        adData = data;
        dpSwitch = dpOptimizeSwitch;
        downloadListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Snapshot taken at creation; onDestroy compares against it so a page only clears
        // references it opened with, never ones a newer setDownloadData call stored.
        ownAdData = adData;
        ownDownloadListener = downloadListener;

        // Order matters: bindAdData and bindClickListeners use the views that initViews looks up,
        // and each step catches its own errors and calls finish, so this outer catch handles
        // whatever escapes, such as the entry animation.
        try {
            // 初始化UI
            initViews();
            // 应用信息数据展示
            bindAdData();
            // 初始化点击事件和动画
            bindClickListeners();

            // rootLayout stays null if initViews failed before or during its lookup, and then the
            // entry animation is skipped.
            if (rootLayout != null) {
                rootLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.dm_ads_anim_translate_in));
            }
        } catch (Throwable e) {
            // 出现异常，直接关闭
            AdLogger.error("DownloadActivity 页面打开异常,直接关闭: " + e);
            finish();
        }

    }

    /**
     * Reads the static adData and dpSwitch rather than the ownAdData snapshot, so it acts on
     * whatever setDownloadData stored last.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dm_ads_download_dialog_privacy) {
            // 隐私声明点击
            AdClickHandler.openWebViewFromDownloadDialog(this, adData.getAppPrivacy(), dpSwitch);

        } else if (v.getId() == R.id.dm_ads_download_dialog_permissions) {
            // 权限列表点击
            AdClickHandler.openWebViewFromDownloadDialog(this, adData.getAppPermission(), dpSwitch);

        } else if (v.getId() == R.id.dm_ads_download_dialog_introduce) {
            // 应用介绍点击
            AdClickHandler.openWebViewFromDownloadDialog(this, adData.getIntroduction(), dpSwitch);

        } else if (v.getId() == R.id.dm_ads_download_dialog_start) {
            // 开始下载
            if (!VideoDownloader.isNetworkAvailable(this)) {
                // Without a network the page stays open so the user can tap start again.
                CommonUtils.showToast(this, "网络异常，请稍后重试");
                return;
            }

            // 开始下载
            new ApkDownloadHandler().startAdDownload(getApplicationContext(), adData, downloadListener);

            // Closes as soon as the download is handed off; the handler was given the application
            // context rather than this activity, which is finishing here.
            finish();

        } else if (v.getId() == R.id.dm_ads_download_dialog_close) {
            // 关闭按钮
            finish();
        }
    }

    /**
     * 绑定点击事件
     */
    public final void bindClickListeners() {
        try {
            findViewById(R.id.dm_ads_download_dialog_close).setOnClickListener(customClick);
            findViewById(R.id.dm_ads_download_dialog_start).setOnClickListener(customClick);
            privacyView.setOnClickListener(customClick);
            permissionsView.setOnClickListener(customClick);
            introduceView.setOnClickListener(customClick);

            // Clears any click handler on the root layout itself; only close, start and the three
            // link views are wired to customClick.
            rootLayout.setOnClickListener(null);

        } catch (Throwable e) {
            AdLogger.error("DownloadActivity initEvent() 出现异常: " + e);
            finish();
        }
    }

    /**
     * 应用详情数据
     */
    public final void bindAdData() {
        try {
            // A null ad means nothing was stored or it has already been cleared, so there is
            // nothing to show and the page closes.
            if (adData != null) {
                // 广告素材
                String iconUrl = adData.getMaterial().getIconUrl();

                // 图片渲染
                if (!TextUtils.isEmpty(iconUrl)) {
                    ImageLoader.loadDefaultRoundedImage(mContext, iconUrl, logoView, new ImageLoader.ImageCallback() {
                        @Override
                        public boolean onSuccess() {
                            // On success nothing more is done and false is returned; only the
                            // error path returns true after hiding the logo.
                            return false;
                        }

                        @Override
                        public boolean onError(String error) {
                            AdLogger.error("应用下载弹框,logo渲染失败: " + error);
                            // Reached through the static getLogoView accessor, which reads this
                            // page's logoView field from inside the anonymous callback.
                            CommonUtils.hideView(getLogoView(DownloadActivity.this));

                            // 消费错误
                            return true;
                        }
                    });
                } else {
                    AdLogger.error("应用下载弹框,原生广告素材为空");
                    CommonUtils.hideView(logoView);
                }

                // Name, version and developer are set only when non-empty; otherwise the layout's
                // default text stays.
                if (!TextUtils.isEmpty(adData.getAppName())) {
                    appNameView.setText(adData.getAppName());
                }

                if (!TextUtils.isEmpty(adData.getAppVersion())) {
                    versionView.setText("版本号： " + adData.getAppVersion());
                }

                if (!TextUtils.isEmpty(adData.getDeveloper())) {
                    developerView.setText("开发者： " + adData.getDeveloper());
                }

                // Each link is shown only when its URL is non-empty, so onClick never opens a link
                // whose view is hidden.
                if (TextUtils.isEmpty(adData.getAppPrivacy())) {
                    CommonUtils.hideView(privacyView);
                } else {
                    CommonUtils.showView(privacyView);
                }

                if (TextUtils.isEmpty(adData.getAppPermission())) {
                    CommonUtils.hideView(permissionsView);
                } else {
                    CommonUtils.showView(permissionsView);
                }

                if (TextUtils.isEmpty(adData.getIntroduction())) {
                    CommonUtils.hideView(introduceView);
                } else {
                    CommonUtils.showView(introduceView);
                }
            } else {
                AdLogger.error("应用下载弹框,广告信息为空,关闭页面");
                finish();
            }

        } catch (Throwable e) {
            AdLogger.error("DownloadActivity initEvent() 出现异常: " + e);
            finish();
        }
    }

    /**
     * Static accessor used by the icon load callback to reach the given page's logo view.
     */
    public static ImageView getLogoView(DownloadActivity downloadActivity) {
        return downloadActivity.logoView;
    }

    /**
     * 初始化UI
     */
    public final void initViews() {
        try {
            setContentView(R.layout.dm_ads_download_dialog);

            rootLayout = findViewById(R.id.dm_ads_download_dialog_layout);
            logoView = findViewById(R.id.dm_ads_download_dialog_logo);
            appNameView = findViewById(R.id.dm_ads_download_dialog_app_name);
            versionView = findViewById(R.id.dm_ads_download_dialog_app_version);
            developerView = findViewById(R.id.dm_ads_download_dialog_app_develop);
            privacyView = findViewById(R.id.dm_ads_download_dialog_privacy);
            permissionsView = findViewById(R.id.dm_ads_download_dialog_permissions);
            introduceView = findViewById(R.id.dm_ads_download_dialog_introduce);

        } catch (Throwable e) {
            AdLogger.error("DownloadActivity initEvent() 出现异常: " + e);
            finish();
        }
    }


    @Override
    public void finish() {
        // super.finish runs first, and the exit animation then starts on the root layout while the
        // activity closes; if the animation fails, the error is only logged.
        super.finish();

        try {
            if (rootLayout != null) {
                rootLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.dm_ads_anim_translate_out));
            }
        } catch (Throwable e) {
            AdLogger.error("DownloadActivity finish动画异常: " + e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static references so the ad and its listener are not held after the page is
        // gone, unless a newer page has already replaced them.
        if (adData == ownAdData) {
            adData = null;
        }
        if (downloadListener == ownDownloadListener) {
            downloadListener = null;
        }
    }

}
