// Stand-in for the MSA OAID library, com.bun.miitmdid: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.bun.miitmdid.interfaces;

import java.util.*;

public class IdSupplier {
    public String getOAID() { return null; }
}
