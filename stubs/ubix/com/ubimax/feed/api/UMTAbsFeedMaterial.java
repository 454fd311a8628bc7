// Stand-in for the UBiX mediation host (com.ubimax): the base a custom network fills with a native ad's material.
package com.ubimax.feed.api;

import com.ubimax.api.bean.UMTFeedMaterial;

public abstract class UMTAbsFeedMaterial implements UMTFeedMaterial {
}
