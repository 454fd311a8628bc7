package cj.mobile;

import android.app.Activity;
import android.content.Context;

import cj.mobile.ad.BDSDK;
import cj.mobile.ad.BeiZiSdk;
import cj.mobile.ad.FWSDK;
import cj.mobile.ad.HuiXSDK;
import cj.mobile.ad.JTSDK;
import cj.mobile.ad.JYSDK;
import cj.mobile.ad.KSSDK;
import cj.mobile.ad.OctopusSDK;
import cj.mobile.ad.QuMengSDK;
import cj.mobile.ad.SigMobSDK;
import cj.mobile.ad.SupplySDK;
import cj.mobile.ad.TTSDK;
import cj.mobile.ad.TaKuSDK;
import cj.mobile.ad.TencentSDK;
import cj.mobile.ad.WangMSDK;
import cj.mobile.listener.CJInterstitialListener;
import cj.mobile.utils.Common;


/**
 * Interstitial ad of the CJ library: loads one interstitial for a slot (through the source list of
 * CJSourceAd) and shows it over an activity.
 */
public class CJInterstitial extends CJSourceAd {
    public CJInterstitialListener listener;

    /** Forwards the adapters' show, click and close events to the listener set now. */
    public CJInterstitialListener tempListener = new CJInterstitialListener() {
        @Override
        public void onLoad() {
        }

        @Override
        public void onError(String code, String message) {
        }

        @Override
        public void onShow() {
            post(() -> {
                if (listener != null) {
                    listener.onShow();
                }
            });
        }

        @Override
        public void onClick() {
            post(() -> {
                if (listener != null) {
                    listener.onClick();
                }
            });
        }

        @Override
        public void onClose() {
            post(() -> {
                if (listener != null) {
                    listener.onClose();
                }
            });
        }
    };

    public CJInterstitial setListener(CJInterstitialListener listener) {
        this.listener = listener;
        return this;
    }

    public void loadAd(Context context, String posId, CJInterstitialListener listener) {
        this.listener = listener;
        start(context, posId);
    }

    @Override
    String tag() {
        return "interstitial";
    }

    @Override
    void loaded() {
        if (listener != null) {
            listener.onLoad();
        }
    }

    @Override
    void failed(String code, String message) {
        if (listener != null) {
            listener.onError(code, message);
        }
    }

    /** Starts one network's interstitial; null when that network is not started. */
    @Override
    Object load(String plat, String id, int price) {
        Context c = context;
        CJInterstitialListener l = tempListener;
        switch (plat) {
            case "gdt":
                if (!Common.isLoadGDT) return null;
                TencentSDK gdt = new TencentSDK().setPriceCpm(price).setDeduct(mId);
                gdt.loadInterstitial(c, id, requestId, cjPosId, l, itemListener(gdt, price));
                return gdt;
            case "gm":
            case "csj":
                if (!(plat.equals("gm") ? Common.isLoadGM : Common.isLoadCSJ)) return null;
                TTSDK tt = new TTSDK().setPriceCpm(price).setDeduct(mId);
                tt.loadInterstitial(c, cjPosId, requestId, id, l, itemListener(tt, price));
                return tt;
            case "ks":
                if (!Common.isLoadKS) return null;
                KSSDK ks = new KSSDK().setPriceCpm(price).setDeduct(mId);
                ks.loadInterstitial(c, cjPosId, requestId, id, l, itemListener(ks, price));
                return ks;
            case "sig":
                if (!Common.isLoadSIG) return null;
                SigMobSDK sig = new SigMobSDK().setPriceCpm(price).setDeduct(mId);
                sig.loadInterstitial(c, requestId, id, cjPosId, l, itemListener(sig, price));
                return sig;
            case "bd":
                if (!Common.isLoadBD) return null;
                BDSDK bd = new BDSDK().setPriceCpm(price).setDeduct(mId);
                bd.loadInterstitial(c, id, requestId, cjPosId, l, itemListener(bd, price));
                return bd;
            case "as":
                if (!Common.isLoadBZ) return null;
                BeiZiSdk bz = new BeiZiSdk().setPriceCpm(price).setDeduct(mId);
                bz.loadInterstitial(c, cjPosId, id, requestId, l, itemListener(bz, price));
                return bz;
            case "qm":
                if (!Common.isLoadQM) return null;
                QuMengSDK qm = new QuMengSDK().setPriceCpm(price).setDeduct(mId);
                qm.loadInterstitial(c, cjPosId, id, requestId, l, itemListener(qm, price));
                return qm;
            case "tk":
                if (!Common.isLoadTK) return null;
                TaKuSDK tk = new TaKuSDK().setPriceCpm(price).setDeduct(mId);
                tk.loadInterstitial(c, cjPosId, requestId, id, l, itemListener(tk, price));
                return tk;
            case "zy":
                if (!Common.isLoadZY) return null;
                OctopusSDK zy = new OctopusSDK().setPriceCpm(price).setDeduct(mId);
                zy.loadInterstitial(c, cjPosId, id, requestId, l, itemListener(zy, price));
                return zy;
            case "jy":
                if (!Common.isLoadJY) return null;
                JYSDK jy = new JYSDK().setPriceCpm(price).setDeduct(mId);
                jy.loadInterstitial(c, cjPosId, id, requestId, l, itemListener(jy, price));
                return jy;
            case "wm":
                if (!Common.isLoadWM) return null;
                WangMSDK wm = new WangMSDK().setPriceCpm(price).setDeduct(mId);
                wm.loadInterstitial(c, cjPosId, id, requestId, l, itemListener(wm, price));
                return wm;
            case "hx":
                if (!Common.isLoadHX) return null;
                HuiXSDK hx = new HuiXSDK().setPriceCpm(price).setDeduct(mId);
                hx.loadInterstitial(c, cjPosId, id, requestId, l, itemListener(hx, price));
                return hx;
            case "fw":
                if (!Common.isLoadFW) return null;
                FWSDK fw = new FWSDK().setPriceCpm(price).setDeduct(mId);
                fw.loadInterstitial(c, cjPosId, id, requestId, l, itemListener(fw, price));
                return fw;
            case "jt":
                if (!Common.isLoadJT) return null;
                JTSDK jt = new JTSDK().setPriceCpm(price).setDeduct(mId);
                jt.loadInterstitial(c, cjPosId, id, requestId, l, itemListener(jt, price));
                return jt;
            case "sup":
                SupplySDK sup = new SupplySDK();
                sup.loadInterstitial(c, requestId, cjPosId, l, itemListener(sup, price));
                return sup;
            default:
                return null;
        }
    }

