// Stand-in for the Magic ad SDK's (com.teltalor.magic.mgc) error: a code and a message.
package com.teltalor.magic.mgc.manage;

public class MagicAdError {
    private final String code;
    private final String msg;

    public MagicAdError(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() { return code; }

    public String getMsg() { return msg; }
}
