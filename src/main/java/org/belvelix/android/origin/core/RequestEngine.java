package org.belvelix.android.origin.core;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.belvelix.android.origin.internal.RequestTask;

/**
 * Keeps the requests in flight. Single requests come and go under the read lock of requestsLock
 * (the map is concurrent); the write lock is for work on all requests at once. activeCount counts
 * the requests that hold the engine busy; suspendCount is guarded by stateLock.
 */
public class RequestEngine {

    public final ReentrantReadWriteLock requestsLock = new ReentrantReadWriteLock();

    public final ConcurrentHashMap<RequestTask, RequestTask> requests = new ConcurrentHashMap<>();

    public final ReentrantReadWriteLock stateLock = new ReentrantReadWriteLock();

    public int suspendCount;

    public final AtomicInteger activeCount = new AtomicInteger();

    public boolean isIdle() {
        return activeCount.get() <= 0;
    }

}
