package com.raldador.templatesdk.ad.api;

import android.os.Bundle;

/**
 * Receives what a bound ad view reports: type "click", "lifecycle" or "video", the event's name and
 * its data.
 */
public interface BaseActionInterface {
    void onActionPerformed(String type, String name, Bundle bundle);
}
