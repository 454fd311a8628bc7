package com.teltalor.sdk.video;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import com.teltalor.sdk.R;
import com.teltalor.sdk.initsdk.init.TosinInitConfig;
import com.teltalor.sdk.initsdk.init.TosinSDK;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import tosinserver.TosinServer;

/** VideoActivity opens the Kuaishou content page that its code id's position names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoActivityTest {
    @Test
    public void opensTheContentPageOfItsCodeId() throws Exception {
        TosinServer.start();
        TosinSDK.getInstance().init(RuntimeEnvironment.getApplication(), new TosinInitConfig.Builder().appId(0L).build(), null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class).putExtra("codeId", "KS_CONTENT");
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        ViewGroup container = activity.findViewById(R.id.video_container);
        for (int i = 0; i < 250 && container.getChildCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        TextView page = (TextView) container.getChildAt(0);
        System.out.println("VideoActivity shows: " + page.getText());
        assertEquals("快手内容 5000000001", page.getText().toString());
    }
}
