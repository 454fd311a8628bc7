package cj.mobile;

/** An image to decode and the size it is wanted at. */
public class DecodeRequest {
    public final ImageSource source;
    public final int width;
    public final int height;

    public DecodeRequest(ImageSource source, int width, int height) {
        this.source = source;
        this.width = width;
        this.height = height;
    }

    public ImageSource getSource() {
        return source;
    }
}
