/*
 * Builds ad request events as JSON and hands them to HttpClient for upload. The constructor fixes
 * a session ID and the joined platform IDs of the channel list. initLaunchId must be called
 * separately; until then, template reports and reportLog carry an empty launchId. The request
 * methods do their work on EventLogger's executor, while reportLog runs on the calling thread.
 * Each path writes event values, then shared values, then DeviceInfoFiller's device values, prints
 * the payload in pre-release mode, and uploads.
 */
package com.bririvan.sdk.log2;

import com.bririvan.sdk.util.AdLogger;
import android.content.Context;
import android.text.TextUtils;

import com.bririvan.sdk.base.BaseAdChannel;
import com.bririvan.sdk.channel.ChannelAd;
import com.bririvan.sdk.channel.ChannelAdTracker;
import com.bririvan.sdk.http.HttpClient;
import com.bririvan.sdk.log.EventLogger;
import com.bririvan.sdk.mode.SdkMode;
import com.bririvan.sdk.service.SdkEnvironment;
import com.bririvan.sdk.util.CommonUtils;
import com.bririvan.sdk.util.DeviceInfo;

import java.util.List;

import org.json.JSONObject;

/**
 * 日志上报工具类
 */
public class EventReporter {

    // 应用Context
    public Context appContext;
    // 会话ID
    public String sessionId = "";
    // 启动ID
    public String launchId = "";
    // 渠道列表ID
    public String channelIds = "";

    /**
     * If context is null, the first step throws and is only logged, leaving appContext null and
     * sessionId and channelIds at their empty defaults. An empty or null channel list makes
     * channelIds null, not the empty default.
     */
    public EventReporter(Context context, List<BaseAdChannel> channels, String logTag) {
        try {
            // 获取应用级Context避免内存泄漏
            appContext = context.getApplicationContext();
            // 生成sessionID：时间戳 + 8位随机数
            StringBuilder sessionIdSb = new StringBuilder();
            // The ID is a millisecond timestamp plus random digits plus a device ID, so two
            // reporters created in the same millisecond still differ by the random part.
            sessionIdSb.append(System.currentTimeMillis());
            sessionIdSb.append(CommonUtils.randomDigits(8));
            // 追加oaid，为空时追加androidId
            String oaid = DeviceInfo.oaid;
            String androidId = DeviceInfo.androidId;
            // oaid wins. androidId is appended only when oaid is null or empty. If both are empty,
            // no device ID is appended and the ID is just the timestamp and random digits.
            if (!TextUtils.isEmpty(oaid)) {
                sessionIdSb.append(oaid);
            } else if (!TextUtils.isEmpty(androidId)) {
                sessionIdSb.append(androidId);
            }
            sessionId = sessionIdSb.toString();

            channelIds = joinChannelIds(channels, logTag + "日志打点对象初始化->");
        } catch (Throwable t) {
            AdLogger.error(logTag + "" + t);
        }
    }

    /**
     * 上报广告请求事件（无渠道信息）
     * @param adType 广告类型
     * @param adInfo 广告信息
     * @param logTag 日志标签
     */
    public void reportEvent(int adType, String adInfo, String logTag) {
        reportEventWithChannel(adType, adInfo, null, logTag);
    }

