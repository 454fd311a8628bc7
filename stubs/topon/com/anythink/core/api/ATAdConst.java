/*
 * Stand-in for the TopOn (AnyThink) SDK: constants.
 */
package com.anythink.core.api;

public class ATAdConst {
    /** The unit of a price: RMB_CENT is 1/100 yuan. */
    public enum CURRENCY { USD, RMB, RMB_CENT }
}
