// Stand-in for the TopOn (AnyThink) SDK: the views of a self-rendered native ad, as the newer API names them.
package com.anythink.nativead.api;

public class ATNativePrepareExInfo extends ATNativePrepareInfo {
}
