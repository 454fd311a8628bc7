package cj.mobile;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import cj.mobile.ad.BDSDK;
import cj.mobile.ad.BeiZiSdk;
import cj.mobile.ad.FWSDK;
import cj.mobile.ad.HWSDK;
import cj.mobile.ad.HuiXSDK;
import cj.mobile.ad.JDSDK;
import cj.mobile.ad.JTSDK;
import cj.mobile.ad.JYSDK;
import cj.mobile.ad.KSSDK;
import cj.mobile.ad.OctopusSDK;
import cj.mobile.ad.QuMengSDK;
import cj.mobile.ad.SigMobSDK;
import cj.mobile.ad.SupplySDK;
import cj.mobile.ad.TBSDK;
import cj.mobile.ad.TTSDK;
import cj.mobile.ad.TaKuSDK;
import cj.mobile.ad.TencentSDK;
import cj.mobile.ad.WangMSDK;
import cj.mobile.listener.CJSplashListener;
import cj.mobile.utils.Common;


/**
 * Splash ad of the CJ library: loads one splash for a slot (through the source list of
 * CJSourceAd) and shows it in a container.
 */
public class CJSplash extends CJSourceAd {
    public CJSplashListener listener;
    public int width;
    public int height;

    /** Forwards the adapters' show, click and close events to the listener set now. */
    public CJSplashListener tempListener = new CJSplashListener() {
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

    public CJSplash setListener(CJSplashListener listener) {
        this.listener = listener;
        return this;
    }

    public void loadAd(Context context, String posId, int width, int height, CJSplashListener listener) {
        this.listener = listener;
        this.width = width;
        this.height = height;
        start(context, posId);
    }

    @Override
    String tag() {
        return "splash";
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

    /** Starts one network's splash; null when that network is not started. */
    @Override
    Object load(String plat, String id, int price) {
        Context c = context;
        CJSplashListener l = tempListener;
        switch (plat) {
            case "gdt":
                if (!Common.isLoadGDT) return null;
                TencentSDK gdt = new TencentSDK().setPriceCpm(price).setDeduct(mId);
                gdt.loadSplash(c, cjPosId, id, requestId, l, itemListener(gdt, price));
                return gdt;
            case "gm":
            case "csj":
                if (!(plat.equals("gm") ? Common.isLoadGM : Common.isLoadCSJ)) return null;
                TTSDK tt = new TTSDK().setPriceCpm(price).setDeduct(mId);
                tt.loadSplash(c, cjPosId, requestId, id, width, height, l, itemListener(tt, price));
                return tt;
            case "ks":
                if (!Common.isLoadKS) return null;
                KSSDK ks = new KSSDK().setPriceCpm(price).setDeduct(mId);
                ks.loadSplash(c, cjPosId, requestId, id, l, itemListener(ks, price));
                return ks;
            case "sig":
                if (!Common.isLoadSIG) return null;
                SigMobSDK sig = new SigMobSDK().setPriceCpm(price).setDeduct(mId);
                sig.loadSplash(c, cjPosId, requestId, id, l, itemListener(sig, price));
                return sig;
            case "bd":
                if (!Common.isLoadBD) return null;
                BDSDK bd = new BDSDK().setPriceCpm(price).setDeduct(mId);
                bd.loadSplash(c, cjPosId, requestId, id, width, height, l, itemListener(bd, price));
                return bd;
            case "as":
                if (!Common.isLoadBZ) return null;
                BeiZiSdk bz = new BeiZiSdk().setPriceCpm(price).setDeduct(mId);
                bz.loadSplash(c, cjPosId, requestId, id, width, height, l, itemListener(bz, price));
                return bz;
            case "qm":
                if (!Common.isLoadQM) return null;
                QuMengSDK qm = new QuMengSDK().setPriceCpm(price).setDeduct(mId);
                qm.loadSplash(c, cjPosId, id, requestId, l, itemListener(qm, price));
                return qm;
            case "tk":
                if (!Common.isLoadTK) return null;
                TaKuSDK tk = new TaKuSDK().setPriceCpm(price).setDeduct(mId);
                tk.loadSplash(c, cjPosId, requestId, id, l, itemListener(tk, price));
                return tk;
            case "zy":
                if (!Common.isLoadZY) return null;
                OctopusSDK zy = new OctopusSDK().setPriceCpm(price).setDeduct(mId);
                zy.loadSplash(c, cjPosId, id, requestId, l, itemListener(zy, price));
                return zy;
            case "hw":
                if (!Common.isLoadHW) return null;
                HWSDK hw = new HWSDK().setPriceCpm(price).setDeduct(mId);
                hw.loadSplash(c, cjPosId, id, requestId, l, itemListener(hw, price));
                return hw;
            case "jy":
                if (!Common.isLoadJY) return null;
                JYSDK jy = new JYSDK().setPriceCpm(price).setDeduct(mId);
                jy.loadSplash(c, cjPosId, requestId, id, width, height, l, itemListener(jy, price));
                return jy;
            case "wm":
                if (!Common.isLoadWM) return null;
                WangMSDK wm = new WangMSDK().setPriceCpm(price).setDeduct(mId);
                wm.loadSplash(c, cjPosId, id, requestId, width, height, l, itemListener(wm, price));
                return wm;
            case "hx":
                if (!Common.isLoadHX) return null;
                HuiXSDK hx = new HuiXSDK().setPriceCpm(price).setDeduct(mId);
                hx.loadSplash(c, cjPosId, requestId, id, width, height, l, itemListener(hx, price));
                return hx;
            case "fw":
                if (!Common.isLoadFW) return null;
                FWSDK fw = new FWSDK().setPriceCpm(price).setDeduct(mId);
                fw.loadSplash(c, cjPosId, requestId, id, width, height, l, itemListener(fw, price));
                return fw;
            case "jd":
                if (!Common.isLoadJD) return null;
                JDSDK jd = new JDSDK().setPriceCpm(price).setDeduct(mId);
                jd.loadSplash(c, cjPosId, requestId, id, width, height, l, itemListener(jd, price));
                return jd;
            case "jt":
                if (!Common.isLoadJT) return null;
                JTSDK jt = new JTSDK().setPriceCpm(price).setDeduct(mId);
                jt.loadSplash(c, cjPosId, id, requestId, width, height, l, itemListener(jt, price));
                return jt;
            case "tb":
                if (!Common.isLoadTB) return null;
                TBSDK tb = new TBSDK().setPriceCpm(price).setDeduct(mId);
                tb.loadSplash(c, cjPosId, id, requestId, width, height, l, itemListener(tb, price));
                return tb;
            case "sup":
                SupplySDK sup = new SupplySDK();
                sup.loadSplash(c, cjPosId, requestId, l, itemListener(sup, price));
                return sup;
            default:
                return null;
        }
    }

    /** Shows the loaded splash in viewGroup; the activity serves the networks that need one. */
    public void showAd(Activity activity, ViewGroup viewGroup) {
        if (!isValid()) {
            return;
        }
        isShown = true;
        Object a = loadAdapter;
        if (a instanceof TencentSDK) ((TencentSDK) a).showSplash(viewGroup);
        else if (a instanceof TTSDK) ((TTSDK) a).showSplash(viewGroup);
        else if (a instanceof KSSDK) ((KSSDK) a).showSplash(viewGroup);
        else if (a instanceof SigMobSDK) ((SigMobSDK) a).showSpalsh(viewGroup);
        else if (a instanceof BDSDK) ((BDSDK) a).showSplash(viewGroup);
        else if (a instanceof BeiZiSdk) ((BeiZiSdk) a).showSplash(viewGroup);
        else if (a instanceof QuMengSDK) ((QuMengSDK) a).showSplash(viewGroup);
        else if (a instanceof TaKuSDK) ((TaKuSDK) a).showSplash(activity, viewGroup);
        else if (a instanceof OctopusSDK) ((OctopusSDK) a).showSplash(viewGroup);
        else if (a instanceof HWSDK) ((HWSDK) a).showSplash(viewGroup);
        else if (a instanceof JYSDK) ((JYSDK) a).showSplash(viewGroup);
        else if (a instanceof WangMSDK) ((WangMSDK) a).showSplash(viewGroup);
        else if (a instanceof HuiXSDK) ((HuiXSDK) a).showSplash(viewGroup);
        else if (a instanceof FWSDK) ((FWSDK) a).showSplash(viewGroup);
        else if (a instanceof JDSDK) ((JDSDK) a).showSplash(viewGroup);
        else if (a instanceof JTSDK) ((JTSDK) a).showSplash(viewGroup);
        else if (a instanceof TBSDK) ((TBSDK) a).showSplash(viewGroup);
        else if (a instanceof SupplySDK) ((SupplySDK) a).showSplash(viewGroup);
    }

    public void destroy() {
        isDestroyed = true;
        Object a = loadAdapter;
        if (a instanceof TencentSDK) ((TencentSDK) a).destroySplash();
        else if (a instanceof TTSDK) ((TTSDK) a).destroySplash();
        else if (a instanceof KSSDK) ((KSSDK) a).destroySplash();
        else if (a instanceof SigMobSDK) ((SigMobSDK) a).destroySplash();
        else if (a instanceof BDSDK) ((BDSDK) a).destroySplash();
        else if (a instanceof BeiZiSdk) ((BeiZiSdk) a).destroySplash();
        else if (a instanceof OctopusSDK) ((OctopusSDK) a).destroySplash();
        else if (a instanceof HWSDK) ((HWSDK) a).destroySplash();
        else if (a instanceof JYSDK) ((JYSDK) a).destroySplash();
        else if (a instanceof WangMSDK) ((WangMSDK) a).destroySplash();
        else if (a instanceof HuiXSDK) ((HuiXSDK) a).destroySplash();
        else if (a instanceof FWSDK) ((FWSDK) a).destroySplash();
        else if (a instanceof JDSDK) ((JDSDK) a).destroySplash();
        else if (a instanceof JTSDK) ((JTSDK) a).destroySplash();
        loadAdapter = null;
    }
}
