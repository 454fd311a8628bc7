/*
 * Fetches the OAID through MdidSdkHelper and hands it to an AppIdsUpdater. getDeviceIds starts the
 * lookup and reports immediate failures through OnError. When the lookup starts successfully, the
 * library later calls OnSupport, which passes the id to OnIdsAvalid.
 */
package cj.mobile.utils;

import android.content.Context;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class OAIDOldHelper implements IIdentifierListener {
    public AppIdsUpdater _listener;

    public OAIDOldHelper(AppIdsUpdater listener) {
        this._listener = listener;
    }


    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // A null supplier ends without notifying the listener.
        if (_supplier == null) {
            return;
        }

        // isSupport is not checked, and the string concatenation turns a null OAID into the text
        // "null".
        String oaid = "" + _supplier.getOAID();
        if (_listener != null)
            _listener.OnIdsAvalid(oaid);
    }

    public interface AppIdsUpdater {
        void OnIdsAvalid(String oaid);

        void OnError(String errMsg);
    }

    public void getDeviceIds(Context cxt) {
        long timeCost = System.currentTimeMillis();
        // InitSdk registers this object as the listener that later receives OnSupport.
        int code = CallFromReflect(cxt);
        timeCost = System.currentTimeMillis() - timeCost;
        // Four other known codes each send a fixed message through OnError; any code not listed
        // here reports nothing.
        if (code == 1008614) {
            // result arrives later through OnSupport
        } else if (code == 1008612) {
            _listener.OnError("不支持的设备");
        } else if (code == 1008613) {
            _listener.OnError("加载配置文件出错");
        } else if (code == 1008611) {
            _listener.OnError("不支持的设备厂商");
        } else if (code == 1008615) {
            _listener.OnError("反射调用出错");
        }
    }

    private int CallFromReflect(Context cxt) {
        return MdidSdkHelper.InitSdk(cxt, true, this);
    }

}
