package org.belvelix.android.origin.internal;

/**
 * The response options that a RequestBuilder2 hands to its task; the tree reads none of them.
 */
public final class ResponseOptions {
}
