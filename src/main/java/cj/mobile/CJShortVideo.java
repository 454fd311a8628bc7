/*
 * Builds a ShortVideoFragment from the calling activity, the ad position id and the listener, and
 * returns it for the caller to place; CJShortVideo itself keeps no state.
 */
package cj.mobile;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import cj.mobile.content.shortvideo.ShortVideoFragment;
import cj.mobile.listener.CJShortVideoListener;

public class CJShortVideo {

    public Fragment getFragment(Activity activity, String advertId, CJShortVideoListener listener) {
        ShortVideoFragment fragment = new ShortVideoFragment();
        fragment.setActivity(activity)
                .setPosId(advertId)
                .setListener(listener);
        return fragment;
    }

}
