package com.dorretix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** CloudSaveBridge as the page calls it: every answer comes back through window.TapTap.onCloudResult. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RecordingShadows.WebViewShadow.class, RecordingShadows.ToastShadow.class, RecordingShadows.PlaceholderResources.class})
public class CloudSaveBridgeTest {
    private static final String CB = "js: window.TapTap && window.TapTap.onCloudResult(";

    @Test
    public void uploadListDownloadDelete() throws Exception {
        PageHost host = new PageHost();
        host.call("TapTapBridge", "initSdk");
        host.call("TapTapBridge", "login");
        host.events();

        host.call("CloudSaveBridge", "cloudUpload", "slot1", "第一回", "{\"gold\":100}");
        host.call("CloudSaveBridge", "cloudUpload", "slot1", "第二回", "{\"gold\":250}");
        assertEquals(List.of(CB + "\"upload\",true,\"存档已上传到云端\",null,null)", CB + "\"upload\",true,\"存档已上传到云端\",null,null)"), host.events());

        host.call("CloudSaveBridge", "cloudList");
        String list = host.events().get(0);
        // the second upload replaced the first under the same name
        assertTrue(list, list.startsWith(CB + "\"list\",true,null,\"[{\\\"name\\\":\\\"slot1\\\",\\\"summary\\\":\\\"第二回\\\",\\\"modified\\\":"));

        host.call("CloudSaveBridge", "cloudDownload", "slot1");
        assertEquals(List.of(CB + "\"download\",true,\"\",\"slot1\",\"{\\\"gold\\\":250}\")"), host.events());

        host.call("CloudSaveBridge", "cloudDelete", "slot1");
        host.call("CloudSaveBridge", "cloudList");
        host.call("CloudSaveBridge", "cloudDownload", "slot1");
        assertEquals(List.of(CB + "\"delete\",true,\"云端存档已删除\",null,null)", CB + "\"list\",true,null,\"[]\",null)",
                CB + "\"download\",false,\"云端未找到该存档\",null,null)"), host.events());
    }

    @Test
    public void namesAreCheckedAndSignInComesFirst() throws Exception {
        PageHost host = new PageHost();
        host.call("TapTapBridge", "initSdk");
        host.call("CloudSaveBridge", "cloudUpload", "slot1", "s", "{}");
        host.call("CloudSaveBridge", "cloudList");
        assertEquals(List.of(CB + "\"upload\",false,\"请先登录 TapTap\",null,null)", CB + "\"list\",false,\"请先登录 TapTap\",null,null)"), host.events());

        host.call("TapTapBridge", "login");
        host.events();
        host.call("CloudSaveBridge", "cloudUpload", "", "s", "{}");
        host.call("CloudSaveBridge", "cloudDownload", "");
        host.call("CloudSaveBridge", "cloudDelete", "");
        // a name that leaves cache/cloudsave is refused before anything is written
        host.call("CloudSaveBridge", "cloudUpload", "../escape", "s", "{}");
        // so is an archive without content
        host.call("CloudSaveBridge", "cloudUpload", "slot2", "s", null);
        assertEquals(List.of(CB + "\"upload\",false,\"存档名无效\",null,null)", CB + "\"download\",false,\"存档名无效\",null,null)",
                CB + "\"delete\",false,\"存档名无效\",null,null)", CB + "\"upload\",false,\"本地存档写入失败\",null,null)",
                CB + "\"upload\",false,\"本地存档写入失败\",null,null)"), host.events());
        host.call("CloudSaveBridge", "cloudList");
        assertEquals(List.of(CB + "\"list\",true,null,\"[]\",null)"), host.events());
    }
}
