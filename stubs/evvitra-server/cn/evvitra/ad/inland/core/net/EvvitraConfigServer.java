// Stand-in for the Evvitra mediation's config server, which the tree never shows. It answers
// which networks serve a slot from the file named by the system property "evvitra.slots"
// (default stubs/evvitra-server/slots.properties), one line a slot:
// slot id=adapter class,network app id,network slot id[;next network...]. A slot it does not
// know gets no network.
package cn.evvitra.ad.inland.core.net;

import cn.evvitra.ad.inland.core.mediation.EvvitraNetworkConfig;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public final class EvvitraConfigServer {
    private EvvitraConfigServer() {
    }

    public static List<EvvitraNetworkConfig> slotNetworks(String appId, String slotId) {
        List<EvvitraNetworkConfig> list = new ArrayList<>();
        if (slotId == null || slotId.isEmpty()) return list;
        Properties p = new Properties();
        String path = System.getProperty("evvitra.slots", "stubs/evvitra-server/slots.properties");
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            p.load(in);
        } catch (Exception e) {
            return list;
        }
        String line = p.getProperty(slotId);
        if (line == null) return list;
        for (String network : line.split(";")) {
            String[] f = network.split(",", -1);
            if (f.length >= 3) list.add(new EvvitraNetworkConfig(f[0].trim(), f[1].trim(), f[2].trim()));
        }
        return list;
    }
}
