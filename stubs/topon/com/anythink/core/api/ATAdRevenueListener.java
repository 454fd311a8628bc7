// Stand-in for the TopOn (AnyThink) SDK: hears the revenue of an ad at its impression.
package com.anythink.core.api;

public interface ATAdRevenueListener {
    void onAdRevenuePaid(ATAdInfo atAdInfo);
}
