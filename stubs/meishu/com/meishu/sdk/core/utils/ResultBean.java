// Stand-in for the Meishu ("admate") mediation SDK, the host that loads custom network adapters
// by class name: an ad's data as the host reports it (its price).
package com.meishu.sdk.core.utils;

public class ResultBean {
    private final int price;

    public ResultBean(int price) {
        this.price = price;
    }

    public int getPrice() {
        return price;
    }
}
