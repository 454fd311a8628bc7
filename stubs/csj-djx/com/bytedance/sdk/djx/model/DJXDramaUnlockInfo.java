/* Stand-in for the app's answer to an unlock: which drama, how many episodes one unlock opens, how, or cancelled. */
package com.bytedance.sdk.djx.model;

public final class DJXDramaUnlockInfo {
    final long dramaId;
    final int lockSet;
    final DJXDramaUnlockMethod method;
    final boolean cancel;

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean cancel) {
        this.dramaId = dramaId;
        this.lockSet = lockSet;
        this.method = method;
        this.cancel = cancel;
    }

    public int getLockSet() {
        return lockSet;
    }

    public boolean isCancel() {
        return cancel;
    }
}
