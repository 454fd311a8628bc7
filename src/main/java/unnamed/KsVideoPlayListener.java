/*
 * Logs video playback events of a native ad and does nothing else: it holds no state, passes no
 * LoadAd to the logger, and drops the codes given to onVideoPlayError.
 */
package unnamed;

import com.kwad.sdk.api.KsNativeAd;

public final class KsVideoPlayListener implements KsNativeAd.VideoPlayListener {
    @Override // com.kwad.sdk.api.KsNativeAd.VideoPlayListener
    public final void onVideoPlayComplete() {
        // Every entry uses a null LoadAd, so log lines from different ads cannot be told apart by
        // ad.
        AdLogger.log("___onVideoPlayComplete___", null);
    }

    @Override // com.kwad.sdk.api.KsNativeAd.VideoPlayListener
    public final void onVideoPlayError(int what, int extra) {
        AdLogger.log("___onVideoPlayError___", null);
    }

    @Override // com.kwad.sdk.api.KsNativeAd.VideoPlayListener
    public final void onVideoPlayPause() {
        AdLogger.log("___onVideoPlayPause___", null);
    }

    @Override // com.kwad.sdk.api.KsNativeAd.VideoPlayListener
    public final void onVideoPlayReady() {
        AdLogger.log("___onVideoPlayReady___", null);
    }

    @Override // com.kwad.sdk.api.KsNativeAd.VideoPlayListener
    public final void onVideoPlayResume() {
        AdLogger.log("___onVideoPlayResume___", null);
    }

    @Override // com.kwad.sdk.api.KsNativeAd.VideoPlayListener
    public final void onVideoPlayStart() {
        AdLogger.log("___onVideoPlayStart___", null);
    }
}
