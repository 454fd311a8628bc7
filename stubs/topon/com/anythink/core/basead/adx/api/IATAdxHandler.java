/*
 * Stand-in for the TopOn (AnyThink) SDK: where a loaded ad hears of the outcome of the caller's own auction.
 */
package com.anythink.core.basead.adx.api;

import java.util.Map;

public interface IATAdxHandler {
    enum LOSS_REASON { LOSS_TO_NORMAL, LOSS_TO_BIDDING }

    void notifyWin(Map<String, Object> extra);

    void notifyLose(LOSS_REASON reason, Number winPrice, Map<String, Object> extra);
}
