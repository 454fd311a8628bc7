// Stand-in for the QuMeng ads SDK, com.qumeng: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.qumeng.advlib.core;

import java.util.*;

public class IMultiAdRequest {
    public void invokeADV(com.qumeng.advlib.core.AdRequestParam p0) {  }
}
