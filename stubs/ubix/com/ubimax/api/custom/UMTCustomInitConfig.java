// Stand-in for the UBiX mediation host (com.ubimax): what a custom network's init gets: the app's init settings.
package com.ubimax.api.custom;

import com.ubimax.api.init.UMTInitConfig;

public class UMTCustomInitConfig {
    private final UMTInitConfig initConfig;

    public UMTCustomInitConfig(UMTInitConfig initConfig) {
        this.initConfig = initConfig;
    }

    public UMTInitConfig getUmtInitConfig() {
        return initConfig;
    }
}
