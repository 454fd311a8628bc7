/* Stand-in for how an unlock is paid: by an ad. */
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockMethod {
    METHOD_AD
}
