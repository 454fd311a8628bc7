// GENERATED-SKELETON
package cj.mobile.help.topon;

import java.util.*;

public class LYAppInfo {
    public void setAppName(Object p0) {  }
    public void setAppVersion(Object p0) {  }
    public void setPublisher(Object p0) {  }
}
