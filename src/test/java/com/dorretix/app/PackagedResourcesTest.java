package com.dorretix.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The resource table that aapt packaged is what the app reads, under the ids that the tree's R pins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PackagedResourcesTest {
    @Test
    public void appNameComesFromThePackagedTable() {
        assertEquals("古玩人生", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
