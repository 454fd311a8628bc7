// Stand-in for the HuiX ads SDK, com.hxad: init keeps nothing: the stand-in ads need no setup.
package com.hxad.sdk;

import java.util.*;

public class HXSDK {
    public static void init(android.content.Context context, com.hxad.sdk.config.HXInitConfig config) {  }
}
