package com.fl.saas.base.interfaces;

/** Server-side reward check of an FL reward video, older form: told when the check fails. */
public interface AdViewVideoCheckListener {
    void onVideoCheckError();
}
