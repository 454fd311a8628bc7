// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) animation content node: it hands its drawable
// content to a gathering pass.
package com.tapsdk.tapad;

import java.util.List;

public interface ContentNode {
    default void gather(List<ContentNode> childNodes, List<ContentNode> stack) {
        childNodes.add(this);
    }
}
