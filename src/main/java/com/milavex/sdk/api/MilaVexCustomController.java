package com.milavex.sdk.api;

/** Lets the app decide what device data the SDK may read; the defaults allow nothing extra. */
public abstract class MilaVexCustomController {
}
