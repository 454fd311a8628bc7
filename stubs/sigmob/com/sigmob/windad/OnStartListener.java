// Stand-in for the Sigmob ads SDK, com.sigmob: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.sigmob.windad;

import java.util.*;

public interface OnStartListener {
    default void onStartFail(String message) {  }
    default void onStartSuccess() {  }
}
