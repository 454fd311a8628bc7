// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) content node that gives a path.
package com.tapsdk.tapad;

import android.graphics.Path;

public interface PathProvider extends ContentNode {
    Path getPath();
}
