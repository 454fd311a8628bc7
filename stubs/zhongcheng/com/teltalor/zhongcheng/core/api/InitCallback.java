// Stand-in for the ZC (Stars) ad SDK's init result callback.
package com.teltalor.zhongcheng.core.api;

import com.teltalor.zhongcheng.core.bean.StarsAdError;

public interface InitCallback {
    void onSuccess();

    void onFail(StarsAdError error);
}
