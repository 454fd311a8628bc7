/*
 * Handles item clicks on the drama home screen by passing them to the base listener unchanged, so
 * behavior matches the superclass.
 */
package unnamed;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener;
import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.Map;

public final class DjxDramaHomeListener extends IDJXDramaHomeListener {
    @Override // com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener
    public final void onItemClick(DJXDrama drama, Map map) {
        super.onItemClick(drama, map);
    }
}
