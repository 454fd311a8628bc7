package com.fl.saas.adx.base.interfaces;

import com.fl.saas.adx.base.exception.FLError;

/** Display events of an FL splash ("spread"). */
public interface AdViewSpreadListener {
    void onAdDisplay();

    void onAdClick(String data);

    void onAdClose();

    void onAdFailed(FLError error);
}
