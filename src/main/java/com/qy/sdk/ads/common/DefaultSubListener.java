package com.qy.sdk.ads.common;

import com.qy.sdk.core.adapter.SubListener;

/** The SubListener an ad uses when the app sets none. */
public class DefaultSubListener implements SubListener {
}
