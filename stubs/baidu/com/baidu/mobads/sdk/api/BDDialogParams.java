// Stand-in for the Baidu ads SDK, com.baidu.mobads: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.baidu.mobads.sdk.api;

import java.util.*;

public class BDDialogParams {
    public static class Builder {
        public com.baidu.mobads.sdk.api.BDDialogParams build() { return new com.baidu.mobads.sdk.api.BDDialogParams(); }
        public com.baidu.mobads.sdk.api.BDDialogParams.Builder setDialogParams(com.baidu.mobads.sdk.api.BDDialogParams dialogParams) { return this; }
        public com.baidu.mobads.sdk.api.BDDialogParams.Builder setDlDialogAnimStyle(int animStyle) { return this; }
        public com.baidu.mobads.sdk.api.BDDialogParams.Builder setDlDialogType(int dialogType) { return this; }
    }
}
