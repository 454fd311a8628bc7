/* Stand-in for the extra data of a DJX service answer (none). */
package com.bytedance.sdk.djx.model;

public final class DJXOthers {
}
