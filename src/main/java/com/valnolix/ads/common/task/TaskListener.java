package com.valnolix.ads.common.task;

/** The stages of one task. */
public interface TaskListener {
    void onStart();

    void onSuccess();

    void onFailure(int statusCode, String message);
}
