package com.jalnotra.interfaces;

import java.io.Serializable;

/**
 * Native request settings: how many ads and at which size.
 */
public interface AdConfig2 extends Serializable {
    int getAdCount();

    int getNativeWidth();

    int getNativeHeight();
}
