// Stand-in for the UBiX mediation host (com.ubimax): whether a custom network's ad can show.
package com.ubimax.api.bean;

public enum AdnReadyStatus {
    ADN_READY, ADN_NOT_READY
}
