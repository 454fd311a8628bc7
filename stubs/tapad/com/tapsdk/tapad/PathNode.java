// Stand-in for TapTap's ad SDK (com.tapsdk.tapad) content node that takes in the nodes before it.
package com.tapsdk.tapad;

import java.util.ListIterator;

public interface PathNode extends ContentNode {
    void absorb(ListIterator<ContentNode> iterator);
}
