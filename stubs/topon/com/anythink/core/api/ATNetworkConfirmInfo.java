// Stand-in for the TopOn (TaKu) ads SDK, com.anythink: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.anythink.core.api;

import java.util.*;

public class ATNetworkConfirmInfo {
}