    public void showAd(Activity activity) {
        if (!isValid()) {
            return;
        }
        isShown = true;
        Object a = loadAdapter;
        if (a instanceof TencentSDK) ((TencentSDK) a).showInterstitial(activity);
        else if (a instanceof TTSDK) ((TTSDK) a).showInterstitial(activity);
        else if (a instanceof KSSDK) ((KSSDK) a).showInterstitial(activity);
        else if (a instanceof SigMobSDK) ((SigMobSDK) a).showInterstitial(activity);
        else if (a instanceof BDSDK) ((BDSDK) a).showInterstitial(activity);
        else if (a instanceof BeiZiSdk) ((BeiZiSdk) a).showInterstitial(activity);
        else if (a instanceof QuMengSDK) ((QuMengSDK) a).showInterstitial(activity);
        else if (a instanceof TaKuSDK) ((TaKuSDK) a).showInterstitial(activity);
        else if (a instanceof OctopusSDK) ((OctopusSDK) a).showInterstitial(activity);
        else if (a instanceof JYSDK) ((JYSDK) a).showInterstitial(activity);
        else if (a instanceof WangMSDK) ((WangMSDK) a).showInterstitial(activity);
        else if (a instanceof HuiXSDK) ((HuiXSDK) a).showInterstitial(activity);
        else if (a instanceof FWSDK) ((FWSDK) a).showInterstitial(activity);
        else if (a instanceof JTSDK) ((JTSDK) a).showInterstitial(activity);
        else if (a instanceof SupplySDK) ((SupplySDK) a).showInterstitial(activity);
    }

    public void destroy() {
        isDestroyed = true;
        Object a = loadAdapter;
        if (a instanceof TencentSDK) ((TencentSDK) a).destroyInterstitial();
        else if (a instanceof TTSDK) ((TTSDK) a).destroyInterstitial();
        else if (a instanceof KSSDK) ((KSSDK) a).destroyInterstitial();
        else if (a instanceof SigMobSDK) ((SigMobSDK) a).destroyInterstitial();
        else if (a instanceof BDSDK) ((BDSDK) a).destroyInterstitial();
        else if (a instanceof TaKuSDK) ((TaKuSDK) a).destroyInterstitial();
        else if (a instanceof OctopusSDK) ((OctopusSDK) a).destroyInterstitial();
        else if (a instanceof JYSDK) ((JYSDK) a).destroyInterstitial();
        else if (a instanceof WangMSDK) ((WangMSDK) a).destroyInterstitial();
        else if (a instanceof HuiXSDK) ((HuiXSDK) a).destroyInterstitial();
        else if (a instanceof FWSDK) ((FWSDK) a).destroyInterstitial();
        else if (a instanceof JTSDK) ((JTSDK) a).destroyInterstitial();
        loadAdapter = null;
    }
}
