/*
 * Stand-in for the OAID library that the WM SDK bundles (repackaged under com.talnobex): the
 * callback of one OAID query.
 */
package com.talnobex.adIdUtils.oaid;

public interface IGetter {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception error);
}