    /**
     * 上报广告请求事件（带渠道信息）
     * @param adType 广告类型
     * @param adInfo 广告信息
     * @param channelAd 渠道广告对象
     * @param logTag 日志标签
     */
    public void reportEventWithChannel(int adType, String adInfo, ChannelAd channelAd, String logTag) {
        // The JSON is built and uploaded on the executor, so this returns before the upload.
        // channelAd, sessionId, channelIds and the device values are read when the task runs, not
        // when it is queued.
        EventLogger.getExecutor().execute(() -> {
            try {
                JSONObject jsonObject = new JSONObject();
                // 聚合打点
                jsonObject.put("", "request");
                // 0 stands for no single channel. It stays 0 when channelAd is null or has no
                // channel, and then buildEventJson writes the joined channelIds instead.
                int channelId = 0;
                // 渠道 request
                if (channelAd != null) {
                    BaseAdChannel channel = channelAd.getChannel();
                    if (channel != null) {
                        channelId = channel.getPlatformId();
                    } else {
                        AdLogger.error(logTag + "");
                    }
                    ChannelAdTracker tracker = channelAd.getTracker();
                    if (tracker != null) {
                        jsonObject.put("", tracker.getChannelCodeId());
                    }
                }

                jsonObject = buildEventJson(adType, jsonObject, adInfo, channelId, logTag);

                // The full payload is printed only in pre-release mode. In other modes nothing is
                // printed before the upload.
                if (SdkEnvironment.getSdkCore().getModeCode() == SdkMode.PRE_RELEASE.getCode()) {
                    AdLogger.info("" + logTag + "" + jsonObject);
                }

                HttpClient.getInstance().uploadLog(jsonObject, logTag);
            } catch (Throwable t) {
                AdLogger.error(logTag + "上报聚合请求事件异常: " + t);
            }
        });
    }


    // 链路追踪上报ID
    public void initLaunchId() {
        // Each call replaces launchId, so later template requests and reportLog calls share the
        // new ID until the next call. It uses ten random digits, against eight for the session ID,
        // with the same oaid-then-androidId fallback.
        try {
            // 生成launchID：时间戳 + 10位随机数
            StringBuilder launchIdSb = new StringBuilder();
            launchIdSb.append(System.currentTimeMillis());
            launchIdSb.append(CommonUtils.randomDigits(10));
            // 追加oaid，为空时追加androidId
            String oaid = DeviceInfo.oaid;
            String androidId = DeviceInfo.androidId;
            if (!TextUtils.isEmpty(oaid)) {
                launchIdSb.append(oaid);
            } else if (!TextUtils.isEmpty(androidId)) {
                launchIdSb.append(androidId);
            }
            launchId = launchIdSb.toString();
        } catch (Throwable e) {
            AdLogger.error("" + e);
        }
    }

    /**
     * 上报模板广告请求事件（带模板信息）
     * @param adType 广告类型
     * @param adInfo 广告信息
     * @param isCacheAd 是否为缓存广告
     * @param templateType 模板类型
     * @param channelId 渠道ID
     * @param logTag 日志标签
     */
    public void reportTemplateRequest(int adType, String adInfo, boolean isCacheAd, int templateType, int channelId, String logTag) {
        // Passes a bid price of 0 and a null channel code, so neither optional value is written.
        reportTemplateRequestDetail(adType, adInfo, isCacheAd, templateType, 0L, null, channelId, logTag);
    }

    public void reportPricedTemplateRequest(int adType, String adInfo, boolean isCacheAd, int templateType, long bidPrice, int channelId, String logTag) {
        // Same as reportTemplateRequest but with a bid price, which is written only if positive.
        reportTemplateRequestDetail(adType, adInfo, isCacheAd, templateType, bidPrice, null, channelId, logTag);
    }

    /**
     * 上报模板广告请求详细信息
     * @param adType 广告类型
     * @param adInfo 广告信息
     * @param isCacheAd 是否为缓存广告
     * @param templateType 模板类型
     * @param bidPrice 竞价价格
     * @param channelCode 渠道代码
     * @param channelId 渠道ID
     * @param logTag 日志标签
     */
    public void reportTemplateRequestDetail(int adType, String adInfo, boolean isCacheAd, int templateType, long bidPrice, String channelCode, int channelId, String logTag) {
        EventLogger.getExecutor().execute(() -> {
            try {
                JSONObject jsonObject = new JSONObject();
                // Optional values are written only when present: a null or empty channelCode is
                // skipped, and a bid price of 0 or less is left out.
                if (!TextUtils.isEmpty(channelCode)) {
                    jsonObject.put("", channelCode);
                }
                if (bidPrice > 0) {
                    jsonObject.put("", bidPrice);
                }
                jsonObject.put("", "request");
                // launchId is read when the task runs, so a later initLaunchId call can change it
                // for a request that is still queued.
                jsonObject.put("", launchId); // 链路追踪上报ID
                jsonObject.put("", isCacheAd ? 1 : 0); // 是否是缓存
                jsonObject.put("", templateType); // 模板类型
                jsonObject = buildEventJson(adType, jsonObject, adInfo, channelId, logTag);

                if (SdkEnvironment.getSdkCore().getModeCode() == SdkMode.PRE_RELEASE.getCode()) {
                    AdLogger.info("" + logTag + "" + jsonObject);
                }

                HttpClient.getInstance().uploadLog(jsonObject, logTag);
            } catch (Throwable t) {
                AdLogger.error(logTag + "上报渠道请求事件异常: " + t);
            }
        });
    }

