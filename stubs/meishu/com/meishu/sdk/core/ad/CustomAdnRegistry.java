// Stand-in for the Meishu ("admate") mediation SDK, the host that loads custom network adapters
// by class name: the settings of which adapter serves a placement, read from the file named by the
// system property "meishu.adn.config" (default stubs/meishu/custom-adn.properties), one line a
// placement: pid=adapter class,app id,app key,network position id.
package com.meishu.sdk.core.ad;

import com.meishu.sdk.core.domain.SdkAdInfo;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public final class CustomAdnRegistry {
    private CustomAdnRegistry() {
    }

    /** The placement's settings, or null when none is configured. */
    public static SdkAdInfo find(String pid) {
        if (pid == null || pid.isEmpty()) return null;
        Properties p = new Properties();
        String path = System.getProperty("meishu.adn.config", "stubs/meishu/custom-adn.properties");
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            p.load(in);
        } catch (Exception e) {
            return null;
        }
        String line = p.getProperty(pid);
        if (line == null) return null;
        String[] f = line.split(",", -1);
        if (f.length < 4) return null;
        return new SdkAdInfo(f[0].trim(), f[1].trim(), f[2].trim(), f[3].trim(), f.length > 4 ? f[4].trim() : "");
    }

    /** Creates the adapter as the host does: by class name, through its (loader, info) constructor. */
    public static Object create(SdkAdInfo info, Class<?> loaderType, Object loader) throws Exception {
        return Class.forName(info.getClassName()).getConstructor(loaderType, SdkAdInfo.class).newInstance(loader, info);
    }
}
