/* Stand-in for a DJX drama widget: its fragment, and moving it to an episode. */
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();

    void setCurrentDramaIndex(int index);
}
