// Stand-in for the AMPS (BeiZi mediation) SDK, xyz.adscope.amps: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package xyz.adscope.amps.common;

import java.util.*;

public class AMPSError {
    public AMPSError(String p0, String p1) {}
    public AMPSError() {}
    public Object getMessage() { return null; }
}
