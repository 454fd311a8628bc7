/*
 * Asks the server whether a reward should be granted by posting a protobuf IncentiveRequest built
 * from the ad config, boot id and package name, then parsing the IncentiveResponse. The callback
 * gets true only when the status is OK and the response marks the reward as granted. A transport
 * failure, a parse error or any other status goes through reportFailure with false.
 */
package com.bririvan.sdk.incentive;

import android.content.Context;

import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.common.proto.Incentive;
import com.bririvan.sdk.common.proto.Status;
import com.bririvan.sdk.callback.IncentiveCallback;
import com.bririvan.sdk.http.ResponseCallback;
import com.bririvan.sdk.mode.SdkMode;
import com.bririvan.sdk.service.SdkEnvironment;
import com.bririvan.sdk.util.AdLogger;
import com.bririvan.sdk.util.CommonUtils;

/**
 * 奖励发放
 */
public class IncentiveClient {

    public void requestIncentive(Context context, DMAdConfig adConfig, final IncentiveCallback callback) {
        SdkEnvironment.getSdkCore().getSdkVersion();

        // One timestamp feeds both the formatted requestTime and the raw requestTimeTs, so the two
        // always agree.
        Long requestTs = System.currentTimeMillis();
        String requestTime = CommonUtils.formatTime(requestTs);
        String requestId = CommonUtils.randomUuid();
        String bootid = SdkEnvironment.getBootId(context);

        Incentive.IncentiveRequest.Builder builder = Incentive.IncentiveRequest.newBuilder();
        builder.setSdkVersion("");
        builder.setIsDebug(SdkEnvironment.getSdkCore().isDebugMode());
        builder.setBootUid(bootid);
        builder.setRequestId(requestId);
        builder.setUserId(adConfig.getUserId());
        builder.setExtra(adConfig.getExtra());
        builder.setPackageName(context.getPackageName());
        builder.setAdZoneId(adConfig.getCodeId());
        builder.setRequestTime(requestTime);
        builder.setRequestTimeTs(requestTs);

        // The full request is logged only in pre-release mode.
        if (SdkEnvironment.getSdkCore().getModeCode() == SdkMode.PRE_RELEASE.getCode()) {
            AdLogger.debug("奖励发放请求参数 : " + builder);
        }

        Incentive.IncentiveRequest request = builder.build();

        String url = "";
        // 调试模式使用内网服务器
        int sdkMode = SdkEnvironment.getSdkCore().getModeCode();
        if (sdkMode == SdkMode.DEBUG.getCode()) {
            url = "http://10.0.0.203:8181/incentive";
        }

        SdkEnvironment.getHttpClient().post(url, request.toByteArray(), new ResponseCallback() {
            @Override
            public void onSuccess(byte[] response) {
                try {
                    Incentive.IncentiveResponse incentive = Incentive.IncentiveResponse.parseFrom(response);
                    if (SdkEnvironment.getSdkCore().getModeCode() == SdkMode.PRE_RELEASE.getCode()) {
                        AdLogger.info("奖励发放服务器请求完成 : " + incentive.toString());
                    }


                    Status.StatusCode code = incentive.getCode();
                    // OK with isIncentive false still counts as a failure and passes the server's
                    // msg on.
                    if (code == Status.StatusCode.OK && incentive.getIsIncentive()) {
                        if (callback != null) {
                            callback.onResult(true, "");
                        }
                    } else {
                        //失败原因
                        AdLogger.error(code + "");
                        reportFailure(callback, incentive.getMsg());
                    }
                } catch (Throwable e) {
                    // This also catches a throw from onResult(true) above, which then leads to a
                    // second callback with false.
                    AdLogger.error(e + "");
                    reportFailure(callback, "");
                }
            }

            @Override
            public void onFailure(String msg) {
                AdLogger.error(msg + "");
                reportFailure(callback, "");
            }
        });
    }

    /**
     * Logs the reason and reports false. A null callback only logs.
     */
    public final void reportFailure(IncentiveCallback callback, String msg) {
        AdLogger.error("不发放激励视频奖励 : " + msg);
        if (callback != null) {
            callback.onResult(false, msg);
        }
    }

}
