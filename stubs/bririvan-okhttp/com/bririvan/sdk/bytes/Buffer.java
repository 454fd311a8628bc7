// Stand-in for okio as Domob repackaged it (okio class names, some obfuscated methods); it hands on to the served okio.
package com.bririvan.sdk.bytes;

public class Buffer {
    final okio.Buffer buffer = new okio.Buffer();
}
