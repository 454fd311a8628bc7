package com.ja.adx.lorvero.listener;

import com.ja.adx.lorvero.ad.error.Error;

public interface InitListener {
    void onInitFinished();

    void onInitFailed(Error error);
}
