// Stand-in for the TopOn (TaKu) ads SDK, com.anythink: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.anythink.core.api;

import java.util.*;

public class ATAdConst {
    public static class CURRENCY {
        public static final int RMB = 1;
        public static final int RMB_CENT = 2;
    }
}
