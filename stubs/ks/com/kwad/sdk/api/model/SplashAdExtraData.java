// Stand-in for the Kuaishou ads SDK, com.kwad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.kwad.sdk.api.model;

import java.util.*;

public class SplashAdExtraData {
    public void setDisableRotateStatus(boolean p0) {  }
    public void setDisableShakeStatus(boolean p0) {  }
}
