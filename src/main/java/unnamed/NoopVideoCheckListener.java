/*
 * Receives video-check reward notices and ignores the string each one carries.
 */
package unnamed;

import com.fl.saas.adx.base.interfaces.AdViewVideoCheckListener;

public final class NoopVideoCheckListener implements AdViewVideoCheckListener {
    @Override
    public final void onVideoCheckReward(final String s) {
    }
}
