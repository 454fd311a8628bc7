package com.teltalor.sdk.initsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.teltalor.sdk.datasource.bean.AppInItData;
import com.teltalor.sdk.loadAd.model.InitAdInfoData;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tosin's init starts each network that the init config names; one with an empty app id fails. */
@RunWith(RobolectricTestRunner.class)
public class NetworkInitTest {
    @Test
    public void initsEachNamedNetworkAndKeepsItsResult() {
        LinkedHashMap<String, AppInItData.ThirdAppData> thirds = new LinkedHashMap<>();
        thirds.put("gdt", new AppInItData.ThirdAppData("1200000001", "", ""));
        thirds.put("ks", new AppInItData.ThirdAppData("90010001", "", ""));
        thirds.put("bd", new AppInItData.ThirdAppData("", "", ""));
        thirds.put("sigmob", new AppInItData.ThirdAppData("sm-app-1", "sm-key-1", ""));
        thirds.put("magic", new AppInItData.ThirdAppData("magic-app-1", "", ""));
        thirds.put("taptap", new AppInItData.ThirdAppData("3000001", "tap-key-1", ""));
        thirds.put("jut", new AppInItData.ThirdAppData("jut-app-1", "jut-token-1", ""));
        thirds.put("beizi", new AppInItData.ThirdAppData("bz-app-1", "", ""));
        thirds.put("tianxuan", new AppInItData.ThirdAppData("ubix-app-1", "", ""));
        thirds.put("meishu", new AppInItData.ThirdAppData("ms-app-1", "", ""));
        thirds.put("zc", new AppInItData.ThirdAppData("", "", ""));
        thirds.put("funlink", new AppInItData.ThirdAppData("fl_app_1", "", ""));
        AppInItData data = new AppInItData();
        data.setAppThirdMap(thirds);
        List<String> events = new ArrayList<>();
        CoroutineInitManager manager = new CoroutineInitManager(RuntimeEnvironment.getApplication(),
                () -> { events.add("init ok"); return kotlin.Unit.INSTANCE; },
                msg -> { events.add("init fail " + msg); return kotlin.Unit.INSTANCE; });
        manager.initSdk(data, CoroutineScopeKt.MainScope());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        Map<String, String> results = new TreeMap<>();
        for (InitAdInfoData info : manager.getAppThirdEndData()) {
            results.put(info.getSdkSource().getCode(), info.isInitSuccess() ? "ok" : "fail " + info.getAdError().getErrorCode());
        }
        System.out.println("init results: " + results + ", app heard: " + events);
        assertEquals("{bd=fail " + com.teltalor.sdk.datasource.bean.ErrorCodeEnum.TYPE_INIT_SDK_ERROR.getCode()
                + ", beizi=ok, funlink=ok, gdt=ok, jut=ok, ks=ok, magic=ok, meishu=ok, sigmob=ok, taptap=ok, tianxuan=ok, zc=fail 40001}", results.toString());
        assertEquals("fl_app_1", com.fl.saas.adx.api.FLConfig.getInstance().getAppId());
        assertEquals(List.of("init ok"), events);
    }
}
