// Stand-in for okio as Domob repackaged it (okio class names, some obfuscated methods); it hands on to the served okio.
package com.bririvan.sdk.bytes;

import java.io.File;
import java.io.FileNotFoundException;

public class Okio {
    // a(file) = sink(file)
    public static okio.Sink a(File file) throws FileNotFoundException {
        return okio.Okio.sink(file);
    }

    public static BufferedSink buffer(okio.Sink sink) {
        return new BufferedSink(okio.Okio.buffer(sink));
    }
}
