// Stand-in for okio as Domob repackaged it (okio class names, some obfuscated methods); it hands on to the served okio.
package com.bririvan.sdk.bytes;

import java.io.Closeable;
import java.io.IOException;

public class BufferedSink implements Closeable {
    final okio.BufferedSink sink;

    BufferedSink(okio.BufferedSink sink) {
        this.sink = sink;
    }

    public void write(Buffer source, long byteCount) throws IOException {
        sink.write(source.buffer, byteCount);
    }

    @Override
    public void close() throws IOException {
        sink.close();
    }
}
