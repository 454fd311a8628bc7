// Stand-in for okio as Domob repackaged it (okio class names, some obfuscated methods); it hands on to the served okio.
package com.bririvan.sdk.bytes;

import java.io.Closeable;
import java.io.IOException;

public class BufferedSource implements Closeable {
    final okio.BufferedSource source;

    public BufferedSource(okio.BufferedSource source) {
        this.source = source;
    }

    public long read(Buffer sink, long byteCount) throws IOException {
        return source.read(sink.buffer, byteCount);
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
