/*
 * Unchecked exception carrying either a message or a wrapped cause for identifier failures.
 */
package com.jalnotra.utils.myoaid;

public final class OaidException extends RuntimeException {

    public OaidException(final String detailMessage) {
        super(detailMessage);
    }

    public OaidException(final Throwable throwable) {
        super(throwable);
    }
}
