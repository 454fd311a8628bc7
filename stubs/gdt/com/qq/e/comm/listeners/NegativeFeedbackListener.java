// Stand-in for GDT's (com.qq.e) negative-feedback callback.
package com.qq.e.comm.listeners;

public interface NegativeFeedbackListener {
    void onComplainSuccess();
}
