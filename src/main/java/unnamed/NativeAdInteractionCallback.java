/*
 * Maps native ad events onto the renderer's optional Kotlin hooks. A click runs the click hook, an
 * exposure runs the show hook, and an exposure failure runs the fail hook with a message. Union
 * click, reward and status-change events are ignored.
 */
package unnamed;

import com.baidu.mobads.sdk.api.NativeResponse;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NativeAdInteractionCallback implements NativeResponse.AdInteractionListener {
    final NativeAdRenderer3 renderer;

    public NativeAdInteractionCallback( NativeAdRenderer3 nativeAdRenderer3) {
        renderer = nativeAdRenderer3;
    }


    public final void onAdUnionClick() {
    }


    public final void onAdClick() {
        // The hook is read on each event and skipped when it is null.
        Function0 adClick = NativeAdRenderer3.getAdClick(renderer);
        if (adClick != null) {
            adClick.invoke();
        }
    }

    public final void adActReward(int reward) {
    }

    public final void adActRewardSuccess() {
    }

    public final void onADStatusChanged() {
    }

    public final void onADExposed() {
        Function0 adShow = NativeAdRenderer3.getAdShow(renderer);
        if (adShow != null) {
            adShow.invoke();
        }
    }

    public final void onADExposureFailed(int reason) {
        Function1 showFail = NativeAdRenderer3.getShowFail(renderer);
        if (showFail != null) {
            // The reason is appended to a fixed prefix, e.g. reason 3 gives
            // "___onNativeAdLoad___onADExposureFailed 3".
            showFail.invoke("___onNativeAdLoad___onADExposureFailed " + reason);
        }
    }

}
