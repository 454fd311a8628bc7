package com.bririvan.sdk.stats;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Counts of the SDK's failures, by kind. */
public class AdStats {

    public static final ConcurrentHashMap<String, AtomicInteger> counts = new ConcurrentHashMap<>();

    private static void count(String kind) {
        counts.computeIfAbsent(kind, k -> new AtomicInteger()).incrementAndGet();
    }

    public static int get(String kind) {
        AtomicInteger n = counts.get(kind);
        return n == null ? 0 : n.get();
    }

    /** A load that threw before any channel was asked. */
    public static void record() {
        count("record");
    }

    /** A load that ended without an ad. */
    public static void recordFailure() {
        count("failure");
    }

    public static void recordRenderFail() {
        count("renderFail");
    }

    public static void recordOffline() {
        count("offline");
    }

    public static void recordRequestError() {
        count("requestError");
    }

    /** A custom adapter's load that threw. */
    public static void onLoadError() {
        count("loadError");
    }
}
