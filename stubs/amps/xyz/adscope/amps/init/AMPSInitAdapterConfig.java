// Stand-in for the AMPS (BeiZi mediation) SDK, xyz.adscope.amps: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package xyz.adscope.amps.init;

import java.util.*;

public class AMPSInitAdapterConfig {
    public String getAppId() { return null; }
}
