package com.valnolix.ads.common.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The image loads' thread pool, ImageLoaderConfig.poolSize threads. */
public class ExecutorHolder {
    public static final ExecutorHolder instance = new ExecutorHolder();
    public final ExecutorService executor = Executors.newFixedThreadPool(ImageLoaderConfig.poolSize, new DaemonThreadFactory());
}
