/*
 * Turns the JSON body of an ad request into an AdResult. parseAdResponse reads response-level
 * fields and decodes the global config with parseGlobalConfig. It also collects sundry params and
 * an optional custom block, which may register a preload config and fire configUpdate listeners.
 * It then builds one AdItem per array element, using parseAppInfo, parseImpression and
 * parseAdSourceConfig for nested objects, with every item sharing the same GlobalConfig, sundry
 * map and custom-block settings. A non-empty list is checked by validateAdResponse against the
 * slot type and the first item's style code, while an empty list or a parse exception becomes a
 * failed AdResult rather than a thrown exception.
 */
package cj.mobile;

import android.text.TextUtils;
import android.util.Base64;

import cj.mobile.adsdk.lib.constants.PtgErrorCode;
import cj.mobile.adsdk.lib.core.model.AdErrorImpl;
import cj.mobile.adsdk.lib.model.AdError;
import cj.mobile.adsdk.lib.model.AdSlot;
import cj.mobile.adsdk.lib.model.AppInfo;
import cj.mobile.adsdk.lib.utils.CryptoUtils;
import cj.mobile.adsdk.lib.utils.TextUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResponseParser {

    /**
     * Outcome holder: every success built in this class has data set and error null, and every
     * failure has data null and an error carrying a code and message.
     */
    public static final class AdResult {
        public final boolean success;
        public final AdResponse data;
        public final AdError error;

        public AdResult(boolean success, AdResponse data, AdErrorImpl error) {
            this.success = success;
            this.data = data;
            this.error = error;
        }
    }

    /**
     * Any Exception raised while parsing is caught at the end and returned as error code 1004 with
     * the exception's message. All JSON keys come from StringDecoder lookups, so the field layout
     * is defined there.
     */
    public static AdResult parseAdResponse(AdSlot slot, String body) {
        AdResponse resp = new AdResponse();
        try {
            JSONObject jo = new JSONObject(body);
            resp.slotId = jo.optString(StringDecoder.responseKey("1"));
            resp.statusCode = jo.optInt(StringDecoder.responseKey("2"));
            resp.message = jo.optString(StringDecoder.responseKey("3"));
            resp.expireTime = jo.optLong(StringDecoder.responseKey("4"));
            resp.requestId = jo.optString(StringDecoder.responseKey("5"));
            resp.timestamp = jo.optLong(StringDecoder.responseKey("6"));
            resp.sundryJson = jo.optString(StringDecoder.responseKey("7"));
            // A missing or zero timestamp is replaced with the current time and written back into
            // the JSON before rawJson is taken, so the stored raw text and the field agree.
            if (resp.timestamp == 0) {
                resp.timestamp = System.currentTimeMillis();
                jo.put(StringDecoder.responseKey("6"), resp.timestamp);
            }

            resp.rawJson = jo.toString();

            // parseGlobalConfig falls back to plain JSON and then to a default object, so gc is
            // never null here.
            GlobalConfig gc = parseGlobalConfig(jo.optString(StringDecoder.responseKey("8")));
            HashMap<String, String> sundryParams = parseSundryParams(resp.sundryJson);
            // The entry is "true" only when both gc.isEnabled() and gc.reportEnabled hold. This
            // same map instance is later assigned to every item.
            sundryParams.put("iReportM", String.valueOf(gc.isEnabled() && gc.reportEnabled));

            // These defaults apply when the custom block (key 10) is absent, empty or fails before
            // a field is read; blurThreshold defaults to 0.3.
            String customValue = "";
            String customToken = "";
            boolean reportDpState = false;
            boolean applyConfig = false;
            boolean reportAcs = false;
            double blurThreshold = 0.3d;
            IncentiveVideoConfig incentive = null;
            InterstitialConfig interstitial = null;
            CommonConfig common = null;
            // Failures in the custom block are swallowed so they never fail the whole response;
            // values assigned before the failure keep what was parsed.
            try {
                String customJson = jo.optString(StringDecoder.responseKey("10"));
                if (!TextUtils.isEmpty(customJson)) {
                    JSONObject jc = new JSONObject(customJson);
                    customValue = jc.optString(CryptoUtils.decode("bGlua01vZGU="));
                    customToken = jc.optString(CryptoUtils.decode("bGlua1NpZ24="));
                    reportDpState = jc.optBoolean("reportDpState", false);
                    applyConfig = jc.optBoolean("applyConfig", false);
                    reportAcs = jc.optBoolean("reportAcs", false);
                    blurThreshold = jc.optDouble("blurThreshold", 0.3);
                    incentive = IncentiveVideoConfig.parse(jc.optJSONObject("incentiveVideoConfig"));
                    JSONObject ip = jc.optJSONObject("interstitialConfig");
                    // interstitial is created whenever the custom block parses this far, with its
                    // screen fields left as constructed if interstitialConfig is missing.
                    interstitial = new InterstitialConfig();
                    if (ip != null) {
                        interstitial.screenType = ip.optInt("screenType");
                        interstitial.screenMode = ip.optInt("screenMode");
                    }
                    common = CommonConfig.parse(jc.optJSONObject("commonConfig"));

                    // A preload config is built only when both id and url are non-empty; itv
                    // defaults to 0 and cnp to false.
                    JSONObject preJson = jc.optJSONObject("pre");
                    PreloadConfig preloadManager = null;
                    if (preJson != null) {
                        String id = preJson.optString("id");
                        if (!TextUtils.isEmpty(id)) {
                            String url = preJson.optString("url");
                            if (!TextUtils.isEmpty(url)) {
                                String par = preJson.optString("par");
                                long itv = preJson.optLong("itv", 0);
                                boolean cnp = preJson.optBoolean("cnp", false);
                                preloadManager = new PreloadConfig(id, url, par, itv, cnp);
                            }
                        }
                    }
                    // register is called on every parse of the custom block, with null when no
                    // valid pre entry was found.
                    PreloadManager.register(preloadManager);
                    String updateConfig = jc.optString("updateConfig");
                    // Only the exact string "1" fires the event. A fresh ConfigUpdate goes to each
                    // callback registered under configUpdate, called synchronously on this thread.
                    if ("1".equals(updateConfig)) {
                        ConfigCenter center = ConfigCenter.INSTANCE;
                        ConfigUpdate update = new ConfigUpdate();
                        CopyOnWriteArrayList<EventCallback<ConfigUpdate>> callbacks = center.listeners.get("configUpdate");
                        if (!TextUtil.isEmpty(callbacks)) {
                            for (EventCallback<ConfigUpdate> callback : callbacks) {
                                callback.onEvent(update);
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }

            ArrayList<AdItem> items = new ArrayList<>();
            // Each array element yields one AdItem, even one that isn't an object; such an item
            // carries only slotId, loadTime and slotType.
            JSONArray adsArr = jo.optJSONArray(StringDecoder.responseKey("9"));
            if (adsArr != null) {
                // One timestamp taken before the loop gives all items the same loadTime.
                long c = System.currentTimeMillis();
                int l = adsArr.length();
                for (int i = 0; i < l; i++) {
                    AdItem item = new AdItem();
                    item.slotId = resp.slotId;
                    item.loadTime = c;
                    item.slotType = slot.getSlotType();
                    JSONObject adObj = adsArr.optJSONObject(i);
                    if (adObj != null) {
                        item.id = adObj.optInt(StringDecoder.adKey("1"));
                        item.title = adObj.optString(StringDecoder.adKey("2"));
                        item.priority = adObj.optInt(StringDecoder.adKey("3"));
                        adObj.optString(StringDecoder.adKey("4"));
                        item.platform = adObj.optInt(StringDecoder.adKey("5"));
                        item.appKey = adObj.optString(StringDecoder.adKey("6"));
                        item.sourceId = adObj.optString(StringDecoder.adKey("7"));
                        item.style = adObj.optString(StringDecoder.adKey("8"));
                        adObj.optString(StringDecoder.adKey("9"));
                        // The detail URL is percent-decoded as UTF-8. A malformed escape throws
                        // IllegalArgumentException, which isn't caught here and ends in the outer
                        // 1004 result.
                        String s = adObj.optString(StringDecoder.adKey("10"));
                        String dal = "";
                        if (s != null) {
                            try {
                                dal = URLDecoder.decode(s, "utf-8");
                            } catch (UnsupportedEncodingException ignored) {
                            }
                        }
                        item.detailUrl = dal;
                        item.globalConfig = gc;
                        item.sundryParams = sundryParams;
                        item.expireTime = adObj.optLong(StringDecoder.adKey("11"));

                        // priceInfo is set only when the price object exists; otherwise the item
                        // keeps its constructed value.
                        JSONObject po = adObj.optJSONObject(StringDecoder.adKey("12"));
                        if (po != null) {
                            PriceInfo priceInfo = new PriceInfo();
                            priceInfo.enPrice = po.optString("enprice");
                            item.priceInfo = priceInfo;
                        }

                        JSONObject appInfo = adObj.optJSONObject(StringDecoder.adKey("13"));
                        // parseAppInfo returns null when key 13 is absent, so wechatExt can be
                        // null.
                        item.wechatExt = parseAppInfo(appInfo);

                        // Each URL array below becomes a list that is empty, never null, when the
                        // key is missing.
                        JSONArray cli = adObj.optJSONArray(StringDecoder.adKey("14"));
                        ArrayList<String> clickUrls = new ArrayList<>();
                        if (cli != null) {
                            int l1 = cli.length();
                            for (int j = 0; j < l1; j++) {
                                clickUrls.add(cli.optString(j));
                            }
                        }

                        JSONArray cui = adObj.optJSONArray(StringDecoder.adKey("15"));
                        ArrayList<String> controlClickUrl = new ArrayList<>();
                        if (cui != null) {
                            int l1 = cui.length();
                            for (int j = 0; j < l1; j++) {
                                controlClickUrl.add(cui.optString(j));
                            }
                        }

                        item.clickUrls = clickUrls;

                        JSONArray rvi = adObj.optJSONArray(StringDecoder.adKey("16"));
                        ArrayList<String> realViewUrl = new ArrayList<>();
                        if (rvi != null) {
                            int l1 = rvi.length();
                            for (int j = 0; j < l1; j++) {
                                realViewUrl.add(rvi.optString(j));
                            }
                        }

                        item.impUrls = realViewUrl;

                        JSONArray securePV = adObj.optJSONArray(StringDecoder.adKey("17"));
                        ArrayList<String> secure = new ArrayList<>();
                        if (securePV != null) {
                            int l1 = securePV.length();
                            for (int j = 0; j < l1; j++) {
                                secure.add(securePV.optString(j));
                            }
                        }

                        // startUrls and impMap are assigned only when the item has an "imp"
                        // object.
                        parseImpression(adObj, item);

                        // Key 18 maps names to string lists; a name whose value isn't an array
                        // maps to an empty list.
                        JSONObject iplv = adObj.optJSONObject(StringDecoder.adKey("18"));
                        HashMap<String, List<String>> ipl = new HashMap<>();
                        if (iplv != null) {
                            Iterator<String> iter = iplv.keys();
                            while (iter.hasNext()) {
                                String key = iter.next();
                                JSONArray value = iplv.optJSONArray(key);
                                ArrayList<String> imp = new ArrayList<>();
                                if (value != null) {
                                    int l1 = value.length();
                                    for (int j = 0; j < l1; j++) {
                                        imp.add(value.optString(j));
                                    }
                                }
                                ipl.put(key, imp);
                            }
                        }
                        item.extraMap = ipl;

                        JSONObject adtu = adObj.optJSONObject(StringDecoder.adKey("19"));
                        // sourceConfig is null when key 19 is missing.
                        item.sourceConfig = parseAdSourceConfig(adtu);

                        item.sourceTag = adObj.optString(StringDecoder.adKey("20"));

                        JSONArray bnuJson = adObj.optJSONArray(StringDecoder.adKey("21"));
                        ArrayList<String> bnu = new ArrayList<>();
                        if (bnuJson != null) {
                            int l1 = bnuJson.length();
                            for (int j = 0; j < l1; j++) {
                                bnu.add(bnuJson.optString(j));
                            }
                        }
                        item.bidUrls = bnu;
                        JSONArray wpJson = adObj.optJSONArray(StringDecoder.adKey("22"));
                        ArrayList<String> wp = new ArrayList<>();
                        if (wpJson != null) {
                            int l1 = wpJson.length();
                            for (int j = 0; j < l1; j++) {
                                wp.add(wpJson.optString(j));
                            }
                        }
                        item.winUrls = wp;
                        item.adTag = adObj.optString(StringDecoder.adKey("23"));
                        // timeout falls back to 3000 when key 24 is missing or not numeric.
                        item.timeout = adObj.optInt(StringDecoder.adKey("24"), 3000);
                        // The custom-block config objects are shared references, so every item of
                        // this response points at the same instances.
                        item.commonConfig = common;
                        item.incentiveConfig = incentive;
                        item.interstitialConfig = interstitial;
                        item.customValue = customValue;
                        item.customToken = customToken;
                        item.reportDpState = reportDpState;
                        item.applyConfig = applyConfig;
                        item.reportAcs = reportAcs;
                        item.blurThreshold = blurThreshold;
                        item.sid = adObj.optString("sid");
                        // selfRender needs both the slot's self-render setting and
                        // gc.isAdEnabled().
                        item.selfRender = slot.isSelfRender() && gc.isAdEnabled();
                    }
                    items.add(item);
                }
            }
            resp.items = items;
            // An empty list means the ads array was missing or had no elements, reported as code
            // 10000.
            if (!items.isEmpty()) {
                return validateAdResponse(resp, slot);
            } else {
                AdErrorImpl err = new AdErrorImpl(10000, "没有获取到广告", null);
                return new AdResult(false, null, err);
            }
        } catch (Exception e) {
            String message = e.getMessage();
            AdErrorImpl err = new AdErrorImpl(1004, message, null);
            return new AdResult(false, null, err);
        }
    }

    /**
     * Reads the sundryParams entry inside the sundry JSON, whether stored as an object or as a
     * JSON-encoded string, since optString yields its JSON text in both cases, and flattens it to
     * string values. It returns an empty map, never null, on empty input, and on a parse error it
     * returns the entries read so far.
     */
    public static HashMap<String, String> parseSundryParams(String sundryJson) {
        HashMap<String, String> map = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(sundryJson)) {
                JSONObject jo = new JSONObject(sundryJson);
                String sundryParams = jo.optString("sundryParams");
                if (!TextUtils.isEmpty(sundryParams)) {
                    JSONObject joss = new JSONObject(sundryParams);
                    Iterator<String> iter = joss.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        String value = joss.optString(key);
                        map.put(key, value);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return map;
    }

    /**
     * First Base64-decodes the string and decrypts it with KeyHolder.key(); if either step throws,
     * the original string is parsed as JSON instead. A JSON failure in the main block returns a
     * fresh default GlobalConfig, dropping fields already read.
     */
    public static GlobalConfig parseGlobalConfig(String gesc) {
        String gescJson = gesc;
        try {
            byte[] bytes = Base64.decode(gesc, Base64.NO_WRAP);
            gescJson = CryptoUtils.decrypt(KeyHolder.key(), bytes);
        } catch (Exception ignored) {
        }
        GlobalConfig gc;
        try {
            gc = new GlobalConfig();
            JSONObject joc = new JSONObject(gescJson);
            gc.version = joc.optInt(StringDecoder.globalConfigKey("1"));
            // timeout and defaultValue default to 1501, and count defaults to 1.
            gc.timeout = joc.optInt(StringDecoder.globalConfigKey("2"), 1501);
            // ids stays null when key 19 is missing, whereas names below is always a list, empty
            // when key 15 is absent or empty.
            JSONArray idsJson = joc.optJSONArray(StringDecoder.globalConfigKey("19"));
            ArrayList<Integer> ids = null;
            if (idsJson != null) {
                ids = new ArrayList<>();
                int l2 = idsJson.length();
                for (int j = 0; j < l2; j++) {
                    ids.add(idsJson.optInt(j));
                }
            }
            gc.ids = ids;
            gc.defaultValue = joc.optInt(StringDecoder.globalConfigKey("3"), 1501);
            gc.enabled = joc.optBoolean(StringDecoder.globalConfigKey("4"));
            gc.maxRetry = joc.optInt(StringDecoder.globalConfigKey("5"));
            gc.mode = joc.optInt(StringDecoder.globalConfigKey("6"));
            gc.count = joc.optInt(StringDecoder.globalConfigKey("7"), 1);
            gc.debugEnabled = joc.optBoolean(StringDecoder.globalConfigKey("25"), false);
            gc.limitEnabled = joc.optBoolean(StringDecoder.globalConfigKey("8"));
            gc.limitCount = joc.optInt(StringDecoder.globalConfigKey("9"));
            gc.limitWindow = joc.optLong(StringDecoder.globalConfigKey("10"));
            gc.limitValue = joc.optInt(StringDecoder.globalConfigKey("11"));
            gc.reportEnabled = joc.optBoolean(StringDecoder.globalConfigKey("12"));
            gc.featureEnabled = joc.optBoolean(StringDecoder.globalConfigKey("13"));
            gc.fallbackEnabled = joc.optBoolean(StringDecoder.globalConfigKey("14"));
            JSONArray muJson = joc.optJSONArray(StringDecoder.globalConfigKey("15"));
            ArrayList<String> mu = new ArrayList<>();
            if (muJson != null && muJson.length() > 0) {
                int l2 = muJson.length();
                for (int i = 0; i < l2; i++) {
                    mu.add(muJson.optString(i));
                }
            }
            gc.names = mu;
            // Sizes default to 36 and margins to 3, read as doubles and narrowed to float.
            gc.widthDp = (float) joc.optDouble(StringDecoder.globalConfigKey("17"), 36f);
            gc.heightDp = (float) joc.optDouble(StringDecoder.globalConfigKey("18"), 36f);
            gc.marginX = (float) joc.optDouble(StringDecoder.globalConfigKey("23"), 3f);
            gc.marginY = (float) joc.optDouble(StringDecoder.globalConfigKey("24"), 3f);
            gc.primarySwitch = joc.optBoolean(StringDecoder.globalConfigKey("20"), false);
            gc.secondarySwitch = joc.optBoolean(StringDecoder.globalConfigKey("21"), false);
            // extras stays null when key 22 is missing, empty or unparseable. The inner try keeps
            // such a failure from resetting the rest of the config.
            String re = joc.optString(StringDecoder.globalConfigKey("22"));
            HashMap<String, String> map = null;
            try {
                if (!TextUtils.isEmpty(re)) {
                    HashMap<String, String> parsed = new HashMap<>();
                    JSONObject jmp = new JSONObject(re);
                    Iterator<String> keys = jmp.keys();
                    while (keys.hasNext()) {
                        String s = keys.next();
                        parsed.put(s, jmp.optString(s));
                    }
                    map = parsed;
                }
            } catch (Exception ignored) {
            }
            gc.extras = map;
        } catch (Exception ignored) {
            gc = new GlobalConfig();
        }
        return gc;
    }

    /**
     * Returns null for a null object. Key 9 yields the nested ext info only when present, and its
     * field keys are StringDecoder.keyMap entries passed through CryptoUtils.decode.
     */
    public static AppInfo parseAppInfo(JSONObject jo) {
        if (jo != null) {
            AppInfo pkg = new AppInfo();
            pkg.setIcon_url(jo.optString(StringDecoder.appInfoKey("1")));
            pkg.setName(jo.optString(StringDecoder.appInfoKey("2")));
            pkg.setPackage_name(jo.optString(StringDecoder.appInfoKey("3")));
            pkg.setAppVersion(jo.optString(StringDecoder.appInfoKey("4")));
            pkg.setDevelopers(jo.optString(StringDecoder.appInfoKey("5")));
            pkg.setPrivacyProtocolUrl(jo.optString(StringDecoder.appInfoKey("6")));
            pkg.setPermissionProtocolUrl(jo.optString(StringDecoder.appInfoKey("7")));
            pkg.setFunctionDescUrl(jo.optString(StringDecoder.appInfoKey("8")));

            WechatExtInfo peJson = null;
            JSONObject pejo = jo.optJSONObject(StringDecoder.appInfoKey("9"));
            if (pejo != null) {
                peJson = new WechatExtInfo();
                int type = pejo.optInt(CryptoUtils.decode((String) StringDecoder.keyMap.get("1")));
                String appIdd = pejo.optString(CryptoUtils.decode((String) StringDecoder.keyMap.get("2")));
                String userName = pejo.optString(CryptoUtils.decode((String) StringDecoder.keyMap.get("3")));
                String path = pejo.optString(CryptoUtils.decode((String) StringDecoder.keyMap.get("4")));
                String extra = pejo.optString(CryptoUtils.decode((String) StringDecoder.keyMap.get("5")));

                peJson.type = type;
                peJson.appId = appIdd;
                peJson.userName = userName;
                peJson.path = path;
                peJson.extra = extra;
            }

            pkg.setWechatExt(peJson);

            return pkg;
        }

        return null;
    }

    /**
     * Returns null for a null object. Otherwise it returns a config whose items list is null,
     * never empty, when no entry has a non-empty id. adUnit is null unless key 2 holds an object
     * with a non-empty id.
     */
    public static AdSourceConfig parseAdSourceConfig(JSONObject json) {
        if (json != null) {
            JSONArray adsy = json.optJSONArray(StringDecoder.sourceConfigKey("1"));
            ArrayList<ConfigItem> items = null;
            if (adsy != null) {
                int al = adsy.length();
                if (al > 0) {
                    items = new ArrayList<>();
                    for (int i = 0; i < al; i++) {
                        JSONObject ao = adsy.optJSONObject(i);
                        // Entries without an id are skipped, so three entries where one lacks an
                        // id give a list of two.
                        String id = ao.optString(StringDecoder.sourceItemKey("1"));
                        if (!TextUtils.isEmpty(id)) {
                            ConfigItem item = new ConfigItem();
                            item.key = id;
                            item.type = ao.optInt(StringDecoder.sourceItemKey("2"));
                            item.weight = ao.optInt(StringDecoder.sourceItemKey("3"));
                            ao.optString(StringDecoder.sourceItemKey("5"));
                            items.add(item);
                        }
                    }
                    if (items.isEmpty()) {
                        items = null;
                    }
                }
            }
            AdUnitConfig unit = null;
            JSONObject ut = json.optJSONObject(StringDecoder.sourceConfigKey("2"));
            if (ut != null) {
                // The unit object reuses the item key set, so key 1 here is the unit id and keys 2
                // and 3 its width and height.
                String id = ut.optString(StringDecoder.sourceItemKey("1"));
                if (!TextUtils.isEmpty(id)) {
                    unit = new AdUnitConfig();
                    unit.id = id;
                    unit.width = ut.optInt(StringDecoder.sourceItemKey("2"));
                    unit.height = ut.optInt(StringDecoder.sourceItemKey("3"));
                    unit.adType = ut.optInt(StringDecoder.sourceItemKey("4"));
                    ut.optString(StringDecoder.sourceItemKey("5"));
                    unit.name = ut.optString(StringDecoder.sourceItemKey("6"));
                }
            }
            AdSourceConfig config = new AdSourceConfig();
            config.appId = json.optString(StringDecoder.sourceConfigKey("3"));
            config.appName = json.optString(StringDecoder.sourceConfigKey("4"));
            config.appKey = json.optString(StringDecoder.sourceConfigKey("5"));
            config.appSecret = json.optString(StringDecoder.sourceConfigKey("6"));
            config.extra1 = json.optString(StringDecoder.sourceConfigKey("7"));
            config.extra2 = json.optString(StringDecoder.sourceConfigKey("8"));
            config.extra3 = json.optString(StringDecoder.sourceConfigKey("9"));
            config.items = items;
            config.adUnit = unit;
            return config;
        }
        return null;
    }

    /**
     * A missing slot gives 50027 and a missing or empty item list gives 50028; every style
     * mismatch gives 50029. Only the first item's style code and flag are checked, and the
     * remaining items pass unchecked.
     */
    public static AdResult validateAdResponse(AdResponse data, AdSlot slot) {
        if (slot == null) {
            AdErrorImpl error = new AdErrorImpl();
            error.code = 50027;
            error.message = PtgErrorCode.AD_SLOT_ERROR();
            return new AdResult(false, null, error);
        }
        List<AdItem> items = data.items;
        if (items == null || items.isEmpty()) {
            AdErrorImpl error = new AdErrorImpl();
            error.code = 50028;
            error.message = PtgErrorCode.AD_DATA_ERROR();
            return new AdResult(false, null, error);
        } else {
            int slotType = slot.getSlotType();

            String styleCode = "";
            boolean styleFlag = false;
            // A null first item leaves styleCode empty, which fails every fixed-string check
            // below.
            AdItem adItem = items.get(0);
            if (adItem != null) {
                styleCode = adItem.getStyleCode();
                styleFlag = adItem.isFlagged();
            }

            // Self-render slots are accepted before any style check, whatever the style code.
            if (slot.isSelfRender()) {
                return new AdResult(true, data, null);
            }
            // Slot types 6, 7 and 100 each accept one fixed style code: 101, 201 and 401
            // respectively.
            if (6 == slotType) {
                if ("101".equals(styleCode)) {
                    return new AdResult(true, data, null);
                } else {
                    AdErrorImpl error = new AdErrorImpl();
                    error.code = 50029;
                    error.message = PtgErrorCode.AD_STYLE_ERROR();
                    return new AdResult(false, null, error);
                }
            } else if (8 == slotType) {
                // Finds the first id in group 6 whose name equals styleCode, then lets the flagged
                // or default matcher for that id decide. When no name matches, found stays false
                // and the style is rejected.
                int[] group6 = StyleGroups.getGroup(6);
                boolean found = false;
                for (int id : group6) {
                    String ruleName = GroupSixStyles.name(id);
                    if (ruleName.equals(styleCode)) {
                        if (styleFlag) {
                            found = GroupSixStyles.matchWhenFlagged(id);
                        } else {
                            found = GroupSixStyles.matchDefault(id);
                        }
                        break;
                    }
                }
                if (found) {
                    return new AdResult(true, data, null);
                } else {
                    AdErrorImpl error = new AdErrorImpl();
                    error.code = 50029;
                    error.message = PtgErrorCode.AD_STYLE_ERROR();
                    return new AdResult(false, null, error);
                }
            } else if (5 == slotType) {
                // Same lookup as the group 6 branch, using group 7 and GroupSevenStyles for slot
                // type 5.
                int[] group7 = StyleGroups.getGroup(7);
                boolean ok = false;
                for (int id : group7) {
                    String ruleName = GroupSevenStyles.ruleName(id);
                    if (ruleName.equals(styleCode)) {
                        if (styleFlag) {
                            ok = GroupSevenStyles.matchWhenFlagged(id);
                        } else {
                            ok = GroupSevenStyles.matchDefault(id);
                        }
                        break;
                    }
                }
                if (ok) {
                    return new AdResult(true, data, null);
                } else {
                    AdErrorImpl error = new AdErrorImpl();
                    error.code = 50029;
                    error.message = PtgErrorCode.AD_STYLE_ERROR();
                    return new AdResult(false, null, error);
                }
            } else if (7 == slotType) {
                if ("201".equals(styleCode)) {
                    return new AdResult(true, data, null);
                } else {
                    AdErrorImpl error = new AdErrorImpl();
                    error.code = 50029;
                    error.message = PtgErrorCode.AD_STYLE_ERROR();
                    return new AdResult(false, null, error);
                }
            } else if (100 == slotType) {
                if ("401".equals(styleCode)) {
                    return new AdResult(true, data, null);
                } else {
                    AdErrorImpl error = new AdErrorImpl();
                    error.code = 50029;
                    error.message = PtgErrorCode.AD_STYLE_ERROR();
                    return new AdResult(false, null, error);
                }
            }
            // Any other slot type is rejected as a style error.
            AdErrorImpl error = new AdErrorImpl();
            error.code = 50029;
            error.message = PtgErrorCode.AD_STYLE_ERROR();
            return new AdResult(false, null, error);
        }
    }

    /**
     * Key "0" holds the start URL list. Each other key made only of digits becomes a long key in
     * impMap with its URL list, and other keys are ignored. Nothing is assigned when "imp" is
     * absent.
     */
    public static void parseImpression(JSONObject ao, AdItem adItem) {
        JSONObject imp = ao.optJSONObject("imp");
        if (imp != null) {
            JSONArray o = imp.optJSONArray("0");
            ArrayList<String> startImps = new ArrayList<>();
            if (o != null) {
                for (int j = 0; j < o.length(); j++) {
                    startImps.add(o.optString(j));
                }
            }
            adItem.startUrls = startImps;
            HashMap<Long, List<String>> map = new HashMap<>();
            Iterator<String> keys = imp.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                // A key such as "00" also parses to zero and is skipped, while "5000" becomes
                // entry 5000L. A digit string beyond long range throws NumberFormatException,
                // which propagates to parseAdResponse's catch.
                if (TextUtils.isDigitsOnly(next)) {
                    if (Long.parseLong(next) != 0) {
                        JSONArray ts = imp.optJSONArray(next);
                        ArrayList<String> impUrls = new ArrayList<>();
                        if (ts != null) {
                            for (int i = 0; i < ts.length(); i++) {
                                impUrls.add(ts.optString(i));
                            }
                        }
                        map.put(Long.valueOf(next), impUrls);
                    }
                }
            }
            adItem.impMap = map;
        }
    }
}
