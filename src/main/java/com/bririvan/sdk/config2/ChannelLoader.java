/*
 * Discovers which third-party ad channel implementations are present by reflection and registers
 * with AdLoader each one that reports itself available. Each name in channelNames maps to a
 * ChannelImpl class in its own package, built through its no-argument constructor.
 */
package com.bririvan.sdk.config2;

import com.bririvan.sdk.adload.AdLoader;
import com.bririvan.sdk.base.BaseAdChannel;
import com.bririvan.sdk.util.AdLogger;

/**
 * 第三方渠道加载管理器
 */
public class ChannelLoader {

    // 通过反射加载的渠道名称
    public final static String[] channelNames = {
            "domob",
            "kuaishou",
            "jingdong",
            "gdt",
            "baidu",
            "gromore",
            "moxiu",
            "iqiyi"
    };

    /**
     * 加载可用的三方渠道SDK
     */
    public void loadChannels() {
        try {
            for (String name : channelNames) {
                try {
                    // For example, "gdt" becomes com.bririvan.sdk.channel.gdt.ChannelImpl. A
                    // channel not packaged in the build throws here, and the inner catch only logs
                    // it, so the later names are still tried.
                    Class<?> cls = Class.forName(
                            String.format("com.bririvan.sdk.channel.%s.ChannelImpl", name));

                    BaseAdChannel channel = (BaseAdChannel) cls.getDeclaredConstructor().newInstance();
                    if (channel != null) {
                        // 判断渠道是否可用
                        boolean available = channel.isAvailable();
                        if (available) {
                            AdLogger.info("存在的三方渠道SDK: " + name);
                            AdLoader.addChannel(channel);
                        }
                    }
                } catch (Throwable e) {
                    AdLogger.error(name + " 渠道获取异常 : " + e);
                }
            }
        } catch (Throwable ex) {
            AdLogger.error("聚合渠道配置异常:" + ex);
        }
    }
}
