// Stand-in for the QuMeng ads SDK, com.qumeng: settings the stand-in does not read.
package com.qumeng.advlib.core;

import java.util.*;

public class QMConfig {
    public static class Builder {
        public com.qumeng.advlib.core.QMConfig build(android.content.Context context) { return new com.qumeng.advlib.core.QMConfig(); }
        public com.qumeng.advlib.core.QMConfig.Builder customControl(com.qumeng.advlib.core.QMCustomControl control) { return this; }
    }
}
