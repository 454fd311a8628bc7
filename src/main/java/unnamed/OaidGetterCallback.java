/*
 * Receives the result of an OAID lookup. On success it stores the value on the helper's device
 * info and saves that object as JSON under the "DeviceInfo" preference key, then logs the whole
 * device info. On error it only logs the message.
 */
package unnamed;

import android.content.Context;

import com.github.gzuliyujiang.oaid.IGetter;
import com.google.gson.Gson;
import com.teltalor.sdk.datasource.bean.DeviceInfo;

public final class OaidGetterCallback implements IGetter {
    final DeviceInfoHelper helper;
    final Context context;

    public OaidGetterCallback(DeviceInfoHelper deviceInfoHelper, Context context) {
        helper = deviceInfoHelper;
        this.context = context;
    }


    public final void onOAIDGetComplete(String oaid) {
        DeviceInfo deviceInfo = helper.getDeviceInfo();
        // With no device info the OAID is dropped, though the log below still runs and serializes
        // null.
        if (deviceInfo != null) {
            // A null OAID is saved as an empty string, so the field is set to a string rather than
            // null.
            String oaidOrEmpty = "";
            if (oaid != null) {
                oaidOrEmpty = oaid;
            }
            deviceInfo.setOaId(oaidOrEmpty);
            // The whole object is rewritten, so its other fields are saved again along with the
            // OAID.
            AdPrefs.getInstance(context).setString("DeviceInfo", new Gson().toJson(deviceInfo)).applyEdits();
        }

        AdLog.log("getOAID___Success" + ",TosinSDKDeviceInfo=" + new Gson().toJson(helper.getDeviceInfo()));
    }

    @Override
    public final void onOAIDGetError(Exception exception) {
        ErrorLogger.appendAndLog(new StringBuilder("getOAID___onOAIDGetErrorError=="), exception != null ? exception.getMessage() : null);
    }
}
