// Stand-in for the MSA OAID library, com.bun.miitmdid: skeleton with the members the CJ library calls; calls do nothing and return empty values.
package com.bun.miitmdid.interfaces;

import java.util.*;

public interface IIdentifierListener {
    default void OnSupport(boolean isSupport, com.bun.miitmdid.interfaces.IdSupplier supplier) {  }
}
