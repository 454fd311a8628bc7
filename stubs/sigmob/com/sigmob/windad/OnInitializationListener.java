// Stand-in for the Sigmob ads SDK, com.sigmob: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.sigmob.windad;

import java.util.*;

public interface OnInitializationListener {
    default void onInitializationFail(String message) {  }
    default void onInitializationSuccess() {  }
}
