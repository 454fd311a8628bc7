/*
 * Watches package-install broadcasts for the one app named by an ad and, when that app is newly
 * installed, tells the listener and reports the upload URLs. The constructor registers the
 * receiver on the given context, and onReceive unregisters it after the first matching install, so
 * broadcasts that do not match leave it registered.
 */
package com.bririvan.sdk.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bririvan.sdk.common.proto.DMAdsApi;
import com.bririvan.sdk.incentive.AdEventReporter;
import com.bririvan.sdk.util.AdLogger;

import java.util.List;

/**
 * @brief 根据广播监听APP是否安装成功
 */
public class PackageInstallReceiver extends BroadcastReceiver {

    public Context context;
    //APP下载数据
    public DMAdsApi.RTBAdsResponseInfo.Seat.Ad adData;
    //app安装完成广播上报地址
    public List<String> uploadUrls;
    public DownloadListener2 listener;

    public PackageInstallReceiver(Context context, DMAdsApi.RTBAdsResponseInfo.Seat.Ad adData, List<String> uploadUrls, DownloadListener2 listener) {
        try {
            this.context = context;
            this.adData = adData;
            this.uploadUrls = uploadUrls;
            this.listener = listener;
            IntentFilter iFilter = new IntentFilter();
            //添加一个动作，指示包已添加到设备的意图
            iFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            //只接收package数据方案
            iFilter.addDataScheme("package");
            this.context.registerReceiver(this, iFilter);
            AdLogger.info("======Acme->APP安装监听广播注册完成======");
        } catch (Throwable th) {
            AdLogger.error("Acme->APP安装监听广播注册异常 : " + th);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (intent == null || adData == null) {
                return;
            }
            AdLogger.info("Acme->APP安装监听收到广播 : " + intent);
            String action = intent.getAction();
            if (!Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                return;
            }
            // Updates to an app that is already installed also send ACTION_PACKAGE_ADDED, with
            // EXTRA_REPLACING set to true; they are ignored so that only first installs count.
            boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
            if (replacing) {
                return;
            }
            String data = intent.getDataString();
            // Data strings look like "package:com.example.app", so the prefix is added before
            // comparing.
            String adPackageName = "package:" + adData.getPackageName();
            if (!adPackageName.equals(data)) {
                return;
            }
            AdLogger.info("Acme->APP安装广播监测到 " + adData.getAppName() + " ->已安装完成");
            if (listener != null) {
                listener.onInstalled();
            }
            //上报安装完成
            AdEventReporter.reportInstallBroadcast(uploadUrls);
            if (this.context != null) {
                // Unregistered after reporting so that one receiver reports one install; later
                // broadcasts no longer reach it.
                this.context.unregisterReceiver(this);
            }
        } catch (Throwable throwable) {
            AdLogger.error("广播接收处理异常 : " + throwable);
        }
    }
}
