/*
 * Fallback provider that reports no support and immediately fails any non-null callback with an
 * OaidException saying "Unsupported".
 */
package com.jalnotra.utils.myoaid.impl;

import com.jalnotra.utils.myoaid.OaidCallback;
import com.jalnotra.utils.myoaid.OaidException;
import com.jalnotra.utils.myoaid.OaidProvider;

class UnsupportedOaidProvider implements OaidProvider {

    @Override
    public boolean supported() {
        return false;
    }

    @Override
    public void doGet(final OaidCallback getter) {
        if (getter == null) {
            return;
        }
        getter.onOAIDGetError(new OaidException("Unsupported"));
    }
}
