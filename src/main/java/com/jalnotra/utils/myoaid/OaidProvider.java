package com.jalnotra.utils.myoaid;

/**
 * One vendor's way to the OAID.
 */
public interface OaidProvider {
    boolean supported();

    void doGet(OaidCallback getter);
}
