package com.valnolix.ads.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/** Reads a shell command's output into buffer, run on a thread of its caller's. */
public class ShellStreamReader implements Runnable {
    public final InputStream inputStream;
    public final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public ShellStreamReader(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    @Override
    public void run() {
        byte[] block = new byte[1024];
        try {
            int n;
            while ((n = inputStream.read(block)) != -1) {
                synchronized (buffer) {
                    buffer.write(block, 0, n);
                }
            }
        } catch (Exception ignored) {
        }
    }
}
