// Stand-in for the HuiX ads SDK, com.hxad: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.hxad.sdk.model;

import java.util.*;

public class HXErrorInfo {
    public Object getCode() { return null; }
    public Object getMessage() { return null; }
}
