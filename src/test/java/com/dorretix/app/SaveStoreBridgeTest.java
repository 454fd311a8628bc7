package com.dorretix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** GwSaveStore as the page calls it: one file a key under files/gw_ls. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {RecordingShadows.WebViewShadow.class, RecordingShadows.ToastShadow.class, RecordingShadows.PlaceholderResources.class})
public class SaveStoreBridgeTest {

    @Test
    public void putLoadAllRemoveUsedBytesAndStorePath() throws Exception {
        PageHost host = new PageHost();
        assertEquals(true, host.call("GwSaveStore", "put", "存档/1", "{\"gold\":100}"));
        assertEquals(true, host.call("GwSaveStore", "put", "k2", "é"));
        JSONObject all = new JSONObject((String) host.call("GwSaveStore", "loadAll"));
        // keys come back URL-encoded, as their file names
        assertEquals("{\"gold\":100}", all.getString("%E5%AD%98%E6%A1%A3%2F1"));
        assertEquals("é", all.getString("k2"));
        assertEquals(12L + 2L, host.call("GwSaveStore", "usedBytes"));
        String path = (String) host.call("GwSaveStore", "storePath");
        assertEquals(new File(host.activity.getFilesDir(), "gw_ls").getAbsolutePath(), path);
        assertTrue(new File(path, "k2.dat").isFile());

        assertEquals(true, host.call("GwSaveStore", "remove", "存档/1"));
        assertEquals("{\"k2\":\"é\"}", host.call("GwSaveStore", "loadAll"));
        // removing a key that is not there still answers true
        assertEquals(true, host.call("GwSaveStore", "remove", "never"));
    }

    @Test
    public void keyEncodingEmptyKeyNullsAndTheLengthLimit() throws Exception {
        PageHost host = new PageHost();
        // an empty key is stored under "_"
        assertEquals(true, host.call("GwSaveStore", "put", "", "e"));
        assertEquals("e", new JSONObject((String) host.call("GwSaveStore", "loadAll")).getString("_"));
        // null content is refused, nothing is written
        assertEquals(false, host.call("GwSaveStore", "put", "k", null));
        assertFalse(new JSONObject((String) host.call("GwSaveStore", "loadAll")).has("k"));
        // encoded keys are cut at 150 characters: two keys that share those share one file
        String a = "x".repeat(150) + "A";
        String b = "x".repeat(150) + "B";
        host.call("GwSaveStore", "put", a, "first");
        host.call("GwSaveStore", "put", b, "second");
        JSONObject all = new JSONObject((String) host.call("GwSaveStore", "loadAll"));
        assertEquals("second", all.getString("x".repeat(150)));
        assertEquals(2, all.length());
    }

    @Test
    public void aKeyLeftOnlyAsItsBackupIsStillRead() throws Exception {
        PageHost host = new PageHost();
        host.call("GwSaveStore", "put", "k", "v");
        File dat = new File((String) host.call("GwSaveStore", "storePath"), "k.dat");
        assertTrue(dat.renameTo(new File(dat.getPath() + ".bak")));
        assertEquals("{\"k\":\"v\"}", host.call("GwSaveStore", "loadAll"));
    }
}