    // 公共的JSON构建逻辑
    public final JSONObject buildEventJson(int adType, JSONObject jsonObject, String adInfo, int platformChannelId, String logTag) {
        // Writes ad type and info, then the channel value, then both the logger-wide session ID
        // and this reporter's own sessionId, and finally the device values. Failures are logged
        // and the object is returned as far as it was filled. Callers reassign their reference to
        // the returned object.
        try {
            jsonObject.put("", adType); // 广告类型
            jsonObject.put("", adInfo); // 广告信息
            // Example: a channel with platform ID 5 writes 5. A call with no channelAd passes 0,
            // so the joined channelIds of all channels is written instead.
            if (platformChannelId > 0) {
                jsonObject.put("", platformChannelId); // 渠道 ID
            } else {
                jsonObject.put("", channelIds); // 聚合渠道列表
            }
            jsonObject.put("", EventLogger.getInstance().getSessionId()); // 日志session ID
            jsonObject.put("", sessionId);

            // 填充设备信息
            jsonObject = DeviceInfoFiller.fillDeviceInfo(appContext, jsonObject);
        } catch (Throwable  e) {
            AdLogger.error(logTag + "" + e);
        }
        return jsonObject;
    }

    /**
     * Runs on the caller's thread, unlike the request methods, and mutates the caller's object.
     * The caller supplies the event values, and this adds session and launch IDs and device values
     * before uploading. A null jsonObject is caught and logged.
     */
    public void reportLog(JSONObject jsonObject, String logTag){
        try {
            jsonObject.put("", EventLogger.getInstance().getSessionId()); // 日志session ID
            jsonObject.put("", sessionId);
            jsonObject.put("", launchId); // 链路追踪上报ID

            // 填充设备信息
            jsonObject = DeviceInfoFiller.fillDeviceInfo(appContext, jsonObject);

            if (SdkEnvironment.getSdkCore().getModeCode() == SdkMode.PRE_RELEASE.getCode()) {
                AdLogger.info("" + logTag + "" + jsonObject);
            }

            HttpClient.getInstance().uploadLog(jsonObject, logTag);

        }catch (Throwable t){
            AdLogger.error(logTag + "发起日志上报异常: " + t);
        }
    }

    // 渠道id
    public String joinChannelIds(List<BaseAdChannel> channels, String logTag) {
        // Returns null for a null or empty list. Null entries are skipped, and IDs are appended in
        // list order with the separator placed only between entries. Example: channels with IDs 3,
        // null, 7 yield 3 then 7. A list holding only nulls returns an empty string, not null.
        try {
            String id = null;
            if (channels == null || channels.isEmpty()) {
                return id;
            }

            StringBuilder sb = new StringBuilder();
            for (BaseAdChannel channel : channels) {
                if (channel == null) continue;
                if (sb.length() > 0) sb.append("");

                sb.append(channel.getPlatformId());
            }
            id = sb.toString();
            return id;
        } catch (Throwable e) {
            AdLogger.error(logTag + "->获取渠道列表ID异常: " + e);
            return null;
        }
    }
}
