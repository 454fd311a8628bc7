package com.obdavio;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Listeners by event name. */
public final class ConfigUpdateDispatcher {
    public static final ConfigUpdateDispatcher INSTANCE = new ConfigUpdateDispatcher();
    public final ConcurrentHashMap<String, CopyOnWriteArrayList<EventListener<UpdateConfig>>> listeners = new ConcurrentHashMap<>();

    public void addListener(String event, EventListener<UpdateConfig> listener) {
        listeners.computeIfAbsent(event, k -> new CopyOnWriteArrayList<>()).add(listener);
    }

    public void removeListener(String event, EventListener<UpdateConfig> listener) {
        CopyOnWriteArrayList<EventListener<UpdateConfig>> list = listeners.get(event);
        if (list != null) list.remove(listener);
    }
}
