package com.fl.saas.common.pojo;

/** What FL tells about a shown or clicked ad: its extra data. */
public class LogicData {
    public String advExt;

    public LogicData(String advExt) {
        this.advExt = advExt;
    }
}
