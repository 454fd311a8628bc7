/*
 * Turns an ad server's JSON reply into an AdResponse holding one AdItem per entry of the ad array,
 * then checks the first item's style against the requesting AdSlot. parseAdResponse reads the
 * top-level fields and decodes the global config with parseGlobalConfig and the extension map with
 * parseSundryParams. It reads the optional adConfig block, then fills each item through
 * toStringList, parseImpression, parseAdConfig and parseAppInfo. Every item shares the same
 * GlobalConfig, sundry map and adConfig-derived objects. Parsing also has side effects:
 * PreConfigLoader.load runs, and "configUpdate" listeners may be notified.
 */
package com.obdavio;

import android.text.TextUtils;
import android.util.Base64;

import com.obdavio.adsdk.lib.constants.PtgErrorCode;
import com.obdavio.adsdk.lib.core.model.AdErrorImpl;
import com.obdavio.adsdk.lib.model.AdError;
import com.obdavio.adsdk.lib.model.AdSlot;
import com.obdavio.adsdk.lib.model.AppInfo;
import com.obdavio.adsdk.lib.utils.CryptoUtils;
import com.obdavio.adsdk.lib.utils.TextUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广告响应解析器。
 *
 * <p>该类负责把广告接口返回的 JSON 转成广告 SDK 内部的数据结构，
 * 包括广告响应对象、广告条目、全局配置、应用信息、媒体配置与曝光监测信息；
 * 同时负责校验返回的广告样式是否与请求的广告位匹配。</p>
 *
 * <p>字段缺失或解析异常时尽量使用默认值继续解析，而不是直接抛出异常。</p>
 */
public final class AdResponseParser {

    /**
     * 广告响应与校验结果。
     */
    public static final class AdResult {

        /** 是否解析、校验整体通过。 */
        public final boolean success;

        /** 解析成功后的广告响应对象；失败时为空。 */
        public final AdResponse response;

        /** 解析或校验失败时对外透出的错误信息。 */
        public final AdError error;


        /**
         * Stores the three values exactly as passed; success is not derived from them, so each
         * call site pairs false with a null response and an error, or true with a response and a
         * null error.
         */
        public AdResult(boolean success, AdResponse response, AdErrorImpl error) {
            this.success = success;
            this.response = response;
            this.error = error;
        }
    }

