package cj.mobile;

import java.io.IOException;

/** The bytes of an image, read on first use from their provider, and their format code. */
public class ImageSource {
    public interface BytesProvider {
        byte[] readBytes() throws IOException;
    }

    public final int format;
    public final BytesProvider bytesProvider;
    public byte[] data;

    public ImageSource(int format, BytesProvider bytesProvider) {
        this.format = format;
        this.bytesProvider = bytesProvider;
    }

    public int getFormat() {
        return format;
    }
}
