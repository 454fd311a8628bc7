package com.jalnotra.utils.myoaid;

/**
 * Result of one OAID fetch.
 */
public interface OaidCallback {
    /** Whether the fetch may go past the system's limit-ad-tracking setting. */
    boolean shouldDerestrict();

    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
