// Stand-in for the Magic ad SDK's (com.teltalor.magic.mgc) init listener.
package com.teltalor.magic.mgc.manage;

public interface MagicInitAdListener {
    void onMagicAdInitSuccess();

    void onMagicAdInitError(String error);
}
