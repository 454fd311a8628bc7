// Stand-in for the ZC (Stars) ad SDK's (com.teltalor.zhongcheng) error: a code and a message.
package com.teltalor.zhongcheng.core.bean;

public class StarsAdError {
    private final int code;
    private final String msg;

    public StarsAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() { return code; }

    public String getMsg() { return msg; }
}