    /**
     * 解析完整广告接口返回。
     *
     * <p>先提取外层全局信息与 adConfig 配置，再逐条解析广告列表，
     * 最后结合当前广告位做广告样式校验。</p>
     *
     * @param adSlot 当前广告位配置
     * @param adResponseString 广告接口原始 JSON 字符串
     * @return 解析结果封装；成功时包含 {@link AdResponse}，失败时包含 {@link AdError}
     */
    public static AdResult parseAdResponse(AdSlot adSlot, String adResponseString) {
        // Top-level fields use opt reads, which do not throw and yield "" or 0 for absent keys. A
        // string that is not a JSON object makes the constructor throw instead, and the outer
        // catch turns that into error 1004.
        AdResponse adResponse = new AdResponse();
        try {
            JSONObject jsonObject = new JSONObject(adResponseString);
            adResponse.requestId = jsonObject.optString(ConfigKeys.adResponse("1"));
            adResponse.errorCode = jsonObject.optInt(ConfigKeys.adResponse("2"));
            adResponse.errorMessage = jsonObject.optString(ConfigKeys.adResponse("3"));
            adResponse.serverTime = jsonObject.optLong(ConfigKeys.adResponse("4"));
            adResponse.debugUrl = jsonObject.optString(ConfigKeys.adResponse("5"));
            adResponse.timestamp = jsonObject.optLong(ConfigKeys.adResponse("6"));
            adResponse.extJson = jsonObject.optString(ConfigKeys.adResponse("7"));
            // A missing or zero timestamp is replaced by the current time and written back into
            // jsonObject. This must happen before rawJson is serialized below, so the stored raw
            // text carries the same timestamp as the field.
            if (adResponse.timestamp == 0) {
                adResponse.timestamp = System.currentTimeMillis();
                jsonObject.put(ConfigKeys.adResponse("6"), adResponse.timestamp);
            }
            adResponse.rawJson = jsonObject.toString();
            // parseGlobalConfig catches its own failures and falls back to a default GlobalConfig,
            // so globalConfig is non-null here. The "iReportM" entry put into the sundry map is
            // "true" only when both isReportAllowed() and flagM hold, and it replaces any
            // server-sent value under that key.
            String globalConfigJson = jsonObject.optString(ConfigKeys.adResponse("8"));
            // 全局配置单独解析，随后写入每条广告。
            GlobalConfig globalConfig = parseGlobalConfig(globalConfigJson);
            // sundryParams 中的拓展参数先统一解出，再在补充本次 response 级别标记后写入每条广告。
            HashMap<String, String> sundryParams = parseSundryParams(adResponse.extJson);
            // 把由全局配置计算出的上报标记写入扩展参数。
            sundryParams.put("iReportM", String.valueOf(globalConfig.isReportAllowed() && globalConfig.flagM));

            // These defaults apply when adConfig is absent. If its parsing throws midway, the
            // swallowed exception keeps whatever was assigned before the failure. common,
            // interstitialConfig and incentiveVideoConfig stay null unless the block parses that
            // far.
            CommonConfig common = null;
            InterstitialConfig interstitialConfig = null;
            IncentiveVideoConfig incentiveVideoConfig = null;
            int lkt = 0;
            int ldt = 0;
            boolean dhl = false;
            String primaryParam = "";
            String secondaryParam = "";
            String pms = "";
            boolean reportDpState = false;
            // blurThreshold 0.3 and exposureArea 0.1 match the optDouble fallbacks below, so a
            // missing key and a missing adConfig give items the same values.
            double blurThreshold = 0.3;
            int loadExpose = 0;
            int hideAdFeedBack = 0;
            float exposureArea = 0.1f;
            try {
                // Read with optString and re-parsed, so the field works whether the server sends
                // it as a JSON string or as a nested object, whose text optString returns.
                String adConfig = jsonObject.optString(ConfigKeys.adResponse("10"));
                if (!TextUtils.isEmpty(adConfig)) {
                    // adConfig 中包含激励视频、插屏、公共配置以及若干上报开关。
                    JSONObject adConfigObj = new JSONObject(adConfig);
                    lkt = adConfigObj.optInt("lkt");
                    ldt = adConfigObj.optInt("ldt");
                    dhl = adConfigObj.optBoolean("dhl", false);
                    // The keys for primaryParam and secondaryParam come from CryptoUtils.decode at
                    // run time rather than from literals.
                    primaryParam = adConfigObj.optString(CryptoUtils.decode("bGlua01vZGU="));
                    secondaryParam = adConfigObj.optString(CryptoUtils.decode("bGlua1NpZ24="));
                    pms = adConfigObj.optString("pms");
                    reportDpState = adConfigObj.optBoolean("reportDpState", false);
                    adConfigObj.optBoolean("reportAcs", false);
                    blurThreshold = adConfigObj.optDouble("blurThreshold", 0.3);
                    loadExpose = adConfigObj.optInt("loadExpose", 0);
                    // Narrowed to float here; the range check against 0..1 happens per item
                    // further down.
                    exposureArea = (float) adConfigObj.optDouble("exposureArea", 0.1f);
                    hideAdFeedBack = adConfigObj.optInt("hideAdFeedBack", 0);

                    incentiveVideoConfig = IncentiveVideoConfig.parse(adConfigObj.optJSONObject("incentiveVideoConfig"));
                    JSONObject interstitialJsonObj = adConfigObj.optJSONObject("interstitialConfig");
                    // Once adConfig parses, an InterstitialConfig is created even without an
                    // "interstitialConfig" key, with its fields left unset. Items therefore get a
                    // non-null interstitialConfig whenever adConfig exists.
                    InterstitialConfig interstitial = new InterstitialConfig();
                    if (interstitialJsonObj != null) {
                        interstitial.screenType = interstitialJsonObj.optInt("screenType");
                        interstitial.screenMode = interstitialJsonObj.optInt("screenMode");
                        interstitial.renderMode = interstitialJsonObj.optInt("renderMode");
                    }
                    interstitialConfig = interstitial;

                    common = CommonConfig.parse(adConfigObj.optJSONObject("commonConfig"));
                    // Runs once per response, before any item is built, and feeds the parsed "pre"
                    // object straight to the loader.
                    PreConfigLoader.load(PreConfigParser.parse(adConfigObj.optJSONObject("pre")));

                    // optString turns a numeric 1 into "1", so both 1 and "1" trigger the
                    // notification; a value such as 1.0 becomes "1.0" and does not.
                    if ("1".equals(adConfigObj.optString("updateConfig"))) {
                        // 服务端要求更新配置时，通知所有 configUpdate 监听者。
                        ConfigUpdateDispatcher dispatcher = ConfigUpdateDispatcher.INSTANCE;
                        // A single UpdateConfig instance is handed to every listener. Iterating
                        // the CopyOnWriteArrayList tolerates listeners being added or removed
                        // meanwhile. An exception from a listener stops the remaining ones and is
                        // swallowed by the catch below, after all adConfig values have already
                        // been assigned.
                        UpdateConfig updateConfig = new UpdateConfig();
                        CopyOnWriteArrayList<EventListener<UpdateConfig>> listeners = dispatcher.listeners.get("configUpdate");
                        if (!TextUtil.isEmpty(listeners)) {
                            for (EventListener<UpdateConfig> listener : listeners) {
                                listener.onEvent(updateConfig);
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }

            // The list is built even when the array is missing, so adResponse.ads is non-null when
            // style validation runs.
            ArrayList<AdItem> adItems = new ArrayList<>();
            JSONArray adsArray = jsonObject.optJSONArray(ConfigKeys.adResponse("9"));
            if (null != adsArray) {
                // Captured once before the loop, so all items of one response share the same
                // receiveTime.
                long timeNow = System.currentTimeMillis();
                int length = adsArray.length();
                for (int i = 0; i < length; i++) {
                    final AdItem item = new AdItem();
                    item.requestId = adResponse.requestId;
                    item.receiveTime = timeNow;
                    // adSlot is only dereferenced when the ad array has entries. With a null slot,
                    // an empty response still returns 10001 or the server code, while a non-empty
                    // one ends in 1004.
                    item.slotAdType = adSlot.getAdType();

                    JSONObject adItem = adsArray.optJSONObject(i);
                    // An array entry that is not an object still adds an AdItem below, carrying
                    // only requestId, receiveTime and slotAdType.
                    if (adItem != null) {
                        item.adType = adItem.optInt(ConfigKeys.adItem("1"));
                        item.adId = adItem.optString(ConfigKeys.adItem("2"));
                        item.actionType = adItem.optInt(ConfigKeys.adItem("3"));
                        adItem.optString(ConfigKeys.adItem("4"));

                        item.materialType = adItem.optInt(ConfigKeys.adItem("5"));
                        item.title = adItem.optString(ConfigKeys.adItem("6"));
                        item.description = adItem.optString(ConfigKeys.adItem("7"));
                        item.targetUrl = adItem.optString(ConfigKeys.adItem("8"));
                        adItem.optString(ConfigKeys.adItem("9"));
                        String customParams = adItem.optString(ConfigKeys.adItem("10"));
                        // Percent escapes are decoded as UTF-8; for example "k%3Dv%26x" becomes
                        // "k=v&x".
                        if (customParams != null) {
                            try {
                                // A malformed percent escape makes URLDecoder throw
                                // IllegalArgumentException, and only this field is then left
                                // empty. A "+" in the value decodes to a space.
                                customParams = URLDecoder.decode(customParams, "utf-8");
                            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                                customParams = "";
                            }
                        } else {
                            customParams = "";
                        }
                        item.customParams = customParams;
                        // The same GlobalConfig and sundry map instances are assigned to every
                        // item, so a change made through one item is seen by all items of the
                        // response.
                        item.globalConfig = globalConfig;
                        item.sundryParams = sundryParams;
                        // expireTime is 0 when the key is absent.
                        item.expireTime = adItem.optLong(ConfigKeys.adItem("11"));

                        // priceInfo stays null when the price key is missing or not an object.
                        JSONObject priceJson = adItem.optJSONObject(ConfigKeys.adItem("12"));
                        PriceInfo priceInfo = null;
                        if (priceJson != null) {
                            priceInfo = new PriceInfo();
                            priceInfo.enPrice = priceJson.optString("enprice");
                            priceInfo.mlt = priceJson.optLong("mlt");
                            priceInfo.ae = priceJson.optLong("ae");
                            priceInfo.ie = priceJson.optLong("ie");
                        }
                        item.priceInfo = priceInfo;

                        // parseAppInfo returns null for a missing object, so appInfo may be null.
                        item.appInfo = parseAppInfo(adItem.optJSONObject(ConfigKeys.adItem("13")));

                        ArrayList<String> names = new ArrayList<>();
                        JSONArray namesArray = adItem.optJSONArray(ConfigKeys.adItem("14"));
                        if (namesArray != null) {
                            for (int n = 0; n < namesArray.length(); n++) {
                                names.add(namesArray.optString(n));
                            }
                        }
                        JSONArray adms = adItem.optJSONArray(ConfigKeys.adItem("15"));
                        ArrayList<String> admList = new ArrayList<>();
                        if (adms != null) {
                            for (int n = 0; n < adms.length(); n++) {
                                admList.add(adms.optString(n));
                            }
                        }
                        // admList and showImps are non-null lists, empty when their arrays are
                        // absent.
                        item.admList = admList;

                        ArrayList<String> showImps = new ArrayList<>();
                        JSONArray showImpArray = adItem.optJSONArray(ConfigKeys.adItem("16"));
                        if (showImpArray != null) {
                            for (int m = 0; m < showImpArray.length(); m++) {
                                showImps.add(showImpArray.optString(m));
                            }
                        }
                        item.showImps = showImps;

                        toStringList(adItem.optJSONArray(ConfigKeys.adItem("17")));

                        // 解析 imp 字段
                        parseImpression(adItem, item);

                        // 键到字符串列表的映射
                        JSONObject handlerEvents = adItem.optJSONObject(ConfigKeys.adItem("18"));
                        // A key whose value is not an array still gets an empty list, so every key
                        // under the events object appears in the map. HashMap does not keep the
                        // server's key order.
                        HashMap<String, List<String>> handlerEventsModel = new HashMap<>();
                        if (null != handlerEvents) {
                            Iterator<String> keys = handlerEvents.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                JSONArray values = handlerEvents.optJSONArray(key);
                                List<String> valuesModel = new ArrayList<>();
                                if (values != null) {
                                    for (int n = 0; n < values.length(); n++) {
                                        valuesModel.add(values.optString(n));
                                    }
                                }
                                handlerEventsModel.put(key, valuesModel);
                            }
                        }
                        item.handlerEvents = handlerEventsModel;

                        // parseAdConfig returns null when this object is absent.
                        item.adConfig = parseAdConfig(adItem.optJSONObject(ConfigKeys.adItem("19")));
                        item.extData = adItem.optString(ConfigKeys.adItem("20"));
                        item.clickUrls = toStringList(adItem.optJSONArray(ConfigKeys.adItem("21")));
                        item.closeUrls = toStringList(adItem.optJSONArray(ConfigKeys.adItem("22")));
                        item.deepLink = adItem.optString(ConfigKeys.adItem("23"));
                        // displayDuration falls back to 3000 when the key is absent or not
                        // numeric.
                        item.displayDuration = adItem.optInt(ConfigKeys.adItem("24"), 3000);
                        item.downloadStartUrls = toStringList(adItem.optJSONArray(ConfigKeys.adItem("25")));
                        item.downloadFinishUrls = toStringList(adItem.optJSONArray(ConfigKeys.adItem("26")));
                        item.installStartUrls = toStringList(adItem.optJSONArray(ConfigKeys.adItem("27")));
                        item.installFinishUrls = toStringList(adItem.optJSONArray(ConfigKeys.adItem("28")));
                        // These adConfig-derived values are the same references for every item in
                        // the response.
                        item.commonConfig = common;
                        item.incentiveVideoConfig = incentiveVideoConfig;
                        item.interstitialConfig = interstitialConfig;
                        item.lkt = lkt;
                        item.ldt = ldt;
                        item.dhl = dhl;
                        item.primaryParam = primaryParam;
                        item.secondaryParam = secondaryParam;
                        item.pms = pms;
                        item.reportDpState = reportDpState;
                        item.blurThreshold = blurThreshold;
                        // Values outside 0..1 fall back to 0.1; for example, 1.5 becomes 0.1 while
                        // 0.6 is kept.
                        if (exposureArea < 0 || exposureArea > 1) {
                            item.exposureArea = 0.1f;
                        } else {
                            item.exposureArea = exposureArea;
                        }
                        item.hideAdFeedBack = hideAdFeedBack;
                        item.loadExpose = loadExpose;
                        item.sid = adItem.optString("sid");
                        // selfRenderEnabled is true only when the slot is self-render and the
                        // global config enables it.
                        if (adSlot.isSelfRender()) {
                            item.selfRenderEnabled = globalConfig.isSelfRenderEnabled();
                        } else {
                            item.selfRenderEnabled = false;
                        }
                    }
                    adItems.add(item);
                }
            }
            adResponse.ads = adItems;

            // An empty list covers both a missing and an empty ad array. A non-zero server
            // errorCode is reported only in that case; when ads are present, the code is ignored
            // and validation decides.
            if (adResponse.ads.isEmpty()) {
                if (adResponse.errorCode != 0) {
                    AdErrorImpl adError = new AdErrorImpl(adResponse.errorCode, adResponse.errorMessage, null);
                    return new AdResult(false, null, adError);
                } else {
                    // 10001 means the server reported success but sent no ads.
                    AdErrorImpl adError = new AdErrorImpl(10001, "没有获取到广告", null);
                    return new AdResult(false, null, adError);
                }
            } else {
                return validateAdStyle(adResponse, adSlot);
            }

        } catch (Exception e) {
            // Any exception thrown during parsing, including one from parseImpression or from
            // dereferencing the slot, ends here with code 1004 and the exception's message.
            AdErrorImpl adError = new AdErrorImpl(1004, e.getMessage(), null);
            return new AdResult(false, null, adError);
        }
    }

    /**
     * 根据当前广告位类型校验服务端返回的广告样式是否匹配。
     *
     * <p>结合 {@link AdSlot#getAdType()}、自渲染标志以及各广告样式对应的能力表共同判断。</p>
     *
     * @param adResponse 已解析好的广告响应对象
     * @param adSlot 当前广告位请求配置
     * @return 校验成功返回 {@code success=true}；
     *         校验失败或请求参数为空时返回带有 {@link AdError} 的失败结果
     */
    public static AdResult validateAdStyle(AdResponse adResponse, AdSlot adSlot) {
        // Only the slot is null-checked; adResponse must be non-null, since its ads field is read
        // next.
        if (adSlot == null) {
            AdErrorImpl adError = new AdErrorImpl();
            adError.code = 10010;
            adError.message = PtgErrorCode.AD_SLOT_ERROR();
            return new AdResult(false, null, adError);
        }
        List<AdItem> adItems = adResponse.ads;
        // 10002 is returned for a null or empty ad list; every failure in this method returns a
        // null response.
        if (adItems == null || adItems.isEmpty()) {
            AdErrorImpl adError = new AdErrorImpl();
            adError.code = 10002;
            adError.message = PtgErrorCode.AD_DATA_ERROR();
            return new AdResult(false, null, adError);
        }
        // 只取第一条广告参与样式判定。
        int slotStyleId = adSlot.getAdType();
        // A null first item yields style "" and a false video flag, which fails every style branch
        // below. The local isSelfRender holds adItem.isVideo() and selects between supportsVideo
        // and supportsDefault.
        AdItem adItem = adItems.get(0);
        String adItemStyle;
        boolean isSelfRender;
        if (adItem != null) {
            adItemStyle = adItem.getStyleId();
            isSelfRender = adItem.isVideo();
        } else {
            isSelfRender = false;
            adItemStyle = "";
        }
        // A self-render slot passes before any style comparison, so the style values read above
        // only matter for the other slot types.
        if (adSlot.isSelfRender()) {
            return new AdResult(true, adResponse, null);
        }
        // Slot types 6, 7 and 100 each accept exactly one style string ("101", "201" and "401"
        // respectively); anything else, including a null style, gives 10027.
        if (6 == slotStyleId) {
            if ("101".equals(adItemStyle)) {
                //通过
                return new AdResult(true, adResponse, null);
            } else {
                AdErrorImpl adError = new AdErrorImpl();
                adError.code = 10027;
                adError.message = PtgErrorCode.AD_STYLE_ERROR();
                return new AdResult(false, null, adError);
            }
        } else if (8 == slotStyleId) {
            // 样式名称命中后，再按当前广告的展示模式核对该样式是否支持。
            int[] ids = StyleIds.idsFor(6);
            boolean isRight = false;
            for (int id : ids) {
                String styleName = TemplateStyleRule.styleName(id);
                if (styleName.equals(adItemStyle)) {
                    if (isSelfRender) {
                        isRight = TemplateStyleRule.supportsVideo(id);
                    } else {
                        isRight = TemplateStyleRule.supportsDefault(id);
                    }
                    break;
                }
            }
            if (isRight) {
                //通过
                return new AdResult(true, adResponse, null);
            } else {
                AdErrorImpl adError = new AdErrorImpl();
                adError.code = 10027;
                adError.message = PtgErrorCode.AD_STYLE_ERROR();
                return new AdResult(false, null, adError);
            }
        } else if (5 == slotStyleId) {
            // Slot type 5 follows the same lookup as type 8, using StyleIds.idsFor(7) and
            // RenderStyleRule instead.
            int[] ids = StyleIds.idsFor(7);
            boolean isRight = false;
            for (int id : ids) {
                String styleName = RenderStyleRule.styleName(id);
                if (styleName.equals(adItemStyle)) {
                    if (isSelfRender) {
                        isRight = RenderStyleRule.supportsVideo(id);
                    } else {
                        isRight = RenderStyleRule.supportsDefault(id);
                    }
                    break;
                }
            }
            if (isRight) {
                //通过
                return new AdResult(true, adResponse, null);
            } else {
                AdErrorImpl adError = new AdErrorImpl();
                adError.code = 10027;
                adError.message = PtgErrorCode.AD_STYLE_ERROR();
                return new AdResult(false, null, adError);
            }
        } else if (7 == slotStyleId) {
            if ("201".equals(adItemStyle)) {
                //通过
                return new AdResult(true, adResponse, null);
            } else {
                AdErrorImpl adError = new AdErrorImpl();
                adError.code = 10027;
                adError.message = PtgErrorCode.AD_STYLE_ERROR();
                return new AdResult(false, null, adError);
            }
        } else if (100 == slotStyleId) {
            if ("401".equals(adItemStyle)) {
                //通过
                return new AdResult(true, adResponse, null);
            } else {
                AdErrorImpl adError = new AdErrorImpl();
                adError.code = 10027;
                adError.message = PtgErrorCode.AD_STYLE_ERROR();
                return new AdResult(false, null, adError);
            }
        } else {
            // Any slot type not listed above is rejected with the style error 10027.
            AdErrorImpl adError = new AdErrorImpl();
            adError.code = 10027;
            adError.message = PtgErrorCode.AD_STYLE_ERROR();
            return new AdResult(false, null, adError);
        }
    }

    /**
     * 解析全局配置。
     *
     * <p>先尝试对输入做 Base64 解码并解密，失败时按原字符串当作 JSON 解析；
     * 整体解析失败时返回默认配置。</p>
     */
    public static GlobalConfig parseGlobalConfig(String globalConfigJson) {
        try {
            // The input is first treated as Base64 ciphertext. If decoding or decryption throws,
            // globalConfigJson keeps its original text and is parsed as plain JSON. A null input
            // makes both attempts fail, so it ends with a default GlobalConfig.
            byte[] b64Data = Base64.decode(globalConfigJson, Base64.NO_WRAP);
            String key = CipherKeyProvider.getKey();
            String decrypted = CryptoUtils.decrypt(key, b64Data);
            globalConfigJson = decrypted;
        } catch (Exception ignore){
        }
        GlobalConfig globalConfig;
        try {
            // If the JSON constructor throws, the catch below replaces this object with a fresh
            // default, so no partial values from a failed parse are kept.
            globalConfig = new GlobalConfig();
            JSONObject jsonObject = new JSONObject(globalConfigJson);
            globalConfig.type = jsonObject.optInt(ConfigKeys.globalConfig("1"));
            // ratioA and ratioB fall back to 1501 when absent or not numeric.
            globalConfig.ratioA = jsonObject.optDouble(ConfigKeys.globalConfig("2"), 1501);

            JSONArray styleListArray = jsonObject.optJSONArray(ConfigKeys.globalConfig("19"));
            // styleList stays null when its key is absent, whereas labels below is always a list,
            // empty in that case.
            ArrayList<Integer> styleList = null;
            if (styleListArray != null) {
                styleList = new ArrayList<>();
                int length = styleListArray.length();
                for (int i = 0; i < length; i++) {
                    styleList.add(styleListArray.optInt(i));
                }
            }
            globalConfig.styleList = styleList;

            globalConfig.ratioB = jsonObject.optDouble(ConfigKeys.globalConfig("3"), 1501);
            globalConfig.flagD = jsonObject.optBoolean(ConfigKeys.globalConfig("4"));
            globalConfig.count = jsonObject.optInt(ConfigKeys.globalConfig("5"));
            globalConfig.interval = jsonObject.optInt(ConfigKeys.globalConfig("6"));
            // minLevel falls back to 1 and flagN to false; the other flags fall back to false and
            // the integers to 0.
            globalConfig.minLevel = jsonObject.optInt(ConfigKeys.globalConfig("7"), 1);
            globalConfig.flagN = jsonObject.optBoolean(ConfigKeys.globalConfig("25"), false);
            globalConfig.flagI = jsonObject.optBoolean(ConfigKeys.globalConfig("8"));
            globalConfig.delay = jsonObject.optInt(ConfigKeys.globalConfig("9"));
            globalConfig.timeout = jsonObject.optLong(ConfigKeys.globalConfig("10"));
            globalConfig.limit = jsonObject.optInt(ConfigKeys.globalConfig("11"));
            globalConfig.flagM = jsonObject.optBoolean(ConfigKeys.globalConfig("12"));
            globalConfig.flagO = jsonObject.optBoolean(ConfigKeys.globalConfig("13"));
            globalConfig.flagP = jsonObject.optBoolean(ConfigKeys.globalConfig("14"));
            JSONArray labelsArray = jsonObject.optJSONArray(ConfigKeys.globalConfig("15"));
            ArrayList<String> labels = new ArrayList<>();
            if (labelsArray != null && labelsArray.length() > 0) {
                for (int i = 0; i < labelsArray.length(); i++) {
                    labels.add(labelsArray.optString(i));
                }
            }
            globalConfig.labels = labels;
            // sizeR and sizeS fall back to 36; sizeT and sizeU fall back to 3.
            globalConfig.sizeR = (float) jsonObject.optDouble(ConfigKeys.globalConfig("17"), 36);
            globalConfig.sizeS = (float) jsonObject.optDouble(ConfigKeys.globalConfig("18"), 36);
            globalConfig.sizeT = (float) jsonObject.optDouble(ConfigKeys.globalConfig("23"), 3f);
            globalConfig.sizeU = (float) jsonObject.optDouble(ConfigKeys.globalConfig("24"), 3f);
            globalConfig.flagV = jsonObject.optBoolean(ConfigKeys.globalConfig("20"), false);
            globalConfig.flagW = jsonObject.optBoolean(ConfigKeys.globalConfig("21"), false);
            // This nested JSON string has its own try, so a malformed value leaves extraParams
            // null without discarding the rest of the config. An empty value also leaves it null.
            String extraParamsJson = jsonObject.optString(ConfigKeys.globalConfig("22"));
            HashMap<String, String> extraParams = null;
            try {
                if (!TextUtils.isEmpty(extraParamsJson)) {
                    HashMap<String, String> ep = new HashMap<>();
                    JSONObject epJson = new JSONObject(extraParamsJson);
                    Iterator<String> keys = epJson.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = epJson.optString(key);
                        ep.put(key, value);
                    }
                    extraParams = ep;
                }
            } catch (Exception ignore) {
            }
            globalConfig.extraParams = extraParams;
        } catch (Exception ignore) {
            globalConfig = new GlobalConfig();
        }
        return globalConfig;
    }

    /**
     * 把 JSON 中的字符串数组节点转成 {@link ArrayList}。
     *
     * @param array 待转换的 JSON 数组，允许为空
     * @return 转换后的字符串列表；输入为空时返回空列表
     */
    public static ArrayList<String> toStringList(JSONArray array) {
        // Returns a new list that is never null; entries are converted with optString.
        ArrayList<String> stringArrayList = new ArrayList<>();
        if (array != null) {
            int length = array.length();
            for (int i = 0; i < length; i++) {
                stringArrayList.add(array.optString(i));
            }
        }
        return stringArrayList;
    }

    /**
     * 解析扩展参数 sundryParams 字段。
     *
     * <p>sundryParams 以“字符串套字符串 JSON”的形式下发，
     * 这里先读取外层 JSON，再展开其中的 sundryParams 键，最终转成 {@code Map<String,String>}。</p>
     *
     * @param sundryParamsJson 包含 sundryParams 字段的原始 JSON 字符串
     * @return 解析后的扩展参数映射；解析失败时返回已解析部分或空映射
     */
    public static HashMap<String, String> parseSundryParams(String sundryParamsJson) {
        // Expects an outer object whose "sundryParams" value holds another JSON object. For
        // example, {"sundryParams":"{\"a\":1}"} gives {a="1"}. Malformed or empty input gives an
        // empty map, which parseAdResponse then extends with "iReportM".
        HashMap<String, String> sundryParamsMap = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(sundryParamsJson)) {
                JSONObject extra = new JSONObject(sundryParamsJson);
                String sundryParams = extra.optString("sundryParams");
                if (!TextUtils.isEmpty(sundryParams)) {
                    JSONObject sudParams = new JSONObject(sundryParams);
                    Iterator<String> keys = sudParams.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = sudParams.optString(key);
                        sundryParamsMap.put(key, value);
                    }
                }
            }
        } catch (Exception ignore) {
        }
        return sundryParamsMap;
    }

    /**
     * 解析广告展示监测配置 imp。
     *
     * <p>键 "0" 对应的列表单独保存，其余非零的纯数字键按数值分组保存各自的列表。</p>
     *
     * @param adItem 当前广告条目 JSON
     * @param item 需要填充 imp 数据的广告模型
     */
    public static void parseImpression(JSONObject adItem, AdItem item) {
            // Without an "imp" object, impZero and impByBucket are left untouched on the item.
            // With one, impZero is set even if the "0" array is missing, and is empty in that
            // case.
            JSONObject impObj = adItem.optJSONObject("imp");
            if (impObj != null) {
                JSONArray zeroArr = impObj.optJSONArray("0");
                ArrayList<String> zero = new ArrayList<>();
                if (zeroArr != null) {
                    for (int i = 0; i < zeroArr.length(); i++) zero.add(zeroArr.optString(i));
                }
                item.impZero = zero;

                HashMap<Long, List<String>> byMsec = new HashMap<>();
                Iterator<String> keys = impObj.keys();
                while (keys.hasNext()) {
                    String k = keys.next();
                    // Keys such as "1000" become bucket 1000, and "abc" is skipped. "0500" parses
                    // to 500 and would share a bucket with "500", with the later key in iteration
                    // order winning. A digit-only key beyond the long range makes parseLong throw,
                    // which propagates out of this method to the caller.
                    if (!TextUtils.isDigitsOnly(k)) continue; // 非纯数字键跳过
                    long msec = Long.parseLong(k);
                    // Keys that parse to zero, such as "00", are skipped here as well.
                    if (msec == 0) continue; // 0 已在上面处理
                    JSONArray arr = impObj.optJSONArray(k);
                    ArrayList<String> urls = new ArrayList<>();
                    if (arr != null) {
                        for (int i = 0; i < arr.length(); i++) urls.add(arr.optString(i));
                    }
                    byMsec.put(msec, urls);
                }
                item.impByBucket = byMsec;
            }
        }

    /**
     * 解析广告条目中的媒体配置；输入为 null 时返回 null。
     */
    public static AdConfig2 parseAdConfig(JSONObject configObj) {
        // items stays null unless at least one entry is an object with non-empty content; entries
        // without content are dropped.
        if (configObj != null) {
            ArrayList<ConfigItem> items = null;
            ExtraConfig extra = null;
            JSONArray itemsArray = configObj.optJSONArray(ConfigKeys.adConfig("1"));
            if (null != itemsArray) {
                int length = itemsArray.length();
                if (length > 0) {
                    items = new ArrayList<>();
                    for (int i = 0; i < length; i++) {
                        JSONObject cobj = itemsArray.optJSONObject(i);
                        if (cobj == null) continue;
                        String content = cobj.optString(ConfigKeys.configItem("1"));
                        if (!TextUtils.isEmpty(content)) {
                            ConfigItem item = new ConfigItem();
                            item.content = content;
                            item.type = cobj.optInt(ConfigKeys.configItem("2"));
                            item.weight = cobj.optInt(ConfigKeys.configItem("3"));
                            cobj.optString(ConfigKeys.configItem("5"));
                            items.add(item);
                        }
                    }
                    if (items.isEmpty()) items = null;
                }
            }
            // The extra block is read with the configItem key set and is created only when its url
            // is non-empty.
            JSONObject extraObj = configObj.optJSONObject(ConfigKeys.adConfig("2"));
            if (extraObj != null) {
                String url = extraObj.optString(ConfigKeys.configItem("1"));
                if (!TextUtils.isEmpty(url)) {
                    extra = new ExtraConfig();
                    extra.url = url;
                    extra.width = extraObj.optInt(ConfigKeys.configItem("2"));
                    extra.height = extraObj.optInt(ConfigKeys.configItem("3"));
                    extra.duration = extraObj.optInt(ConfigKeys.configItem("4"));
                    extraObj.optString(ConfigKeys.configItem("5"));
                    extra.label = extraObj.optString(ConfigKeys.configItem("6"));
                }
            }

            // Text fields are "" when their keys are absent; items and extra may be null.
            AdConfig2 adConfig = new AdConfig2();
            adConfig.title = configObj.optString(ConfigKeys.adConfig("3"));
            adConfig.subtitle = configObj.optString(ConfigKeys.adConfig("4"));
            adConfig.iconUrl = configObj.optString(ConfigKeys.adConfig("5"));
            adConfig.coverUrl = configObj.optString(ConfigKeys.adConfig("6"));
            adConfig.buttonText = configObj.optString(ConfigKeys.adConfig("7"));
            adConfig.hint = configObj.optString(ConfigKeys.adConfig("8"));
            adConfig.footer = configObj.optString(ConfigKeys.adConfig("9"));
            adConfig.items = items;
            adConfig.extra = extra;
            return adConfig;
        } else {
            return null;
        }
    }

    /**
     * 解析广告归属应用信息。
     *
     * <p>除基础的包名、版本、开发者等信息外，还会把微信扩展字段抽取为独立对象。</p>
     *
     * @param appInfoObj 应用信息对应的 JSON 对象
     * @return 应用信息模型；输入为 {@code null} 时返回 {@code null}
     */
    public static AppInfo parseAppInfo(JSONObject appInfoObj) {
        // Returns null for a null input; string fields default to "" through optString.
        if (appInfoObj != null) {
            AppInfo appInfo = new AppInfo();
            appInfo.setIcon_url(appInfoObj.optString(ConfigKeys.appInfo("1")));
            appInfo.setName(appInfoObj.optString(ConfigKeys.appInfo("2")));
            appInfo.setPackage_name(appInfoObj.optString(ConfigKeys.appInfo("3")));
            appInfo.setAppVersion(appInfoObj.optString(ConfigKeys.appInfo("4")));
            appInfo.setDevelopers(appInfoObj.optString(ConfigKeys.appInfo("5")));
            appInfo.setPrivacyProtocolUrl(appInfoObj.optString(ConfigKeys.appInfo("6")));
            appInfo.setPermissionProtocolUrl(appInfoObj.optString(ConfigKeys.appInfo("7")));
            appInfo.setFunctionDescUrl(appInfoObj.optString(ConfigKeys.appInfo("8")));
            JSONObject wechatExtJson = appInfoObj.optJSONObject(ConfigKeys.appInfo("9"));
            WechatExtInfo wechatExtInfo = null;
            // The extension object's key names come from ConfigKeys.wechatKeys passed through
            // CryptoUtils.decode. The WechatExtInfo passed to setWechatExt is null when that
            // sub-object is absent.
            if (wechatExtJson != null) {
                wechatExtInfo = new WechatExtInfo();
                LinkedHashMap<String, String> keys = ConfigKeys.wechatKeys;
                int type = wechatExtJson.optInt(CryptoUtils.decode(keys.get("1")));
                String userName = wechatExtJson.optString(CryptoUtils.decode(keys.get("2")));
                String path = wechatExtJson.optString(CryptoUtils.decode(keys.get("3")));
                String appId = wechatExtJson.optString(CryptoUtils.decode(keys.get("4")));
                String extra = wechatExtJson.optString(CryptoUtils.decode(keys.get("5")));
                wechatExtInfo.type = type;
                wechatExtInfo.userName = userName;
                wechatExtInfo.path = path;
                wechatExtInfo.appId = appId;
                wechatExtInfo.extra = extra;
            }
            appInfo.setWechatExt(wechatExtInfo);
            appInfo.setDownload_url(appInfoObj.optString(ConfigKeys.appInfo("14")));
            return appInfo;
        } else {
            return null;
        }
    }
}
